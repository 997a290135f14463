/*
 * Shows each option bean as its name with a non-clickable RatingBar. The bar's star count comes
 * from parsing the bean's dm as an integer. addAll replaces the whole list and notifies the view.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class DynStarAdapter extends BaseAdapter {
    private Context m_context;
    private List<KpFieldOptionsBean> mPscjKhzyBeanList;

    public DynStarAdapter(Context context) {
        m_context = context;
        mPscjKhzyBeanList = new ArrayList<KpFieldOptionsBean>();
    }

    public void addAll(List<KpFieldOptionsBean> PscjKhzyBeans) {
        mPscjKhzyBeanList.clear();
        mPscjKhzyBeanList.addAll(PscjKhzyBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPscjKhzyBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPscjKhzyBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(m_context).inflate(R.layout.adapter_dyn_star, null);
            viewHolder.tmsmTv = (TextView) convertView.findViewById(R.id.khzy_zyts);
            viewHolder.fsRb = (RatingBar) convertView.findViewById(R.id.khzy_grade);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        KpFieldOptionsBean mKpFieldOptionsBean = mPscjKhzyBeanList.get(position);
        viewHolder.tmsmTv.setText(mKpFieldOptionsBean.getMc());
        // Set on each bind, so recycled rows also ignore taps on the bar.
        viewHolder.fsRb.setClickable(false);
        // dm must be a decimal integer string. "4" gives a count of 4, while null, "" or "4.5"
        // throws NumberFormatException during the bind.
        viewHolder.fsRb.setStarCount(Integer.parseInt(mKpFieldOptionsBean.getDm()));
        // The star value is fixed at 5.0 for every row, whatever the count.
        viewHolder.fsRb.setStar(Float.parseFloat("5"));
        return convertView;
    }

    class ViewHolder {
        public TextView tmsmTv;
        public RatingBar fsRb;

    }
}
