/*
 * Downloads a URL to disk with OkHttp and records each file in table_file of people.db. One shared
 * instance owns the HTTP client, the open database and a main-thread Handler. download() writes
 * the row flagged "f" and streams the body into "temp" plus the target name. It then, on the main
 * thread, renames the file to the target name, rewrites the row flagged "t" and reports success.
 * Progress comes from ProgressManager, matched by URL, and failures go to onDownloadFailed.
 */
package com.valvotor.zhangshangyingxin.Util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.valvotor.zhangshangyingxin.Bean.MyDns;
import com.valvotor.zhangshangyingxin.Util.sql.MySQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils
{

    /**
     * Created lazily by getInstance. The context from the first call is kept, and later calls
     * ignore theirs.
     */
    private static DownloadUtils instance;
    private OkHttpClient okHttpClient;
    private MySQLiteOpenHelper oh;
    private SQLiteDatabase db;
    private Context m_context;
    private Handler mHandler;
    public static DownloadUtils getInstance(Context context)
    {
        if (instance == null) instance = new DownloadUtils(context);
        return instance;
    }

    private DownloadUtils(Context context)
    {
        m_context = context;
        // Main-looper Handler, so the rename, the database update and the success callback run on
        // the UI thread rather than on OkHttp's worker thread.
        mHandler = new Handler(Looper.getMainLooper());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());  
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());  
        builder.dns(new MyDns());
        
        // ProgressManager.with wraps the builder so that response bodies report progress to
        // listeners registered by URL in download().
        okHttpClient= ProgressManager.getInstance().with(builder).build();
        oh=new MySQLiteOpenHelper(context, "people.db", null, 10);
        db=oh.getWritableDatabase();
    }

    public void download(final String url, final String saveDir, final String saveName, final OnDownloadListener listener)
    {
        Request request = new Request.Builder().url(url).build();
        LogUtil.show("下载路径"+url);
        // Values are saveDir+saveName joined with no separator, the name, the directory and "f".
        // The row is written before the request starts, so an unfinished download stays marked
        // "f".
        db.execSQL("replace into table_file values(?, ?, ?, ?)", new Object[]{saveDir+saveName,saveName,saveDir,"f"});
        okHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // Removes a leftover temp file for this name. The callback runs on an OkHttp
                // worker thread, so onDownloadFailed is called off the main thread here.
                final File file = new File(saveDir, "temp" + saveName);
                if (file.exists())
                {
                    file.delete();
                }
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try
                {
                    // A non-success status closes the body and throws, and the catch below turns
                    // that into onDownloadFailed.
                    if (!response.isSuccessful())
                    {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();


                    // Bytes go to "temp"+saveName first, so a file with the final name appears
                    // only after the whole body has been read and flushed.
                    final File file = new File(saveDir, "temp" + saveName);

                    if (!file.getParentFile().exists())
                    {
                        file.getParentFile().mkdirs();
                    }

                    fos = new FileOutputStream(file);

                    while ((len = is.read(buf)) != -1)
                    {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    /* 获取路径名 */
                    mHandler.post(new Runnable() {
                        public void run() {
                            String path = file.getParent();
                            // 修改后的文件命名
                            File newFile = new File(path + "/" + saveName);
                            LogUtil.show("修改后文件名称是：" + newFile.getName());
                            // renameTo reports failure by returning false rather than throwing. In
                            // that case the row keeps its "f" flag.
                            if (file.renameTo(newFile)) {
                                LogUtil.show("修改成功：" + newFile.getName());
                            } else {
                                LogUtil.show("修改失败：" + newFile.getName());
                                listener.onDownloadFailed();
                                return;
                            }
                            // Same values as the first write but flagged "t", recorded only after
                            // the rename succeeded.
                            db.execSQL("replace into table_file values(?, ?, ?, ?)", new Object[]{saveDir+saveName,saveName,saveDir,"t"});
                            //下载完成
                            listener.onDownloadSuccess();
                        }
                    });
                    
                } catch (Exception e)
                {
                    LogUtil.e("下载异常", e.getMessage());
                    listener.onDownloadFailed();
                } finally
                {
                    if (is != null)
                        try
                        {
                            is.close();
                        } catch (IOException e)
                        {
                        }
                    if (fos != null)
                        try
                        {
                            fos.close();
                        } catch (IOException e)
                        {
                        }
                }
            }
        });
        // Forwards progress updates for this URL to onDownloading and ProgressManager errors to
        // onDownloadFailed.
        ProgressManager.getInstance().addResponseListener(url, new ProgressListener()
        {
            @Override
            public void onProgress(ProgressInfo progressInfo)
            {
                listener.onDownloading(progressInfo);
            }

            @Override
            public void onError(long id, Exception e)
            {
                listener.onDownloadFailed();
            }
        });
    }

    static final int PG_WRITE = 8;
    /**
     * onDownloadSuccess runs on the main thread through mHandler, while the other two callbacks
     * can arrive on background threads.
     */
    public interface OnDownloadListener
    {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(ProgressInfo progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
