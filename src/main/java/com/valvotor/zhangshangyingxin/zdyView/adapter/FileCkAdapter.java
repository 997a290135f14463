/*
 * Lists attached files by name. Each row is labelled 查看 when a local copy exists in a fixed folder
 * on external storage, and 下载 otherwise. The local name is the file's yw value, two underscores
 * and its file name. The same File object sets the label at bind time and is checked again on tap
 * to choose the action. A tap on a row with a local copy opens it through FileUtil.openFile;
 * otherwise the tap assembles request parameters from the file's URL.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvotor.zhangshangyingxin.Bean.zdy.ZdyFile;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.FileUtil;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.MyloadProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileCkAdapter extends BaseAdapter {

    private int mWith = 0;
    private int mHigh = 0;
    private MyClickListener mListener;
    private Context m_context;
    private LayoutInflater inflater;
    /**
     * Read once when the adapter is constructed; every local copy is looked up under this folder.
     */
    private String path = Environment.getExternalStorageDirectory().toString() + "/Boohee/";
    private MyloadProgress loadprogress=new MyloadProgress();

    public FileCkAdapter(Context context) {
        this.m_context = context;
        inflater = LayoutInflater.from(m_context);
    }

    public void setmListener(MyClickListener mListener) {
        this.mListener = mListener;
    }

    public interface MyClickListener {
        void clickListener(ZdyFile zdyFile);
    }

    private List<ZdyFile> zjcBeanList = new ArrayList<>();

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows become a copy of the
     * given list and the view is notified.
     */
    public void setDate(List<ZdyFile> bjList) {
        if (bjList == null) {
            return;
        }
        if (!zjcBeanList.isEmpty()) {
            zjcBeanList.clear();
        }
        zjcBeanList.addAll(bjList);
        notifyDataSetChanged();
    }

    /**
     * 清空data数据
     */
    public void clean() {
        zjcBeanList.clear();
        notifyDataSetChanged();
    }

    public List<ZdyFile> getDate() {
        return zjcBeanList;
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
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.file_ck_view_text, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ZdyFile zdyFile = zjcBeanList.get(position);

        holder.zdy_text_lb.setText(zdyFile.getFilename());

        // For example, yw "A1" and filename "plan.pdf" give "A1__plan.pdf", which is looked up
        // inside the folder.
        String imgtpID = zdyFile.getYw() + "__" + zdyFile.getFilename();

        final File file =new File(path + "/" + imgtpID);
        // A directory with that name does not count, so the row then shows 下载.
        if (file.exists()&&file.isFile()){
            holder.zdy_text_value.setText("查看");
        }else {
            holder.zdy_text_value.setText("下载");
        }

        holder.myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked again at tap time, so a copy saved after the row was bound opens
                // directly, even while the label still reads 下载.
                if (file.exists() && file.isFile()){
                    FileUtil.openFile(m_context, file);
                    return;
                }

                /* 拼接获取文件的请求参数 */
                final Map<String, String> paramData = new HashMap<String, String>();

                LogUtil.v("getUnread","shon");
                paramData.put("action", "getBinaryImage");
                paramData.put("step", "db");

                paramData.put("lcid", "");
                paramData.put("zpid", "");
                paramData.put("system","");
                paramData.put("path",zdyFile.getFileurl());

                String params = "";
                String key = "";
                String value = "";
                // HashMap iteration order is not fixed, so the order of the key=value pairs can
                // vary. A null value becomes empty text; for example, a null getFileurl() yields
                // "path=".
                for (Map.Entry<String, String> entry : paramData.entrySet()) {
                    key = entry.getKey().trim();
                    value = entry.getValue() == null ? "" : entry.getValue();
                    LogUtil.show("" + value.length());
                    if (params.trim().length() > 0) {
                        params += "&";
                    }
                    params += key + "=" + value;
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView zdy_text_lb;
        TextView zdy_text_value;
        LinearLayout myLayout;

        ViewHolder(View view) {
            // Fills the three fields through FileCkAdapter$ViewHolder$$ViewBinder, which throws
            // here if a view id is missing.
            ButterKnife.bind(this, view);

        }
    }

}
