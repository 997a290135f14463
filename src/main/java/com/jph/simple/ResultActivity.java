/*
 * Shows the images passed in the intent as rows of two. Each row is inflated from image_show and
 * filled by Picasso from the image's compressed file, and an odd last image gets a row of its own.
 */
package com.jph.simple;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.takephoto.model.TImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ResultActivity extends Activity {
    ArrayList<TImage> images;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_layout);
        mContext = this;
        // Expects a serializable ArrayList<TImage> under the key images; the cast is unchecked.
        images = (ArrayList<TImage>) getIntent().getSerializableExtra("images");
        showImg();
    }

    private void showImg() {//动态生成图片控件显示结果图片
        ImageView imgShow1;
        ImageView imgShow2;
        LinearLayout llImages = (LinearLayout) findViewById(R.id.llImages);
        int size = images.size(); //图片数量
        // Stops before size - 1 so i + 1 is always a valid index: for size 5 this makes rows (0,1)
        // and (2,3) and leaves index 4 for the block below, while size 0 or 1 makes no rows here.
        for (int i = 0; i < size - 1; i = i + 2) { //一行显示两张图片
            View imgFather = LayoutInflater.from(this).inflate(R.layout.image_show, null);//加载一行图片布局
            imgShow1 = (ImageView) imgFather.findViewById(R.id.imgShow1);
            imgShow2 = (ImageView) imgFather.findViewById(R.id.imgShow2);
            Picasso.with(mContext)
                    .load(new File(images.get(i).getCompressPath()))
                    .into(imgShow1);
            Picasso.with(mContext)
                    .load(new File(images.get(i + 1).getCompressPath()))
                    .into(imgShow2);
            llImages.addView(imgFather);
        }

        // For an odd count the last image, index size - 1, fills imgShow1, and imgShow2 in that
        // row gets no image.
        if (images.size() % 2 == 1) { //如果图片为奇数的话，多出一行显示一张图片
            View imgFather = LayoutInflater.from(this).inflate(R.layout.image_show, null);//加载一行图片布局
            imgShow1 = (ImageView) imgFather.findViewById(R.id.imgShow1);
            Picasso.with(mContext)
                    .load(new File(images.get(images.size() - 1).getCompressPath()))
                    .into(imgShow1);
            llImages.addView(imgFather);
        }
    }

}
