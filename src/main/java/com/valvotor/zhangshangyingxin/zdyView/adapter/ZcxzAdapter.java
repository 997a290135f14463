/*
 * Shows ZjcBean items as cells of a fixed size given at construction, each with a status badge
 * whose background follows the bean's state. Cells are bound through a ViewHolder whose fields
 * ButterKnife fills. The adapter itself listens for taps on each cell's layout and forwards them
 * to the MyClickListener, with the cell's position stored in the tapped view's tag.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.dyn.bean.ZjcBean;
import com.valvotor.zhangshangyingxin.R;

import java.util.ArrayList;
import java.util.List;

public class ZcxzAdapter extends BaseAdapter implements View.OnClickListener  {

    private int mWith;
    private int mHigh;
    private LayoutInflater inflater;
    private List<ZjcBean> zjcBeanList;
    private Context m_context;
    private MyClickListener mListener;

    public ZcxzAdapter(Context context,int with,int high,MyClickListener listener) {
        mWith = with;
        mHigh = high;
        zjcBeanList = new ArrayList<>();
        m_context = context;
        mListener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and keeps the current items; otherwise the items are replaced and the
     * list redrawn.
     */
    public void setDate(List<ZjcBean> zjc){
       if (zjc == null){
           return;
       } else {
           if (!zjcBeanList.isEmpty()){
               zjcBeanList.clear();
           }
           zjcBeanList.addAll(zjc);
           notifyDataSetChanged();
       }
    }
    //恢复默认
    public void clean(){
        zjcBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so edits made to it appear after the next redraw.
     */
    public List<ZjcBean> getDate(){
        return zjcBeanList;
    }

    /** 返回条目数量 **/
    @Override
    public int getCount() {
        //返回条目数量
        return zjcBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return zjcBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0; the position travels in the view tag instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dyn_list_view_text, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        final ZjcBean mBean = zjcBeanList.get(position);

        // Each bind resizes the cell to mWith by mHigh pixels.
        h.mMyLayout.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(mWith,mHigh)));

        // States 0, 1 and 2 pick dyn_write_radius, dyn_gary_radius and dyn_blue_radius. Any other
        // value leaves whatever background the recycled view already had.
        if (mBean.getState() == 0){
            h.mMytextWqy.setBackgroundResource(R.drawable.dyn_write_radius);
        } else if(mBean.getState() == 1){
            h.mMytextWqy.setBackgroundResource(R.drawable.dyn_gary_radius);
        } else if (mBean.getState() == 2){
            h.mMytextWqy.setBackgroundResource(R.drawable.dyn_blue_radius);
        }

        h.mMyLayout.setOnClickListener(this);
        // The tag carries the position as an Integer, so the listener can look up the tapped bean.
        h.mMyLayout.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only taps on views with id myLayout are forwarded.
        switch (v.getId()){
            case R.id.myLayout:
                mListener.clickListener(v);
                break;
        }
    }

    static class ViewHolder {
        ImageView mMyImage;
        TextView mMyText;
        ImageView mMytextWqy;
        FrameLayout mMyLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface MyClickListener {
        void clickListener(View view);
    }
}
