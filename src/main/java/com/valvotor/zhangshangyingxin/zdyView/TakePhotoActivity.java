package com.valvotor.zhangshangyingxin.zdyView;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.takephoto.model.TImage;
import com.valvotor.zhangshangyingxin.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Base of a screen that takes pictures from the device's camera app or picks them from its
 * gallery app (reached by their intents); each picture is kept as a local file and handed to
 * takeSuccess, a cancel to takeCancel, a failure to takeFail.
 */
public class TakePhotoActivity extends Activity {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private int maxPick = Integer.MAX_VALUE;
    /**
     * The screen's title (R.id.tv_title of the layout set by the subclass).
     */
    protected TextView tvTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * The picture source the helper drives: this screen.
     */
    public TakePhotoActivity getTakePhoto() {
        return this;
    }

    /** Opens the camera app; its thumbnail comes back in onActivityResult. */
    public void onPickFromCapture() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** Opens the gallery app for up to max pictures. */
    public void onPickMultiple(int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        maxPick = max;
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File f = newFile();
                OutputStream out = new FileOutputStream(f);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                images.add(new TImage(f.getPath()));
            } else {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && i < maxPick; i++) {
                        images.add(new TImage(toFile(clip.getItemAt(i).getUri())));
                    }
                } else {
                    images.add(new TImage(toFile(data.getData())));
                }
            }
        } catch (Exception e) {
            takeFail(new TResult(images), e.toString());
            return;
        }
        takeSuccess(new TResult(images));
    }

    /** A file:// picture is used in place; any other is copied into the app's cache. */
    private String toFile(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File f = newFile();
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            OutputStream out = new FileOutputStream(f);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return f.getPath();
    }

    private File newFile() {
        return new File(getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
