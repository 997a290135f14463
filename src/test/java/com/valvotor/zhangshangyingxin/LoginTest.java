/*
 * Walks the login flow against the test server. It covers choosing a school in RegisteActivity,
 * local checks before any request, a rejected password, a student login that reaches
 * MyTabActivity, and a forced password change. Results are read from toasts, the next started
 * activity, PreferenceManager values and MyApplication.isyk. A failed login must leave the stored
 * identity fields empty and isyk at "0".
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valvotor.zhangshangyingxin.Activity.LoginActivity;
import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.RegisteActivity;
import com.valvotor.zhangshangyingxin.Activity.XgmmActivity;
import com.valvotor.zhangshangyingxin.Activity.XxzxActivity;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {

    @Test
    public void schoolListIsSortedByPinyinJumpsToALetterAndFilters() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.screen_login_text_school).performClick();
        RegisteActivity registe = next(login, RegisteActivity.class);
        ListView list = registe.findViewById(R.id.screen_regist_list);
        // Both schools load asynchronously. The screen lists them under B and S section headers in
        // pinyin order.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(screen(registe), screen(registe).contains("B | 北方师范学院 | S | 示范理工大学"));
        android.view.View indexer = registe.findViewById(R.id.screen_regist_FancyIndexer);
        // The indexer is treated as 27 equal rows, and 18.5 / 27 of its height is the middle of
        // the 19th row, the one the comment names.
        float y = indexer.getHeight() * 18.5f / 27; // the row of "S"
        long t = SystemClock.uptimeMillis();
        indexer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Touching a letter moves the list's selection to that section's first school, position 1
        // here.
        assertEquals(1, list.getSelectedItemPosition());
        ((EditText) registe.findViewById(R.id.screen_regist_edit_ss)).setText("理工");
        // Typing filters the adapter at once, leaving the one school whose name contains 理工.
        assertEquals(1, list.getAdapter().getCount());
        registe.onItemTextClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(login).contains("示范理工大学"));
        PreferenceManager pm = new PreferenceManager(login);
        // Choosing a school stores its code and points the service URL at the test server's base
        // URL.
        assertEquals("14045", pm.getXxdm());
        assertEquals(server.baseUrl(), pm.getServiceUrl());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.screen_login_text_login).performClick();
        assertEquals("请选择学校", lastToast());
        login = openLogin("示范理工大学");
        // Taken after a school is chosen, so any dialog shown by a request would replace it as the
        // latest.
        Dialog shown = ShadowDialog.getLatestDialog(); // the school list's
        login.findViewById(R.id.screen_login_text_login).performClick();
        assertEquals("账号不能为空", lastToast());
        ((EditText) login.findViewById(R.id.screen_login_edit_account)).setText("2024001");
        login.findViewById(R.id.screen_login_text_login).performClick();
        assertEquals("密码不能为空", lastToast());
        assertSame(shown, ShadowDialog.getLatestDialog()); // a call would show the loading dialog
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity login = openLogin("示范理工大学");
        ((EditText) login.findViewById(R.id.screen_login_edit_account)).setText("2024001");
        ((EditText) login.findViewById(R.id.screen_login_edit_password)).setText("wrong");
        login.findViewById(R.id.screen_login_text_login).performClick();
        waitFor(() -> "密码错误".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        PreferenceManager pm = new PreferenceManager(login);
        // None of the identity fields may be stored on failure. Null and empty both count as
        // empty.
        assertTrue(isEmpty(pm.getUserId()) && isEmpty(pm.getApiToken()) && isEmpty(pm.getAccount())
                && isEmpty(pm.getPassword()) && isEmpty(pm.getUserType()));
        // isyk stays "0" here, while a successful student login sets it to "1".
        assertEquals("0", MyApplication.isyk);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    @Test
    public void studentLogsInToTheTabs() {
        MyTabActivity tabs = loginStudent();
        PreferenceManager pm = new PreferenceManager(tabs);
        assertEquals("STU", pm.getUserType());
        assertEquals("2024001", pm.getAccount());
        assertEquals("1", MyApplication.isyk);
        assertTrue(screen(tabs), screen(tabs).contains("资讯 | 问答"));
        tabs.getTabHost().setCurrentTabByTag("xxzx");
        // The tab's content is a child activity, so the tab activity is its parent, not null.
        XxzxActivity news = (XxzxActivity) tabs.getCurrentActivity();
        assertSame(tabs, news.getParent());
    }

    @Test
    public void theInitialPasswordIsChangedBeforeTheTabs() {
        LoginActivity login = openLogin("示范理工大学");
        ((EditText) login.findViewById(R.id.screen_login_edit_account)).setText("2024002");
        ((EditText) login.findViewById(R.id.screen_login_edit_password)).setText("123456");
        login.findViewById(R.id.screen_login_text_login).performClick();
        // The login result arrives asynchronously. Peeking first avoids consuming the started
        // intent that next() then reads.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        XgmmActivity x = next(login, XgmmActivity.class);
        // layout_mrmm shows because the account logged in with 123456, and the page repeats the
        // school and account.
        assertEquals(View.VISIBLE, x.findViewById(R.id.layout_mrmm).getVisibility());
        assertTrue(screen(x), screen(x).contains("示范理工大学") && screen(x).contains("2024002"));
        ((EditText) x.findViewById(R.id.screen_xgmm_edit_dqmm)).setText("123456");
        ((EditText) x.findViewById(R.id.screen_xgmm_edit_xmm)).setText("abc789");
        ((EditText) x.findViewById(R.id.screen_xgmm_edit_qrmm)).setText("abc789");
        x.findViewById(R.id.screen_xgmm_text_qr).performClick();
        waitFor(() -> "密码修改成功，请重新登录".equals(lastToast()));
        // A successful change sends the user back to LoginActivity. Logging in again with the new
        // password proves the server stored it.
        assertEquals(LoginActivity.class.getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
        login("示范理工大学", "2024002", "abc789");
    }
}
