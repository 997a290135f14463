/*
 * Shows a calendar's day cells from DayBean items, each drawn as a CircleTextView whose colours
 * come from three inputs: the selected-day key `select`, the bean's `getBj()` status and the
 * marked-day key `dqrq`. Both keys are compared against a string built per cell as year + "-" +
 * month + "-" + day, with the day padded to two characters. The caller fills the adapter with add
 * and sets dqrq and select before the grid is drawn. Tapping an available day stores its key in
 * `select` and passes the bean to the OnItemClick listener; the tap itself does not redraw the
 * grid.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.valvotor.zhangshangyingxin.Bean.zdy.DayBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;
import com.valvotor.zhangshangyingxin.zdyView.view.CircleTextView;

import java.util.ArrayList;
import java.util.List;

public class CqQdjlAdapter extends BaseAdapter {
    private static String Tag = "NewTextAdapter";
    private Context context;
    private LayoutInflater mInflater;
    private List<DayBean> mResultSets;
    /**
     * Key of the day to draw with a white view background. It uses the same year-month-day format
     * built in getView, and an empty value turns the mark off.
     */
    private String dqrq = "";
    /**
     * Key of the selected day, or empty for none. It is overwritten in the click handler before
     * the listener runs, so the listener can read getSelect() and then refresh the grid to show
     * the new highlight.
     */
    private String select = "";

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    private Integer weekday;

    public OnItemClick getmOnClickListener() {
        return mOnClickListener;
    }

    public void setmOnClickListener(OnItemClick mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    private OnItemClick mOnClickListener;


    public String getDqrq() {
        return dqrq;
    }

    public void setDqrq(String dqrq) {
        this.dqrq = dqrq;
    }

    public CqQdjlAdapter(Context context) {
        this.context = context;
        mResultSets = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the contents rather than appending, and copies the elements so the caller's list is
     * not held. A null newRs throws a NullPointerException at size().
     */
    public void add(List<DayBean> newRs) {
        if (mResultSets.size() > 0) {
            mResultSets.clear();
        }
        for (int i = 0; i < newRs.size(); i++) {
            mResultSets.add(newRs.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mResultSets.size();
    }

    @Override
    public Object getItem(int position) {
        return mResultSets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The fresh holder is only used when a new row is inflated; a recycled convertView
        // supplies its own holder through getTag().
        ViewHolder holder = new ViewHolder();
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.rili_cq_text, null);
            holder.mTextDate = (CircleTextView) convertView
                    .findViewById(R.id.custom_text_view_date_text);
            holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.custom_text_view_date_layout);
            // The row is inflated with a null parent, so it carries no layout params of its own.
            // These params give it full width and content height inside the AbsListView.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            convertView.setTag(holder);
        }
        final DayBean mResultSet = mResultSets.get(position);
        // When getSfky() is "0" the cell is hidden with INVISIBLE, not GONE, so it still keeps its
        // slot in the grid. The click handler also ignores such cells.
        if (mResultSet.getSfky().equals("0")) {
            holder.mTextDate.setMyTextColor(Color.parseColor("#cccccc"));
            holder.mTextDate.setVisibility(View.INVISIBLE);
        } else {
            holder.mTextDate.setMyTextColor(Color.parseColor("#333333"));
            holder.mTextDate.setVisibility(View.VISIBLE);
        }
        // A null day gives a blank white cell. Its text is cleared because a recycled view could
        // still show an earlier day.
        if (mResultSet.getDay() != null) {
            holder.mTextDate.setText(mResultSet.getDay());
        } else {
            holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
            holder.mTextDate.setBackColor(ColorUtil.getNewColor(context, R.color.white));
            holder.mTextDate.setText("");
        }
        // The selected state is tested first and wins over any bj colour. Key example: getDay()
        // "7" becomes "07" and " 12 " becomes "12", so select must also use a two-digit day to
        // match.
        if (select.trim().length() > 0 && mResultSet.getDay() != null && select.equals(mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim())))) {
            holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.generay_prominent));
            holder.mTextDate.setBackColor(ColorUtil.getNewColor(context, R.color.generay_prominent));
            holder.mTextDate.setMyTextColor(ColorUtil.getNewColor(context, R.color.white));
            // When the selected day is also the dqrq day, the view background turns white while
            // the CircleTextView back colour keeps the prominent colour, so both states show at
            // once.
            if (dqrq != null && dqrq.trim().length() > 0 && dqrq.equals(mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim())))) {
                holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                holder.mTextDate.setBackColor(ColorUtil.getNewColor(context, R.color.generay_prominent));
            }
        } else {
            // Only the bj values "qq", "yqd" and "qj" each pick a fixed colour with white text.
            // Any other value falls to the plain white branch. These branches check getDay() for
            // null themselves because they are reached without the selection test having done so.
            if (mResultSet.getBj().equals("qq")) {
                holder.mTextDate.setBackgroundColor(Color.parseColor("#FF9999"));
                holder.mTextDate.setBackColor(Color.parseColor("#FF9999"));
                holder.mTextDate.setMyTextColor(ColorUtil.getNewColor(context, R.color.white));
                if (dqrq != null && dqrq.trim().length() > 0 && mResultSet.getDay() != null && dqrq.equals(mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim())))) {
                    holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                    holder.mTextDate.setBackColor(Color.parseColor("#FF9999"));
                }
            } else if (mResultSet.getBj().equals("yqd")) {
                holder.mTextDate.setBackgroundColor(Color.parseColor("#009900"));
                holder.mTextDate.setBackColor(Color.parseColor("#009900"));
                holder.mTextDate.setMyTextColor(ColorUtil.getNewColor(context, R.color.white));
                if (dqrq != null && dqrq.trim().length() > 0 && mResultSet.getDay() != null && dqrq.equals(mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim())))) {
                    holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                    holder.mTextDate.setBackColor(Color.parseColor("#009900"));
                }
            } else if (mResultSet.getBj().equals("qj")) {
                holder.mTextDate.setBackgroundColor(Color.parseColor("#FFCC00"));
                holder.mTextDate.setBackColor(Color.parseColor("#FFCC00"));
                holder.mTextDate.setMyTextColor(ColorUtil.getNewColor(context, R.color.white));
                if (dqrq != null && dqrq.trim().length() > 0 && mResultSet.getDay() != null && dqrq.equals(mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim())))) {
                    holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                    holder.mTextDate.setBackColor(Color.parseColor("#FFCC00"));
                }
            } else {
                holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                holder.mTextDate.setBackColor(ColorUtil.getNewColor(context, R.color.white));
                holder.mTextDate.setMyTextColor(ColorUtil.getNewColor(context, R.color.textbtcol));
                // An unmarked day that equals dqrq gets a red_fzs back colour with white text on a
                // white background.
                if (dqrq != null && dqrq.trim().length() > 0 && mResultSet.getDay() != null && dqrq.equals(mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim())))) {

                    holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                    holder.mTextDate.setBackColor(ColorUtil.getNewColor(context, R.color.red_fzs));
                    holder.mTextDate.setMyTextColor(ColorUtil.getNewColor(context, R.color.white));
                }
            }
        }
        // A new listener is attached on every bind so the closure captures this position's bean; a
        // recycled view would otherwise act on the day it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResultSet.getSfky().equals("0")) {
                    return;
                }
                // `select` changes only when a listener is set, and it is written before the
                // callback runs.
                if (mOnClickListener != null) {
                    select = mResultSet.getYear() + "-" + mResultSet.getMonth() + "-" + (mResultSet.getDay().trim().length() > 1 ? mResultSet.getDay().trim() : ("0" + mResultSet.getDay().trim()));
                    mOnClickListener.onItemClick(mResultSet);
                }
            }
        });

        return convertView;
    }

    public interface OnItemClick {
        void onItemClick(DayBean item);
    }

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public CircleTextView mTextDate;// 日期
        public RelativeLayout mLayout;
    }
}
