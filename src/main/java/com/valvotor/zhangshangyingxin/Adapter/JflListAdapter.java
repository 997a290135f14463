/*
 * Feeds a ListView with rows from one of three bean lists, picked once by the state given to the
 * constructor. Only the list that matches state is read: getCount and getItem index it directly,
 * while getView also checks it for null and emptiness. Every row shows a name and five string
 * values from its bean. A tap on a row's button goes to MyClickListener together with state, and
 * the button carries the row position as its tag. The receiver can then look up the item in the
 * matching list.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.JflBjBean;
import com.valvotor.zhangshangyingxin.Bean.JflYxBean;
import com.valvotor.zhangshangyingxin.Bean.JflZyBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.List;

public class JflListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    /**
     * Set only in the constructor, so showing another level needs a new adapter instance.
     */
    private int state;
    private List<JflYxBean.DataBean.YxlistBean> yxlistBeanList;

    private List<JflZyBean.DataBean.ZylistBean> zylistBeanList;

    private List<JflBjBean.DataBean.BjlistBean> bjlistBeanList;

    /**
     * state定义
     * 1：院系
     * 2：专业
     * 3：班级
     * @param context
     */
    public JflListAdapter(Context context, List<JflYxBean.DataBean.YxlistBean> yxlistBeanList,List<JflZyBean.DataBean.ZylistBean> zylistBeanList,List<JflBjBean.DataBean.BjlistBean> bjlistBeanList, MyClickListener listener, int state) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        mListener = listener;
        this.state = state;
        this.yxlistBeanList = yxlistBeanList;
        this.zylistBeanList = zylistBeanList;
        this.bjlistBeanList = bjlistBeanList;
    }

    @Override
    public int getCount() {
        // The list for the current state must be non-null because size() is called without a
        // check; the other two lists are never touched here.
        if (state == 1){
            return yxlistBeanList.size();
        }else if (state ==  2){
            return zylistBeanList.size();
        }else if (state == 3){
            return bjlistBeanList.size();
        }
        // Any state other than 1, 2 or 3 gives an empty list.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (state == 1){
            return yxlistBeanList.get(position);
        }else if (state == 2){
            return zylistBeanList.get(position);
        }else if (state ==3 ){
            return bjlistBeanList.get(position);
        }
        // For an unknown state this returns the Integer 0, but getCount is then 0, so a ListView
        // does not ask for items.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Component component;
        // Holder pattern: the seven child views are looked up once per inflated row and cached as
        // its tag, then reused when the row is recycled.
        if (convertView == null) {
            component = new Component();
            // Inflated without a parent, so layout_* attributes on the item layout's root are not
            // applied from a parent.
            convertView = layoutInflater.inflate(R.layout.itme_jfl_list, null);
            component.yx = (TextView) convertView.findViewById(R.id.yx);
            component.lqrs = (TextView) convertView.findViewById(R.id.lqrs);
            component.jq = (TextView) convertView.findViewById(R.id.jq);
            component.wjq = (TextView) convertView.findViewById(R.id.wjq);
            component.wj = (TextView) convertView.findViewById(R.id.wj);
            component.jfl = (TextView) convertView.findViewById(R.id.jfl);
            component.button = (LinearLayout) convertView.findViewById(R.id.button);
            convertView.setTag(component);
        } else {
            component = (Component) convertView.getTag();
        }
        // The chosen branch needs a matching state and a non-empty list; if none matches, a
        // recycled row keeps the texts it showed before.
        if (yxlistBeanList != null && yxlistBeanList.size() > 0&&state == 1){
            component.yx.setText(yxlistBeanList.get(position).getYxbmc());
            component.lqrs.setText(yxlistBeanList.get(position).getLqrs());
            component.jq.setText(yxlistBeanList.get(position).getJqrs());
            component.wjq.setText(yxlistBeanList.get(position).getWjqrs());
            component.wj.setText(yxlistBeanList.get(position).getWjrs());
            component.jfl.setText(yxlistBeanList.get(position).getRation());
        }else if (zylistBeanList != null && zylistBeanList.size() > 0&&state == 2){
            component.yx.setText(zylistBeanList.get(position).getZymc());
            component.lqrs.setText(zylistBeanList.get(position).getLqrs());
            component.jq.setText(zylistBeanList.get(position).getJqrs());
            component.wjq.setText(zylistBeanList.get(position).getWjqrs());
            component.wj.setText(zylistBeanList.get(position).getWjrs());
            component.jfl.setText(zylistBeanList.get(position).getRation());
        }else if (bjlistBeanList != null && bjlistBeanList.size() > 0&&state == 3){
            component.yx.setText(bjlistBeanList.get(position).getBjmc());
            component.lqrs.setText(bjlistBeanList.get(position).getLqrs());
            component.jq.setText(bjlistBeanList.get(position).getJqrs());
            component.wjq.setText(bjlistBeanList.get(position).getWjqrs());
            component.wj.setText(bjlistBeanList.get(position).getWjrs());
            component.jfl.setText(bjlistBeanList.get(position).getRation());
        }
        // The adapter itself handles the click, and it is set on every bind.
        component.button.setOnClickListener(this);
        // Re-tagged on every bind so a recycled row reports its current position, e.g. a row
        // reused for position 7 now carries 7, not its old index.
        component.button.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // mListener is used without a null check; state tells the receiver which list the tagged
        // position belongs to.
        mListener.clickListener(v,state);
    }


    /**
     * Holds the cached child views of one row.
     */
    public final class Component {
        public TextView yx;
        public TextView lqrs;
        public TextView jq;
        public TextView wjq;
        public TextView wj;
        public TextView jfl;
        public LinearLayout button;
    }


    /**
     * Gets row button taps along with the adapter's state.
     */
    public interface MyClickListener {
        void clickListener(View v, int state);
    }
}
