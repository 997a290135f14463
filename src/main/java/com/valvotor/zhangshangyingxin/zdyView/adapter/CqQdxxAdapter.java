/*
 * Lists sign-in records (CqRlBean) as rows, each with a description looked up in mTimedesMap by
 * task id, a status label and an action button. The button is chosen from the record's qdzt, from
 * whether its date equals dqrq, and, on other days, from a numeric date comparison. Button taps go
 * to the Itemclicklish passed to the constructor. getView reads mTimedesMap without a null check,
 * so setmTimedesMap must be called before rows are drawn.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.bean.CqRlBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.DrawableUtil;
import com.valvotor.zhangshangyingxin.zdyView.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CqQdxxAdapter extends BaseAdapter {
    /**
     * Compared by string equality with getRq() and, after its dashes are stripped, parsed as an
     * integer. It must therefore use the same zero-padded dash format as the records.
     */
    private String dqrq="2000-01-01";
    private Context mContext;
    private LayoutInflater inflater;
    private List<CqRlBean> mDate = new ArrayList<CqRlBean>();

    public String getDqrq() {
        return dqrq;
    }

    public void setDqrq(String dqrq) {
        this.dqrq = dqrq;
    }

    private Itemclicklish mItemclicklish;
    private Map<String,String> mTimedesMap;

    public Map<String, String> getmTimedesMap() {
        return mTimedesMap;
    }

    public void setmTimedesMap(Map<String, String> mTimedesMap) {
        this.mTimedesMap = mTimedesMap;
    }

    public CqQdxxAdapter(Context mContext, Itemclicklish mItemclicklish) {
        this.mContext = mContext;
        this.mItemclicklish = mItemclicklish;
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Appends to the current rows; addAllDate replaces them instead.
     */
    public void addAll(List<CqRlBean> stringList) {

        mDate.addAll(stringList);
        notifyDataSetChanged();
    }
    public void addAllDate(List<CqRlBean> stringList){
        if(!mDate.isEmpty()){
            mDate.clear();
        }
        mDate.addAll(stringList);
        notifyDataSetChanged();
    }




    public void clean() {
        this.mDate.clear();
        notifyDataSetChanged();
    }

    public void addDate(CqRlBean str) {
        mDate.add(str);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it need notifyDataSetChanged
     * to appear.
     */
    public List<CqRlBean> getDate() {
        return this.mDate;
    }

    @Override
    public int getCount() {
        return mDate.size();
    }

    @Override
    public Object getItem(int position) {
        return mDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cq_qdxx_view_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CqRlBean file = mDate.get(position);

        holder.textDate.setText(mTimedesMap.get(file.getTaskid()));
        // Visibility, background and click handler are reset on every bind because a recycled row
        // may still be GONE, grey, or hold the previous record's listener. The empty listener
        // leaves a tap doing nothing unless a branch below replaces it.
        holder.textZt.setVisibility(View.VISIBLE);
        holder.textButton.setVisibility(View.VISIBLE);
        holder.textButton.setBackground(DrawableUtil.getNewDrawable(mContext,R.drawable.blue_btn_radius));
        holder.textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A qdzt of "1" counts as signed. Its button opens the record through itemonclickCk.
        if (file.getQdzt().equals("1")) {
            holder.textZt.setText("已签");
            holder.textZt.setTextColor(Color.parseColor("#009900"));
            holder.textButton.setText("查 看");
            //点击查看
            holder.textButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemclicklish.itemonclickCk(file);
                }
            });

        } else {
            holder.textZt.setText("缺签");
            holder.textZt.setTextColor(Color.parseColor("#ff9999"));
            // For a record dated on dqrq, the end time string is rq + " " + jssj + ":59". If
            // IntentUtil.bijiaodatedm returns false for it, the sign-in button is shown and the
            // status is hidden. Otherwise the row gets a grey view button that keeps the empty
            // listener.
            if (dqrq.equals(file.getRq())) {
                String qdksrq = file.getRq() + " " + file.getJssj()+":59";
                if(!IntentUtil.bijiaodatedm(qdksrq)){
                    holder.textButton.setText("签 到");
                    holder.textZt.setVisibility(View.INVISIBLE);
                    //点击签到
                    holder.textButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemclicklish.itemonclickQd(file);
                        }
                    });

                }else{
                    holder.textButton.setText("查 看");
                    holder.textButton.setBackground(DrawableUtil.getNewDrawable(mContext,R.drawable.gary_btn_radius));
                }
            } else {
                // Stripping dashes turns a YYYY-MM-DD string into the number YYYYMMDD, so integer
                // order matches date order. A non-numeric or non-padded value throws
                // NumberFormatException or compares wrongly. An earlier record gets an inactive
                // grey button; a later one hides both label and button.
                Integer nowqd = Integer.parseInt(dqrq.trim().replaceAll("-", ""));
                Integer qdrq = Integer.parseInt(file.getRq().trim().replaceAll("-", ""));
                if (nowqd > qdrq) {
                    holder.textButton.setText("查 看");
                    holder.textButton.setBackground(DrawableUtil.getNewDrawable(mContext,R.drawable.gary_btn_radius));
                } else {
                    holder.textZt.setVisibility(View.GONE);
                    holder.textButton.setVisibility(View.GONE);
                }

            }
        }



        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind from the row view passed in.
     */
    static class ViewHolder {
        TextView textDate;
        TextView textZt;
        TextView textButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * itemonclickCk handles viewing a record and itemonclickQd handles signing in for it.
     */
    public interface Itemclicklish {
        void itemonclickCk(CqRlBean file);
        void itemonclickQd(CqRlBean file);

    }
}
