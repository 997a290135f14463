/*
 * Robolectric tests of the Me tab inside MyTabActivity. Each test logs in through the base class,
 * switches the tab host to the "me" tab and taps one entry. It then checks the screen that entry
 * starts, or the state the tap leaves behind. The helpers me, tap and open form that path, idling
 * the main looper after each tab switch and click so that queued UI work runs before any
 * assertion. The checks cover the QR screen (read back with ZXing), the roommate and
 * fellow-traveller lists, the contacts pager, password change, the policy web page, entry
 * visibility by user type, and log-out.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valvotor.zhangshangyingxin.Activity.GenerayWebActivity;
import com.valvotor.zhangshangyingxin.Activity.JkqdXlActivity;
import com.valvotor.zhangshangyingxin.Activity.LoginActivity;
import com.valvotor.zhangshangyingxin.Activity.MeActivity;
import com.valvotor.zhangshangyingxin.Activity.MyContactsActivity;
import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.TcxyActivity;
import com.valvotor.zhangshangyingxin.Activity.WdewmActivity;
import com.valvotor.zhangshangyingxin.Activity.WdsyActivity;
import com.valvotor.zhangshangyingxin.Activity.WjdcActivity;
import com.valvotor.zhangshangyingxin.Activity.XgmmActivity;
import com.valvotor.zhangshangyingxin.Adapter.MyContactsPagerAdapter;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeTest extends AppTestBase {
    /**
     * Switches the tab host to the "me" tag, then returns the child activity that the
     * LocalActivityManager holds under that same tag. The looper is idled in between so that
     * posted work from the tab change has run before the lookup.
     */
    static MeActivity me(MyTabActivity tabs) {
        tabs.getTabHost().setCurrentTabByTag("me");
        shadowOf(Looper.getMainLooper()).idle();
        return (MeActivity) tabs.getLocalActivityManager().getActivity("me");
    }

    /** A tap on a ButterKnife-bound view: idling lets its debounce turn clicks back on. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the student in, opens the Me tab and taps the entry. */
    <T extends Activity> T open(int entry, Class<T> cls) {
        MeActivity me = me(loginStudent());
        tap(me.findViewById(entry));
        return next(me, cls);
    }

    /**
     * Returns the data URI of the next activity the given activity started, so after a dial tap it
     * yields a string such as tel:13800000007. getNextStartedActivity takes the intent off
     * Robolectric's queue, so a second call sees the next start.
     */
    static String dialled(Activity a) {
        return shadowOf(a).getNextStartedActivity().getData().toString();
    }

    @Test
    public void myQrCodeShowsTheProfileAndAQrTheScannerReads() throws Exception {
        WdewmActivity a = open(R.id.me_wdewm, WdewmActivity.class);
        String s = screen(a);
        assertTrue(s, s.contains("张伟") && s.contains("软件工程") && s.contains("软件2401") && s.contains("已交清"));
        // The QR image is taken from the ImageView's BitmapDrawable, and its pixels are copied
        // into a width × height int array. The pixels are binarised and decoded with QRCodeReader.
        // The decoded text must end in the logged-in student's account, 2024001.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.hdewm_pic)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bb = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("zsyxSmbd:2024001", new QRCodeReader().decode(bb).getText());
    }

    @Test
    public void roommatesAreTheOtherBedsOfMyRoomAndDial() {
        WdsyActivity a = open(R.id.me_wdsy, WdsyActivity.class);
        ListView list = a.findViewById(R.id.screen_wdsy_list);
        // The roommate list fills asynchronously, so rows are read only once the adapter reports
        // at least one.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // getView with a null convertView builds each row straight from the adapter, so rows 0 and
        // 1 are read even if the ListView has not laid them out.
        String s = String.join(" | ", texts(list.getAdapter().getView(0, null, list))) + " || "
                + String.join(" | ", texts(list.getAdapter().getView(1, null, list)));
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(s, s.contains("2号床") && s.contains("陈杰") && s.contains("3号床") && s.contains("赵磊") && s.contains("zhaolei07"));
        // Clicks the phone text of row 1, the bed-3 roommate; the dial intent must carry that
        // roommate's number.
        list.getAdapter().getView(1, null, list).findViewById(R.id.wdsy_adapter_text_phone).performClick();
        assertEquals("tel:13800000007", dialled(a));
    }

    @Test
    public void travellersShareMyJourneyAndTheFilteredRowIsTheOneDialled() {
        // Grants CALL_PHONE to the application before the traveller screen opens, because this
        // test expects the dial click below to start an activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TcxyActivity a = open(R.id.me_wdxy, TcxyActivity.class);
        ListView list = a.findViewById(R.id.screen_tcxy_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount()); // 陈杰, 赵磊, 吴婷 on K101 arriving 09-01; not 李娜 (flight), 王强 (09-02)
        ((EditText) a.findViewById(R.id.screen_tcxy_edit_ss)).setText("吴婷");
        // Setting the search text narrows the adapter at once: the count drops from 3 to the one
        // matching row, asserted with no wait.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row).toString(), texts(row).contains("吴婷") && texts(row).contains("2024-08-31 23:40--2024-09-01 08:00"));
        // The dialled number must be the filtered row's, not the number of the row that held
        // position 0 before filtering.
        row.findViewById(R.id.tcxy_adapter_text_phone).performClick();
        assertEquals("tel:13800000010", dialled(a));
    }

    @Test
    public void contactsShowDepartmentAndClassTabsAndDial() {
        MyContactsActivity a = open(R.id.me_wdlxr, MyContactsActivity.class);
        ViewPager pager = a.findViewById(R.id.wdlxr_banner);
        // The pager's adapter is set only after the contacts load, so the test waits for it before
        // casting.
        waitFor(() -> pager.getAdapter() != null);
        MyContactsPagerAdapter pages = (MyContactsPagerAdapter) pager.getAdapter();
        // Page 0's text comes from the view of the fragment returned by getItem(0). That text must
        // list both offices and the mobile number, and must not contain the other department's
        // office number.
        String yyb = texts(pages.getItem(0).getView()).toString();
        assertTrue(yyb, yyb.contains("招生办公室：") && yyb.contains("计算机学院办公室：") && yyb.contains("13900000101"));
        assertFalse(yyb, yyb.contains("010-88882001")); // another department's office
        // Clicking bjxx moves the pager to item 1; idling applies the page change before
        // getCurrentItem is read.
        a.findViewById(R.id.bjxx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        View bj = pages.getItem(1).getView();
        String s = texts(bj).toString();
        assertTrue(s, s.contains("辅导员 王老师：") && s.contains("同学 李娜：") && !s.contains("同学 王强："));
        // Every TextView under the class page is collected, and only the one showing 13800000002
        // is clicked; its dial intent must carry that number.
        for (TextView t : HomeTest.views(bj, TextView.class, new java.util.ArrayList<>())) {
            if (t.getText().toString().equals("13800000002")) t.performClick();
        }
        assertEquals("tel:13800000002", dialled(a));
    }

    /**
     * Each call goes through open, which logs in again and opens a new password screen. It fills
     * the current, new and repeated new password, then taps the confirm text. The activity is
     * returned so callers can read field errors or started intents.
     */
    XgmmActivity xgmm(String old, String nw, String again) {
        XgmmActivity a = open(R.id.me_xgmm, XgmmActivity.class);
        ((EditText) a.findViewById(R.id.screen_xgmm_edit_dqmm)).setText(old);
        ((EditText) a.findViewById(R.id.screen_xgmm_edit_xmm)).setText(nw);
        ((EditText) a.findViewById(R.id.screen_xgmm_edit_qrmm)).setText(again);
        tap(a.findViewById(R.id.screen_xgmm_text_qr));
        return a;
    }

    @Test
    public void changePasswordChecksFieldsThenOnlyTheNewPasswordWorks() {
        // The three failing cases expected here are: an empty current password sets an error on
        // the dqmm field, a wrong current password toasts, and two different new entries toast.
        // None of them changes the password, since the next call still uses 123456 as current.
        assertEquals("原密码不能为空", ((EditText) xgmm("", "a1", "a1").findViewById(R.id.screen_xgmm_edit_dqmm)).getError().toString());
        xgmm("000000", "a1", "a1");
        assertEquals("当前密码错误", lastToast());
        xgmm("123456", "a1", "a2");
        assertEquals("两次输入的新密码不一致", lastToast());
        XgmmActivity a = xgmm("123456", "abc789", "abc789");
        // Only a correct current password with matching new entries succeeds. The toast arrives
        // asynchronously, after which the screen starts LoginActivity and finishes.
        waitFor(() -> "密码修改成功，请重新登录".equals(lastToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // After the change, the old password 123456 must be rejected with a 密码错误 toast, while
        // abc789 must log in.
        LoginActivity login = openLogin("示范理工大学");
        ((EditText) login.findViewById(R.id.screen_login_edit_account)).setText("2024001");
        ((EditText) login.findViewById(R.id.screen_login_edit_password)).setText("123456");
        login.findViewById(R.id.screen_login_text_login).performClick();
        waitFor(() -> "密码错误".equals(lastToast()));
        login("示范理工大学", "2024001", "abc789");
    }

    @Test
    public void policyPageOpensInTheWebView() throws Exception {
        GenerayWebActivity a = open(R.id.wzbysxy, GenerayWebActivity.class);
        assertTrue(screen(a), screen(a).contains("隐私政策申明"));
        // The shadow WebView records the last URL passed to loadUrl, which must be the privacy
        // policy page.
        String url = shadowOf((WebView) a.findViewById(R.id.screen_generay_web)).getLastLoadedUrl();
        assertEquals("http://api.campusapp.example/manager/_data/QgyxPrivacyPolicy.html", url);
        // What the WebView shows, reached through the proxy setting that points the app at this machine.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void healthAndQuestionnaireEntriesOpenTheirScreens() {
        MeActivity me = me(loginStudent());
        tap(me.findViewById(R.id.me_jkqd));
        // Each tap is checked right after it, since getNextStartedActivity hands out started
        // intents in start order.
        assertEquals(JkqdXlActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        tap(me.findViewById(R.id.me_wjdc));
        assertEquals(WjdcActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentOnlyEntriesAreHiddenForStaff() {
        // These are the six entries only students see; me_xgmm stays visible for both user types.
        int[] stu = {R.id.me_wdewm, R.id.me_wdsy, R.id.me_wdxy, R.id.me_wdlxr, R.id.me_wjdc, R.id.me_jkqd};
        // Staff logs in first, then the student, and the Me activity is fetched again after each
        // login, so the visibility checked follows the current login.
        MeActivity me = me(loginStaff());
        for (int id : stu) assertEquals(View.GONE, me.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_xgmm).getVisibility());
        me = me(loginStudent());
        for (int id : stu) assertEquals(View.VISIBLE, me.findViewById(id).getVisibility());
    }

    @Test
    public void logOutAsksThenClearsTheLoginAndLeavesTheTabs() {
        MeActivity me = me(loginStudent());
        // Tapping zxdl only shows the confirmation popup; nothing is cleared until its Qr button
        // is tapped.
        tap(me.findViewById(R.id.me_zxdl));
        assertTrue(screen(me), screen(me).contains("确定退出登录吗？"));
        tap(me.findViewById(R.id.screen_home_CustomPopup_zxdl_btn_Qr));
        assertEquals(LoginActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        // A new PreferenceManager reads the stored values again. After log-out, password and user
        // type must each be null or empty, and either counts as cleared.
        PreferenceManager pm = new PreferenceManager(me);
        assertTrue(pm.getPassword() == null || pm.getPassword().isEmpty());
        assertTrue(pm.getUserType() == null || pm.getUserType().isEmpty());
        assertTrue(me.isFinishing()); // a child's finish() (the tab host's, on a device)
    }
}
