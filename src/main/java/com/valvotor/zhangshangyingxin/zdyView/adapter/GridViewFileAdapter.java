/*
 * A grid adapter that lists File objects, showing each file's name and an icon chosen by its
 * extension. The adapter owns its list, which grows through `add`, can be swapped with
 * `setpathList`, and can be read as path strings through `getAllFilePath`. Unless `broadCastType`
 * equals "nodelete", tapping a cell opens a dialog whose delete option removes that file from the
 * list and refreshes the grid.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.DrawableUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GridViewFileAdapter extends BaseAdapter{

    ArrayList<File> pathList;
    Context context;
    LayoutInflater inflater;
    OnClickLisener mOnClickLisener;
    String broadCastType = "";
    Integer webimagecount = 0;
    private int mWith = 0;

    public GridViewFileAdapter(Context context, OnClickLisener onClickLisener) {
        this.context = context;
        pathList = new ArrayList<>();
        mOnClickLisener = onClickLisener;
        inflater = LayoutInflater.from(context);
    }

    public void add(File path) {
        pathList.add(path);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of path strings in display order, and returns an empty list when
     * `pathList` is null.
     */
    public List<String> getAllFilePath() {
        List<String> list = new ArrayList<>();
        if (pathList != null) {
            for (File file : pathList) {
                list.add(file.getPath());
            }
        }
        return list;
    }

    public ArrayList<File> getDate(){
        return pathList;
    }

    @Override
    public int getCount() {
        return pathList.size();
    }

    /**
     * Swaps in the caller's list by reference without notifying. The caller must call
     * `notifyDataSetChanged` for the grid to redraw.
     */
    public void setpathList(ArrayList<File> pathList) {
        this.pathList = pathList;
    }


    @Override
    public File getItem(int position) {
        return pathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int number, View view, ViewGroup viewGroup) {
        // A fresh cell is inflated on every call, ignoring the recycled view, so no listener from
        // another position carries over.
        View v = inflater.inflate(R.layout.gridview_file_xml, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.img);
        TextView textView = (TextView) v.findViewById(R.id.text);
        textView.setText(pathList.get(number).getName());
        // Matching runs on the lower-cased name, so "Report.PDF" gets the PDF icon. `Locale.ROOT`
        // keeps the lowercasing independent of the device language. Suffixes are checked without a
        // dot, and checks run in the order pdf, doc/docx, xls/xlsx, txt/xml, then the generic
        // icon.
        if(pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("pdf")){
            imageView.setBackground(DrawableUtil.getNewDrawable(context, R.drawable.icpdf));
        }else if(pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("doc") || pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("docx")){
            imageView.setBackground(DrawableUtil.getNewDrawable(context, R.drawable.icword));
        }else if(pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("xls") || pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("xlsx")){
            imageView.setBackground(DrawableUtil.getNewDrawable(context, R.drawable.icexcel));
        }else if(pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("txt") || pathList.get(number).getName().toLowerCase(Locale.ROOT).endsWith("xml")){
            imageView.setBackground(DrawableUtil.getNewDrawable(context, R.drawable.icnote));
        }else{
            imageView.setBackground(DrawableUtil.getNewDrawable(context, R.drawable.icqt));
        }

        if(!broadCastType.equals("nodelete")){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on each tap, reusing the photo-picker layout with its
                    // first entry relabelled as delete and its second entry hidden.
                    android.app.AlertDialog dialog=new android.app.AlertDialog.Builder(context).create();
                    View dialog_view = View.inflate(context, R.layout.dialog_select_photo, null);
                    TextView tv_select_gallery = (TextView) dialog_view.findViewById(R.id.tv_select_gallery);
                    tv_select_gallery.setText("删除");
                    TextView tv_select_camera = (TextView) dialog_view.findViewById(R.id.tv_select_camera);
                    tv_select_camera.setVisibility(View.GONE);
                    tv_select_camera.setText("");
                    TextView tv_select_cancel = (TextView) dialog_view.findViewById(R.id.qu_xiao);
                    tv_select_gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by the position captured at bind time.
                            // `notifyDataSetChanged` then rebinds every cell, so each listener
                            // gets its new position.
                            pathList.remove(number);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    tv_select_cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setView(dialog_view);
                    dialog.show();



                }
            });
        }


        return v;
    }

    /**
     * Callback carrying the file involved in a delete.
     */
    public interface OnClickLisener{
        void delete(File path);
    }

}
