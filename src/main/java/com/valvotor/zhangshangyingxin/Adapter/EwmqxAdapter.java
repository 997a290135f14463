/*
 * Displays SysqxBean entries as rows with a name, a bz note and a status line that appears only
 * when lx is "wxts" and bdmsg is non-empty. Data arrive through add, which replaces the whole
 * list, or clean, which empties it; both call notifyDataSetChanged. Row views sit in a ViewHolder
 * filled by ButterKnife, and a tap on a row's layout reports its position to the OnItemClick given
 * to the constructor.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.SysqxBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class EwmqxAdapter extends BaseAdapter {

    private OnItemClick mOnClickListener;
    private Context context;
    private LayoutInflater mInflater;
    private List<SysqxBean> mSchoolinfos;
    /**
     * Defaults to empty, so the two-argument constructor always hides the status line.
     */
    private String lx="";

    public EwmqxAdapter(Context context, OnItemClick onItemClick) {
        this.context = context;
        this.mOnClickListener = onItemClick;
        mSchoolinfos = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public EwmqxAdapter(Context context, OnItemClick onItemClick,String lx) {
        this.lx=lx;
        this.context = context;
        this.mOnClickListener = onItemClick;
        mSchoolinfos = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void add(List<SysqxBean> list) {
        // Replaces rather than appends; a null list throws NullPointerException from addAll.
        if (!mSchoolinfos.isEmpty()) {
            mSchoolinfos.clear();
        }
        mSchoolinfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so callers that change it must call notifyDataSetChanged
     * themselves.
     */
    public List<SysqxBean> getDate(){
        return mSchoolinfos;
    }

    public void clean() {
        mSchoolinfos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolinfos.size();
    }

    @Override
    public Object getItem(int mIndex) {
        return mSchoolinfos.get(mIndex);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView != null) {
            mViewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_sysqx_text, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }
        SysqxBean mSysqxBean = mSchoolinfos.get(position);
        mViewHolder.mTextViewSchoolMc.setText(mSysqxBean.getBz());
        mViewHolder.mTextViewSchoolName.setText(mSysqxBean.getMc());
        // Putting the literal first keeps the check null-safe if lx was passed as null; getBdmsg
        // must not be null here.
        if("wxts".equals(lx)) {
            if(!mSysqxBean.getBdmsg().isEmpty()){
                mViewHolder.textView_school_statue.setText(mSysqxBean.getBdmsg());
                mViewHolder.textView_school_statue.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.textView_school_statue.setVisibility(View.GONE);
            }
        }else{
            // Hidden in every other case so a recycled row never shows a stale status.
            mViewHolder.textView_school_statue.setVisibility(View.GONE);
        }

        // A fresh listener per bind captures the final position, so the callback reports the row
        // currently shown.
        mViewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView mTextViewSchoolName;
        TextView mTextViewSchoolMc;
        TextView textView_school_statue;
        LinearLayout mLayoutItem;
        /**
         * Fills the four fields through the EwmqxAdapter$ViewHolder$$ViewBinder class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClick {
        void onItemTextClick(int position);
    }
}
