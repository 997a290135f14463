/*
 * Lists TcxyDate records, each row showing lxfs, a name, a time span and an optional phone number.
 * The adapter owns its list: add replaces the contents, clean empties them, and both call
 * notifyDataSetChanged. getDate returns the list itself and getItemCount its size. getView binds
 * each record into a ButterKnife ViewHolder and reports taps on the phone text to OnItemClick with
 * the row position.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.TcxyDate;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class TcxyDateAdapter extends BaseAdapter {
    private List<TcxyDate> mTcxyDates;
    private LayoutInflater mInflater;//初始化Inflater
    private Context context;
    //OnItemClick监听
    private OnItemClick mOnClickListener;


    public TcxyDateAdapter(Context context, OnItemClick mOnClickListener) {
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        mTcxyDates = new ArrayList<TcxyDate>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //添加数据
    public void add(List<TcxyDate> dates) {
        // Clears before copying, so each add replaces the shown records; dates must not be null,
        // or the loop throws.
        if (!this.mTcxyDates.isEmpty())
            this.mTcxyDates.clear();//清空是否有数据
        for (TcxyDate mdata : dates) {
            this.mTcxyDates.add(mdata);
        }
        notifyDataSetChanged();
    }

    //返回数据
    public List<TcxyDate> getDate() {
        return mTcxyDates;
    }
    //获取数据数量
    public Integer getItemCount(){
        // Same value as getCount, returned boxed as an Integer.
        return mTcxyDates.size();
    }

    //清空数据
    public void clean(){
        this.mTcxyDates.clear();
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return this.mTcxyDates.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mTcxyDates.get(position);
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
            convertView = mInflater.inflate(R.layout.adapter_tcxy_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The row reads the record by position from the adapter's list, so the list must not
        // change between getCount and getView without notifyDataSetChanged.
        final TcxyDate tcxydate = this.mTcxyDates.get(position);
        holder.mTcxyAdapterTextLxfs.setText(tcxydate.getLxfs());
        // Joins getCfsj and getYjddsj with --, so values a and b show as a--b; string
        // concatenation shows a null value as the text null.
        holder.mTcxyAdapterTextLtsj.setText(tcxydate.getCfsj()+"--"+tcxydate.getYjddsj());
        holder.mTcxyAdapterTextName.setText(tcxydate.getXm());
        // A null or empty getLxdh hides the phone view. Visibility is set in both branches because
        // a recycled row may come from a record with a different phone state. A GONE view keeps
        // its old text but cannot be seen or tapped.
        if(tcxydate.getLxdh()!=null&&tcxydate.getLxdh().length()>0){
            holder.mTcxyAdapterTextPhone.setText(tcxydate.getLxdh());
            holder.mTcxyAdapterTextPhone.setVisibility(View.VISIBLE);
        }else{
            holder.mTcxyAdapterTextPhone.setVisibility(View.GONE);
        }
        // Rebuilt on each bind so it captures this call's position; the callback gets only the
        // index and can fetch the record through getItem or getDate.
        holder.mTcxyAdapterTextPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tcxy_adapter_text_lxfs)
        TextView mTcxyAdapterTextLxfs;
        @Bind(R.id.tcxy_adapter_text_name)
        TextView mTcxyAdapterTextName;
        @Bind(R.id.tcxy_adapter_text_phone)
        TextView mTcxyAdapterTextPhone;
        @Bind(R.id.tcxy_adapter_text_ltsj)
        TextView mTcxyAdapterTextLtsj;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //点击电话号码的事件
    public interface OnItemClick{
        void onItemTextClick(int position);
    }
}
