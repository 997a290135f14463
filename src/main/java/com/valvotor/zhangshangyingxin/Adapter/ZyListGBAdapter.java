/*
 * Shows GetYxzjZyTjBean statistics in rows of the itme_yxjz_gb_list layout, in one of two modes
 * chosen by the constructor's state. The constructor first copies two '#'-separated strings from
 * the last Zylist entry, and then walks Zylist to drop every entry whose getZymc equals a fixed
 * string. State 0 then lists the remaining Zylist entries as clickable rows with name, count and
 * ratio. State 1 lists Hjdic entries and takes each row's count and ratio from the piece of those
 * strings at the row's index. getCount, getView and onClick all branch on the same state value.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjZyTjBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.Iterator;

public class ZyListGBAdapter extends SimpleBaseAdapter<GetYxzjYxbTjBean.DataBean.YxlistBean>  implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    private HashMap<String, String> mHashMap;
    private int state;
    private GetYxzjZyTjBean.DataBean mDate;
    /**
     * '#'-separated strings; in state 1, piece i is shown for the Hjdic entry at index i.
     */
    String yblrs,yblration;
    public ZyListGBAdapter(Context context, GetYxzjZyTjBean.DataBean list, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        this.mDate = list;
        this.state = state;
        // Both strings are read before the removal loop, so they come from whichever entry is last
        // at construction, even if the loop then removes it. An empty Zylist makes size()-1 equal
        // -1, and get throws.
        this.yblrs=list.getZylist().get(list.getZylist().size()-1).getYblrs();
        this.yblration=list.getZylist().get(list.getZylist().size()-1).getYblration();
        // Iterator.remove lets entries be dropped during the walk without a
        // ConcurrentModificationException. A null getZymc value would throw on equals. After the
        // loop, state 0 counts and binds only the entries that are left.
        Iterator<GetYxzjZyTjBean.DataBean.ZylistBean> item_iterator = mDate.getZylist().iterator();
        while (item_iterator.hasNext()) {
            if(item_iterator.next().getZymc().equals("总计")){
                item_iterator.remove();//移除总计行
            }
        }
    }


    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    @Override
    public int getCount() {
        // State 0 counts Zylist entries after the removal; any other state counts Hjdic entries.
        if(state==0){
            return mDate.getZylist().size();
        }else{
            return mDate.getHjdic().size();
        }

    }
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        Component component;
        View convertView = view;
        if (view == null) {
            component = new Component();
            convertView = this.layoutInflater.inflate(R.layout.itme_yxjz_gb_list, null);
            component.name = (TextView) convertView.findViewById(R.id.name);
            component.number = (TextView) convertView.findViewById(R.id.number);
            component.date = (TextView) convertView.findViewById(R.id.date);
            component.button = (LinearLayout) convertView.findViewById(R.id.button);
            component.arrrow2=(ImageView) convertView.findViewById(R.id.arrrow2);
            convertView.setTag(component);
        } else {
            component = (Component) view.getTag();
        }
        // Binding needs a non-empty Zylist even in state 1, where the rows come from Hjdic.
        if (this.mDate != null && this.mDate.getZylist().size() > 0) {
            if(state==0){
                GetYxzjZyTjBean.DataBean.ZylistBean   item =this.mDate.getZylist().get(position);
                component.name.setText(item.getZymc());
                component.number.setText(item.getLqrs());
                component.date.setText(item.getRation());
                component.arrrow2.setVisibility(View.VISIBLE);
                // The arrow is hidden for a row whose name equals the string tested in the
                // constructor and shown for every other row, so a recycled row never keeps a stale
                // setting.
                if(item.getZymc().equals("总计")){
                    component.arrrow2.setVisibility(View.INVISIBLE);
                }else{
                    component.arrrow2.setVisibility(View.VISIBLE);
                }
            }else  if(state==1){
                GetYxzjZyTjBean.DataBean.HjdicBean   item=this.mDate.getHjdic().get(position);
                component.name.setText(item.getMc());
                // Example: with yblration "40%#60%", position 1 shows "60%". A position at or past
                // the number of pieces throws ArrayIndexOutOfBoundsException.
                component.number.setText(yblrs.split("#")[position]);
                component.date.setText(yblration.split("#")[position]);
                component.arrrow2.setVisibility(View.INVISIBLE);
            }
            component.button.setOnClickListener(this);
            component.button.setTag(Integer.valueOf(position));
            component.name.setTag(Integer.valueOf(position));
            component.date.setTag(Integer.valueOf(position));
        }
        return convertView;
    }

    /**
     * Always reports non-empty.
     */
    public boolean isEmpty() {
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button :
            if(state==0) {//只有专业统计可点击
                // The position tag indexes Zylist after the constructor's removal, and the state
                // passed here is always 0 because of the enclosing check.
                this.mListener.clickListener(view, this.mDate.getZylist().get(((Integer) view.getTag()).intValue()), state);
            }
                break;
        }
    }

    public interface MyClickListener {
        void clickListener(View view, GetYxzjZyTjBean.DataBean.ZylistBean resultSetBean, int i);
    }

    public final class Component {
        private ImageView arrrow2;
        private LinearLayout button;
        public TextView date;
        public TextView name;
        public TextView number;

        public Component() {
        }
    }
}
