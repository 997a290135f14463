/*
 * Pages through a list of prepared ImageViews and loads each one's picture with Picasso when
 * ViewPager asks for that page. Every list entry is a map holding the ImageView under "view" and
 * its source under "url". The mType given at construction decides whether "url" is read as a local
 * file path ("file") or a network address ("net"). A tap on a page is reported with its position
 * to the registered onItemClickLis.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewPagerAdapter extends PagerAdapter {

     List<Map<String, Object>>  viewLists  = new ArrayList<>();//图片集合
    private Context mContext;//上下文
    private String mType;//图片类型:net--网络;file--本地文件
    private String  mLj;//图片的路径
    private onItemClickLis onItemClickLis;

    public void setOnItemClickLis(ViewPagerAdapter.onItemClickLis onClickLis){
        onItemClickLis = onClickLis;
    }

    public ViewPagerAdapter(Context mContext,String mType) {
        this.mContext = mContext;
        this.mType = mType;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    public void setUrlLj(String urlLj){
        mLj = urlLj;
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem() returns the page's ImageView itself as its key
        // object.
        return view == object;
    }

    /**
     * Replaces the entries in order and tells ViewPager to refresh its page count.
     */
    public void add(List<Map<String, Object>> resultList) {
       if (!viewLists.isEmpty()){
           viewLists.clear();
       }
      for (Map<String, Object> result : resultList){
          viewLists.add(result);
      }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem(), so it can be cast and
        // detached directly.
        ImageView imageView = (ImageView) object;
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        //移除ViewPager控件中的某个子View
        ((ViewPager) container).removeView( imageView);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        //获取子View
        ImageView imageView = (ImageView) viewLists.get(position).get("view");
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mType.equals("file")){
            // Local files skip Picasso's memory cache, so a file changed on disk is read again
            // rather than shown from an earlier load. Any mType other than "file" or "net" leaves
            // the image unloaded.
            Picasso.with(mContext).load(new File(viewLists.get(position).get("url").toString())).memoryPolicy(MemoryPolicy.NO_CACHE).into(imageView);
        } else if(mType.equals("net")){
            Picasso.with(mContext).load(viewLists.get(position).get("url").toString()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickLis.onItemClick(position);
            }
        });
        //将子View添加进ViewPager中
        ((ViewPager) container).addView(imageView, 0);
        //数据和子View绑定
        return viewLists.get(position).get("view");
    }

    public interface onItemClickLis {
        void onItemClick(int position);
    }
}
