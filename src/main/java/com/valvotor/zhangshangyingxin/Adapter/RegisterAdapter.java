/*
 * Lists Schoolinfo entries, showing an index letter above the first entry of each run that shares
 * the first character of its pinyin. The adapter owns its list: add replaces the contents and
 * clean empties them, and each then calls notifyDataSetChanged so the view redraws. getView fills
 * a ButterKnife-bound ViewHolder and routes taps on the school name to OnItemClick with the row
 * position.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.Schoolinfo;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterAdapter extends BaseAdapter {
    private List<Schoolinfo> mSchoolinfos;
    private LayoutInflater mInflater;//初始化Inflater
    private Context context;
    //OnItemClick监听
    private OnItemClick mOnClickListener;


    public RegisterAdapter(Context context, OnItemClick mOnClickListener) {
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        mSchoolinfos = new ArrayList<Schoolinfo>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //添加数据
    public void add(List<Schoolinfo> dates) {
        // Replaces rather than appends, so two calls to add leave only the second list's entries.
        if (!this.mSchoolinfos.isEmpty())
            this.mSchoolinfos.clear();//清空是否有数据
        for (Schoolinfo returnModel : dates) {
            this.mSchoolinfos.add(returnModel);
        }
        notifyDataSetChanged();
    }

    //返回数据
    public List<Schoolinfo> getDate() {
        // Returns the adapter's own list, so changes made through it show only after
        // notifyDataSetChanged.
        return mSchoolinfos;
    }

    //清空数据
    public void clean(){
        this.mSchoolinfos.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return this.mSchoolinfos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mSchoolinfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position,View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_registe_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final Schoolinfo schoolinfo = this.mSchoolinfos.get(position);
        // charAt(0) needs a non-empty pinyin on every entry, including the previous one compared
        // next.
        String index = schoolinfo.getPinyin().charAt(0)+"";
        // With pinyin beijing, baoding and changsha at positions 0 to 2, the rows show b, nothing,
        // c; runs form only when the list is sorted by pinyin.
        if (position != 0 && TextUtils.equals(index, mSchoolinfos.get(position - 1).getPinyin().charAt(0)+"")) {//如果当前的index等于上一个index
            index = null;
        }
        // Set on every bind because a recycled row may carry the visibility left by its previous
        // position.
        holder.mTextViewSchoolindex.setVisibility(null == index ? View.GONE : View.VISIBLE);
        holder.mTextViewSchoolindex.setText(index);
        holder.mTextViewSchoolName.setText(schoolinfo.getXxmc());
        // A new listener per bind captures this call's final position, so a recycled row reports
        // its current index.
        holder.mTextViewSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemTextClick(position);
            }


        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.textView_school_name)
        TextView mTextViewSchoolName;
        @Bind(R.id.textView_school_index)
        TextView mTextViewSchoolindex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //点击学校名称的事件
    public interface OnItemClick{
        void onItemTextClick(int position);
    }


}
