/*
 * Covers the home step grid and the generic step page, MenuInfoActivity, against the test server.
 * Step pages are built directly with the extras HomeActivity would pass, while grid tests go
 * through MyTabActivity's "home" tab. Tiles are read back as the title, the resource names of the
 * left and right digit images, and a done mark. Form tests fill EditTexts and Spinners inside
 * screen_menu_info_layout, submit, then rebuild the step to check what the server stored. Other
 * tests cover guest mode, the request flag after a failed load, and scanning a student code from
 * the "me" tab.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvotor.zhangshangyingxin.Activity.HomeActivity;
import com.valvotor.zhangshangyingxin.Activity.JxfzActivity;
import com.valvotor.zhangshangyingxin.Activity.LoginActivity;
import com.valvotor.zhangshangyingxin.Activity.MenuInfoActivity;
import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.PtjfActivity;
import com.valvotor.zhangshangyingxin.Activity.QrbdActivity;
import com.valvotor.zhangshangyingxin.Activity.SsxxActivity;
import com.valvotor.zhangshangyingxin.Activity.SyddkActivity;
import com.valvotor.zhangshangyingxin.Activity.WjdcActivity;
import com.valvotor.zhangshangyingxin.Activity.WsjfActivity;
import com.valvotor.zhangshangyingxin.Activity.WxtsActivity;
import com.valvotor.zhangshangyingxin.Bean.PassXg;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import androidx.test.platform.app.InstrumentationRegistry;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestBase {
    /** The generic step page for a step, opened with HomeActivity's extras. */
    MenuInfoActivity step(String hjname, String menuname) {
        // The same hjname goes under both "hiname" and "menucode". dpzt and positionlast are fixed
        // at "0" for every step the tests open.
        Intent i = new Intent().putExtra("hiname", hjname).putExtra("menucode", hjname)
                .putExtra("menuname", menuname).putExtra("dpzt", "0").putExtra("positionlast", "0");
        i.setClassName("com.valvotor.zhangshangyingxin", MenuInfoActivity.class.getName());
        MenuInfoActivity a = Robolectric.buildActivity(MenuInfoActivity.class, i).setup().get();
        // The step's fields are added after its load, so an empty layout means the page is not
        // ready to be read or filled.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.screen_menu_info_layout)).getChildCount() > 0);
        return a;
    }

    static HomeActivity home(MyTabActivity tabs) {
        tabs.getTabHost().setCurrentTabByTag("home");
        // Tab contents are child activities, so HomeActivity is fetched from the tab host's
        // LocalActivityManager, not started on its own.
        HomeActivity h = (HomeActivity) tabs.getLocalActivityManager().getActivity("home");
        GridView g = h.findViewById(R.id.screen_home_list);
        waitFor(() -> g.getAdapter().getCount() > 0);
        return h;
    }

    /** The tile texts and, for each, whether its done mark shows and which left/right digits it draws. */
    static String tile(HomeActivity h, int i) {
        GridView g = h.findViewById(R.id.screen_home_list);
        View v = g.getAdapter().getView(i, null, g);
        // getCreatedFromResId gives the drawable's resource id, turned into entry names below. For
        // example, tile 1 reads "个人信息 ic_0_lvic_2_lv done".
        int l = shadowOf(((ImageView) v.findViewById(R.id.new_home_adapter_image_count_left)).getDrawable()).getCreatedFromResId();
        int r = shadowOf(((ImageView) v.findViewById(R.id.new_home_adapter_image_count_right)).getDrawable()).getCreatedFromResId();
        return ((TextView) v.findViewById(R.id.new_home_adapter_tv_title)).getText() + " "
                + h.getResources().getResourceEntryName(l) + h.getResources().getResourceEntryName(r)
                + (v.findViewById(R.id.new_home_adapter_image_select).getVisibility() == View.VISIBLE ? " done" : "");
    }

    /**
     * Appends matches to the caller's list in pre-order, the root included, and returns that same
     * list.
     */
    static <T extends View> List<T> views(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
        }
        return out;
    }

    static List<EditText> edits(Activity a) {
        // Scoped to the step layout, so index 0 is the step's first input field and not a view
        // elsewhere in the window.
        return views(a.findViewById(R.id.screen_menu_info_layout), EditText.class, new ArrayList<>());
    }

    static void submit(Activity a) {
        a.findViewById(R.id.screen_menu_info_tj).performClick();
        // Idling lets a validation toast appear before the caller reads lastToast(). Network
        // results still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void genericStepShowsInformationFieldsAndSavedValues() {
        loginStudent();
        MenuInfoActivity a = step("grxx", "个人信息");
        String s = screen(a);
        assertTrue(s, s.contains("个人信息") && s.contains("请核对并补全个人信息。") && s.contains("基本信息"));
        assertTrue(s, s.contains("姓名 | 张伟") && s.contains("手机号码") && s.contains("13800000001"));
        assertTrue(s, s.contains("当前状态：已完成") && s.contains("保存个人信息"));
        edits(a).get(0).setText("13900000009");
        edits(a).get(1).setText("北京市海淀区");
        submit(a);
        waitFor(() -> "提交成功".equals(lastToast()));
        s = screen(step("grxx", "个人信息")); // the label is not sent and still comes from the record
        assertTrue(s, s.contains("姓名 | 张伟") && s.contains("13900000009"));
    }

    @Test
    public void informationOnlyStepJustShows() {
        loginStudent();
        MenuInfoActivity a = step("hyc", "欢迎辞");
        assertTrue(screen(a), screen(a).contains("欢迎你来到示范理工大学！"));
        assertEquals(View.GONE, a.findViewById(R.id.screen_menu_info_tj).getVisibility());
    }

    @Test
    public void requiredFieldLeftEmptyBlocksSubmitWithItsMessage() {
        loginStudent();
        MenuInfoActivity a = step("lstd", "绿色通道");
        submit(a);
        assertEquals("请填写申请理由（至少5个字）", lastToast());
        // Two characters is below the five the message asks for, so the same refusal repeats.
        edits(a).get(0).setText("家里");
        submit(a);
        assertEquals("请填写申请理由（至少5个字）", lastToast());
        // A fresh load still reads 未完成, so neither refused submit reached the server.
        assertTrue(screen(step("lstd", "绿色通道")).contains("当前状态：未完成"));
    }

    @Test
    public void tooLongOrTooShortValuesAreRefused() {
        loginStudent();
        MenuInfoActivity a = step("grxx", "个人信息");
        // Seven digits against the required eleven.
        edits(a).get(0).setText("1380000");
        submit(a);
        assertEquals("请填写11位手机号码", lastToast());
        MenuInfoActivity b = step("lxxx", "来校信息");
        edits(b).get(0).setText("2024-09-01 08:00");
        // Ten is one above the nine-person limit, so submit stops even though the arrival time is
        // filled.
        edits(b).get(1).setText("10");
        submit(b);
        assertEquals("陪同人数不超过9人", lastToast());
    }

    @Test
    public void submitStoresValuesAndShowsTheNewState() {
        loginStudent();
        MenuInfoActivity a = step("lxxx", "来校信息");
        Spinner how = views(a.findViewById(R.id.screen_menu_info_layout), Spinner.class, new ArrayList<>()).get(0);
        assertEquals("火车", how.getSelectedItem());
        // Index 1 is 飞机. Reloading the step must select it, proving the spinner's value was saved.
        how.setSelection(1);
        edits(a).get(0).setText("2024-09-01 08:00");
        submit(a);
        waitFor(() -> "提交成功".equals(lastToast()));
        Spinner again = views(step("lxxx", "来校信息").findViewById(R.id.screen_menu_info_layout), Spinner.class, new ArrayList<>()).get(0);
        assertEquals("飞机", again.getSelectedItem());
    }

    @Test
    public void submitWithAFileUploadsItAndMarksTheStepDone() throws Exception {
        loginStudent();
        MenuInfoActivity a = step("lstd", "绿色通道");
        assertTrue(screen(a).contains("当前状态：未完成") && screen(a).contains("申请绿色通道"));
        edits(a).get(0).setText("家庭经济困难");
        // The first Button in the step layout starts the file pick, checked by the
        // ACTION_GET_CONTENT assertion.
        views(a.findViewById(R.id.screen_menu_info_layout), Button.class, new ArrayList<>()).get(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File f = File.createTempFile("zmcl", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The picked file's name shows on the page before submit, and the submit uploads it.
        assertTrue(screen(a).contains(f.getName()));
        submit(a);
        waitFor(() -> screen(a).contains("当前状态：已完成"));
        assertEquals("提交成功", lastToast());
        String s = screen(step("lstd", "绿色通道"));
        // After reload the saved value holds an upload/ path, and no 未完成 text remains.
        assertTrue(s, s.contains("家庭经济困难") && s.contains("upload/") && s.contains("当前状态：已完成"));
        assertFalse(s.contains("未完成"));
    }

    @Test
    public void guestSeesTheBuiltInMenuAndAnyTapGoesToLogin() {
        // Guest entry skips login, yet HomeActivity still shows 11 built-in tiles. Tapping any of
        // them, here index 3, starts LoginActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.screen_login_text_guest).performClick();
        HomeActivity h = home(next(login, MyTabActivity.class));
        assertEquals(11, ((GridView) h.findViewById(R.id.screen_home_list)).getAdapter().getCount());
        assertEquals("欢迎辞 ic_0_lanic_1_lan", tile(h, 0));
        h.onItemTextClick(3);
        next(h, LoginActivity.class);
    }

    @Test
    public void myStepsShowWithNumbersAndDoneMarks() {
        HomeActivity h = home(loginStudent());
        assertEquals(11, ((GridView) h.findViewById(R.id.screen_home_list)).getAdapter().getCount());
        assertEquals("欢迎辞 ic_0_lanic_1_lan", tile(h, 0));
        assertEquals("个人信息 ic_0_lvic_2_lv done", tile(h, 1));
        assertEquals("绿色通道 ic_1_lanic_0_lan", tile(h, 9));
    }

    @Test
    public void aTapOpensTheStepByItsHjname() {
        HomeActivity h = home(loginStudent());
        // Maps each of the 11 tile positions to its screen. Positions 0–2 and 9 use the generic
        // step page and the rest have their own activity.
        Class<?>[] expected = {MenuInfoActivity.class, MenuInfoActivity.class, MenuInfoActivity.class, WsjfActivity.class,
                PtjfActivity.class, WjdcActivity.class, SsxxActivity.class, JxfzActivity.class, SyddkActivity.class,
                MenuInfoActivity.class, WxtsActivity.class};
        for (int i = 0; i < expected.length; i++) {
            h.onItemTextClick(i);
            Intent in = shadowOf(h).getNextStartedActivity();
            assertEquals(expected[i].getName(), in.getComponent().getClassName());
            // The extra must equal the tile title, the part of tile() before its first space.
            assertEquals(tile(h, i).split(" ")[0], in.getStringExtra("menuname"));
        }
        // Tile 9 is then opened for real to check that its content loads.
        h.onItemTextClick(9);
        MenuInfoActivity step = next(h, MenuInfoActivity.class);
        waitFor(() -> screen(step).contains("申请绿色通道"));
    }

    @Test
    public void aSubmittedStepShowsDoneOnTheGrid() {
        HomeActivity h = home(loginStudent());
        h.onItemTextClick(9);
        MenuInfoActivity a = next(h, MenuInfoActivity.class);
        waitFor(() -> edits(a).size() > 0);
        edits(a).get(0).setText("家庭经济困难");
        submit(a);
        // The grid updates without reopening, so the wait covers the step's submit and the grid's
        // reload.
        waitFor(() -> tile(h, 9).endsWith(" done"));
        assertEquals("绿色通道 ic_1_lvic_0_lv done", tile(h, 9));
    }

    @Test
    public void aFailedLoadFreesTheRequestFlagSoResumeLoadsAgain() {
        HomeActivity h = home(loginStudent());
        PreferenceManager pm = new PreferenceManager(h);
        String url = pm.getServiceUrl();
        // Port 1 on loopback refuses the connection, so the reload triggered below fails fast.
        pm.setServiceUrl("http://127.0.0.1:1/manager/");
        // A PassXg with flag "0" posted on the default EventBus makes HomeActivity reload, which
        // hits the failing URL.
        EventBus.getDefault().post(new Gson().fromJson("{\"flag\":\"0\"}", PassXg.class));
        waitFor(() -> "网络连接错误".equals(lastToast()));
        // After the failure the stored ISURL flag is back at "0". If it stayed set, the resume
        // below would not start a new load.
        assertEquals("0", pm.getISURL());
        pm.setServiceUrl(url);
        // Marks lstd done only in the server's data, so the done mark can appear only through a
        // new load.
        server.school().student("14045", "2024001").getAsJsonArray("hjwc").add("lstd");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(h);
        waitFor(() -> tile(h, 9).endsWith(" done"));
    }

    @Test
    public void scanFromMeOpensTheStudentsCheckIn() {
        MyTabActivity tabs = loginStudent();
        tabs.getTabHost().setCurrentTabByTag("me");
        tabs.getLocalActivityManager().getActivity("me").findViewById(R.id.screen_home_overflow).performClick();
        // The overflow button is on the "me" tab, but any tab activity may own the permission
        // request, so the one that recorded it is found.
        Activity asker = Stream.of("home", "xxzx", "wtzx", "me").map(tabs.getLocalActivityManager()::getActivity)
                .filter(a -> a != null && shadowOf(a).getLastRequestedPermission() != null).findFirst().get();
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Draining it keeps the later checks to the scanner.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asker).getNextStartedActivity().getAction());
        String[] asked = shadowOf(asker).getLastRequestedPermission().requestedPermissions;
        // Request code 68 with the second permission denied must start nothing. Only both granted
        // starts CaptureActivity.
        asker.onRequestPermissionsResult(68, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull("no scanner without the camera", shadowOf(asker).getNextStartedActivity());
        asker.onRequestPermissionsResult(68, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent started = shadowOf(asker).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        scan(capture, "zsyxSmbd:2024002");
        // The capture's own result intent goes back to the asker as if returned by the system.
        shadowOf(asker).receiveResult(started, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> shadowOf(asker).peekNextStartedActivity() != null);
        QrbdActivity qrbd = next(asker, QrbdActivity.class);
        // The scanned account 2024002 opens QrbdActivity showing that student's name.
        assertTrue(screen(qrbd), screen(qrbd).contains("李娜"));
    }
}
