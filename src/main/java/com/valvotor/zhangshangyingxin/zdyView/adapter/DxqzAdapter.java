/*
 * Shows a single-choice list of options and ticks each row whose trimmed code equals the stored dm
 * string. A tap on a row's text only reports its position to the OnItemClick callback. The adapter
 * never changes dm itself, so the caller must call setDm and then notifyDataSetChanged to move the
 * tick.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

//单选 框
public class DxqzAdapter extends BaseAdapter {
    /**
     * Starts empty and must stay non-null, since getView calls dm.equals on it.
     */
    private String dm = "";
    private OnItemClick mOnClickListener;

    private LayoutInflater mInflater;

    private Context context;

    private List<KpFieldOptionsBean> mRegisterDatas;

    public interface OnItemClick {
        void onItemTextClick(int postion);
    }

    public String getDm() {
        return dm;
    }

    /**
     * Does not redraw the list; call notifyDataSetChanged afterwards.
     */
    public void setDm(String dm) {
        this.dm = dm;
    }

    public DxqzAdapter(Context context, OnItemClick mOnClickListener) {
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        mRegisterDatas = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the given items into the adapter's own list, replacing the old ones. A null argument
     * throws from the for-each loop.
     */
    public void add(List<KpFieldOptionsBean> mRegisterDatas_s) {
        if (!mRegisterDatas.isEmpty()) {
            mRegisterDatas.clear();
        }
        for (KpFieldOptionsBean mRegisterDatass : mRegisterDatas_s) {
            mRegisterDatas.add(mRegisterDatass);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取data数据
     */
    public List<KpFieldOptionsBean> getDate() {
        // Returns the live internal list, so edits made through it appear after the next notify.
        return mRegisterDatas;
    }

    /**
     * 清空data数据
     */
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
            convertView = mInflater.inflate(R.layout.adapter_dxqz_text, parent, false);
            holder = new ViewHolder();
            holder.mTextViewSchoolName = (TextView) convertView.findViewById(R.id.text_dxqz_mc);
            holder.mImageViewGou = (ImageView) convertView.findViewById(R.id.image_dxqz_gou);
            convertView.setTag(holder);
        }
        final KpFieldOptionsBean mRegisterData = mRegisterDatas.get(position);
        // Only the item's code is trimmed. An item code of " 03 " matches a dm of "03", but a dm
        // of " 03" matches nothing. Items with a null code never show the tick.
        if (mRegisterData.getDm() != null && dm.equals(mRegisterData.getDm().trim())) {
            holder.mImageViewGou.setVisibility(View.VISIBLE);
        } else {
            holder.mImageViewGou.setVisibility(View.INVISIBLE);
        }
        holder.mTextViewSchoolName.setText(mRegisterData.getMc());
        // The listener is set again on every bind, so a recycled row reports its current position
        // and not the one it was first built for.
        holder.mTextViewSchoolName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView mTextViewSchoolName;
        ImageView mImageViewGou;
    }

}
