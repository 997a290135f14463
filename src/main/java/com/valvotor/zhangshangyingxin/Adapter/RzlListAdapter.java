/*
 * Shows one of three lists in a five-column row layout, chosen by the state given at construction:
 * 1 reads the YxlistBean list, 2 the ZylistBean list and 3 the BjlistBean list, while any other
 * value shows no rows. All three lists are passed in together, but only the one matching state is
 * read, so the other two may be null. getView fills the name column from getYxbmc, getZymc or
 * getBjmc, and the other four columns from the same getters on each bean. Each row's button
 * carries its position as a tag and forwards taps, with the state, to MyClickListener.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.RzlBjBean;
import com.valvotor.zhangshangyingxin.Bean.RzlYxBean;
import com.valvotor.zhangshangyingxin.Bean.RzlZyBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.List;

public class RzlListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;

    private RzlListAdapter.MyClickListener mListener;
    private List<RzlYxBean.DataBean.YxlistBean> yxlistBeanList;
    private List<RzlZyBean.DataBean.ZylistBean> zylistBeanList;
    private List<RzlBjBean.DataBean.BjlistBean> bjlistBeanList;
    /**
     * 1, 2 or 3 selects the list; it never changes after construction, so a different list needs a
     * new adapter.
     */
    private int state;

    public RzlListAdapter(Context context, List<RzlYxBean.DataBean.YxlistBean> yxlistBeanList, List<RzlZyBean.DataBean.ZylistBean> zylistBeanList, List<RzlBjBean.DataBean.BjlistBean> bjlistBeanList, RzlListAdapter.MyClickListener listener, int isState) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        mListener = listener;
        state = isState;
        this.yxlistBeanList = yxlistBeanList;
        this.zylistBeanList = zylistBeanList;
        this.bjlistBeanList = bjlistBeanList;
    }

    @Override
    public int getCount() {
        // Only the list for the current state is touched, and it must be non-null; state 2 with 4
        // ZylistBean entries gives 4 rows whatever the other lists hold.
        if (state == 1) {
            return yxlistBeanList.size();
        }
        if (state == 2) {
            return zylistBeanList.size();
        }
        if (state == 3) {
            return bjlistBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (state == 1) {
            return yxlistBeanList.get(position);
        }
        if (state == 2) {
            return zylistBeanList.get(position);
        }
        if (state == 3) {
            return bjlistBeanList.get(position);
        }
        // Fallback for an unknown state, where getCount is 0, so no position is asked for.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RzlListAdapter.Component component;
        // New rows look up all six views once and keep them in the Component tag; recycled rows
        // take them back from the tag.
        if (convertView == null) {
            component = new RzlListAdapter.Component();
            convertView = layoutInflater.inflate(R.layout.itme_rzl_list, null);
            component.yx = (TextView) convertView.findViewById(R.id.yx);
            component.yfcw = (TextView) convertView.findViewById(R.id.yfcw);
            component.bdrs = (TextView) convertView.findViewById(R.id.bdrs);
            component.kxcw = (TextView) convertView.findViewById(R.id.kxcw);
            component.yzcw = (TextView) convertView.findViewById(R.id.yzcw);
            component.button = (LinearLayout) convertView.findViewById(R.id.button);
            convertView.setTag(component);
        } else {
            component = (RzlListAdapter.Component) convertView.getTag();
        }
        // The null and size checks come before the state test, so a null list for another state is
        // skipped safely by short-circuiting; the three branches fill the same five columns and
        // differ only in the bean type and the name getter.
        if (yxlistBeanList != null && yxlistBeanList.size() > 0&&state==1) {
            component.yx.setText(yxlistBeanList.get(position).getYxbmc());
            component.yfcw.setText(yxlistBeanList.get(position).getYfcws());
            component.bdrs.setText(yxlistBeanList.get(position).getBdrs());
            component.yzcw.setText(yxlistBeanList.get(position).getYzcws());
            component.kxcw.setText(yxlistBeanList.get(position).getKxcws());
        } else if (zylistBeanList != null && zylistBeanList.size() > 0&&state==2) {
            component.yx.setText(zylistBeanList.get(position).getZymc());
            component.yfcw.setText(zylistBeanList.get(position).getYfcws());
            component.bdrs.setText(zylistBeanList.get(position).getBdrs());
            component.yzcw.setText(zylistBeanList.get(position).getYzcws());
            component.kxcw.setText(zylistBeanList.get(position).getKxcws());
        } else if (bjlistBeanList != null && bjlistBeanList.size() > 0&&state==3) {
            component.yx.setText(bjlistBeanList.get(position).getBjmc());
            component.yfcw.setText(bjlistBeanList.get(position).getYfcws());
            component.bdrs.setText(bjlistBeanList.get(position).getBdrs());
            component.yzcw.setText(bjlistBeanList.get(position).getYzcws());
            component.kxcw.setText(bjlistBeanList.get(position).getKxcws());
        }
        // The tag is set again on each bind because convertView may have been built for another
        // position; the listener reads it back through v.getTag().
        component.button.setOnClickListener(this);
        component.button.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        mListener.clickListener(v, state);
    }

    /**
     * Stored as the row's tag so recycled rows skip the six findViewById calls.
     */
    public final class Component {
        public LinearLayout button;
        public TextView bdrs;
        public TextView yx;
        public TextView yfcw;
        public TextView yzcw;
        public TextView kxcw;

    }

    /**
     * state lets one listener serve several RzlListAdapter instances and tell which list the
     * tapped row's position refers to.
     */
    public interface MyClickListener {
        void clickListener(View v, int state);
    }
}
