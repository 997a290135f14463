/*
 * Adapts a list of WdsyDate records to a ListView, one row per record, inflated from
 * adapter_wdsy_text. add replaces the held list and clean empties it, and both refresh the list
 * view. getView reuses a row's cached ViewHolder when one exists and fills in its texts. It hides
 * the phone text and the Wxzh and Qqzh blocks when their values are null or empty. Tapping the
 * phone text passes the row's position to the OnItemClick given at construction.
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

import com.valvotor.zhangshangyingxin.Bean.WdsyDate;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class WdsyDateAdapter extends BaseAdapter {

    private Context context;
    private List<WdsyDate> mWdsyDates;
    /**
     * This is called without a null check when the phone text is tapped, so a null listener throws
     * at click time.
     */
    private OnItemClick mOnClickListener;

    private LayoutInflater mInflater;

    public WdsyDateAdapter(Context context, OnItemClick listener){
        this.context = context;
        this.mOnClickListener = listener;
        this.mWdsyDates = new ArrayList<>();
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public interface OnItemClick{
        void onItemTextClick(int position);
    }

    /**
     * Replaces rather than appends. Passing the list returned by getDate() leaves the adapter
     * empty, because that same list is cleared before the loop copies from it. A null argument
     * throws in the for loop.
     */
    public void add(List<WdsyDate> mWdsyDates){
        if (!this.mWdsyDates.isEmpty()){
            this.mWdsyDates.clear();
        }
        for (WdsyDate mWdsyDate : mWdsyDates) {
            this.mWdsyDates.add(mWdsyDate);
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the same count as getCount, but boxed as an Integer.
     */
    public Integer getItemCount() {
        return mWdsyDates.size();
    }

    /**
     * Returns the live backing list. Edits made through it change what getView reads without
     * notifying the list view.
     */
    public List<WdsyDate> getDate(){
        return mWdsyDates;
    }

    public void clean(){
        mWdsyDates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWdsyDates.size();
    }

    @Override
    public Object getItem(int position) {
        return mWdsyDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, set in the else branch the first
        // time the row was inflated.
        if (convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            // attachToRoot is false because the ListView adds the returned row to the parent
            // itself.
            convertView = mInflater.inflate(R.layout.adapter_wdsy_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        WdsyDate wdsyDate = mWdsyDates.get(position);
        viewHolder.mWdsyAdapterTextChuanghao.setText(wdsyDate.getCh());
        // The three parts are joined with single spaces. A null part shows as the text "null",
        // since Java string concatenation turns null into "null".
        viewHolder.mWdsyAdapterTextXueyuan.setText(wdsyDate.getYxbmc()+" "+wdsyDate.getZymc()+" "+wdsyDate.getBjmc());
        viewHolder.mWdsyAdapterTextName.setText(wdsyDate.getXm());
        // Each branch sets visibility explicitly because a recycled row may have been hidden for
        // an earlier record.
        if (wdsyDate.getSjhm() != null && wdsyDate.getSjhm().length() > 0){
            viewHolder.mWdsyAdapterTextPhone.setText(wdsyDate.getSjhm());
            viewHolder.mWdsyAdapterTextPhone.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mWdsyAdapterTextPhone.setVisibility(View.GONE);
        }
        if (wdsyDate.getWxzh() != null && wdsyDate.getWxzh().length() > 0){
            viewHolder.mWdsyAdapterTextWxzh.setText(wdsyDate.getWxzh());
            viewHolder.mWdsyAdapterLayoutWxzh.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mWdsyAdapterLayoutWxzh.setVisibility(View.GONE);
        }
        if (wdsyDate.getQqzh() != null && wdsyDate.getQqzh().length() > 0){
            viewHolder.mWdsyAdapterTextQqzh.setText(wdsyDate.getQqzh());
            viewHolder.mWdsyAdapterLayoutQqzh.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mWdsyAdapterLayoutQqzh.setVisibility(View.GONE);
        }
        viewHolder.mWdsyAdapterTextLxsj.setText(wdsyDate.getLxsj());
        // A new listener replaces the previous one on every bind, so a recycled row reports the
        // position it shows now, not the one it was inflated for.
        viewHolder.mWdsyAdapterTextPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder{

        TextView mWdsyAdapterTextChuanghao;
        TextView mWdsyAdapterTextXueyuan;
        TextView mWdsyAdapterTextName;
        TextView mWdsyAdapterTextPhone;
        TextView mWdsyAdapterTextLxsj;
        TextView mWdsyAdapterTextWxzh;
        TextView mWdsyAdapterTextQqzh;
        LinearLayout mWdsyAdapterLayoutQqzh;
        LinearLayout mWdsyAdapterLayoutWxzh;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
