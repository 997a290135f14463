/*
 * Builds a form at runtime from a list of ZdyViewBean, one MyCustomizeView per bean, and keeps
 * linked fields consistent. initView groups the views by field_ctr, maps the ywid lists in
 * field_gl, field_gl_fby and option dm strings, applies the visibility set by ctr 61 and B1 beans,
 * then stores in each dependent bean a YlJson snapshot of its parent values. EventBus events
 * handled by onEvent later hide, show or clear fields against those snapshots. Callers validate
 * with isVauleXz or isVauleXzBtx, then collect values into the shared paramsJson through the
 * getTjValue methods, which upload attachment fields first; unreguest ends the constructors'
 * EventBus registration.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Bean.dyn.bean.XqergridBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.DataseBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.EventZdyPass;
import com.valvotor.zhangshangyingxin.Bean.zdy.KpFieldOptionsBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.ZdyViewBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.ZdyViewReturn;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.EncryptUtil;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;
import com.valvotor.zhangshangyingxin.Widget.LoadDialog;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zdyView.callback.CallBackZdyClean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uploadimage.FormFile;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback target of its child views: initView passes itself as OnCallback to the
 * ten linked ctr codes, as OnCallbackYlJs to ctr 26, and as OnCallbackXqerbtngrid to xqerbtngrid
 * and pay views.
 */
public class ZdyKjView extends LinearLayout implements MyCustomizeView.OnCallback,MyCustomizeView.OnCallbackYlJs,MyCustomizeView.OnCallbackXqerbtngrid {

    /**
     * Holds one MyCustomizeView per bean in list order. It is null only until the first initView
     * inflates the layout, so later rebuilds reuse the inflated layout instead of inflating again.
     */
    private LinearLayout mLayout;
    /**
     * Header container; addHeart and addHeartAll do nothing while it is null.
     */
    private LinearLayout my_layout_heart;
    /**
     * Footer container; addBotton and addBottonAll do nothing while it is null.
     */
    private LinearLayout my_layout_botton;

    /**
     * Cast to Activity in initView, backgroundAlpha and hideSoftKeybord, so every constructor must
     * be given an Activity.
     */
    private Context m_context;
    /**
     * The caller's list is stored as passed, not copied, so removeMiddleView and deleteDateFyl
     * change that same list.
     */
    private List<ZdyViewBean> mDates = new ArrayList<ZdyViewBean>();
    /**
     * Separator between the three parts of an xz_xnxq_nj_bj value and passed to each view at
     * creation; every setter and constructor ignores blank replacements, so it is never blank.
     */
    private String multisep = "#";
    /**
     * Every built view plus those added by addDateFyl; unreguest walks this list to unregister
     * each view.
     */
    private List<MyCustomizeView> mMyCustomizeViews = new ArrayList<MyCustomizeView>();
    /**
     * Views that depend on other fields: the ten linked ctr codes and ctr 26. CleanXcyl and
     * CleanXcylShon scan only this list.
     */
    private List<MyCustomizeView> mMyCustomizeViewsXcyl = new ArrayList<MyCustomizeView>();
    /**
     * Views with ctr 61; after building, initView runs CleanScyl for each whose value is not "1".
     */
    private List<MyCustomizeView> mMyCustomizeViewsKg = new ArrayList<MyCustomizeView>();
    /**
     * Views whose ywid appears in the field_gl of some ctr 61 bean; CleanScyl shows or hides only
     * these.
     */
    private List<MyCustomizeView> mMyCustomizeViewsKgkz = new ArrayList<MyCustomizeView>();
    /**
     * Views with ctr B1; initView runs CleanRadioyl once for each.
     */
    private List<MyCustomizeView> mMyCustomizeViewsRadio = new ArrayList<MyCustomizeView>();
    /**
     * Keyed by a B1 bean's ywid; each list holds the views named in the dm strings of that bean's
     * options, the only views CleanRadioyl toggles for it.
     */
    Map<String,List<MyCustomizeView>> mMyCustomizeViewsRadioSz = new HashMap<String,List<MyCustomizeView>>();
    List<DataseBean> mDataseBeans = new ArrayList<DataseBean>();
    /**
     * Result map shared by every getTjValue variant and by getFjtj. Each collection clears it
     * first, and getTjValueNoFjscMap and the map callback hand out this same instance, so a later
     * collection changes what an earlier caller holds.
     */
    Map<String,String> paramsJson = new HashMap<String,String>();
    /**
     * Parent values gathered by OnCallbackYl; cleared at the start of each call.
     */
    Map<String,String> YlJson = new HashMap<String,String>();
    Gson mGson = new Gson();
    /**
     * Set of ywids named as parents in field_gl or field_gl_fby of dependent views; the matching
     * views get setIssjyl(true) in initView.
     */
    Map<String,String> Ylywids = new HashMap<String,String>();
    /**
     * Set of ywids named in the field_gl of any ctr 61 bean; used to fill mMyCustomizeViewsKgkz.
     */
    Map<String,String> KgYlywids = new HashMap<String,String>();
    /**
     * Maps each ywid from a B1 option's dm list to the ywid of that B1 bean; when two B1 beans
     * name the same ywid, the later bean in mDates wins.
     */
    Map<String,String> RadioYlywids = new HashMap<String,String>();
    private PreferenceManager mPreferenceManager;

    private IWXAPI msgApi;
    private PayReq request;
    /**
     * Placeholder until setLcid; the setter pushes it to all built views, and the popup hands it
     * to its nested form.
     */
    private String lcid = "lcid";
    /**
     * Handled like lcid, through setSystemsource.
     */
    private String systemsource = "systemsource";
    // 为 "1" 时使用不可滚动的布局
    private String mIshuadon = "";
    /**
     * Called on each qjyl_xg event; such events are ignored while it is null.
     */
    private OnCallWbjk mWbjk;
    private OnCallbackXqerbtnUrl mOnCallbackXqerbtnUrl;
    // 不参与提交取值的控件类型
    private Map<String,String> novalue = new HashMap<String,String>();
    /**
     * Set by the first cwtc event whose bean has a non-blank ctr outside novalue. Nothing here
     * resets it, so from then on isVauleXz and isVauleXzBtx always show the dialog and return
     * false.
     */
    private boolean Cwtc = false;
    /**
     * Read only in initView, where true calls setIssjylQj(true) on every view; changing it
     * afterwards takes effect at the next rebuild.
     */
    private boolean Innbj = false	;
    // 界面刷新期间为 true，期间收到的联动事件先暂存
    private boolean jmsx = false;
    /**
     * Raised together with jmsx when an sjyl_sg or sjyl_all cascade starts, and lowered after the
     * queued events are replayed; while either flag is up, sjylshon_xg events are queued instead
     * of applied.
     */
    private boolean sjsxwc = false;
    /**
     * Queued sjylshon_xg events with statue "1", replayed through CleanXcylShon.
     */
    private List<EventZdyPass> mDateSjsxsBySc = new ArrayList<EventZdyPass>();
    /**
     * Queued sjylshon_xg events with statue "2", replayed through CleanDqkx.
     */
    private List<EventZdyPass> mDateSjsxsByXc = new ArrayList<EventZdyPass>();
    /**
     *  当需要把附件提交到服务器返回json字符串在提交为参数
     */
    public interface OnCallback{
        /**
         * Receives paramsJson serialized by Gson, one entry per submitted ywid.
         */
        public void OnCallbackFjsc(String fjjson);
    }
    /**
     *  当需要把附件提交到服务器返回map在提交为参数
     */
    public interface OnCallbackMap{
        /**
         * Receives the paramsJson map itself rather than a copy, so the next collection clears it.
         */
        public void OnCallbackFjscMap(Map<String,String> fjjsonMap);
    }

    public interface OnCallbackXqerbtnUrl{
        public void OnCallbackXqerbtnUrl(Object bean);
    }
    /**
     * 收到 qjyl_xg 事件时调用外部接口
     */
    public interface OnCallWbjk{
        public void OnCallWbjk();
    }
    public OnCallWbjk getmWbjk() {
        return mWbjk;
    }

    public void setmWbjk(OnCallWbjk mWbjk) {
        this.mWbjk = mWbjk;
    }

    /**
     * Given to each MyCustomizeView in initView; setting it after a build reaches only the views
     * of the next build.
     */
    private CallBackZdyClean mCallBackZdyClean;

    public boolean isInnbj() {
        return Innbj;
    }

    public void setInnbj(boolean innbj) {
        Innbj = innbj;
    }
    public OnCallbackXqerbtnUrl getmOnCallbackXqerbtnUrl() {
        return mOnCallbackXqerbtnUrl;
    }

    public void setmOnCallbackXqerbtnUrl(OnCallbackXqerbtnUrl onCallbackXqerbtnUrl) {
        mOnCallbackXqerbtnUrl = onCallbackXqerbtnUrl;
    }


    public CallBackZdyClean getmCallBackZdyClean() {
        return mCallBackZdyClean;
    }

    public void setmCallBackZdyClean(CallBackZdyClean mCallBackZdyClean) {
        this.mCallBackZdyClean = mCallBackZdyClean;
    }



    /**
     * Replaces the bean list and rebuilds every view; a blank separator keeps the current one.
     */
    public void ZdyKjViewAdd(List<ZdyViewBean> beans,String multiseps){

        this.mDates = beans;
        if(multiseps != null && multiseps.trim().length()>0){
            this.multisep = multiseps;
        }
        initView(m_context);
    }
    public List<MyCustomizeView> getmMyCustomizeViews() {
        return mMyCustomizeViews;
    }

    public void setmMyCustomizeViews(List<MyCustomizeView> mMyCustomizeViews) {
        this.mMyCustomizeViews = mMyCustomizeViews;
    }
    public String getMultisep() {
        return multisep;
    }

    /**
     * Validation uses the new separator at once; views receive it only when initView next builds
     * them.
     */
    public void setMultisep(String multisep) {
        if(multisep != null && multisep.trim().length()>0){
            this.multisep = multisep;
        }
    }

    public String getLcid() {
        return lcid;
    }

    /**
     * Also forwards the id to every view in mAllViews. initView does not forward it, so after a
     * rebuild this setter has to be called again for the new views.
     */
    public void setLcid(String lcid) {
        this.lcid = lcid;
        Iterator iterator = mAllViews.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString().trim();
            MyCustomizeView myCustomizeView = (MyCustomizeView)entry.getValue();
            if(myCustomizeView != null){
                myCustomizeView.setLcid(lcid);
            }
        }
    }

    public String getSystemsource() {
        return systemsource;
    }

    /**
     * Forwards to every view in mAllViews, with the same rebuild rule as setLcid.
     */
    public void setSystemsource(String systemsource) {
        this.systemsource = systemsource;
        Iterator iterator = mAllViews.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString().trim();
            MyCustomizeView myCustomizeView = (MyCustomizeView)entry.getValue();
            if(myCustomizeView != null){
                myCustomizeView.setSystemsource(systemsource);
            }
        }
    }
    /**
     * Replaces the bean list and rebuilds all views with the current separator.
     */
    public void setZdyViewBeans(List<ZdyViewBean> beans) {

        this.mDates = beans;
        initView(m_context);
    }

    /**
     * Registers with EventBus before the first initView, which runs with an empty list and so only
     * inflates the layout.
     */
    public ZdyKjView(Context context) {
        super(context);
        EventBus.getDefault().register(this);


        this.m_context = context;
        initView(context);
    }

    /**
     * Unlike the other constructors, this one does not register with EventBus.
     */
    public ZdyKjView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.m_context = context;

        initView(context);
    }

    /**
     * The list is stored as given and built at once with the default separator.
     */
    public ZdyKjView(Context context, List<ZdyViewBean> bean) {
        super(context);
        EventBus.getDefault().register(this);

        this.mDates = bean;
        this.m_context = context;
        initView(context);
    }

    public ZdyKjView(Context context, List<ZdyViewBean> bean, String multiseps) {
        super(context);
        EventBus.getDefault().register(this);

        this.mDates = bean;
        if(multiseps != null && multiseps.trim().length()>0){
            this.multisep = multiseps;
        }

        this.m_context = context;
        initView(context);
    }
    /**
     * The layout chosen by ishuadon applies only here, at the first inflation, because initView
     * inflates only while mLayout is null.
     */
    public ZdyKjView(Context context, List<ZdyViewBean> bean, String multiseps,String ishuadon) {
        super(context);
        EventBus.getDefault().register(this);

        this.mDates = bean;
        this.mIshuadon = ishuadon;
        if(multiseps != null && multiseps.trim().length()>0){
            this.multisep = multiseps;
        }

        this.m_context = context;
        initView(context);
    }
    /**
     * The callback is stored before initView so that every view built here receives it.
     */
    public ZdyKjView(Context context, List<ZdyViewBean> bean, String multiseps,String ishuadon,CallBackZdyClean calBack) {
        super(context);
        EventBus.getDefault().register(this);
        this.mCallBackZdyClean = calBack;
        this.mDates = bean;
        this.mIshuadon = ishuadon;
        if(multiseps != null && multiseps.trim().length()>0){
            this.multisep = multiseps;
        }

        this.m_context = context;
        initView(context);
    }
    /**
     * @param context Context
     * @param bean: 控件List值
     * @param multiseps: 分隔符值可null
     * @param innbj: 为 true 时各控件按全局联动处理
     */
    public ZdyKjView(Context context, List<ZdyViewBean> bean, String multiseps,boolean innbj) {
        super(context);
        EventBus.getDefault().register(this);

        this.mDates = bean;
        // Set before initView because only views built while it is true get setIssjylQj(true).
        this.Innbj = innbj;
        if(multiseps != null && multiseps.trim().length()>0){
            this.multisep = multiseps;
        }

        this.m_context = context;
        initView(context);
    }
    /**
     * 根据已加载的控件列表获取联动下的联动值
     * @param map，被联动的列表，bean，选中的bean，model
     */
    public void getGlJson(Map<String,String>  map,ZdyViewBean bean,boolean model){
        // Parents from field_gl_fby are read first, then those from field_gl, so an id in both
        // lists is written twice with the same result. Ids are compared untrimmed, and an id with
        // no matching bean adds no key. Example: field_gl "a,b", where a holds "x" with isNone "0"
        // and b is empty: model false gives {a:"", b:""}, model true gives {a:"x", b:""}.
        if(bean.getField_gl_fby() != null && bean.getField_gl_fby().trim().length()>0){
            String[] ywid_fby = bean.getField_gl_fby().split(",");
            for (int i = 0; i < ywid_fby.length; i++) {
                for(ZdyViewBean beanItem : mDates){
                    if(beanItem.getField_ywid()!=null && beanItem.getField_ywid().equals(ywid_fby[i])){
                        if(beanItem.getField_value() != null && beanItem.getField_value().trim().length()>0){
                            // With model true (initView) a hidden parent keeps its value in the
                            // snapshot; with false (CleanDqkx) a hidden parent counts as empty.
                            if(model || beanItem.getIsNone().equals("1")){
                                map.put(beanItem.getField_ywid(),beanItem.getField_value());
                            }else{
                                map.put(beanItem.getField_ywid(),"");
                            }

                        }else{
                            map.put(beanItem.getField_ywid(),"");
                        }

                    }
                }
            }
        }
        String[] ywid = null;
        if(bean.getField_gl() != null && bean.getField_gl().trim().length()>0){
            ywid = bean.getField_gl().split(",");
        }
        if(ywid != null){
            for (int i = 0; i < ywid.length; i++) {

                for(ZdyViewBean beanItem : mDates){
                    if(beanItem.getField_ywid()!=null && beanItem.getField_ywid().equals(ywid[i])){
                        if(beanItem.getField_value() != null && beanItem.getField_value().trim().length()>0){
                            if(model || beanItem.getIsNone().equals("1")){
                                map.put(beanItem.getField_ywid(),beanItem.getField_value());
                            }else{
                                map.put(beanItem.getField_ywid(),"");
                            }

                        }else{
                            map.put(beanItem.getField_ywid(),"");
                        }

                    }
                }
            }
        }
    }



    /**
     * Runs on the main thread and dispatches on the event's lx. EventBus delivers to every
     * registered subscriber, so each registered form, including a popup's nested form, handles
     * each event against its own views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventZdyPass event){
        LogUtil.v("TEST","mtest="+event.toString());
        // The tag carries the ywid of the parent whose value changed, and its dependents are
        // cleared.
        if(event != null && event.getLx().equals("sjyl_xg")){
            CleanXcyl(event.getTag());
        }else if(event != null && event.getLx().equals("qjyl_xg")){
            if(mWbjk != null){
                mWbjk.OnCallWbjk();
            }
        }else if(event != null && event.getLx().equals("sjyl_sg")){
            // Raising both flags first makes sjylshon_xg events handled while the cascade runs
            // wait in the queues.
            jmsx = true;
            sjsxwc =true;
            // CleanScyl always returns true, so the replay below always runs right after the
            // cascade.
            if(CleanScyl((ZdyViewBean)event.getObj())){
                LogUtil.show("界面显示刷新完成");
                jmsx = false;
                // 在修改的期间又点击的内容就要进来刷新了，
                if(sjsxwc){
                    jmsx = false;
                    // Replays queued statue "1" events in arrival order; a hidden parent is
                    // compared as an empty value, otherwise its current value is used.
                    for (EventZdyPass itemSc : mDateSjsxsBySc){
                        if(((ZdyViewBean)itemSc.getObj()).getIsNone().equals("0")){
                            CleanXcylShon(itemSc.getTag(),"");
                        }else{
                            CleanXcylShon(itemSc.getTag(),((ZdyViewBean)itemSc.getObj()).getField_value());
                        }

                    }
                    // Replays queued statue "2" events only for beans that are still visible.
                    for (EventZdyPass itemXc : mDateSjsxsByXc){
                        if(((ZdyViewBean)itemXc.getObj()).getIsNone().equals("1")){
                            CleanDqkx(itemXc);
                        }
                    }
                    // Emptied after the replay so that no event is applied twice.
                    mDateSjsxsByXc.clear();
                    mDateSjsxsBySc.clear();
                    sjsxwc = false;
                }

            }
        }else if(event != null && event.getLx().equals("sjyl_all")){
            // Same sequence as sjyl_sg, with the B1 cascade in place of the ctr 61 cascade.
            jmsx = true;
            sjsxwc =true;
            // Passing true makes CleanRadioyl return true, so the replay always runs.
            if(CleanRadioyl((ZdyViewBean) event.getObj(),true)){
                LogUtil.show("界面显示刷新完成");
                jmsx = false;
                // 在修改的期间又点击的内容就要进来刷新了，
                if(sjsxwc){
                    jmsx = false;
                    for (EventZdyPass itemSc : mDateSjsxsBySc){
                        if(((ZdyViewBean)itemSc.getObj()).getIsNone().equals("0")){
                            CleanXcylShon(itemSc.getTag(),"");
                        }else{
                            CleanXcylShon(itemSc.getTag(),((ZdyViewBean)itemSc.getObj()).getField_value());
                        }

                    }
                    for (EventZdyPass itemXc : mDateSjsxsByXc){
                        if(((ZdyViewBean)itemXc.getObj()).getIsNone().equals("1")){
                            CleanDqkx(itemXc);
                        }
                    }
                    mDateSjsxsByXc.clear();
                    mDateSjsxsBySc.clear();
                    sjsxwc = false;
                }
            }
        }else if(event != null && event.getLx().equals("cwtc")){
            // The dialog appears at most once per instance, since Cwtc stays set.
            if(!Cwtc){
                // Beans with a blank ctr or a ctr in novalue do not trigger it.
                if( ((ZdyViewBean) event.getObj()).getField_ctr() != null && ((ZdyViewBean) event.getObj()).getField_ctr().trim().length() > 0 && !novalue.containsKey(((ZdyViewBean) event.getObj()).getField_ctr().trim())){
                    Cwtc = true;
                    CustomDialog dialog = new CustomDialog.Builder(m_context)
                            .setTitle("版本太低，无法使用此功能!")
                            .setPositiveButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).create();
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }

        }else if(event != null && event.getLx().equals("fbyyl_isshon")){
            // Rechecks the event's bean and may clear it, without looking at the refresh flags.
            CleanDqkx(event);
        }else if(event != null && event.getLx().equals("sjylshon_xg")){
            // Statue "1" clears dependents of the tag's ywid through CleanXcylShon, either now or
            // after the running refresh.
            if(event.getStatue().equals("1")){
                if(!jmsx && !sjsxwc){
                    if(((ZdyViewBean)event.getObj()).getIsNone().equals("0")){
                        CleanXcylShon(event.getTag(),"");
                    }else{
                        CleanXcylShon(event.getTag(),((ZdyViewBean)event.getObj()).getField_value());
                    }
                }else{
                    mDateSjsxsBySc.add(event);
                }
            }else if(event.getStatue().equals("2")){
                if(!jmsx && !sjsxwc){
                    if(((ZdyViewBean)event.getObj()).getIsNone().equals("1")){
                        CleanDqkx(event);
                    }
                }else{
                    mDateSjsxsByXc.add(event);
                }
            }
        }

    }

    /**
     * 开关的控制条件
     * @param beans
     */
    public boolean CleanScyl(ZdyViewBean beans){

        // Of the views targeted by ctr 61 beans, only those listed in beans' field_gl change: each
        // is shown with isNone "1" when beans holds "1" and is not itself dismissed, otherwise
        // hidden with isNone "0". layoutDismiss changes only when the view has an mLayout. Nested
        // ctr 61 and B1 targets are re-evaluated, so hiding spreads down. Example: S with field_gl
        // "a,b" and value "0" hides a and b; if b is ctr 61 with field_gl "c", c is hidden too,
        // even when b holds "1".
        for (MyCustomizeView itemKg : mMyCustomizeViewsKgkz){
            // 判断一个联动父类
            if(beans.getField_gl() != null && beans.getField_gl().contains(itemKg.getZdyViewBean().getField_ywid())){
                String[] ywid_fby = beans.getField_gl().split(",");
                for (String ywid : ywid_fby){
                    if(ywid.trim().equals(itemKg.getZdyViewBean().getField_ywid())){
                        if(beans.getField_value() != null && beans.getField_value().equals("1") && !beans.isLayoutDismiss()){
                            if(itemKg.mLayout != null){
                                itemKg.mLayout.setVisibility(View.VISIBLE);
                                itemKg.getZdyViewBean().setLayoutDismiss(false);
                            }
                            itemKg.getZdyViewBean().setIsNone("1");
                            if(itemKg.getZdyViewBean().getField_ctr().equals("B1")){
                                CleanRadioyl(itemKg.getZdyViewBean(),false);
                            }
                            if(itemKg.getZdyViewBean().getField_ctr().equals("61")){
                                CleanScyl(itemKg.getZdyViewBean());
                            }
                        }else{
                            if(itemKg.mLayout != null){
                                itemKg.mLayout.setVisibility(View.GONE);
                                itemKg.getZdyViewBean().setLayoutDismiss(true);
                            }
                            itemKg.getZdyViewBean().setIsNone("0");
                            if(itemKg.getZdyViewBean().getField_ctr().equals("B1")){
                                CleanRadioyl(itemKg.getZdyViewBean(),false);
                            }
                            if(itemKg.getZdyViewBean().getField_ctr().equals("61")){
                                CleanScyl(itemKg.getZdyViewBean());
                            }
                        }
                    }
                }
            }

        }
        return true;
    }

    /**
     * 单选按钮的控制条件
     * @param beans
     */
    public boolean CleanRadioyl(ZdyViewBean beans,Boolean is){
        // Splits the option ids into those of the selected option (Xcmap) and all the others
        // (Scmap); when the B1 bean is dismissed, every option counts as unselected. The returned
        // value is simply the is argument.
        Map<String, String> Xcmap = new HashMap<String, String>();
        Map<String, String> Scmap = new HashMap<String, String>();
        int position = 0;
        if(beans.getField_options() != null && beans.getField_options().size()>0){
            try {
                // The value is an option index; a non-numeric value leaves position 0, which
                // selects the first option.
                position = Integer.parseInt(beans.getField_value());
            }catch (Exception e){
                e.printStackTrace();
            }
            for (int i = 0; i < beans.getField_options().size(); i++) {
                // An index outside the option range, such as "5" with two options, puts every
                // option in Scmap.
                if(i == position && !beans.isLayoutDismiss()){
                    // 显示的
                    String[] ywids = beans.getField_options().get(i).getDm().split(",");
                    for (int j = 0; j < ywids.length; j++) {
                        Xcmap.put(ywids[j], "1");
                    }

                }else{
                    // 隐藏的
                    String[] ywids = beans.getField_options().get(i).getDm().split(",");
                    for (int j = 0; j < ywids.length; j++) {
                        Scmap.put(ywids[j], "1");
                    }
                }
            }
            // Only views grouped under this B1 bean in initView are touched. An id in both maps is
            // shown: options [dm "a,b", dm "b,c"] with value "1" give Xcmap {b,c} and Scmap {a,b},
            // so a is hidden and b and c are shown.
            if(mMyCustomizeViewsRadioSz.containsKey(beans.getField_ywid())){
                for (MyCustomizeView item : mMyCustomizeViewsRadioSz.get(beans.getField_ywid())){
                    if(Scmap.containsKey(item.getZdyViewBean().getField_ywid()) && Scmap.get(item.getZdyViewBean().getField_ywid()).equals("1")){
                        if(!Xcmap.containsKey(item.getZdyViewBean().getField_ywid()) || !Xcmap.get(item.getZdyViewBean().getField_ywid()).equals("1")){
                            if(item.mLayout != null){
                                item.mLayout.setVisibility(View.GONE);
                                item.getZdyViewBean().setLayoutDismiss(true);
                            }
                            item.getZdyViewBean().setIsNone("0");
                            // Nested B1 and ctr 61 views are re-evaluated so that their own
                            // targets follow the hide.
                            if(item.getZdyViewBean().getField_ctr().equals("B1")){
                                CleanRadioyl(item.getZdyViewBean(),false);
                            }
                            if(item.getZdyViewBean().getField_ctr().equals("61")){
                                CleanScyl(item.getZdyViewBean());
                            }
                            // Skips the show branch for a view that was just hidden.
                            continue;
                        }
                    }

                    // Views named in neither map keep their current state.
                    if(Xcmap.containsKey(item.getZdyViewBean().getField_ywid()) && Xcmap.get(item.getZdyViewBean().getField_ywid()).equals("1")){
                        if(item.mLayout != null){
                            item.mLayout.setVisibility(View.VISIBLE);
                            item.getZdyViewBean().setLayoutDismiss(false);
                        }
                        item.getZdyViewBean().setIsNone("1");
                        if(item.getZdyViewBean().getField_ctr().equals("B1")){
                            CleanRadioyl(item.getZdyViewBean(),false);
                        }
                        if(item.getZdyViewBean().getField_ctr().equals("61")){
                            CleanScyl(item.getZdyViewBean());
                        }
                    }
                }
            }
            return is;
        }else{
            return is;
        }

    }
    /**
     * 上级改变属性下级清空值
     * @param ywid
     */
    public void CleanXcyl(String ywid){

        // Clears every dependent that lists ywid in field_gl, visible or not, and every visible
        // dependent (isNone not "0") that lists it in field_gl_fby. Clearing empties the widgets,
        // the bean value and its YlJson snapshot.
        for(MyCustomizeView itemKg : mMyCustomizeViewsXcyl){
            // 判断一个联动父类
            if(itemKg.getZdyViewBean().getField_gl() != null && itemKg.getZdyViewBean().getField_gl().contains(ywid)){
                String[] ywid_fby = itemKg.getZdyViewBean().getField_gl().split(",");
                for (String item : ywid_fby){
                    if(item.trim().equals(ywid)){

                        // Only a dependent that holds a value has its widgets reset; the spinners
                        // go back to position 0.
                        if(itemKg.getZdyViewBean().getField_value() != null && itemKg.getZdyViewBean().getField_value().trim().length()>0){
                            if(itemKg.zdy_text_value != null){
                                itemKg.zdy_text_value.setText("");
                            }
                            if(itemKg.zdy_edit_value != null){
                                itemKg.zdy_edit_value.setText("");
                            }
                            if(itemKg.zdy_spinner_value != null){
                                itemKg.zdy_spinner_value.setSelection(0);
                            }
                            if(itemKg.zdy_spinner_value1 != null){
                                itemKg.zdy_spinner_value1.setSelection(0);
                            }
                            itemKg.getZdyViewBean().setField_value("");
                            itemKg.getZdyViewBean().setYlJson("");
                            if(itemKg.getZdyViewBean().getField_ctr().trim().equals("A1")){
                                itemKg.getZdyViewBean().setField_zjc_new("");
                            }

                        }
                        // An A1 bean can hold field_zjc_new without a field_value, so that value
                        // is cleared here too, along with the snapshot.
                        if(item.trim().equals(ywid) && itemKg.getZdyViewBean().getField_zjc_new() != null && itemKg.getZdyViewBean().getField_zjc_new().trim().length()>0){

                            if(itemKg.getZdyViewBean().getField_ctr().trim().equals("A1")){
                                itemKg.getZdyViewBean().setField_zjc_new("");
                                itemKg.getZdyViewBean().setYlJson("");
                            }

                        }
                    }
                }
            }
            // Same clearing for field_gl_fby parents, skipped for hidden dependents.
            if(!itemKg.getZdyViewBean().getIsNone().equals("0") && itemKg.getZdyViewBean().getField_gl_fby() != null && itemKg.getZdyViewBean().getField_gl_fby().contains(ywid)){
                String[] ywid_fby = itemKg.getZdyViewBean().getField_gl_fby().split(",");
                for (String item : ywid_fby){
                    if(item.trim().equals(ywid)){

                        if(itemKg.getZdyViewBean().getField_value() != null && itemKg.getZdyViewBean().getField_value().trim().length()>0){
                            if(itemKg.zdy_text_value != null){
                                itemKg.zdy_text_value.setText("");
                            }
                            if(itemKg.zdy_edit_value != null){
                                itemKg.zdy_edit_value.setText("");
                            }
                            if(itemKg.zdy_spinner_value != null){
                                itemKg.zdy_spinner_value.setSelection(0);
                            }
                            if(itemKg.zdy_spinner_value1 != null){
                                itemKg.zdy_spinner_value1.setSelection(0);
                            }
                            itemKg.getZdyViewBean().setField_value("");
                            itemKg.getZdyViewBean().setYlJson("");

                            if(itemKg.getZdyViewBean().getField_ctr().trim().equals("A1")){
                                itemKg.getZdyViewBean().setField_zjc_new("");
                            }

                        }
                        if(item.trim().equals(ywid) && itemKg.getZdyViewBean().getField_zjc_new() != null && itemKg.getZdyViewBean().getField_zjc_new().trim().length()>0){

                            if(itemKg.getZdyViewBean().getField_ctr().trim().equals("A1")){
                                itemKg.getZdyViewBean().setField_zjc_new("");
                                itemKg.getZdyViewBean().setYlJson("");
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     *重新修改到当前页面后联动选中项脚的刷新
     *
     */
    public void CleanDqkx(EventZdyPass sc){

        // 重新拼接联动类，
        // 只有联动类的时候才需要考虑
        Map<String, String> YlJson = new HashMap<String, String>();
        // Rebuilds the bean's parent snapshot with model false and clears the field only when the
        // result differs from the stored YlJson. Example: stored {"a":"x"}; if a is now hidden,
        // the rebuilt map is {"a":""}, the strings differ, and the value is cleared. A bean with
        // no parent ids yields "", so one stored as "" is never cleared.
        ZdyViewBean bean = (ZdyViewBean) sc.getObj();
        getGlJson(YlJson, bean, false);
        String cs = "";
        if(YlJson.size() == 0){
            cs = "";
        }else{
            cs = mGson.toJson(YlJson);
        }
        if(!bean.getYlJson().trim().equals(cs)){
            // 要清空的控件
            MyCustomizeView myCustomizeView = mAllViews.get(bean.getField_ywid().trim());
            myCustomizeView.getZdyViewBean().setField_value("");
            myCustomizeView.getZdyViewBean().setYlJson("");

            if(myCustomizeView.zdy_text_value != null){
                myCustomizeView.zdy_text_value.setText("");
            }
            if(myCustomizeView.zdy_edit_value != null){
                myCustomizeView.zdy_edit_value.setText("");
            }
            if(myCustomizeView.zdy_spinner_value != null){
                myCustomizeView.zdy_spinner_value.setSelection(0);
            }
            if(myCustomizeView.zdy_spinner_value1 != null){
                myCustomizeView.zdy_spinner_value1.setSelection(0);
            }
            myCustomizeView.getZdyViewBean().setField_value("");
            myCustomizeView.getZdyViewBean().setYlJson("");
            if(myCustomizeView.getZdyViewBean().getField_ctr().trim().equals("A1")){
                myCustomizeView.getZdyViewBean().setField_zjc_new("");
            }
        }


    }
    /**
     * 上级属性来自数据源改变属性下级清空值
     * @param ywid
     */
    public void CleanXcylShon(String ywid,String value){

        // Unlike CleanXcyl, a dependent is cleared only when its stored snapshot has an entry for
        // ywid that differs from value, so a parent set back to the value the field was built from
        // leaves the field alone. Dependents with a dismissed layout are skipped in the field_gl
        // pass, and hidden ones in the field_gl_fby pass. Example: with snapshot {"p":"1"}, value
        // "2" clears the field and value "1" keeps it.
        for (MyCustomizeView itemKg : mMyCustomizeViewsXcyl){
            // 判断一个联动父类
            if(itemKg.getZdyViewBean().getField_gl() != null && itemKg.getZdyViewBean().getField_gl().contains(ywid) && !itemKg.getZdyViewBean().isLayoutDismiss()){
                String[] ywid_fby = itemKg.getZdyViewBean().getField_gl().split(",");
                for (String item : ywid_fby){
                    // && binds tighter than ||, so a bean with a non-blank field_zjc_new passes
                    // for every listed id; the snapshot key check below then limits clearing to
                    // ywid.
                    if(item.trim().equals(ywid) && itemKg.getZdyViewBean().getField_value() != null && itemKg.getZdyViewBean().getField_value().trim().length()>0
                            || itemKg.getZdyViewBean().getField_zjc_new() != null && itemKg.getZdyViewBean().getField_zjc_new().trim().length()>0){
                        Map<String, String> YlJson = new HashMap<String, String>();
                        if(itemKg.getZdyViewBean().getYlJson() != null && itemKg.getZdyViewBean().getYlJson().trim().length() > 0){
                            // The snapshot JSON is read back as a map; values written by initView
                            // are strings, compared after trimming.
                            YlJson = mGson.fromJson(itemKg.getZdyViewBean().getYlJson().trim(), Map.class);
                            // 判断联动子id的值存不存来判断是不是自己的父类
                            if(YlJson.containsKey(ywid) && YlJson.get(ywid) != null && !YlJson.get(ywid).trim().equals(value)){
                                if(itemKg.zdy_text_value != null){
                                    itemKg.zdy_text_value.setText("");
                                }
                                if(itemKg.zdy_edit_value != null){
                                    itemKg.zdy_edit_value.setText("");
                                }
                                if(itemKg.zdy_spinner_value != null){
                                    itemKg.zdy_spinner_value.setSelection(0);
                                }
                                if(itemKg.zdy_spinner_value1 != null){
                                    itemKg.zdy_spinner_value1.setSelection(0);
                                }
                                itemKg.getZdyViewBean().setField_value("");
                                itemKg.getZdyViewBean().setYlJson("");

                                if(itemKg.getZdyViewBean().getField_ctr().trim().equals("A1")){
                                    itemKg.getZdyViewBean().setField_zjc_new("");
                                }
                            }

                        }

                    }
                }
            }
            // Same check for field_gl_fby parents, skipped when the dependent is hidden.
            if(!itemKg.getZdyViewBean().getIsNone().equals("0") && itemKg.getZdyViewBean().getField_gl_fby() != null && itemKg.getZdyViewBean().getField_gl_fby().contains(ywid)){
                String[] ywid_fby = itemKg.getZdyViewBean().getField_gl_fby().split(",");
                for (String item : ywid_fby){
                    if(item.trim().equals(ywid) && itemKg.getZdyViewBean().getField_value() != null && itemKg.getZdyViewBean().getField_value().trim().length()>0
                            || itemKg.getZdyViewBean().getField_zjc_new() != null && itemKg.getZdyViewBean().getField_zjc_new().trim().length()>0){
                        Map<String, String> YlJson = new HashMap<String, String>();
                        if(itemKg.getZdyViewBean().getYlJson() != null && itemKg.getZdyViewBean().getYlJson().trim().length() > 0){
                            YlJson = mGson.fromJson(itemKg.getZdyViewBean().getYlJson().trim(), Map.class);
                            // 判断联动子id的值存不存来判断是不是自己的父类
                            if(YlJson.containsKey(ywid) && YlJson.get(ywid) != null && !YlJson.get(ywid).trim().equals(value)){
                                if(itemKg.zdy_text_value != null){
                                    itemKg.zdy_text_value.setText("");
                                }
                                if(itemKg.zdy_edit_value != null){
                                    itemKg.zdy_edit_value.setText("");
                                }
                                if(itemKg.zdy_spinner_value != null){
                                    itemKg.zdy_spinner_value.setSelection(0);
                                }
                                if(itemKg.zdy_spinner_value1 != null){
                                    itemKg.zdy_spinner_value1.setSelection(0);
                                }
                                itemKg.getZdyViewBean().setField_value("");
                                itemKg.getZdyViewBean().setYlJson("");

                                if(itemKg.getZdyViewBean().getField_ctr().trim().equals("A1")){
                                    itemKg.getZdyViewBean().setField_zjc_new("");
                                }
                            }

                        }

                    }
                }
            }

        }

    }

    /**
     * Delivers the result through the callback: at once when no visible attachment field (ctr 10,
     * 10_0, 10_1, 10_3) has a value, otherwise after getTjValueAll's uploads finish.
     */
    public  void getTjValue(OnCallback callfjson){

        boolean isfjxz = false;
        for (ZdyViewBean bean : mDates){
            if(bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                    bean.getField_ctr().trim().equals("10_1") ||
                    bean.getField_ctr().trim().equals("10_3")){
                if(bean.getField_value() != null && bean.getField_value().trim().length()>0 && !bean.getIsNone().equals("0")){
                    isfjxz = true;
                }
            }
        }
        if(isfjxz){
            getTjValueAll(callfjson,null);
        }else{
            getTjValueNoFjsc(callfjson,null);
        }

    }
    /**
     * Same as getTjValue but with the map callback; both leave the result in paramsJson.
     */
    public  void getTjValueMap(OnCallbackMap callfjson){

        boolean isfjxz = false;
        for (ZdyViewBean bean : mDates){
            if(bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                    bean.getField_ctr().trim().equals("10_1") ||
                    bean.getField_ctr().trim().equals("10_3")){
                if(bean.getField_value() != null && bean.getField_value().trim().length()>0 && !bean.getIsNone().equals("0")){
                    isfjxz = true;
                }
            }
        }
        if(isfjxz){
            getTjValueAll(null,callfjson);
        }else{
            getTjValueNoFjsc(null,callfjson);
        }

    }
    /**
     * Puts every visible bean whose ctr is neither in novalue nor an attachment code into
     * paramsJson under its ywid, then calls the callbacks synchronously. Example: a (ctr 22, "x"),
     * b (ctr 8) and hidden c give {"a":"x"}; beans sharing a ywid keep the later value.
     */
    public  void getTjValueNoFjsc(OnCallback callfjson,OnCallbackMap callMap){
        if(!paramsJson.isEmpty()){
            paramsJson.clear();
        }
        for (ZdyViewBean bean : mDates){
            if((bean.getIsNone() != null && bean.getIsNone().equals("0")) || novalue.containsKey(bean.getField_ctr().trim()) || bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                    bean.getField_ctr().trim().equals("10_1") ||
                    bean.getField_ctr().trim().equals("10_3")){

            }else{
                paramsJson.put(bean.getField_ywid(), bean.getField_value());
            }
        }

        String sc = mGson.toJson(paramsJson);
        LogUtil.show(sc);
        if(callfjson != null){
            callfjson.OnCallbackFjsc(sc);
        }
        if(callMap != null){
            callMap.OnCallbackFjscMap(paramsJson);
        }
    }
    /**
     * Unlike the callback form, visible attachment fields are kept with an empty value instead of
     * being left out, no upload happens, and the JSON is returned.
     */
    public  String getTjValueNoFjsc(){
        if(!paramsJson.isEmpty()){
            paramsJson.clear();
        }
        for (ZdyViewBean bean : mDates){
            if((bean.getIsNone() != null && bean.getIsNone().equals("0")) || novalue.containsKey(bean.getField_ctr().trim())){

            }else{
                if(bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                        bean.getField_ctr().trim().equals("10_1") ||
                        bean.getField_ctr().trim().equals("10_3")){
                    paramsJson.put(bean.getField_ywid(), "");
                }else{
                    paramsJson.put(bean.getField_ywid(), bean.getField_value());
                }

            }
        }

        String sc = mGson.toJson(paramsJson);
        LogUtil.show(sc);
        return sc;
    }
    /**
     * Fills paramsJson as the String form does and returns the shared map itself.
     */
    public  Map<String, String> getTjValueNoFjscMap(){
        if(!paramsJson.isEmpty()){
            paramsJson.clear();
        }
        for (ZdyViewBean bean : mDates){
            if((bean.getIsNone() != null && bean.getIsNone().equals("0")) || novalue.containsKey(bean.getField_ctr().trim())){

            }else{
                if(bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                        bean.getField_ctr().trim().equals("10_1") ||
                        bean.getField_ctr().trim().equals("10_3")){
                    paramsJson.put(bean.getField_ywid(), "");
                }else{
                    paramsJson.put(bean.getField_ywid(), bean.getField_value());
                }

            }
        }
        return paramsJson;
    }
    /**
     * Each attachment field with a value is uploaded separately, whatever its isNone. The
     * callbacks fire once, after the last pending upload succeeds.
     */
    public  void getTjValueAll(OnCallback onCallback,OnCallbackMap callMap){

        // The counter is reset before the uploads start, so each getFjtj success counts down from
        // this call's total. On Android, Retrofit runs enqueue callbacks on the main thread, so
        // when this runs there, the total is final before any response is handled.
        mFjscCount = 0;
        if(!paramsJson.isEmpty()){
            paramsJson.clear();
        }
        // First pass: same selection as getTjValueNoFjsc.
        for (ZdyViewBean bean : mDates){
            if((bean.getIsNone() != null && bean.getIsNone().equals("0")) || novalue.containsKey(bean.getField_ctr().trim()) || bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                    bean.getField_ctr().trim().equals("10_1") ||
                    bean.getField_ctr().trim().equals("10_3")){

            }else{
                paramsJson.put(bean.getField_ywid(), bean.getField_value());
            }
        }
        // Second pass: each attachment field with a value is uploaded by its own getFjtj.
        for (ZdyViewBean bean : mDates){
            if(bean.getField_ctr().trim().equals("10") || bean.getField_ctr().trim().equals("10_0") ||
                    bean.getField_ctr().trim().equals("10_1") ||
                    bean.getField_ctr().trim().equals("10_3")){
                // If no attachment field has a value, no upload starts and neither callback is
                // called; getTjValue comes here only when a visible one has a value.
                if( bean.getField_value() != null && bean.getField_value().trim().length()>0){
                    mFjscCount++;
                    getFjtj(bean.getField_ywid(), bean.getField_value(),onCallback,callMap,bean);
                }
            }
        }
    }

    /**
     * Checks required fields by field_need and returns false at the first gap, after a toast.
     * Hidden beans and novalue codes are skipped, except ctr 8, which is checked even though it is
     * in novalue, because && binds tighter than ||. A runtime exception during the scan also
     * returns false.
     */
    public  boolean isVauleXzBtx(){
        if(Cwtc){
            CustomDialog dialog = new CustomDialog.Builder(m_context)
                    .setTitle("版本太低，无法使用此功能!")
                    .setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
            dialog.setCancelable(false);
            dialog.show();
            return false;
        }
        try {
            for(ZdyViewBean bean : mDates){

                if( (bean.getIsNone() != null && bean.getIsNone().equals("0")) || novalue.containsKey(bean.getField_ctr().trim()) && !bean.getField_ctr().trim().equals("8")){

                }else{

                    if(bean != null && bean.getField_ctr() != null && bean.getField_ctr().trim().equals("xz_xnxq_nj_bj")){
                        // For "xz_xnxq_nj_bj", field_need holds three "/"-separated flags. The
                        // value holds three parts split by multisep, taken as literal text.
                        // With "#": need "1/0/1" and value "a#b#c" pass, and value "a##c"
                        // fails with the 班级 message.
                        if(bean.getField_need() != null && !bean.getField_need().trim().equals("") && !bean.getField_need().trim().equals("0")  && !bean.getField_need().trim().equals("0/0/0") && bean.getField_need().trim().contains("/")){
                            // The limit of 3 keeps any extra flags in the last part: "1/0/1/1"
                            // gives "1/1" as the third, which is not "1", so the third part is not
                            // required.
                            String[] needs = bean.getField_need().trim().split("/",3);
                            if(needs.length == 3){
                                String value_xn = "";
                                String value_nj = "";
                                String value_bj = "";
                                // A value without the separator leaves all three parts empty, so
                                // any required part fails.
                                if(bean.getField_value() != null && bean.getField_value().trim().length()>0 && bean.getField_value().trim().contains(multisep)){
                                    // With limit 3, "a#b#c#d" keeps "c#d" as the third part.
                                    String[] field_values = bean.getField_value().split(Pattern.quote(multisep),3);
                                    if(field_values.length == 3){
                                        value_xn = field_values[0].trim();
                                        value_nj = field_values[1].trim();
                                        value_bj = field_values[2].trim();
                                    }
                                }
                                String need_xn = "0";
                                String need_nj = "0";
                                String need_bj = "0";
                                if(needs[0].trim().equals("1")){
                                    need_xn = "1";
                                }
                                if(needs[1].trim().equals("1")){
                                    need_nj = "1";
                                }
                                if(needs[2].trim().equals("1")){
                                    need_bj = "1";
                                }
                                if(need_xn.equals("1") && value_xn.trim().length()==0){
                                    ToastUtil.show(m_context,"请完善学年学期内容");
                                    return false;
                                }
                                if(need_nj.equals("1") && value_nj.trim().length()==0){
                                    ToastUtil.show(m_context,"请完善年级内容");
                                    return false;
                                }
                                if(need_bj.equals("1") && value_bj.trim().length()==0){
                                    ToastUtil.show(m_context,"请完善班级内容");
                                    return false;
                                }
                            }

                        }

                    }else if(!(bean.getField_value() != null && bean.getField_value().trim().length()>0) && bean.getField_need() != null && bean.getField_need().equals("1") ){
                        // Reached only when field_need is exactly "1" and the value is blank; the
                        // message depends on the ctr, and false is returned in every branch,
                        // including those that show no toast.
                        if(bean.getField_ctr() != null && bean.getField_ctr().trim().equals("8")){
                            ToastUtil.show(m_context,"请先阅读 "+bean.getField_lable()+" 的内容");
                        }else if(bean.getField_ctr() != null && bean.getField_ctr().trim().equals("74")){
                            // The label must hold exactly one "~": "A~B" names B once
                            // field_valueSjxz1 has text and A otherwise; other labels show no
                            // toast.
                            String[] options = bean.getField_lable().split("~");
                            if(options.length== 2){
                                if(bean.getField_valueSjxz1() != null && bean.getField_valueSjxz1().length()>0){
                                    ToastUtil.show(m_context,"请完善 "+options[1]+" 内容");
                                }else{
                                    ToastUtil.show(m_context,"请完善 "+options[0]+" 内容");
                                }

                            }
                        }else if(bean.getField_ctr() != null && bean.getField_ctr().trim().equals("55_1")){
                            // With field_valueSjxz1 filled, the message states the bounds from
                            // field_l and field_u: both set gives a range, one set gives a single
                            // limit, neither gives no toast.
                            if(bean.getField_valueSjxz1() != null && bean.getField_valueSjxz1().length()>0){
                                if(bean.getField_u() != null && bean.getField_u().trim().length()>0 && bean.getField_l() != null && bean.getField_l().trim().length()>0){
                                    ToastUtil.show(m_context,bean.getField_lable()+"需选择 "+bean.getField_l().trim()+" 到 "+bean.getField_u().trim()+"个选项");
                                }else if(bean.getField_u() != null && bean.getField_u().trim().length()>0){
                                    ToastUtil.show(m_context,bean.getField_lable()+" 不可超过 "+bean.getField_u().trim()+"个选项");
                                }else if(bean.getField_l() != null && bean.getField_l().trim().length()>0){
                                    ToastUtil.show(m_context,bean.getField_lable()+" 不可少于 "+bean.getField_l().trim()+"个选项");
                                }
                            }else{
                                ToastUtil.show(m_context,"请选择 "+bean.getField_lable()+" 内容");
                            }
                        }else{
                            ToastUtil.show(m_context,"请完善 "+bean.getField_lable()+" 内容");
                        }

                        return false;
                    }

                }


            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     *  判断必填项是所有的控件否填写
     * @return boolean
     */
    public  boolean isVauleXz(){

        // Stricter than isVauleXzBtx: every visible bean outside novalue needs a value whatever
        // its field_need, ctr 8 is skipped, and exceptions are not caught.
        if(Cwtc){
            CustomDialog dialog = new CustomDialog.Builder(m_context)
                    .setTitle("版本太低，无法使用此功能!")
                    .setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
            dialog.setCancelable(false);
            dialog.show();
            return false;
        }else{
            for(ZdyViewBean bean : mDates){

                if( (bean.getIsNone() != null && bean.getIsNone().equals("0")) || novalue.containsKey(bean.getField_ctr().trim()) ){

                }else{

                    if(bean != null && bean.getField_ctr() != null && bean.getField_ctr().trim().equals("xz_xnxq_nj_bj")){
                        if(bean.getField_need() != null && !bean.getField_need().trim().equals("") && !bean.getField_need().trim().equals("0")   && !bean.getField_need().trim().equals("0/0/0") && bean.getField_need().trim().contains("/")){
                            // Split without a limit, so flags "1/0/1/1" give four parts and the
                            // three-part check is skipped entirely.
                            String[] needs = bean.getField_need().split("/");
                            if(needs.length == 3){
                                String value_xn = "";
                                String value_nj = "";
                                String value_bj = "";
                                if(bean.getField_value() != null && bean.getField_value().trim().length()>0 && bean.getField_value().trim().contains(multisep)){
                                    // Splitting without a limit drops trailing empty parts: "a#b#"
                                    // gives two parts and "a#b#c#d" gives four, so in both cases
                                    // all three parts stay empty and any required part fails.
                                    String[] field_values = bean.getField_value().split(Pattern.quote(multisep));
                                    if(field_values.length == 3){
                                        value_xn = field_values[0].trim();
                                        value_nj = field_values[1].trim();
                                        value_bj = field_values[2].trim();
                                    }
                                }
                                String need_xn = "0";
                                String need_nj = "0";
                                String need_bj = "0";
                                if(needs[0].trim().equals("1")){
                                    need_xn = "1";
                                }
                                if(needs[1].trim().equals("1")){
                                    need_nj = "1";
                                }
                                if(needs[2].trim().equals("1")){
                                    need_bj = "1";
                                }
                                // Only the first missing part is reported.
                                if(need_xn.equals("1") && value_xn.trim().length()==0){
                                    ToastUtil.show(m_context,"请完善学年学期内容");
                                    return false;
                                }else if(need_nj.equals("1") && value_nj.trim().length()==0){
                                    ToastUtil.show(m_context,"请完善年级内容");
                                    return false;
                                }else if(need_bj.equals("1") && value_bj.trim().length()==0){
                                    ToastUtil.show(m_context,"请完善班级内容");
                                    return false;
                                }
                            }

                        }

                    }else if(!(bean.getField_value() != null && bean.getField_value().trim().length()>0)){
                        ToastUtil.show(m_context,"请完善 "+bean.getField_lable()+" 内容");
                        return false;
                    }

                }


            }
            return true;
        }


    }

    /**
     *  主要反注册界面的注册事件
     */
    public  void unreguest(){
        // Ends this form's registration and that of every view in mMyCustomizeViews; the popup's
        // nested form is released this way when its window closes.
        EventBus.getDefault().unregister(this);
        if(mMyCustomizeViews != null && mMyCustomizeViews.size()>0){
            for (MyCustomizeView itemView : mMyCustomizeViews){
                itemView.unRegusterEventBus();
            }
        }
    }
    /**
     * 附言量增加一个控件
     * @param beans，view
     */
    public  void addDateFyl(ZdyViewBean beans,MyCustomizeView view){
        // The view only joins the display list and the layout; its bean is not added to mDates or
        // mAllViews, so validation and collection see it only if the caller adds the bean to
        // mDates.
        mMyCustomizeViews.add(view);
        mLayout.addView(view);
    }

    /**
     * 附言量移除一个控件
     * @param beans，view
     */
    public  void deleteDateFyl(ZdyViewBean beans,MyCustomizeView view){
        // The bean leaves mDates only when the view was tracked, keeping the list and the display
        // in step.
        if(mMyCustomizeViews.contains(view)){
            mDates.remove(beans);
            mMyCustomizeViews.remove(view);
            mLayout.removeView(view);
        }
    }
    /**
     * 附言量移除一个控件
     * @param view
     */
    public  void deleteDateFyl(MyCustomizeView view){
        // The bean stays in mDates, so it is still validated and submitted.
        if(mMyCustomizeViews.contains(view)){
            mMyCustomizeViews.remove(view);
            mLayout.removeView(view);
        }
    }
    public void addHeartAll(View view){
        if(my_layout_heart != null){
            // Replaces any earlier header content.
            my_layout_heart.removeAllViews();
            my_layout_heart.addView(view);
        }
    }
    public void removeMiddleView(){
        // Clears the display, mDates (the caller's list) and some groups; mAllViews and the other
        // group lists keep their entries until the next initView.
        mLayout.removeAllViews();
        mMyCustomizeViews.clear();
        mMyCustomizeViewsKgkz.clear();
        Ylywids.clear();
        mDates.clear();
    }
    public void addHeart(View view){
        if(my_layout_heart != null){

            // Appends without removing earlier header views.
            my_layout_heart.addView(view);
        }
    }

    public void addBottonAll(View view){
        if(my_layout_botton != null ){
            my_layout_botton.removeAllViews();
            my_layout_botton.addView(view);
        }
    }
    public void addBotton(View view){
        if(my_layout_botton != null){

            my_layout_botton.addView(view);
        }
    }
    /**
     * Set from the Activity's application in initView and used to build the upload service.
     */
    public MyApplication MyApp;
    /**
     * 初始化布局
     *
     * @param context 上下文
     */
    public void initView(Context context) {
        // The context must be an Activity whose Application is MyApplication; otherwise this cast
        // throws.
        MyApp = (MyApplication) ((Activity) context).getApplication();
        mPreferenceManager = new PreferenceManager(context);

        // Resetting the refresh flags and queues drops events that were queued against the
        // previous set of views.
        jmsx = false;
        sjsxwc = false;
        mDateSjsxsBySc = new ArrayList<EventZdyPass>();
        mDateSjsxsByXc = new ArrayList<EventZdyPass>();
        // Codes in novalue are left out of submission and skipped by validation, apart from the
        // ctr 8 case in isVauleXzBtx.
        novalue.clear();
        novalue.put("F1","0");
        novalue.put("F10","0");
        novalue.put("F2","0");
        novalue.put("F20","0");
        novalue.put("F3","0");
        novalue.put("F30","0");
        novalue.put("F4","0");
        novalue.put("8", "0");
        novalue.put("xqergrid", "0");
        novalue.put("xqerbtngrid", "0");
        novalue.put("pay", "0");
        novalue.put("tabledisplay", "0");
        novalue.put("4","0");
        novalue.put("41","0");
        novalue.put("3","0");
        novalue.put("3.1","0");
        novalue.put("10_2","0");
        novalue.put("nodata","0");
        // Inflates only on the first call; mIshuadon "1" picks the non-scrolling layout, so it
        // must be set before that call.
        if(mLayout == null && mIshuadon.equals("1")){
            View.inflate(context, R.layout.layout_zdykj_noscroll, this);
        }else if(mLayout == null){
            View.inflate(context, R.layout.layout_zdykj, this);
        }

        mLayout = (LinearLayout) findViewById(R.id.my_layout);
        my_layout_heart = (LinearLayout) findViewById(R.id.my_layout_heart);
        my_layout_botton = (LinearLayout) findViewById(R.id.my_layout_botton);
        // Every group and lookup map is rebuilt from mDates below, so all are emptied first.
        mLayout.removeAllViews();
        mMyCustomizeViews.clear();
        mMyCustomizeViewsKgkz.clear();
        Ylywids.clear();
        mMyCustomizeViewsXcyl.clear();
        mMyCustomizeViewsKg.clear();
        mMyCustomizeViewsRadio.clear();
        mMyCustomizeViewsRadioSz.clear();
        KgYlywids.clear();
        RadioYlywids.clear();
        mAllViews.clear();

        // Codes that get a parent snapshot at the end: the same ten codes that join
        // mMyCustomizeViewsXcyl below, with ctr 26 excluded.
        List<String> sjyls = Arrays.asList("A1","27","81","221","222","box","23","22","52","53");
        for (int i =0;i<mDates.size();i++) {
            final ZdyViewBean bean = mDates.get(i);
            LogUtil.show(bean.getField_ctr()+" ===  "+bean.getYlJson());
            // Each view is given its bean and the current separator.
            final MyCustomizeView itemView = new MyCustomizeView(m_context,bean,multisep);
            if(mCallBackZdyClean != null){
                itemView.setmCallBackZdyClean(mCallBackZdyClean);
            }
            if(Innbj){
                itemView.setIssjylQj(true);
            }

            // Dependent codes: their field_gl and field_gl_fby ids are marked in Ylywids so that
            // those parent views are flagged after the loop.
            if(bean.getField_ctr() != null && (bean.getField_ctr().equals("23") ||
                    bean.getField_ctr().equals("22") || bean.getField_ctr().equals("52")
                    || bean.getField_ctr().equals("53") || bean.getField_ctr().equals("A1")
                    || bean.getField_ctr().equals("27")|| bean.getField_ctr().equals("box")
                    || bean.getField_ctr().equals("81") ||bean.getField_ctr().equals("221") || bean.getField_ctr().equals("222"))){
                itemView.setIsylqtsj(true);
                mMyCustomizeViewsXcyl.add(itemView);
                itemView.setOnCallback(this);
                if(bean.getField_gl() != null && bean.getField_gl().trim().length()>0){
                    String[] ywids = bean.getField_gl().split(",");
                    for (int j =0 ;j<ywids.length;j++){
                        Ylywids.put(ywids[j],"1");
                    }
                }
                if(bean.getField_gl_fby() != null && bean.getField_gl_fby().trim().length()>0){
                    String[] ywids = bean.getField_gl_fby().split(",");
                    for (int j =0 ;j<ywids.length;j++){
                        Ylywids.put(ywids[j],"1");
                    }
                }
            }else if(bean.getField_ctr() != null && bean.getField_ctr().equals("61")){
                // A ctr 61 bean's field_gl ids name the views it shows or hides.
                mMyCustomizeViewsKg.add(itemView);
                if(bean.getField_gl() != null && bean.getField_gl().trim().length()>0){
                    String[] ywids = bean.getField_gl().split(",");
                    for (int j =0 ;j<ywids.length;j++){
                        KgYlywids.put(ywids[j],"1");
                    }
                }
            }else if(bean.getField_ctr() != null && bean.getField_ctr().equals("B1")){
                // Each id in an option's dm list maps to this B1 bean's ywid; ids are split on
                // commas without trimming.
                mMyCustomizeViewsRadio.add(itemView);
                if(bean.getField_options() != null && bean.getField_options().size()>0){
                    for (KpFieldOptionsBean item : bean.getField_options()){
                        String[] ywids = item.getDm().split(",");
                        for (int j =0 ;j<ywids.length;j++){
                            RadioYlywids.put(ywids[j],bean.getField_ywid());
                        }
                    }
                }
            }else if(bean.getField_ctr() != null && (bean.getField_ctr().equals("xqerbtngrid") || bean.getField_ctr().equals("pay"))){
                // Only these codes route their grid callbacks to OnCallbackXqerbtngrid.
                itemView.setmOnCallbackXqerbtngrid(this);
            }else if(bean.getField_ctr() != null && bean.getField_ctr().equals("26")){

                // Ctr 26 joins the dependents through field_gl_fby only; its field_gl is not
                // registered.
                itemView.setOnCallbackYlJs(this);
                mMyCustomizeViewsXcyl.add(itemView);
                if(bean.getField_gl_fby() != null && bean.getField_gl_fby().trim().length()>0){
                    String[] ywids = bean.getField_gl_fby().split(",");
                    for (int j =0 ;j<ywids.length;j++){
                        Ylywids.put(ywids[j],"1");
                    }
                }
            }

            mMyCustomizeViews.add(itemView);
            // Keyed by the untrimmed ywid; a repeated ywid replaces the earlier view in this map,
            // but both stay on screen.
            mAllViews.put(bean.getField_ywid(), itemView);
            mLayout.addView(itemView);
        }

        // Runs after all views exist, since a parent may come after its dependent in mDates.
        for (MyCustomizeView itemKg : mMyCustomizeViews){
            if(itemKg.getZdyViewBean().getField_ywid() != null && Ylywids.containsKey(itemKg.getZdyViewBean().getField_ywid()) && Ylywids.get(itemKg.getZdyViewBean().getField_ywid()).equals("1")){
                itemKg.setIssjyl(true);
            }
            if(itemKg.getZdyViewBean().getField_ywid() != null && KgYlywids.containsKey(itemKg.getZdyViewBean().getField_ywid()) && KgYlywids.get(itemKg.getZdyViewBean().getField_ywid()).equals("1")){
                mMyCustomizeViewsKgkz.add(itemKg);
            }
            // Groups each targeted view under its B1 bean for CleanRadioyl.
            if(itemKg.getZdyViewBean().getField_ywid() != null && RadioYlywids.containsKey(itemKg.getZdyViewBean().getField_ywid())){

                if(!mMyCustomizeViewsRadioSz.containsKey(RadioYlywids.get(itemKg.getZdyViewBean().getField_ywid()).trim())){
                    mMyCustomizeViewsRadioSz.put(RadioYlywids.get(itemKg.getZdyViewBean().getField_ywid()),new ArrayList<MyCustomizeView>());
                }
                mMyCustomizeViewsRadioSz.get(RadioYlywids.get(itemKg.getZdyViewBean().getField_ywid())).add(itemKg);

            }
        }
        // 根据所以开关集合控件
        for (MyCustomizeView itemKg : mMyCustomizeViewsKg){
            // Only ctr 61 beans whose value is not "1" are applied here, which hides their
            // targets.
            if(itemKg.getZdyViewBean().getField_value() != null && itemKg.getZdyViewBean().getField_value().trim().equals("1")){

            }else{
                CleanScyl(itemKg.getZdyViewBean());
            }
        }

        for (MyCustomizeView itemVuew : mMyCustomizeViewsRadio){
            // Each B1 bean is applied once, so the ids of unselected options start hidden.
            CleanRadioyl(itemVuew.getZdyViewBean(),false);
        }
        //初始化默认值之后判断
        for (int i = 0; i <mDates.size(); i++) {
            // Snapshots are taken after visibility is settled, with model true, so values of
            // hidden parents are still recorded; CleanDqkx and CleanXcylShon later compare against
            // this JSON.
            if(sjyls.contains(mDates.get(i).getField_ctr())){
                Map<String, String> YlJson = new HashMap<String, String>();
                getGlJson(YlJson, mDates.get(i),true);
                if(YlJson.size()>0){
                    mDates.get(i).setYlJson(mGson.toJson(YlJson));
                }else{
                    mDates.get(i).setYlJson("");
                }
            }

        }


    }
    /**
     * Every built view by ywid; used by the id setters and by CleanDqkx.
     */
    private Map<String,MyCustomizeView> mAllViews =new HashMap<String,MyCustomizeView>();
    /**
     * Number of uploads started but not yet successful for the current collection.
     */
    private int mFjscCount = 0;

    /**
     * The loading dialog is dismissed in both callbacks. A non-2xx response gives no toast and no
     * callback. On flag "0" with a non-empty uploadfile, the result is stored under ywid in
     * paramsJson and both callbacks fire once no other upload is pending.
     */
    private void getFjtj(final String ywid, String value,final OnCallback onCallback,final OnCallbackMap callMap,ZdyViewBean beans) {
        LoadDialog.show(m_context);
        // Each comma-separated path becomes a form part named fileName.
        List<MultipartBody.Part> parts = formImageFile2(value);

        MyTestApiService service = MyApp.providesRetrofit(MyApp.providesOkHttpClientreguest(),"http://www.service-host.example/").create(MyTestApiService.class);
        String shas = "userid="+mPreferenceManager.getUserId()+"&xxdm="+mPreferenceManager.getXxdm()+"&tocken="+mPreferenceManager.getApiToken()
                +"&usertype=STU&userId="+mPreferenceManager.getXxdm()+"_"+mPreferenceManager.getUserId()+"&lcid="+lcid+"&systemsource="+systemsource+"&xqerzplx=&xqerzph=";
        EncryptUtil.toParam1(shas, mPreferenceManager.getXxdm());
        EncryptUtil.toParam2(shas, mPreferenceManager.getXxdm());

        service.upload1_1(mPreferenceManager.getServiceUrl()+"/wap/WapUploadServlet",parts,mPreferenceManager.getUserId(),mPreferenceManager.getXxdm(),mPreferenceManager.getApiToken(),"jkdk","","").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadDialog.dismiss(m_context);
                if(response.isSuccessful()){
                    LogUtil.show("zhangd");
                    // A body shorter than 4 characters once HTML is stripped counts as a server
                    // error; a toast is shown and nothing is stored.
                    if(Html.fromHtml(response.body().toString()).length()<4){
                        ToastUtil.show(m_context,getResources().getString(R.string.fwqzzwh));
                    }else{
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                        // The stored API token is replaced by the one in every parsed response,
                        // whether or not the upload succeeded.
                        PassXg mXg = gson.fromJson(response.body().toString(), PassXg.class);
                        mPreferenceManager.setApiToken(mXg.getTocken());
                        LogUtil.show(mXg.toString());
                        // An upload rejected here does not count down, so the callbacks for this
                        // collection are not reached.
                        if(mXg.getFlag() != null && mXg.getFlag().equals("0") && !mXg.getUploadfile().isEmpty()){
                            paramsJson.put(ywid, mXg.getUploadfile());
                            // Example: two attachments set the count to 2; the first success
                            // leaves 1 and calls nothing, and the second reaches 0, so both
                            // callbacks get the full map.
                            mFjscCount--;
                            if(onCallback != null && mFjscCount <= 0){
                                onCallback.OnCallbackFjsc(mGson.toJson(paramsJson));
                            }
                            if(callMap != null && mFjscCount <= 0){
                                callMap.OnCallbackFjscMap(paramsJson);
                            }

                        }else{

                            ToastUtil.show(m_context,mXg.getMsg());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadDialog.dismiss(m_context);
                ToastUtil.show(m_context,R.string.wlljcw);
            }
        });
    }
    /**
     * Shows a popup with a nested form only when json parses with flag "0" and a non-empty
     * dataset; otherwise nothing is shown and onCall is never invoked.
     */
    public  void showCentenPopupWindowZdy(String json,final OnCall onCall){

        // The keyboard is hidden before the popup takes focus.
        hideSoftKeybord();
        Display display = ((WindowManager) m_context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        // The popup takes 80% of the screen width: 1080 pixels give 864.
        int popwidth = outMetrics.widthPixels;
        // 设置popupWindow的布局（布局当中需要把控件写好）
        View view = LayoutInflater.from(m_context).inflate(
                R.layout.pop_dny_zdyview, null);
        LinearLayout mCoreBall_ZdylayoutLayout = (LinearLayout) view.findViewById(R.id.message_popup_layout);
        TextView mScreen_Model_Popup_Submission = (TextView) view.findViewById(R.id.screen_login_model_popup_but_ok);
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        ZdyViewReturn zdy = gson.fromJson(json, ZdyViewReturn.class);
        if(zdy != null && zdy.getFlag() != null && zdy.getFlag().trim().equals("0") && zdy.getDataset() != null && zdy.getDataset().size()>0){

            // The nested form uses the non-scrolling layout and registers with EventBus itself, so
            // it receives the same events as this form.
            final ZdyKjView zdyKjView = new ZdyKjView(m_context,zdy.getDataset(),zdy.getMultisep(),"1");
            // Passed on through the setters, which forward them to the nested views.
            zdyKjView.setLcid(lcid);
            zdyKjView.setSystemsource(systemsource);
            mCoreBall_ZdylayoutLayout.addView(zdyKjView);
            // A non-blank msg replaces the button text.
            if(zdy.getMsg()!= null && zdy.getMsg().trim().length()>0){
                mScreen_Model_Popup_Submission.setText(zdy.getMsg());
            }
            PopupWindow mPopupWindow = new PopupWindow(view,
                    (int) (popwidth * 0.8), LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体动画效果
            mPopupWindow.setAnimationStyle(R.style.push_style);
            // 设置为true
            mPopupWindow.setTouchable(true);
            // Focusable lets the popup take key input, so the back key closes it.
            mPopupWindow.setFocusable(true);
            // 设置一个透明的背景，不然无法实现点击弹框以外，关闭弹框
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 将popupWindow显示在父控件的正中心
            mPopupWindow.showAtLocation(mLayout,
                    Gravity.CENTER, 0, 0);
            // Restores full window alpha on every dismissal, including a touch outside or back,
            // and unregisters the nested form.
            mPopupWindow.setOnDismissListener(new poponDismissListener(m_context) {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    zdyKjView.unreguest();
                }
            });
            // Dims the window while the popup is open; the dismiss listener restores it.
            backgroundAlpha(m_context,0.6f);



            // 添加按钮的监听事件
            mScreen_Model_Popup_Submission
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // onCall runs before the popup closes, while the nested form is still
                            // registered.
                            onCall.OnCall();
                            mPopupWindow.dismiss();
                            backgroundAlpha(m_context,1f);
                        }
                    });
        }
    }
    /**
     * Restores full window alpha when a popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{
        private Context m_context;
        public poponDismissListener(Context context){
            m_context = context;
        }
        @Override
        public void onDismiss() {
            backgroundAlpha(m_context,1.0f);
        }
    }
    /**
     * Changes the alpha of the Activity's window: 0.6 dims it and 1 restores it.
     */
    public  void backgroundAlpha(Context m_context, float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) m_context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) m_context).getWindow().setAttributes(lp);
    }

    /**
     * Hides the keyboard using the window token of the Activity's decor view.
     */
    public  void hideSoftKeybord() {
        ((InputMethodManager) m_context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(((Activity) m_context).getWindow()
                                .getDecorView().getWindowToken(),
                        0);
    }
    /**
     * Builds one FormFile per comma-separated path, replacing spaces in the name: "/a/my pic.jpg"
     * becomes "my-pic.jpg". num is 0, so the array length equals the number of paths.
     */
    public  FormFile[] formImageFile(String file) {

        String[] files = file.split(",");

        int num = 0;
        FormFile[] mFiles = new FormFile[files.length - num];

        for (int i = 0; i < files.length; i++) {
            File mFile = new File(files[i]);
            String uploadFileName = mFile.getName().replace(" ", "-");
            mFiles[i + num] = new FormFile(uploadFileName, mFile, "image",
                    "application/octet-stream");
        }
        return mFiles;
    }
    /**
     * Builds a multipart form with one part per path, each named fileName and carrying the file's
     * own name, and returns its parts for the upload call.
     */
    public List<MultipartBody.Part> formImageFile2(String file) {

        String[] files = file.split(",");

        MultipartBody.Builder partBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        for (String item : files) {
            File mFile = new File(item);
            RequestBody imgBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), mFile);
            partBuilder.addFormDataPart("fileName",mFile.getName(), imgBody);
        }
        return partBuilder.build().parts();//构建请求体
    }

    /**
     * Collects parent values for a dependent's lookup. field_gl_fby parents that are hidden or
     * empty give "". A field_gl parent that is empty shows a toast and stops, and one that is
     * hidden shows a toast and is left out. With no parent ids at all, an empty string is passed
     * to getYlsj.
     */
    @Override
    public void OnCallbackYl(final ZdyViewBean bean) {

        YlJson.clear();
        if((bean.getField_gl() != null && bean.getField_gl().trim().length()>0) || (bean.getField_gl_fby() != null && bean.getField_gl_fby().trim().length()>0)){
            // field_gl may be null when only field_gl_fby is set, so an empty array is used
            // instead.
            String[] ywid = bean.getField_gl() != null ? bean.getField_gl().split(",") : new String[0];
            if(bean.getField_gl_fby() != null && bean.getField_gl_fby().trim().length()>0){
                String[] ywid_fby = bean.getField_gl_fby().split(",");
                for (int i = 0; i < ywid_fby.length; i++) {
                    for(ZdyViewBean beanItem : mDates){
                        if(beanItem.getField_ywid()!=null && beanItem.getField_ywid().equals(ywid_fby[i])){
                            if(beanItem.getField_value() != null && beanItem.getField_value().trim().length()>0){
                                if(!beanItem.getIsNone().equals("0")){
                                    YlJson.put(beanItem.getField_ywid(),beanItem.getField_value());
                                }else{
                                    YlJson.put(beanItem.getField_ywid(),"");
                                }

                            }else{
                                YlJson.put(beanItem.getField_ywid(),"");
                            }

                        }
                    }
                }
            }

            for (int i = 0; i < ywid.length; i++) {

                for(ZdyViewBean beanItem : mDates){
                    if(beanItem.getField_ywid()!=null && beanItem.getField_ywid().equals(ywid[i])){
                        if(beanItem.getField_value() != null && beanItem.getField_value().trim().length()>0){
                            if(!beanItem.getIsNone().equals("0")){
                                YlJson.put(beanItem.getField_ywid(),beanItem.getField_value());
                            }else{
                                ToastUtil.show(m_context,beanItem.getField_lable()+"数据为空");
                            }

                        }else{
                            ToastUtil.show(m_context,beanItem.getField_lable()+"数据为空");
                            // Returns before getYlsj, so no lookup runs while a required parent is
                            // empty.
                            return;
                        }


                    }
                }
            }
            LogUtil.show("27");
            getYlsj(mGson.toJson(YlJson), bean);

        }else{
            LogUtil.show("27");
            getYlsj("", bean);
        }


    }
    private void getYlsj(String YlJson1s,final ZdyViewBean bean){

    }
    public List<ZdyViewBean> getDates() {
        return mDates;
    }

    /**
     * Replaces the list without rebuilding; the views stay those of the last initView.
     */
    public void setDates(List<ZdyViewBean> dates) {
        mDates = dates;
    }
    /**
     * Asks the IWXAPI created by WXAPIFactory whether its app is installed.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI api = WXAPIFactory.createWXAPI(m_context, null);

        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled();

        return sIsWXAppInstalledAndSupported;
    }
    private void dowebPey(String url,String title,String price){


    }
    @Override
    public void OnCallbackYlJs(ZdyViewBean beans) {

    }
    @Override
    public void OnCallbackXqerbtngrid(ZdyViewBean bean,XqergridBean beans) {

        getXqerBtnDatePay(bean,beans);
    }

    /**
     * Invoked by the popup's button in showCentenPopupWindowZdy.
     */
    public interface OnCall{
        public void OnCall();
    }
    private void  getXqerBtnDate(final ZdyViewBean bean,final XqergridBean beans){

    }


    private void getZdyMb(final String ywid,final String uuid,String jf,String bl, final OnCall onCall){

    }

    private void getXqerBtnDatePay(final ZdyViewBean bean, final XqergridBean beans){

    }
    private void getTj(String wydm,String userType,String userId,String value){

    }

}
