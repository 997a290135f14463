/*
 * Feeds a RecyclerView with XxzxDate items, one adapter_xxzx_text row each. onCreateViewHolder
 * hands each holder the context and OnInfoItemClick. onBindViewHolder calls setup to fill the
 * holder's texts. A row tap reaches onClickItem through the binder and reports the holder's
 * current adapter position. addAll appends, removeAll clears, and both redraw the whole list.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.XxzxDate;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class XxzxDateAdapter extends RecyclerView.Adapter<XxzxDateAdapter.XxzxDateViewHolder> {

    private Context mContext;
    private List<XxzxDate> mXxzxDateList;
    private OnInfoItemClick mOnInfoItemClick;

    public XxzxDateAdapter(Context mContext, OnInfoItemClick onInfoItemClick) {
        this.mContext = mContext;
        this.mOnInfoItemClick = onInfoItemClick;
        mXxzxDateList = new ArrayList<>();
    }

    public interface OnInfoItemClick{
        void onItemClick(int position);
    }

    @Override
    public XxzxDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xxzx_text, parent, false);
        // Each holder keeps its own reference to the listener, so the listener is fixed when the
        // adapter is constructed.
        return new XxzxDateViewHolder(view,mContext,mOnInfoItemClick);
    }

    @Override
    public void onBindViewHolder(XxzxDateViewHolder holder, int position) {
        holder.setup(mXxzxDateList.get(position));
    }

    @Override
    public int getItemCount() {
        return mXxzxDateList.size();
    }

    public void addAll(List<XxzxDate> xxzxDateList){
        mXxzxDateList.addAll(xxzxDateList);
        // notifyDataSetChanged rebinds every visible row, not only the appended range.
        notifyDataSetChanged();
    }

    public void removeAll(){
        mXxzxDateList.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1.
     */
    public XxzxDate get(int position){
        return mXxzxDateList.get(position);
    }

    public boolean isEmpty(){
        return mXxzxDateList.isEmpty();
    }

    public static class XxzxDateViewHolder extends RecyclerView.ViewHolder{

        TextView mXxzxAdapterTextLbmcText;
        TextView mXxzxAdapterTextTitle;
        TextView mXxzxAdapterTextLbmc;
        TextView mXxzxAdapterTextPublishTime;
        LinearLayout mXxzxAdapterTextLayout;

        private Context mContext;
        private OnInfoItemClick mOnInfoItemClick;

        public XxzxDateViewHolder(View itemView,Context context,OnInfoItemClick onInfoItemClick) {
            super(itemView);
            this.mContext = context;
            this.mOnInfoItemClick = onInfoItemClick;
            ButterKnife.bind(this,itemView);
        }

        public void setup(XxzxDate xxzxDate){
            // The badge shows the first UTF-16 char of lbmc, so "Sports" shows "S". A null or
            // empty lbmc shows the fixed fallback text instead.
            if (xxzxDate.getLbmc() != null && xxzxDate.getLbmc().length() > 0){
                mXxzxAdapterTextLbmcText.setText(xxzxDate.getLbmc().subSequence(0,1));
            }else {
                mXxzxAdapterTextLbmcText.setText("空");
            }
            // The full lbmc is still set when it is null, and a TextView shows null as empty text.
            mXxzxAdapterTextLbmc.setText(xxzxDate.getLbmc());
            mXxzxAdapterTextTitle.setText(xxzxDate.getTitle());
            mXxzxAdapterTextPublishTime.setText(xxzxDate.getPublish_time());
        }

        protected void onClickItem(){
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's position
            // is unknown, such as right after notifyDataSetChanged. The listener must handle -1
            // before using it as an index.
            mOnInfoItemClick.onItemClick(getAdapterPosition());
        }
    }
}
