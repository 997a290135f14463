/*
 * Lets the user build a list of up to maxPic images, show them in a grid and return the result.
 * The list starts from paths passed in the launching intent and grows with photos taken with the
 * camera or picked from the gallery. onCreate splits the comma-separated web and local path extras
 * into pathList, web paths first; the add button checks the remaining room and the runtime
 * permissions before handing a count to customHelper, and takeSuccess feeds the chosen compressed
 * paths through showImg into the same list. iv_number tracks how many images are shown and is
 * raised by showImg and lowered by delete, the adapter's callback. The confirm button packs the
 * local paths, counts and removal records into an Intent and either posts it on EventBus or sets
 * it as the activity result before finishing.
 */
package com.valvotor.zhangshangyingxin.zdyView;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.jph.simple.DefaultCustomHelper;
import com.valvotor.zhangshangyingxin.Bean.zdy.EventZdyPass;
import com.valvotor.zhangshangyingxin.Bean.zdy.ImageXgUrl;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.CheckPermissionUtil;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.PermissionPageUtils;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.takephoto.model.TImage;
import com.valvotor.zhangshangyingxin.takephoto.model.TResult;
import com.valvotor.zhangshangyingxin.zdyView.adapter.GridViewImageAdapter;
import com.valvotor.zhangshangyingxin.zdyView.adapter.GridViewImageAdapter.OnClickLisener;
import com.valvotor.zhangshangyingxin.zdyView.view.MyGridView;
import com.uploadimage.FormFile;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends TakePhotoActivity, whose takeSuccess, takeFail and takeCancel callbacks deliver capture
 * results, and implements the grid adapter's delete callback so removals in the grid update the
 * counters kept here.
 */
public class ImageSelectActivity extends TakePhotoActivity implements View.OnClickListener, GridViewImageAdapter.OnClickLisener {

    protected Handler handler;
    protected int status;
    private static final String TAG = "ActivityRecog";
    private Context m_context;
    private DefaultCustomHelper customHelper;
    private ImageView addPic;
    private ImageView blue;
    /**
     * Number of images currently in the grid; it is compared with maxPic before every add, so it
     * has to stay in step with pathList through showImg and delete.
     */
    int iv_number = 0;
    /**
     * Upper limit on images, 9 unless the "max" extra supplies a number.
     */
    int maxPic = 9;
    private MyGridView mMyGridView;
    private GridViewImageAdapter gdAdapter;
    /**
     * Paths backing the grid adapter, web paths first and local ones after; the adapter is given
     * this same list object, so later additions appear after notifyDataSetChanged.
     */
    ArrayList<String> pathList = new ArrayList<String>();
    private String mZpsize="";
    private String mDm="";
    private String mZpsizeWeb="";

    private OnClickLisener mClickLis;
    private List<String> webimage=new ArrayList<>();
    private List<String> benimage=new ArrayList<>();
    /**
     * Records collected by delete, serialised to JSON and escaped into the "webimage" result
     * extra.
     */
    private ArrayList<ImageXgUrl> ImageXg= new ArrayList<ImageXgUrl>();
    /**
     * Comma-joined values gathered by delete and returned as the "ImageXgStr" extra.
     */
    private String ImageXgStr="";
    Map<String,String>ImageXgStrMap=new HashMap<>();
    Map<String,List<String>>images=new HashMap<>();
    /**
     * Each incoming web path as a key mapped to "1"; repeated paths collapse into one key.
     */
    Map<String,String>imagesWebAllMap= new HashMap<>();
    Map<String,String>imagesMcMap= new HashMap<>();
    private DecimalFormat df = new DecimalFormat("0.0");
    private String mtype="";
    /**
     * When "1", the add button goes straight to the camera flow instead of offering the
     * camera/gallery menu.
     */
    private String jpz="0";
    /**
     * Passed through to EventZdyPass; "10" unless the "lx" extra is present.
     */
    private String lx="10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select2);
        m_context=this;
        mClickLis=this;
        // Clears the removal records and the web-path set before the extras are read.
        ImageXg.clear();
        ImageXgStrMap.clear();
        imagesWebAllMap.clear();

        customHelper = DefaultCustomHelper.of(null);
        addPic=(ImageView)findViewById(R.id.hdb_js_addpic);
        mMyGridView=(MyGridView)findViewById(R.id.hdb_js_gd);
        blue=(ImageView)findViewById(R.id.blue);
        blue.setImageResource(R.drawable.fabiao_ok);
        tvTitle.setText("图片选择");

        addPic.setOnClickListener(this);
        blue.setOnClickListener(this);

        Intent intent=getIntent();
        if(intent!=null){
            // "benimage" holds local paths and "webimage" web paths, each either a single path or
            // a comma-separated list.
            mZpsize=intent.getStringExtra("benimage");
            mZpsizeWeb=intent.getStringExtra("webimage");
            mDm=intent.getStringExtra("dm");

            if(intent.hasExtra("jpz"))
                jpz=intent.getStringExtra("jpz");
            if(intent.hasExtra("lx"))
                lx=intent.getStringExtra("lx");

            // Splitting uses String.split, which drops trailing empty pieces: "a.jpg,b.jpg,"
            // yields two keys, a.jpg and b.jpg.
            if(mZpsizeWeb!=null && mZpsizeWeb.length()>0) {
                if (mZpsizeWeb.contains(",")) {
                    for (int i = 0; i < mZpsizeWeb.split(",").length; i++) {
                        imagesWebAllMap.put(mZpsizeWeb.split(",")[i],"1");
                    }
                } else {
                    imagesWebAllMap.put(mZpsizeWeb,"1");
                }
            }
            if(intent.hasExtra("type") && intent.getStringExtra("type")!=null)
                mtype=intent.getStringExtra("type");

            // Only a non-blank "max" replaces the default; a value that is not an integer makes
            // parseInt throw and onCreate fail.
            if(intent.hasExtra("max") && intent.getStringExtra("max")!=null  && intent.getStringExtra("max").trim().length()>0)
                maxPic=Integer.parseInt(intent.getStringExtra("max"));
            // Fills benimage from the local extra; for "x.jpg,y.jpg" it holds [x.jpg, y.jpg], for
            // "x.jpg" just [x.jpg].
            if(mZpsize!=null && mZpsize.length()>0) {
                if (mZpsize.contains(",")) {
                    benimage.clear();
                    for (int i = 0; i < mZpsize.split(",").length; i++) {
                        benimage.add(mZpsize.split(",")[i]);
                    }
                } else {
                    benimage.clear();
                    benimage.add(mZpsize);
                }

            }
            // Builds webimage the same way, skipping any path already present as a key in
            // ImageXgStrMap.
            if(mZpsizeWeb!=null && mZpsizeWeb.length()>0) {
                if (mZpsizeWeb.contains(",")) {
                    webimage.clear();
                    for (int i = 0; i < mZpsizeWeb.split(",").length; i++) {
                        if(!ImageXgStrMap.containsKey(mZpsizeWeb.split(",")[i])){
                            webimage.add(mZpsizeWeb.split(",")[i]);
                        }
                    }
                } else {
                    if(!ImageXgStrMap.containsKey(mZpsizeWeb)){
                        webimage.add(mZpsizeWeb);
                    }
                }
            }

        }
        // Web paths are put into pathList first and local paths after them, and the adapter is
        // told how many web paths lead the list.
        if(webimage.size()>0){
            pathList.addAll(webimage);
        }
        if(benimage.size()>0){
            pathList.addAll(benimage);
        }
        // iv_number starts at the combined count, e.g. 2 web plus 1 local gives 3, leaving room
        // for 6 under the default limit. With no incoming paths no adapter is created here, and
        // showImg creates it on the first capture.
        if (pathList != null && pathList.size() > 0) {
            iv_number = pathList.size();

            if (gdAdapter == null) {
                gdAdapter = new GridViewImageAdapter(m_context, pathList, "hdzj",mClickLis);
                // The web count tells the adapter, and later the confirm and upload code, where
                // local paths start in pathList.
                gdAdapter.setWebimagecount(webimage.size());
                mMyGridView.setAdapter(gdAdapter);
            } else {
                gdAdapter.setWebimagecount(webimage.size());
                gdAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called by the grid adapter when an image is removed. It lowers iv_number on every call, even
     * for a null or empty url, so room for a new image opens up. For a url with an entry in images
     * it records the first two strings of that entry, which therefore needs at least two elements.
     * For a url in imagesMcMap it appends the mapped value to ImageXgStr, giving "a" after one
     * removal and "a,b" after two.
     */
    @Override
    public void delete(String url) {


        if(url!=null && url.length()>0){
            if(images.containsKey(url)){
                ImageXg.add(new ImageXgUrl(images.get(url).get(0)));
                ImageXg.add(new ImageXgUrl(images.get(url).get(1)));
            }
            if(imagesMcMap.containsKey(url)){
                if(ImageXgStr.trim().length()==0){
                    ImageXgStr+=imagesMcMap.get(url);
                }else{
                    ImageXgStr+=","+imagesMcMap.get(url);
                }
            }
        }
        iv_number --;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults) {

        // Code 4 comes from the camera flow and 68 from the gallery flow, so each grant resumes
        // the matching customHelper action. The camera needs every requested permission, the
        // gallery only grantResults[0].
        if (requestCode == 4) {
            if (CheckPermissionUtil.allGranted(grantResults)) {
                customHelper.onClick(0, this.getTakePhoto());
            } else {
                // Permission Denied
                showDialogQx(0);
            }
            return;
        }
        if (requestCode == 68) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                customHelper.onClick(1, this.getTakePhoto());
            } else {
                // Permission Denied
                showDialogQx(1);
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Explains a denied permission and, on confirm, opens the app's permission page through
     * PermissionPageUtils; 0 asks for storage and camera, 1 for storage only, and any other value
     * shows nothing.
     */
    private void showDialogQx(int i){
        if(i == 0){
            new AlertDialog.Builder(this)
                    .setTitle("请前往应用权限界面设置手动开启读写存储卡与相机权限。")
                    .setMessage("设置->应用管理->喜鹊儿->应用权限->读取、写入或删除存储空间/使用摄像头")
                    .setPositiveButton("确定!",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new PermissionPageUtils(m_context).jumpPermissionPage();
                        }
                    }).show();
        }else if(i == 1){
            new AlertDialog.Builder(this)
                    .setTitle("请前往应用权限界面设置手动开启读写存储卡权限。")
                    .setMessage("设置->应用管理->喜鹊儿->应用权限->读取、写入或删除存储空间/使用摄像头")
                    .setPositiveButton("确定!",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new PermissionPageUtils(m_context).jumpPermissionPage();
                        }
                    }).show();
        }

    }

    /**
     * Handles the add button and the confirm button (id blue). The add branch refuses once
     * iv_number reaches maxPic and shows a long toast (duration 1), so with maxPic 9 and 9 images
     * nothing opens.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.hdb_js_addpic:
                if(iv_number>= maxPic){
                    Toast.makeText(m_context, "图片最多不超过"+maxPic+"张", 1).show();
                }else{
                    //这里可以跳一个对话框，选择拍照或者相吧
                    if(jpz.equals("1")){
                        // Room left, e.g. maxPic 9 and iv_number 4 gives 5, handed to customHelper
                        // as the selection limit.
                        int maxRequst=maxPic-iv_number;
                        // Creates the picture folder under external storage before any capture so
                        // the camera output has a directory to go into.
                        File file = new File(Environment.getExternalStorageDirectory(), "/ValvotorMP/suishouji_picture");
                        if (!file.exists()) {
                            file.mkdirs();// 创建文件夹
                        }

                        List<String> permissionList = new ArrayList<>();
                        // API 33 and later check READ_MEDIA_IMAGES in place of
                        // READ_EXTERNAL_STORAGE; both lists also include the camera permission.
                        if(Build.VERSION.SDK_INT >= 33){
                            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            permissionList.add(Manifest.permission.CAMERA);
                        }else{
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            permissionList.add(Manifest.permission.CAMERA);
                        }

                        String[] checks = permissionList.toArray(new String[permissionList.size()]);
                        // A true result leads to a permission request with code 4, either straight
                        // away or after the rationale dialog; a false result launches the camera
                        // at once. The grant arrives in onRequestPermissionsResult.
                        boolean ispss = CheckPermissionUtil.checkSelfPermission(m_context, checks);
                        if (ispss) {
                            if (CheckPermissionUtil.shouldShowRequestPermissionRationale(m_context, checks)) {
                                CustomDialog dialog = new CustomDialog.Builder(m_context)
                                        .setTitle("喜鹊儿获取相机权限及读取内存权限")
                                        .setMessage("为了使用相机功能及读取相册功能，需申请摄像头权限及读取内存权限，是否去申请权限")
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityCompat
                                                        .requestPermissions(
                                                                (Activity) m_context,
                                                                checks,
                                                                4);
                                                dialog.cancel();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        }).create();
                                // Not cancelable, so the user has to choose one of the two
                                // buttons.
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                // 请求权限
                                ActivityCompat
                                        .requestPermissions(
                                                (Activity) m_context, checks,
                                                4);
                            }
                        } else {
                            customHelper.onClick(0,maxRequst, this.getTakePhoto());
                        }
                    }else{
                        // Unless jpz is "1", a list dialog offers camera (position 0) and gallery
                        // (position 1), which MenuListern handles.
                        String[] items = { "拍照", "图库"};
                        CustomDialog dialog = new CustomDialog.Builder(m_context)
                                .create(10);
                        ListView listView = new ListView(m_context);
                        Drawable drawable = new ColorDrawable(ColorUtil
                                .getNewColor(m_context, R.color.line_fg));
                        listView.setDivider(drawable);
                        listView.setDividerHeight(1);
                        listView.setAdapter(new ArrayAdapter<>(
                                m_context, R.layout.simple_list_item_1, items));
                        dialog.setContentView(listView);
                        dialog.setCancelable(true);
                        dialog.show();

                        // The listener is given the dialog so it can dismiss it before acting on
                        // the choice.
                        listView.setOnItemClickListener(new MenuListern(dialog));
                    }
                }
                break;
            case R.id.blue:
                Gson gson =new Gson();
                intent=new Intent();

                String  imagesstr="";
                // Local paths are the pathList entries from the web count onward, joined by
                // commas: for [w1, w2, l1, l2] with a web count of 2, benimage is "l1,l2". Without
                // an adapter, or with a null count, the web count is sent as "0" and benimage
                // stays empty.
                if(gdAdapter!=null && gdAdapter.getWebimagecount()!=null){
                    intent.putExtra("webimagecount",gdAdapter.getWebimagecount()+"");
                    for(int j=gdAdapter.getWebimagecount();j<pathList.size();j++){
                        if(imagesstr.equals("")){
                            imagesstr=imagesstr+pathList.get(j);
                        }else{
                            imagesstr=imagesstr+","+pathList.get(j);
                        }
                    }
                }else{
                    intent.putExtra("webimagecount","0");
                }
                if(gdAdapter!=null){
                    // imagecount is the adapter's total item count, web and local together.
                    intent.putExtra("imagecount",gdAdapter.getCount()+"");
                }else{
                    intent.putExtra("imagecount","0");
                }

                intent.putExtra("benimage",imagesstr);
                // The removal records go out as escaped JSON so they travel as a single string
                // extra.
                intent.putExtra("webimage",Escape.escape(gson.toJson(ImageXg)));
                intent.putExtra("ImageXgStr",ImageXgStr);

                // For type "zdyview" the intent travels inside an EventZdyPass on the default
                // EventBus, together with the dm code, "1" and lx; otherwise it becomes the
                // activity result with result code 2. Either way the activity then finishes.
                if(mtype!=null && mtype.equals("zdyview")){
                    EventZdyPass eventZdyPass = new EventZdyPass(mDm, "1",lx, intent);
                    EventBus.getDefault().post(eventZdyPass);
                }else{
                    setResult(2, intent);
                }
                finish();
                break;

        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Passes the captured or picked images to showImg after the superclass has handled the result.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.gd");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Appends the compressed path of each image to pathList only if the whole batch fits: with
     * iv_number 7, maxPic 9 and 3 images, 10 exceeds 9, so none are added and a toast shows
     * instead.
     */
    private void showImg(ArrayList<TImage> images) {
        mMyGridView.setVisibility(View.VISIBLE);
        ArrayList<String> showImg = new ArrayList<>();
        int iv_number_s = images.size();
        for (int i = 0; i < images.size(); i++) {
            showImg.add(images.get(i).getCompressPath());
        }
        if (iv_number + iv_number_s <= maxPic) {
            pathList.addAll(showImg);
            // Creates the adapter on first use when onCreate had no paths to show; otherwise the
            // shared pathList only needs a refresh.
            if (gdAdapter == null) {
                gdAdapter = new GridViewImageAdapter(this, pathList, "hdzj",mClickLis);
                mMyGridView.setAdapter(gdAdapter);
            } else {
                gdAdapter.notifyDataSetChanged();
            }
            // iv_number grows by the batch size only when the batch was added.
            iv_number += iv_number_s;
        } else {
            Toast.makeText(this, "图片最多不超过"+maxPic+"张", 1).show();

        }

    }

    /**
     * Turns the local entries of imgList into upload FormFile objects, skipping the leading web
     * entries counted by the adapter. For 5 paths with a web count of 2, the array has 3 slots and
     * indices 2 to 4 fill slots 0 to 2. Spaces in file names become hyphens. A list shorter than
     * the web count gives a negative size, and the array allocation throws.
     */
    public  FormFile[] formImageFile(ArrayList<String> imgList){
        /**
         * 去掉从网络上加载的
         */
        int webimageCount = 0;
        if(gdAdapter!=null){
            webimageCount = gdAdapter.getWebimagecount();
        }
        FormFile[] files = new FormFile[imgList.size()-webimageCount];
        for(int i = webimageCount;i<imgList.size();i++){
            File sdFile= new File(imgList.get(i));
            String fileName = sdFile.getName().replace(" ","-");
            files[i-webimageCount] = new FormFile(fileName, sdFile, "image", "application/octet-stream");
        }
        return files;
    }

    /**
     * Click handler for the camera/gallery list dialog; it reads iv_number and maxPic from the
     * activity when an item is picked, not when the dialog opens.
     */
    class MenuListern implements AdapterView.OnItemClickListener {
        CustomDialog m_dialog;

        MenuListern(CustomDialog dialog) {
            m_dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            m_dialog.dismiss();
            // Same room calculation as the add button: maxPic minus the images already shown.
            int maxRequst=maxPic-iv_number;
            if(position == 0){
                File file = new File(Environment.getExternalStorageDirectory(), "/ValvotorMP/suishouji_picture");
                if (!file.exists()) {
                    file.mkdirs();// 创建文件夹
                }

                List<String> permissionList = new ArrayList<>();
                if(Build.VERSION.SDK_INT >= 33){
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);//android 13
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.CAMERA);
                }else{
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.CAMERA);
                }

                String[] checks = permissionList.toArray(new String[permissionList.size()]);
                boolean ispss = CheckPermissionUtil.checkSelfPermission(m_context, checks);
                if (ispss) {
                    // As in the add button's direct camera path, a true check result leads to a
                    // code 4 request, with the rationale dialog first when it applies.
                    if (CheckPermissionUtil.shouldShowRequestPermissionRationale(m_context, checks)) {
                        CustomDialog dialog = new CustomDialog.Builder(m_context)
                                .setTitle("喜鹊儿获取相机权限及读取内存权限")
                                .setMessage("为了使用相机功能及读取相册功能，需申请摄像头权限及读取内存权限，是否去申请权限")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat
                                                .requestPermissions(
                                                        (Activity) m_context,
                                                        checks,
                                                        4);
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).create();
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        // 请求权限
                        ActivityCompat
                                .requestPermissions(
                                        (Activity) m_context, checks,
                                        4);
                    }
                } else {
                    // 拍照
                    if(Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and later the camera also needs all-files access; without it
                        // the system settings screen for that access opens and the camera does not
                        // start, so the user has to pick the item again after granting it.
                        if(Environment.isExternalStorageManager()){
                            customHelper.onClick(0,maxRequst, getTakePhoto());
                        }else{
                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        }
                    }else{
                        customHelper.onClick(0,maxRequst, getTakePhoto());
                    }

                }
            }else if(position == 1){
                // The gallery needs only the storage permissions, requested with code 68 so
                // onRequestPermissionsResult resumes the gallery action.
                List<String> permissionList2 = new ArrayList<>();
                if(Build.VERSION.SDK_INT >= 33){
                    permissionList2.add(Manifest.permission.READ_MEDIA_IMAGES);
                    permissionList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else{
                    permissionList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList2.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                String[] checks = permissionList2.toArray(new String[permissionList2.size()]);
                boolean ispss = CheckPermissionUtil
                        .checkSelfPermission(m_context, checks);

                // Same decision as the camera path: true leads to a permission request, false
                // opens the gallery through customHelper with the remaining count.
                if (ispss) {
                    if (CheckPermissionUtil.shouldShowRequestPermissionRationale(m_context, checks)) {
                        CustomDialog dialog = new CustomDialog.Builder(m_context)
                                .setTitle("喜鹊儿获取读取内存权限")
                                .setMessage("为了使用读取相册功能，需申请读取内存权限，是否去申请权限")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityCompat
                                                .requestPermissions(
                                                        (Activity) m_context,
                                                        checks,
                                                        68);
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).create();
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        // 请求权限
                        ActivityCompat
                                .requestPermissions(
                                        (Activity) m_context, checks,
                                        68);
                    }
                } else {
                    // 相册
                    customHelper.onClick(1,maxRequst, getTakePhoto());
                }
            }
        }
    }
}
