/*
 * Queries the MediaStore image table once in onCreate for each image's file path, newest added
 * first, and keeps the paths in mPaths. An anonymous adapter shows them in a grid and loads each
 * file with Picasso. Tapping a cell wraps that cell's path in a one-element list under the extra
 * "select_result", sets RESULT_OK and finishes, so the caller reads index 0 in onActivityResult.
 * The grid's empty view shows when the query returned null or no rows.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvotor.zhangshangyingxin.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The gallery picker: lists the device's images (MediaStore, newest first) and returns the tapped
 * one's path as the one-entry list "select_result".
 */
public class MultiImageSelectorActivity extends Activity {

    /**
     * Filled once in onCreate before the adapter is set and not changed afterwards, so a grid
     * position is directly an index into this list.
     */
    private final ArrayList<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        // Only the DATA column is projected, so getString(0) below reads the file path; sorting by
        // DATE_ADDED descending puts the newest image at position 0.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, and the grid then shows mis_empty instead of cells.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        GridView grid = (GridView) findViewById(R.id.mis_grid);
        grid.setEmptyView(findViewById(R.id.mis_empty));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as an ImageView, and a new one is created only when
                // the grid has none to give back.
                ImageView image = convertView == null ? new ImageView(MultiImageSelectorActivity.this) : (ImageView) convertView;
                // The cell height is a third of the grid's current width; for example, a grid 1080
                // pixels wide gives cells 360 pixels tall.
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getWidth() / 3));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder shows while Picasso decodes the file from disk.
                Picasso.with(MultiImageSelectorActivity.this).load(new File(mPaths.get(position)))
                        .placeholder(R.drawable.image404).into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is a list even though it holds one path, matching callers such as
                // SyddkActivity that read get(0) from "select_result".
                ArrayList<String> result = new ArrayList<>();
                result.add(mPaths.get(position));
                Intent data = new Intent();
                data.putStringArrayListExtra("select_result", result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
