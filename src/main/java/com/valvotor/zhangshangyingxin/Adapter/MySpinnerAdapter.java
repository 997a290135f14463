/*
 * Shows each MyDate's text in an adapter_spinner_text row, using an internal list that add refills
 * and clean empties. Each change calls notifyDataSetChanged so the attached view redraws.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.MyDate;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerAdapter extends BaseAdapter {
    private Context context;

    private List<MyDate> mMyDates;
    private LayoutInflater mInflater;

    public MySpinnerAdapter(Context context) {
        this.context = context;
        mMyDates = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the elements, so later changes to the argument list do not affect the adapter; a null
     * argument throws. The isEmpty check only skips clearing an already empty list.
     */
    public void add(List<MyDate> date) {
        if (!mMyDates.isEmpty()) {
            mMyDates.clear();
        }
        for (MyDate data : date) {
            mMyDates.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list, so a change made through it shows only after the next notify.
     */
    public List<MyDate> getDate() {
        return mMyDates;
    }

    public void clean() {
        mMyDates.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMyDates.size();
    }

    @Override
    public Object getItem(int position) {
        return mMyDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * BaseAdapter's getDropDownView defaults to this method, so dropdown rows look the same.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_spinner_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MyDate mMyDate = mMyDates.get(position);

        holder.mHomeAdapterTextLinearUp.setText(mMyDate.getText());

        return convertView;
    }


    /**
     * The holder is stored as the row's tag and is bound once per inflated view.
     */
    static class ViewHolder {
        TextView mHomeAdapterTextLinearUp;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
