/*
 * Binds a list of option beans into rows that show each option's name beside a state icon, and
 * rebuilds the icon from the bean's getState() on every bind. The tx value picks between two icon
 * sets. The row holder is cached on the row view's tag, so recycled rows skip the view lookups.
 * After binding, each row's layout height is pinned to the height it measures on its first layout
 * pass.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.StateKpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.List;

public class DxListAdapter extends BaseAdapter {

    private Context mContext;
    private List<StateKpFieldOptionsBean> resultSet;
    private LayoutInflater layoutInflater;

    private String state;
    private String kcmc;

    private String tx;//"0" 时使用 ktbx 图标，否则使用复选框图标

    /**
     * Leaves tx null, so "0".equals(tx) is false and rows built through this constructor always
     * use the checkbox icons.
     */
    public DxListAdapter(Context context, List<StateKpFieldOptionsBean> bjList, String state) {

        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.state = state;
        this.resultSet = bjList;
    }

    public DxListAdapter(Context context, List<StateKpFieldOptionsBean> bjList, String state, String tx) {

        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.state = state;
        this.resultSet = bjList;
        this.tx = tx;
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the list redraws
     * only when the caller notifies it. The list is held by reference, so later changes the caller
     * makes to it are seen on the next bind.
     */
    public void setData(List<StateKpFieldOptionsBean> bjList) {
        this.resultSet = bjList;
    }

    @Override
    public int getCount() {
        return resultSet.size();
    }

    @Override
    public Object getItem(int position) {
        return resultSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        Component component = null;

        if (v == null) {
            component = new Component();
            v = layoutInflater.inflate(R.layout.itme_sjjp_small_list, null);
            component.wt_item = (TextView) v.findViewById(R.id.wt_item);
            //选框
            component.check = (ImageView) v.findViewById(R.id.check);
            v.setTag(component);
        } else {

            component = (Component) v.getTag();
        }

        if (resultSet != null && resultSet.size() > 0) {
            final StateKpFieldOptionsBean StateKpFieldOptionsBean = resultSet.get(position);
            component.wt_item.setText(StateKpFieldOptionsBean.getMc());

            if ("0".equals(tx)) {

                // State 0 gives ktbx_jy and any other value gives ktbx_qy, so state 2 is drawn the
                // same as state 1.
                if (StateKpFieldOptionsBean.getState() == 0) {
                    component.check.setBackground(mContext.getResources().getDrawable(R.drawable.ktbx_jy));
                } else {
                    component.check.setBackground(mContext.getResources().getDrawable(R.drawable.ktbx_qy));
                }

            } else {
                // 该处默认的是未选状态的    状态根据    StateKpFieldOptionsBean 的state 进行判断
                if (StateKpFieldOptionsBean.getState() == 0) {  //未选中

                    // The same rule holds here: 0 gives checkbox_off and any non-zero state gives
                    // checkbox_on.
                    component.check.setBackground(mContext.getResources().getDrawable(R.drawable.checkbox_off));
                } else {//选中
                    component.check.setBackground(mContext.getResources().getDrawable(R.drawable.checkbox_on));
                }
            }
        }
        // Runs on every bind, recycled rows included, so each row's height is fixed again to its
        // current laid-out height.
        setListViewHeightBasedOnChildren(mContext, v);
        return v;
    }

    /**
     * Filled once per inflated row and stored with setTag, so later binds fetch it with getTag
     * instead of calling findViewById.
     */
    public class Component {
        public TextView wt_item;
        public ImageView check;
    }

    /**
     * 在布局完成后把 view 的布局高度固定为其当前高度
     */
    public static void setListViewHeightBasedOnChildren(Context mContext, View listView) {

        // The post defers the read until the view has been laid out, because getHeight() on a
        // freshly inflated view is 0. Once lp.height is set to that value, later content changes
        // no longer resize the view.
        listView.post(new Runnable() {
            @Override
            public void run() {
                int height = listView.getHeight();
                ViewGroup.LayoutParams lp = listView.getLayoutParams();
                lp.height = height;
                listView.setLayoutParams(lp);
            }
        });

    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
