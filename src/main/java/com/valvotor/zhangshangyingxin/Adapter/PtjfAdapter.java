/*
 * Lists PtjfBean fee rows. Each row shows an item name and four trimmed amounts from the bean,
 * each prefixed with ￥ and three of them also with a label. add replaces the rows and notifies the
 * view. getView recycles rows through a ViewHolder stored in the view tag and bound by
 * ButterKnife, then picks text colours from the item name and from whether getSfqj parses above
 * zero.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.PtjfBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class PtjfAdapter extends BaseAdapter {
    /**
     * Rows in display order; add replaces its contents and getDate returns it directly.
     */
    private List<PtjfBean> mSchoolinfos;
    private Context context;
    private OnItemClick mOnClickListener;
    private LayoutInflater mInflater;
    private String lx="";

    public PtjfAdapter(Context context, OnItemClick onItemClickListener) {
        this.context = context;
        this.mOnClickListener = onItemClickListener;
        mSchoolinfos = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Same as the two-argument constructor, and also stores lx.
     */
    public PtjfAdapter(Context context, OnItemClick onItemClickListener, String lx) {
        this.lx = lx;
        this.context = context;
        this.mOnClickListener = onItemClickListener;
        mSchoolinfos = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears, then appends all of schoolinfos; passing the list from getDate empties the adapter,
     * since that list is cleared first.
     */
    public void add(List<PtjfBean> schoolinfos) {
        if (!mSchoolinfos.isEmpty()) {
            mSchoolinfos.clear();
        }
        mSchoolinfos.addAll(schoolinfos);
        this.notifyDataSetChanged();
    }

    public List<PtjfBean> getDate() {
        return mSchoolinfos;
    }

    public void clean() {
        mSchoolinfos.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 每个ConvertView都会调用此方法，获得当前所需要的view样式
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every bean getter used below must return non-null, since each is trimmed, and getSfqj
        // must parse as a double, otherwise binding throws.
        ViewHolder viewHolder;
        View view;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.adapter_ptjf_text, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        PtjfBean ptjfBean = mSchoolinfos.get(position);
        viewHolder.mTextViewSfxm.setText(ptjfBean.getSfxm().trim());
        viewHolder.mTextViewHj.setText("￥" + ptjfBean.getSfhj().trim());
        viewHolder.mTextViewJm.setText("减免 ￥" + ptjfBean.getSfjm().trim());
        viewHolder.mTextViewYj.setText("已交 ￥" + ptjfBean.getSfyj().trim());
        viewHolder.mTextViewQj.setText("欠交 ￥" + ptjfBean.getSfqj().trim());
        // Compares the untrimmed name against the literal. A matching row gets the cancel-button
        // colour for its name and total, and every other row resets both to textbtcol, so a
        // recycled row never keeps the wrong colour.
        if (ptjfBean.getSfxm().equals("合计")){
            viewHolder.mTextViewSfxm.setTextColor(ColorUtil.getNewColor(context,R.color.textColor_alert_button_cancel));
            viewHolder.mTextViewHj.setTextColor(ColorUtil.getNewColor(context,R.color.textColor_alert_button_cancel));
        }else {
            viewHolder.mTextViewSfxm.setTextColor(ColorUtil.getNewColor(context,R.color.textbtcol));
            viewHolder.mTextViewHj.setTextColor(ColorUtil.getNewColor(context,R.color.textbtcol));
        }
        // Values above zero use red_fzs, while zero or negative values use textcol; for example
        // "12.50" parses to 12.5 > 0, so that text is red.
        if(Double.parseDouble(ptjfBean.getSfqj())>0)
            viewHolder.mTextViewQj.setTextColor(ColorUtil.getNewColor(context, R.color.red_fzs));
        else
            viewHolder.mTextViewQj.setTextColor(ColorUtil.getNewColor(context, R.color.textcol));
        return view;
    }

    static class ViewHolder {
        TextView mTextViewSfxm;
        TextView mTextViewHj;
        TextView mTextViewJm;
        TextView mTextViewYj;
        TextView mTextViewQj;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return mSchoolinfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mSchoolinfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items across add.
        return position;
    }

    public interface OnItemClick {
        void onItemTextClick(int position);
    }
}
