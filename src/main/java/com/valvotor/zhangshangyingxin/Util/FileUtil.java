package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtil {
    /** Folder under the public DCIM directory where downloaded pictures are saved. */
    public static final String PATH_PHOTOGRAPH = "zhangshangyingxin";

    /**
     * The file name in DCIM/dir, creating the folder if needed. The file itself is not created.
     */
    public static File getDCIMFile(String dir, String fileName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dir);
        folder.mkdirs();
        return new File(folder, fileName);
    }

    /**
     * Asks the system for an app that can view the file, chosen by its extension's MIME type
     * (any type when the extension is unknown).
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        context.startActivity(intent);
    }
}
