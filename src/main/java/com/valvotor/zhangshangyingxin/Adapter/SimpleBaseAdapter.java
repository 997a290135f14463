package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: subclasses fill dataList, count their rows and build each row in
 * getItemView.
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList;

    public SimpleBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; the caller calls notifyDataSetChanged.
     */
    public void setData(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
