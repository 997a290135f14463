/*
 * Lists class statistics from a GetYxzjBjTjBean.DataBean in one of two modes. In state 0 each row
 * is a Bjlist class with its name, admitted count and ratio. In state 1 each row is an Hjdic entry
 * whose count and ratio are pieces of '#'-separated strings taken from the last Bjlist entry. The
 * constructor captures those strings first and then removes every "总计" entry from Bjlist. Clicks
 * on a row's button pass the class or Hjdic entry and the position to the MyClickListener.
 */
package com.valvotor.zhangshangyingxin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.GetYxzjBjTjBean;
import com.valvotor.zhangshangyingxin.Bean.GetYxzjYxbTjBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.HashMap;
import java.util.Iterator;

/*
主要是用于将班级列表的数据展示出来
 */
public class BjListGBAdapter extends SimpleBaseAdapter<GetYxzjYxbTjBean.DataBean.YxlistBean> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;
    private HashMap<String, String> mHashMap;
    private GetYxzjBjTjBean.DataBean mDate;//对应数据
    private int state;//状态
    /**
     * Joined values for the state-1 rows, read before totals are removed; piece n belongs to Hjdic
     * row n.
     */
    String yblrs;
    String yblration;


    public BjListGBAdapter(Context context, GetYxzjBjTjBean.DataBean mDate, MyClickListener listener, int state) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mListener = listener;
        this.mDate =mDate;
        this.state = state;
        // Reads the last entry ahead of the removal loop below, so the constructor requires Bjlist
        // to hold at least one entry.
        yblrs=mDate.getBjlist().get(mDate.getBjlist().size()-1).getYblrs();
        yblration=mDate.getBjlist().get(mDate.getBjlist().size()-1).getYblration();
//剔除总计
        Iterator<GetYxzjBjTjBean.DataBean.BjlistBean> iterator = this.mDate.getBjlist().iterator();

        // Iterator.remove drops entries during traversal, avoiding the
        // ConcurrentModificationException a for-each removal would raise.
        while (iterator.hasNext()) {
            if(iterator.next().getBjmc().equals("总计"))
                iterator.remove();
        }

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getCount() {
        // Any state other than 0 counts Hjdic rows, though getView and onClick act only for state
        // 1.
        if (state == 0) {
            return mDate.getBjlist().size();
        } else {
            return mDate.getHjdic().size();
        }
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
        Component component = null;
        if (convertView == null) {
            component = new Component();
            convertView = layoutInflater.inflate(R.layout.itme_yxjz_gb_list, null);
            component.name = (TextView) convertView.findViewById(R.id.name);
            component.number = (TextView) convertView.findViewById(R.id.number);
            component.date = (TextView) convertView.findViewById(R.id.date);
            component.button = (LinearLayout) convertView.findViewById(R.id.button);
            component.arrrow2 = (ImageView) convertView.findViewById(R.id.arrrow2);
            convertView.setTag(component);
        } else {
            component = (Component) convertView.getTag();
        }

        // Rows are filled whenever data is present. In state 0 getCount already returns the Bjlist
        // size, so an empty Bjlist never reaches this point.
        if (mDate != null) {
            if (state == 0) {
                GetYxzjBjTjBean.DataBean.BjlistBean bjlistBean = mDate.getBjlist().get(position);

                component.name.setText(bjlistBean.getBjmc());//班级名称
                component.number.setText(bjlistBean.getLqrs());//录取人数
                component.date.setText(bjlistBean.getRation() );//录取已报比例
                component.arrrow2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the arrow's space, so "总计" rows stay aligned
                // with the others.
                if (bjlistBean.getBjmc().equals("总计")){
                    component.arrrow2.setVisibility(View.INVISIBLE);
                }else{
                    component.arrrow2.setVisibility(View.VISIBLE);
                }
            } else if (state == 1) {
                GetYxzjBjTjBean.DataBean.HjdicBean hjdicBean = mDate.getHjdic().get(position);
                component.name.setText(hjdicBean.getMc());
                // For example, yblrs "30#25#12" gives "25" at position 1; fewer pieces than Hjdic
                // rows would throw ArrayIndexOutOfBoundsException.
                component.number.setText(yblrs.split("#")[position]);
                component.date.setText(yblration.split("#")[position]);

            }

            component.button.setOnClickListener(this);
            // 为了知道自己点击了哪一个
            component.button.setTag(position);
            component.name.setTag(position);
            component.date.setTag(position);
        }
        return convertView;
    }

    public final class Component {
        public TextView name, date, number;
        private ImageView arrrow2;
        private LinearLayout button;

    }

    //设置可点击事件的抽象类
    public interface MyClickListener {
        void clickListener(View view, GetYxzjBjTjBean.DataBean.BjlistBean bjlistBean, GetYxzjBjTjBean.DataBean.HjdicBean hjdicBean, int position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                if (state == 0) {
                    // Both the lookup and the position argument come from the Integer tag on the
                    // button; the other bean slot is null, so the listener must check which one is
                    // present.
                    mListener.clickListener(v, mDate.getBjlist().get((int) v.getTag()), null, Integer.parseInt(v.getTag() + ""));
                }else if(state==1){

                    mListener.clickListener(v,null, mDate.getHjdic().get((int) v.getTag()),   Integer.parseInt(v.getTag()+""));

                }

                break;
            default:
                break;
        }

    }
}
