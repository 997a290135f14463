/*
 * Renders BdrBean records as rows of one inflated layout, each row showing a bracketed ksh value
 * before the name, colored by the xb field, plus the bdsj time. The state given at construction
 * decides for every row whether the time or an arrow icon is visible. The row's button carries its
 * position as a tag, so onClick can look the record up in dataList and hand it, with the state, to
 * the MyClickListener supplied by the caller.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.Baodaobean;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.List;

//数据用的是 Baodaobean.DATABean.BdrBean
public class BdListAdapter extends SimpleBaseAdapter<Baodaobean.DATABean.BdrBean> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    private HashMap<String, String> mHashMap;
    /**
     * Set once in the constructor; 0 shows the arrow and hides the date, any other value does the
     * reverse.
     */
    private int state;//状态

    public BdListAdapter(Context context, List<Baodaobean.DATABean.BdrBean> dataList, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        // The caller's list is stored by reference, so later changes to it appear on the next
        // getView.
        this.dataList = dataList;
        this.state = state;
    }

    @Override
    public boolean isEmpty() {
        // Reports the adapter as non-empty even when dataList has no rows.
        return false;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Baodaobean.DATABean.BdrBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getItemView(int i, View convertView, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Reuses the Component stored in a recycled row's tag, so findViewById runs only when a
        // row is first inflated.
        Component component = null;
        if (convertView == null) {
            component = new Component();
            convertView = layoutInflater.inflate(R.layout.itme_yxjz_list, null);
            component.name = (TextView) convertView.findViewById(R.id.name);
            component.date = (TextView) convertView.findViewById(R.id.date);
            component.button = (TextView) convertView.findViewById(R.id.button);
            component.arrrow2 = (ImageView) convertView.findViewById(R.id.arrrow2);
            convertView.setTag(component);
        } else {
            component = (Component) convertView.getTag();
        }

        if (dataList != null && dataList.size() > 0) {
            Baodaobean.DATABean.BdrBean mDate = null;
            mDate = dataList.get(position);
            // For example, ksh "1001" and name "Li" display as "[1001]Li".
            component.name.setText("[" + mDate.getKsh() + "]" + mDate.getName());
            component.date.setText(mDate.getBdsj());//报到时间

            //性别添加不同的颜色
            if(mDate.getXb().equals("男")){
                component.name.setTextColor(mContext.getResources().getColor(R.color.generay_male));
            }else{
                component.name.setTextColor(mContext.getResources().getColor(R.color.generay_female));
            }


            if (state == 0) {
                component.date.setVisibility(View.GONE);//日期隐藏
                //箭头显示
                component.arrrow2.setVisibility(View.VISIBLE);
            } else {
                component.date.setVisibility(View.VISIBLE);//日期显示
                //箭头隐藏
                component.arrrow2.setVisibility(View.GONE);
            }
            // Tags are reset on each bind because a recycled row may have shown a different
            // position before.
            component.button.setOnClickListener(this);
            // 为了知道自己点击了哪一个
            component.button.setTag(position);
            component.name.setTag(position);
            component.date.setTag(position);
        }
        return convertView;
    }

    /**
     * Caches one row's views so rebinding only sets text, color and visibility.
     */
    public final class Component {
        public TextView name, date, button;
        private ImageView arrrow2;
    }

    //设置可点击事件的抽象类
    public interface MyClickListener {
        void clickListener(View view, Baodaobean.DATABean.BdrBean hashMap, int state);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The tag is the Integer position set in getView, unboxed to index dataList.
                mListener.clickListener(v, dataList.get((int) v.getTag()), state);
                break;
        }
    }

}
