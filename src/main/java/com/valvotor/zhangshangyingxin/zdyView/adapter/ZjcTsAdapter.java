/*
 * Backs a list where each row shows a string item and, next to it, a run of two-character codes
 * taken from a per-item map, with selected codes in red. The caller fills the rows through add,
 * and supplies the map and the selected-code list through the setters. The setters don't notify,
 * so the caller must refresh the list after using them. getView rebuilds the coloured text from
 * shared scratch fields on every call, then wires the row's select view to one of two listener
 * methods depending on whether any code was selected.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.zdy.ZjcColorBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZjcTsAdapter extends BaseAdapter {

    private Context context;
    private List<String> mDatas;  //数据源
    private List<String> mXzXj = new ArrayList<>();  //选中小节
    private List<String> mXzDj = new ArrayList<>();   //选中等级
    private List<ZjcColorBean> mZtColor = new ArrayList<>();   //字体颜色
    /**
     * Maps an item to a comma-separated string of codes; an item with no entry, or with a blank
     * value, gets empty text.
     */
    private Map<String, String> mStringJcxl = new HashMap<>();
    private LayoutInflater mInflater;

    /**
     * Scratch state rewritten by every getView call; the click handler captures copies because
     * rendering the next row overwrites these fields.
     */
    private boolean isctYs = false;  //是否被选中
    private String jcxlYs = "";   //需要拼接的文字


    private ZjcTsAdapter.OnItemClick mOnClickListener;

    /**
     * onItemTextCtClick receives the item when at least one of its codes is in the selected list,
     * and onItemTextClick receives it otherwise.
     */
    public interface OnItemClick {
        void onItemTextCtClick(String registerData);   //选中的对象

        void onItemTextClick(String registerData);   //选中的对象
    }


    public ZjcTsAdapter(Context context, OnItemClick mOnClickListener) {
        this.context = context;
        this.mOnClickListener = mOnClickListener;
        mDatas = new ArrayList<>();
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Map<String, String> getmStringJcxl() {
        return mStringJcxl;
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later edits to it appear on the next
     * getView without calling this again.
     */
    public void setmStringJcxl(Map<String, String> mStringJcxl) {
        this.mStringJcxl = mStringJcxl;
    }

    public List<String> getmXzXj() {
        return mXzXj;
    }

    public void setmXzXj(List<String> mXzXj) {
        this.mXzXj = mXzXj;
    }

    public List<String> getmXzDj() {
        return mXzDj;
    }

    public void setmXzDj(List<String> mXzDj) {
        this.mXzDj = mXzDj;
    }

    /**
     * Replaces the whole contents rather than appending, then refreshes the list.
     */
    public void add(List<String> registerData) {
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        mDatas.addAll(registerData);
        notifyDataSetChanged();
    }

    public List<String> getDate() {
        return mDatas;
    }

    public void clean() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ZjcTsAdapter.ViewHolder holder;
        if (convertView != null) {
            holder = (ZjcTsAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_zjc_text, parent, false);
            holder = new ZjcTsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }


        final String item = mDatas.get(position);   // 数据源

        // Reset before each build; without this, a row with no map entry would show the previous
        // row's text and spans.
        isctYs = false;  //每切换一次状态都更新
        jcxlYs = "";   //清空拼接文字
        mZtColor.clear();   //清空集合

        if (mStringJcxl.containsKey(item)) {   //是否包含
            if (mStringJcxl.get(item) != null && mStringJcxl.get(item).trim().length() > 0) {
                String[] strings = mStringJcxl.get(item).split(",");
                if (strings != null && strings.length > 0) {
                    boolean notCt = true;    //是否没有选中的点

                    // Each code contributes its characters at indexes 2 and 3, so every code must
                    // be at least four characters long. For the value "ab01,ab02" with "ab02"
                    // selected, the text becomes "01,02" with spans [0,2) grey, [2,3) grey for the
                    // comma and [3,5) red.
                    for (int i = 0; i < strings.length; i++) {
                        ZjcColorBean mZjcColorBean = new ZjcColorBean();

                        // A separator comma is added only before the second and later codes, and
                        // it gets its own grey span so that every character is covered.
                        if (jcxlYs.trim().length() > 0) {
                            ZjcColorBean mZjcColorBean1 = new ZjcColorBean();
                            mZjcColorBean1.setStart(jcxlYs.trim().length());
                            jcxlYs += ",";
                            mZjcColorBean1.setEnd(jcxlYs.trim().length());
                            mZjcColorBean1.setColor("#333333");
                            mZtColor.add(mZjcColorBean1);
                        }

                        if (mXzXj.contains(strings[i])) {

                            mZjcColorBean.setColor("#ff5535");   //火焰红色
                            notCt = false;  //有选中的
                        } else {
                            mZjcColorBean.setColor("#333333");   //文本灰色
                        }
                        mZjcColorBean.setStart(jcxlYs.trim().length());
                        jcxlYs += strings[i].substring(2, 4);
                        mZjcColorBean.setEnd(jcxlYs.trim().length());
                        mZtColor.add(mZjcColorBean);
                    }

                    // The row's base text colour marks the row as a whole: red when any of its
                    // codes matched the selected list.
                    if (notCt) {   //没有选中的
                        holder.zjcTextJcxl.setTextColor(ColorUtil.getNewColor(context, R.color.textbtcol));
                        isctYs = false;   //不变
                    } else {
                        holder.zjcTextJcxl.setTextColor(ColorUtil.getNewColor(context, R.color.red_fzs));
                        isctYs = true;   //选中状态
                    }

                }

            }
        }


        // Frozen per row so that the click listener below sees this row's values.
        final boolean isct = isctYs;
        final String jcxlYm = jcxlYs;


        SpannableStringBuilder builder = new SpannableStringBuilder(jcxlYm);
        // Each recorded range gets its own colour; the ranges are end-exclusive, so text inserted
        // at a boundary doesn't take on the colour.
        for (int i = 0; i < mZtColor.size(); i++) {

            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(mZtColor.get(i).getColor()));
            builder.setSpan(redSpan, mZtColor.get(i).getStart(), mZtColor.get(i).getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.zjcTextJcxl.setText(builder);

        // A new listener is set on every bind, replacing the one left on a recycled view by its
        // previous item.
        holder.zjcTextXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) { //注意这里进行非空判断
                    if (isct) {
                        mOnClickListener.onItemTextCtClick(item);   //选中者

                    } else {
                        mOnClickListener.onItemTextClick(item);   //点击者
                    }
                }

            }
        });


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.zjc_text_jcxl)
        TextView zjcTextJcxl;
        @Bind(R.id.zjc_text_xz)
        TextView zjcTextXz;   //选择


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
