/*
 * A grid adapter for image path strings, where the first `webimagecount` entries are loaded as
 * remote images through Picasso and the rest are decoded as local files through BitmapUtil. The
 * adapter holds the caller's list by reference, so both share the same entries. Unless
 * `broadCastType` is "nodelete", tapping an image opens a delete dialog whose action depends on
 * `broadCastType`. The "hdzj", "zxbx" and "imageTy" modes remove the entry locally, decrement
 * `webimagecount` when the entry was remote, and notify the listener. The other modes only send an
 * ordered broadcast and leave the list to whoever receives it.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.BitmapUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GridViewImageAdapter extends BaseAdapter {

    ArrayList<String> pathList;
    Context context;
    LayoutInflater inflater;
    OnClickLisener mOnClickLisener;
    String broadCastType = "";
    Integer webimagecount = 0;
    private int mWith = 0;

    /**
     * The constructors differ only in which of width, mode and listener they set. Fields they
     * leave out keep the defaults: width 0, mode "", and no listener.
     */
    public GridViewImageAdapter(Context context, ArrayList<String> pathList) {
        this.context = context;
        this.pathList = pathList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * `with` is the side length in pixels for square thumbnails.
     */
    public GridViewImageAdapter(Context context, ArrayList<String> pathList, int with) {
        this.context = context;
        this.pathList = pathList;
        mWith = with;
        inflater = LayoutInflater.from(context);
    }

    public GridViewImageAdapter(Context context, ArrayList<String> pathList, String broadCastType) {
        this.context = context;
        this.pathList = pathList;
        inflater = LayoutInflater.from(context);
        this.broadCastType = broadCastType;
    }

    public GridViewImageAdapter(Context context, ArrayList<String> pathList, String broadCastType, OnClickLisener onClickLisener) {
        this.context = context;
        this.pathList = pathList;
        inflater = LayoutInflater.from(context);
        this.broadCastType = broadCastType;
        mOnClickLisener = onClickLisener;
    }
    public GridViewImageAdapter(Context context, ArrayList<String> pathList, String broadCastType, OnClickLisener onClickLisener, int width) {
        this.context = context;
        this.pathList = pathList;
        inflater = LayoutInflater.from(context);
        this.broadCastType = broadCastType;
        mOnClickLisener = onClickLisener;
        mWith = width;
    }

    /**
     * Must equal the number of leading remote entries in the list. For example, two URLs followed
     * by local paths needs a count of 2.
     */
    public void setWebimagecount(int count){
        webimagecount = count;
    }
    public Integer getWebimagecount(){
        return webimagecount;
    }

    public ArrayList<String> getDate(){
        return pathList;
    }

    @Override
    public int getCount() {
        return pathList.size();
    }

    public void setpathList(ArrayList<String> pathList) {
        this.pathList = pathList;
    }


    @Override
    public String getItem(int position) {
        return pathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int number, View view, ViewGroup viewGroup) {
        // A fresh cell is inflated on every call, so each delete listener captures only this
        // position.
        View v = inflater.inflate(R.layout.gridview_image_xml, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.img);
        // A positive width forces a square of that size, while 0 leaves the layout's own size.
        if(mWith > 0){
            imageView.setLayoutParams(new LinearLayout.LayoutParams(mWith, mWith));
        }
        // With `webimagecount` 2, positions 0 and 1 load through Picasso and positions 2 and later
        // are decoded locally. `NO_CACHE` skips Picasso's memory cache for these loads.
        if(webimagecount > number) {
            Picasso.with(context)
                    .load(getItem(number))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(R.drawable.icon_error)
                    .into(imageView);
        }else{
            // Local images are decoded and compressed synchronously while the cell is being built.
            // The result is set as the background rather than the image source.
            Bitmap bitmap = BitmapUtil.compressImage(BitmapUtil.deBitmapSampleBitmapFromUrl(getItem(number), 480, 800));
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            imageView.setBackgroundDrawable(bitmapDrawable);
        }
        if(!broadCastType.equals("nodelete")){
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                            // "fkwt" sends an ordered broadcast with action "com.fkwt", the delete
                            // flag and the path. The list itself is not changed here.
                            if(broadCastType.equals("fkwt")) {
                                Intent broadIntent = new Intent("com.fkwt");
                                broadIntent.putExtra("delete_flag", true);    //删除操作
                                broadIntent.putExtra("imagepath", getItem(number));
                                context.sendOrderedBroadcast(broadIntent, null);
                            }else if(broadCastType.equals("hdzj")) {
                                // A remote entry passes its path to the listener, while a local
                                // one passes "". Decrementing before the removal keeps the remote
                                // prefix aligned. For example, with count 2 and list [w0, w1, l0],
                                // deleting position 1 gives count 1 and list [w0, l0].
                                if(webimagecount > number){
                                    if (mOnClickLisener != null) {
                                        mOnClickLisener.delete(pathList.get(number));
                                    }
                                    webimagecount--;
                                }else{
                                    if (mOnClickLisener != null) {
                                        mOnClickLisener.delete("");
                                    }
                                }
                                pathList.remove(number);
                                notifyDataSetChanged();
                            }else if(broadCastType.equals("zxbx")) {
                                // Same as "hdzj" except that a remote deletion passes the position
                                // as a string, such as "1", instead of the path.
                                if(webimagecount > number){
                                    if (mOnClickLisener != null) {
                                        mOnClickLisener.delete(number+"");
                                    }
                                    webimagecount--;
                                }else{
                                    if (mOnClickLisener != null) {
                                        mOnClickLisener.delete("");
                                    }
                                }
                                pathList.remove(number);
                                notifyDataSetChanged();
                            }else if(broadCastType.equals("imageTy")) { //image可以为网络也可以为本地，通过webimagecount区分
                                if(webimagecount > number){
                                    if (mOnClickLisener != null) {
                                        mOnClickLisener.delete(pathList.get(number));
                                    }
                                    webimagecount--;
                                }else{
                                    if (mOnClickLisener != null) {
                                        mOnClickLisener.delete("");
                                    }
                                }
                                pathList.remove(number);
                                notifyDataSetChanged();
                            }else if(broadCastType.equals("whcj1")) {
                                    Intent broadIntent = new Intent("com.gd");
                                    broadIntent.putExtra("delete_flag", true);    //删除操作
                                    broadIntent.putExtra("imagepath", getItem(number));
                                    broadIntent.putExtra("broadCastType", "whcj1");
                                    broadIntent.putExtra("position",number+"");
                                    context.sendOrderedBroadcast(broadIntent, null);
                            } else if(broadCastType.equals("whcj2")) {
                                Intent broadIntent = new Intent("com.gd");
                                broadIntent.putExtra("delete_flag", true);    //删除操作
                                broadIntent.putExtra("imagepath", getItem(number));
                                broadIntent.putExtra("broadCastType", "whcj2");
                                broadIntent.putExtra("position",number+"");
                                context.sendOrderedBroadcast(broadIntent, null);
                            } else{
                                Intent broadIntent = new Intent("com.gd");
                                broadIntent.putExtra("delete_flag", true);    //删除操作
                                broadIntent.putExtra("imagepath", getItem(number));
                                context.sendOrderedBroadcast(broadIntent, null);
                            }
                            // Every branch closes the dialog once its action has run.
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
     * Receives a deleted remote entry's path or position, or "" for a local entry, depending on
     * the mode.
     */
    public interface OnClickLisener{
        void delete(String path);
    }

}
