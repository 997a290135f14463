/*
 * Lists DwBean entries as rows showing a title and an address. The mode string Lx decides how rows
 * respond. With "0", a tap passes the bean to MyClickListener.clickListener. With "1", a long
 * press opens a confirmation dialog, and confirming removes the entry and reports it through
 * clickListenerDelete. Other Lx values give neither action.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.zdy.DwBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class DtjsAdapter extends BaseAdapter {
    private Context m_context;
    private MyClickListener mListener;
    private LayoutInflater inflater;
    /**
     * The interaction mode read on each tap or long press, so changing it takes effect without
     * rebinding rows.
     */
    private String Lx = "0";
    private List<DwBean> zjcBeanList = new ArrayList<>();

    public String getLx() {
        return Lx;
    }

    public void setLx(String lx) {
        Lx = lx;
    }

    public DtjsAdapter(Context mContext, MyClickListener listener) {
        this.m_context = mContext;
        this.mListener= listener;
        inflater = LayoutInflater.from(m_context);
    }

    /**
     * Replaces all rows. A null list is ignored and leaves the current rows as they are.
     */
    public void setDate(List<DwBean> stringList) {
        if (stringList == null) {
            return;
        }
        if(!zjcBeanList.isEmpty()){
            zjcBeanList.clear();
        }
        zjcBeanList.addAll(stringList);
        notifyDataSetChanged();
    }

    public void addAll(List<DwBean> stringList) {
        if (stringList == null) {
            return;
        }
        zjcBeanList.addAll(stringList);
        notifyDataSetChanged();
    }

    /**
     * List.remove drops the first element equal to treebean, then the listener is told about the
     * deletion before the list refreshes. mListener must be non-null here.
     */
    public void delete(DwBean treebean) {
        zjcBeanList.remove(treebean);
        mListener.clickListenerDelete(treebean);
        notifyDataSetChanged();
    }

    public void clean() {
        zjcBeanList.clear();
        notifyDataSetChanged();
    }

    public List<DwBean> getDate() {
        return this.zjcBeanList;
    }

    @Override
    public int getCount() {
        return zjcBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return zjcBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dtjs_list_view_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DwBean file = zjcBeanList.get(position);

        holder.mMyText.setText(file.getTitle());
        holder.mMyTextAddress.setText(file.getAddress());
        // Fresh listeners on each bind capture this row's bean, so a recycled view never acts on a
        // stale entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if(Lx.equals("0")) {
                        mListener.clickListener(file);
                    }

                }
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is shown only in mode "1" and only with a listener, which keeps
                // delete's listener call safe.
                if (Lx.equals("1")&&mListener != null) {
                    final CustomDialog dialog = new CustomDialog.Builder(m_context)
                            .setTitle("确定删除本条记录吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is closed before delete runs, so it is already
                                    // dismissed when the list changes.
                                    dialog.cancel();
                                    delete(file);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .create();
                    // With cancelling turned off, only the two buttons can close the dialog.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                // Returning false leaves the long press unconsumed, so the tap handler may also
                // run on release; in mode "1" that handler does nothing.
                return false;
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView mMyText;
        TextView mMyTextAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }


    public interface MyClickListener {
        void clickListener(DwBean string);

        void clickListenerDelete(DwBean string);

    }
}
