/*
 * Lists option beans where each row hosts a KpView built for that bean inside a tab container.
 * Clicks on that view reach the OnItemClick callback as the row position only. The adapter keeps
 * its own copy of the items, which add replaces as a whole and clean empties, and each call is
 * followed by notifyDataSetChanged. A dm string is kept for callers through its getter and setter.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.view.KpView;

import java.util.ArrayList;
import java.util.List;

public class DxqzKpAdapter extends BaseAdapter {
    private OnItemClick mOnClickListener;

    private LayoutInflater mInflater;

    private Context context;

    private List<KpFieldOptionsBean> mRegisterDatas;

    /**
     * Only read and written through getDm and setDm; getView does not consult it.
     */
    private String dm;

    public interface OnItemClick {
        void onItemTextClick(int postion);
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public DxqzKpAdapter(Context context, OnItemClick mOnClickListener) {
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        mRegisterDatas = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the elements, so later changes to the passed list do not reach the adapter. A null
     * argument throws from the loop.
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
            convertView = mInflater.inflate(R.layout.adapter_dxqz_kp_text, parent, false);
            holder = new ViewHolder();
            holder.mTextViewSchoolName = (TextView) convertView.findViewById(R.id.dxqzkp_text_title);
            holder.mLayoutDate = (LinearLayout) convertView.findViewById(R.id.dxqzkp_layout_date);
            holder.mLayoutTab = (LinearLayout) convertView.findViewById(R.id.dxqzkp_layout_tab);
            holder.mImageViewGou = (ImageView) convertView.findViewById(R.id.dxqzkp_image_gou);
            convertView.setTag(holder);
        }
        final KpFieldOptionsBean mRegisterData = mRegisterDatas.get(position);
        // A new KpView is built on every bind, recycled rows included, so the hosted view always
        // reflects the current bean.
        final KpView kpView = new KpView(context, mRegisterData);
        // The bean and isGou flag that KpView reports are dropped; the callback receives only the
        // position captured for this bind.
        kpView.setOnClickListener(new KpView.OnItemClick() {
            @Override
            public void onItemTextClick(KpFieldOptionsBean mKpFieldOptionsBean, boolean isGou) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        // Clearing first matters for recycled rows. Without it, the previous row's KpView would
        // stay in the container and the new one would be added beside it.
        holder.mLayoutTab.removeAllViews();
        holder.mLayoutTab.addView(kpView);

        return convertView;
    }

    private class ViewHolder {
        TextView mTextViewSchoolName;
        LinearLayout mLayoutDate;
        LinearLayout mLayoutTab;
        ImageView mImageViewGou;
    }

}
