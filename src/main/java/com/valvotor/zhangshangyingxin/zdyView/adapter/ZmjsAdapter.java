/*
 * Lists option beans by name under alphabetical index headers taken from the first character of
 * each bean's py value, and reports a name click by position to the listener given at
 * construction. add replaces the contents, and getView reuses the holder tagged on a recycled row.
 * The headers only group correctly when the list is already ordered by py.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class ZmjsAdapter extends BaseAdapter {
    private Context context;
    private List<KpFieldOptionsBean> mRegisterDatas;
    private LayoutInflater mInflater;

    private OnItemClick mOnClickListener;
    public interface OnItemClick {

        void onItemTextClick(final int position);   //选中的对象

    }
    public ZmjsAdapter(Context context,OnItemClick mOnClickListener) {
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        mRegisterDatas = new ArrayList<>();
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Clears the list before copying, so this replaces the contents rather than appending.
     */
    public void add(List<KpFieldOptionsBean> registerData) {
        if (!mRegisterDatas.isEmpty()) {
            mRegisterDatas.clear();
        }
        for (KpFieldOptionsBean object : registerData) {
            mRegisterDatas.add(object);
        }
        notifyDataSetChanged();
    }

    public List<KpFieldOptionsBean> getDate() {
        return mRegisterDatas;
    }

    public void clean() {
        mRegisterDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRegisterDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mRegisterDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_registe_text, parent, false);
            holder = new ViewHolder();
            holder.mTextViewSchoolName= (TextView) convertView.findViewById(R.id.textView_school_name);
            holder.mTextViewSchoolindex= (TextView) convertView.findViewById(R.id.textView_school_index);
            convertView.setTag(holder);
        }
        KpFieldOptionsBean object = mRegisterDatas.get(position);
        // getPy must be non-empty here, or charAt(0) throws.
        String currentIndex = object.getPy().charAt(0) + "";
        String preIndex = position != 0 ? mRegisterDatas.get(position - 1).getPy().charAt(0) + "" : "";
        // A header shows on the first row and wherever the first character changes: for py values
        // "an", "bei" and "bo", the rows get "a", "b" and no header.
        String mTitleIndex = position != 0 && TextUtils.equals(currentIndex, preIndex) ? null : currentIndex;

        // Hidden explicitly because a recycled row may still show an earlier header.
        holder.mTextViewSchoolindex.setVisibility(mTitleIndex == null?View.GONE:View.VISIBLE);
        holder.mTextViewSchoolindex.setText(mTitleIndex);
        holder.mTextViewSchoolName.setText(object.getMc());

        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        holder.mTextViewSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView  mTextViewSchoolindex,mTextViewSchoolName;
    }
}
