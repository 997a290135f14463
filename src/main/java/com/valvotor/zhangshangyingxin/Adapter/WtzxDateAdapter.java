/*
 * Shows WtzxDate rows in a ListView, grouped under type headers, and can highlight a search key in
 * the titles. add replaces the list, addAll appends to it, and addKey or cleanKey change mKey.
 * Each of these calls notifyDataSetChanged so getView redraws. getView shows a header only where a
 * row's type differs from the row above. It picks the header text from the type, and wires the
 * title tap to OnItemClick. Type "1" rows with flag "0" get a tap handler that does nothing. When
 * mKey is non-empty, every occurrence of it in the title is colored green, except on the last row.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.WtzxDate;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class WtzxDateAdapter extends BaseAdapter {

    private Context context;
    private List<WtzxDate> mWtzxDates;
    private OnItemClick mOnClickListener;

    private LayoutInflater mInflater;
    /**
     * An empty string means no highlighting. addKey(null) would make getView throw at
     * mKey.length().
     */
    private String mKey;

    public WtzxDateAdapter(Context context, OnItemClick listener){
        this.context = context;
        this.mOnClickListener = listener;
        this.mWtzxDates = new ArrayList<>();
        this.mKey = "";
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public interface OnItemClick{
        void onItemTextClick(int position);
    }

    /**
     * Replaces the held rows. Passing the list from getDate() leaves the adapter empty, because
     * that list is cleared before the copy.
     */
    public void add(List<WtzxDate> mWtzxDates){
        if (!this.mWtzxDates.isEmpty()){
            this.mWtzxDates.clear();
        }
        for (WtzxDate mWtzxDate : mWtzxDates) {
            this.mWtzxDates.add(mWtzxDate);
        }
        notifyDataSetChanged();
    }

    public void addKey(String key){
        this.mKey = key;
        notifyDataSetChanged();
    }

    public void cleanKey(){
        this.mKey = "";
        notifyDataSetChanged();
    }

    /**
     * Appends to the held rows, unlike add, which replaces them.
     */
    public void addAll(List<WtzxDate> list){
        this.mWtzxDates.addAll(list);
        notifyDataSetChanged();
    }

    public List<WtzxDate> getDate(){
        return mWtzxDates;
    }

    public void clean(){
        mWtzxDates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mWtzxDates.size();
    }

    @Override
    public Object getItem(int position) {
        return mWtzxDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            convertView = mInflater.inflate(R.layout.adapter_wtzx_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        WtzxDate wtzxDate = mWtzxDates.get(position);
        // Row 0 always shows its header, and later rows show one only when their type changes.
        // Example: types "0","0","1" show headers on rows 0 and 2. Each type gets a single header
        // only if the rows arrive grouped by type.
        if (position == 0){
            viewHolder.mWtzxAdapterLayoutType.setVisibility(View.VISIBLE);
        }else {
            if (wtzxDate.getType().equals(mWtzxDates.get(position-1).getType())){
                viewHolder.mWtzxAdapterLayoutType.setVisibility(View.GONE);
            }else {
                viewHolder.mWtzxAdapterLayoutType.setVisibility(View.VISIBLE);
            }
        }
        // Type "0" and type "1" each have their own header string. Any other value, including an
        // unknown one, falls to the third. A null type throws here or at the comparison above.
        if (wtzxDate.getType().equals("0")){
            viewHolder.mWtzxAdapterTextType.setText(context.getResources().getString(R.string.xgwt));
        }else if (wtzxDate.getType().equals("1")){
            viewHolder.mWtzxAdapterTextType.setText(context.getResources().getString(R.string.wdwt));
        }else {
            viewHolder.mWtzxAdapterTextType.setText(context.getResources().getString(R.string.rdwt));
        }
        // This listener is set first and then replaced by a no-op for type "1" rows with flag "0".
        // Those rows ignore taps, while all other rows report their position.
        viewHolder.mWtzxAdapterTextTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onItemTextClick(position);
            }
        });
        if (wtzxDate.getType().equals("1")) {
            viewHolder.mWtzxAdapterTextImage.setVisibility(View.GONE);
            // getFlag is read only for type "1" rows, so other types may carry a null flag.
            if (wtzxDate.getFlag().equals("0")) {
                viewHolder.mWtzxAdapterTextTitle.setText(wtzxDate.getTitle());
                viewHolder.mWtzxAdapterTextImage.setVisibility(View.GONE);
                viewHolder.mWtzxAdapterTextTitleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                viewHolder.mWtzxAdapterTextTitle.setText(wtzxDate.getTitle());
                viewHolder.mWtzxAdapterTextImage.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.mWtzxAdapterTextImage.setVisibility(View.VISIBLE);
            viewHolder.mWtzxAdapterTextTitle.setText(wtzxDate.getTitle());
        }
        // Highlighting is skipped when no key is set and always on the last row. When it runs, it
        // replaces the plain title set above.
        if (mKey.length() > 0 && position != mWtzxDates.size() -1){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(wtzxDate.getTitle());
            int index = 0;
            String mStr = wtzxDate.getTitle();
            // collect every start index of the key in the title
            List<Integer> integers = new ArrayList<>();
            // index tracks the match start within the full title, while mStr drops everything up
            // to one past the previous match start. That is why index++ and the new indexOf add up
            // to the next absolute start. Trace for title "abab" and key "ab": start 0, then mStr
            // "bab" gives 1+1=2, then the match reaches the end, so mStr becomes "" and the loop
            // stops with [0,2]. Overlapping matches are found too: "aaa" with key "aa" gives
            // [0,1].
            while (mStr.indexOf(mKey) != -1){
                index += mStr.indexOf(mKey);
                integers.add(index);
                index ++;
                if (mStr.length() > mStr.indexOf(mKey) + mKey.length()){
                    mStr = mStr.substring(mStr.indexOf(mKey) + 1,mStr.length());
                }else {
                    mStr = "";
                }
            }
            for (int i = 0; i < integers.size() ; i++) {
                // Each start gets its own green span of key length. Overlapping matches simply
                // produce overlapping spans.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.GREEN),integers.get(i),integers.get(i) + mKey.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.mWtzxAdapterTextTitle.setText(spannableStringBuilder);
        }
        return convertView;
    }

    static class ViewHolder{

        TextView mWtzxAdapterTextType;
        TextView mWtzxAdapterTextTitle;
        ImageView mWtzxAdapterTextImage;
        LinearLayout mWtzxAdapterTextTitleLayout;
        LinearLayout mWtzxAdapterLayoutType;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
