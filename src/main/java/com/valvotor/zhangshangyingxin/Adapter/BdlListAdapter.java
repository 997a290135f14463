/*
 * Shows enrollment-rate rows from one of three lists chosen by state: 1 uses the college list, 2
 * the major list, 3 the class list. getCount, getItem and getView all branch on the same state, so
 * only the list matching it is read. Any other state yields zero rows. Each row shows a name,
 * admitted count, reported count and rate in one layout. The row's button forwards clicks to the
 * MyClickListener with only the view and state.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.BdlYxBean;
import com.valvotor.zhangshangyingxin.Bean.BdlZyBean;
import com.valvotor.zhangshangyingxin.Bean.BdlbjBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.List;

/*
本类主要是用于显示各项报到率
 */
public class BdlListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    /**
     * Selects which of the three lists drives the adapter; fixed after construction.
     */
    private int state;//状态
    private List<BdlYxBean.DataBean.YxlistBean> yxlistBeanList;
    private List<BdlZyBean.DataBean.ZylistBean> zylistBeanList;
    private List<BdlbjBean.DataBean.BjlistBean> bjlistBeanList;

    public BdlListAdapter(Context context,    List<BdlYxBean.DataBean.YxlistBean> yxlistBeanList,
                          List<BdlZyBean.DataBean.ZylistBean> zylistBeanList,
                          List<BdlbjBean.DataBean.BjlistBean> bjlistBeanList, MyClickListener listener, int state) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        this.state = state;
        this.yxlistBeanList = yxlistBeanList;
        this.zylistBeanList = zylistBeanList;
        this.bjlistBeanList = bjlistBeanList;
    }

    @Override
    public int getCount() {
        // Only the list for the current state is touched, so the other two may be null; a state
        // outside 1 to 3 gives an empty list view.
        if (state == 1) {
            return yxlistBeanList.size();
        } else if (state == 2) {
            return zylistBeanList.size();
        } else if (state == 3) {
            return bjlistBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (state == 1) {
            return yxlistBeanList.get(position);
        } else if (state == 2) {
            return zylistBeanList.get(position);
        } else if (state == 3) {
            return bjlistBeanList.get(position);
        }
        // For an unknown state this returns the boxed Integer 0 instead of a list item.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Component component = null;
        if (convertView == null) {
            component = new Component();
            convertView = layoutInflater.inflate(R.layout.itme_bdl_xg_list, null);
            component.yx = (TextView) convertView.findViewById(R.id.yx);
            component.lqrs = (TextView) convertView.findViewById(R.id.lqrs);
            component.bdrs = (TextView) convertView.findViewById(R.id.bdrs);
            component.bdl = (TextView) convertView.findViewById(R.id.bdl);
            component.button = (LinearLayout) convertView.findViewById(R.id.button);
            convertView.setTag(component);
        } else {
            component = (Component) convertView.getTag();
        }
        // All branches fill the same four TextViews, so the yx view shows a college, major or
        // class name depending on state.
        if (yxlistBeanList != null && yxlistBeanList.size() > 0 && state == 1) {
            //学院信息填充
            component.yx.setText(yxlistBeanList.get(position).getYxbmc() );
            component.lqrs.setText(yxlistBeanList.get(position).getLqrs() );
            component.bdrs.setText(yxlistBeanList.get(position).getBdrs() );
            component.bdl.setText(yxlistBeanList.get(position).getBdl() );
        } else if (zylistBeanList != null && zylistBeanList.size() > 0 && state == 2) {
            //专业信息填充
            component.yx.setText(zylistBeanList.get(position).getZymc() );
            component.lqrs.setText(zylistBeanList.get(position).getLqrs() );
            component.bdrs.setText(zylistBeanList.get(position).getBdrs() );
            component.bdl.setText(zylistBeanList.get(position).getBdl() );
        } else if (bjlistBeanList != null && bjlistBeanList.size() > 0 && state == 3) {
            //班级相关填充
            component.yx.setText(bjlistBeanList.get(position).getBjmc() );
            component.lqrs.setText(bjlistBeanList.get(position).getLqrs() );
            component.bdrs.setText(bjlistBeanList.get(position).getBdrs() );
            component.bdl.setText(bjlistBeanList.get(position).getBdl() );
        }
        // The listener and position tag are set on every bind, outside the data branches, so a
        // recycled row always carries its current position.
        component.button.setOnClickListener(this);
        // 为了知道自己点击了哪一个
        component.button.setTag(position);

        return convertView;
    }

    public final class Component {
        public TextView yx, lqrs, bdrs, bdl;
        public LinearLayout button;
    }

    //设置可点击事件的抽象类
    public interface MyClickListener {
        /**
         * The position is not passed; receivers read it from view.getTag(), which holds the
         * Integer set in getView.
         */
        void clickListener(View view, int state);
    }

    @Override
    public void onClick(View v) {
        // No id check is made, since the button LinearLayout is the only view given this adapter
        // as its listener.
        mListener.clickListener(v,  state);
    }

}
