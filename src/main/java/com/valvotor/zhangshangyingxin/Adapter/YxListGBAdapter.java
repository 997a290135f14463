/*
 * Shows GetYxzjYxbTjBean statistics in rows of the itme_yxjz_gb_list layout, in one of two modes
 * chosen by the constructor's state. In state 0 each Yxlist entry supplies a row's name, count and
 * ratio, and the rows can be clicked. In state 1 each Hjdic entry supplies the name, while the
 * count and ratio are pieces of two '#'-separated strings taken once, at construction, from the
 * last Yxlist entry. getCount, getView and onClick all branch on the same state, so row indexes
 * refer to Yxlist in state 0 and to Hjdic in state 1.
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
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;

public class YxListGBAdapter extends SimpleBaseAdapter<GetYxzjYxbTjBean.DataBean.YxlistBean>  implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    private HashMap<String, String> mHashMap;
    private int state;
    private GetYxzjYxbTjBean.DataBean mDate;
    /**
     * '#'-separated strings, where piece i belongs to the Hjdic entry at index i in state 1.
     */
    String yblrs,yblration;
    public YxListGBAdapter(Context context, GetYxzjYxbTjBean.DataBean list, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        this.mDate = list;
        this.state = state;
        // Both strings come from the last Yxlist entry. An empty Yxlist makes size()-1 equal -1,
        // and get then throws, so at least one entry is required.
        this.yblrs=list.getYxlist().get(list.getYxlist().size()-1).getYblrs();
        this.yblration=list.getYxlist().get(list.getYxlist().size()-1).getYblration();
    }


    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    @Override
    public int getCount() {
        // State 0 counts Yxlist entries; any other state counts Hjdic entries.
        if(state==0){
            return mDate.getYxlist().size();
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
        // Binding requires a non-empty Yxlist even in state 1, where Hjdic supplies the rows. For
        // a state other than 0 or 1 no text is set, but the listener and tags still are.
        if (this.mDate != null && this.mDate.getYxlist().size() > 0) {
            if(state==0){//录取院系统计
                GetYxzjYxbTjBean.DataBean.YxlistBean   item =this.mDate.getYxlist().get(position);
                component.name.setText(item.getYxbmc());
                component.number.setText(item.getLqrs());
                component.date.setText(item.getRation());
                component.arrrow2.setVisibility(View.VISIBLE);
            }else  if(state==1){//按环节统计
                GetYxzjYxbTjBean.DataBean.HjdicBean   item=this.mDate.getHjdic().get(position);
                component.name.setText(item.getMc());
                // Example: with yblrs "10#25#7", the row at position 1 shows "25". Each split
                // string needs more pieces than the position value, or the array index throws
                // ArrayIndexOutOfBoundsException.
                component.number.setText(yblrs.split("#")[position]);
                component.date.setText(yblration.split("#")[position]);
                // INVISIBLE keeps the arrow's layout space, so the text columns line up the same
                // way as in state 0 rows.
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
            if(state==0) {//只有院系统计可点击
                // The int argument here is the row position rather than the state: an Integer tag
                // of 3 becomes the string "3" and then the int 3.
                this.mListener.clickListener(view, this.mDate.getYxlist().get(((Integer) view.getTag()).intValue()), Integer.parseInt(view.getTag()+""));
            }
                break;
        }
    }

    public interface MyClickListener {
        void clickListener(View view, GetYxzjYxbTjBean.DataBean.YxlistBean resultSetBean, int i);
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
