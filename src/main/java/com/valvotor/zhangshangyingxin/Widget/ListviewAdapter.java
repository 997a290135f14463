/*
 * Turns a list of MyDate into plain TextView rows, each showing the item's getMc() text with 12 dp
 * padding on all sides. A null list counts as empty.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.MyDate;

import java.util.ArrayList;

/**
 * CustomerSpinner 弹窗中的选项列表，每行显示 MyDate 的名称（mc）。
 */
public class ListviewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MyDate> mList;

    public ListviewAdapter(Context context, ArrayList<MyDate> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // When the list is null the count is zero, so the list never calls getItem or getView,
        // which would dereference it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the rows, not the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast on a recycled view holds because this adapter only ever creates TextViews.
        TextView text = convertView == null ? new TextView(mContext) : (TextView) convertView;
        // The padding is truncated rather than rounded: at density 1.5 it is 18 px.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(mList.get(position).getMc());
        return text;
    }
}
