/*
 * Robolectric tests of the staff-side enrolment progress screens: department totals, one
 * department's majors and steps, a major's classes, one class's steps, the students of one step,
 * and the staff home entries. Helpers chain the navigation. departments logs staff in and builds
 * YinxingJzGBActivity directly; department taps its first row; classes taps the first major on the
 * first pager page. Each helper waits until the next screen's list or pager adapter is set. Rows
 * are read by building them from the adapter and joining their texts with spaces, so assertions
 * compare strings of name, count and percentage.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.valvotor.zhangshangyingxin.Activity.BaodaoMxActivity;
import com.valvotor.zhangshangyingxin.Activity.BaodaoQkActivity;
import com.valvotor.zhangshangyingxin.Activity.LoginActivity;
import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.SysqxActivity;
import com.valvotor.zhangshangyingxin.Activity.TeaHomeActivity;
import com.valvotor.zhangshangyingxin.Activity.YinxingBjJzGBActivity;
import com.valvotor.zhangshangyingxin.Activity.YinxingJzActivity;
import com.valvotor.zhangshangyingxin.Activity.YinxingJzBjHjGBActivity;
import com.valvotor.zhangshangyingxin.Activity.YinxingJzGBActivity;
import com.valvotor.zhangshangyingxin.Activity.YinxingJzGrxxActivity;
import com.valvotor.zhangshangyingxin.Activity.YinxingJzHjGBActivity;
import com.valvotor.zhangshangyingxin.Activity.ZhuanYeJzGBActivity;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProgressTest extends AppTestBase {

    /** The texts of row i of a list (built by its adapter). */
    static String row(Activity a, int listId, int i) {
        ListView l = a.findViewById(listId);
        // getView with a null convertView builds the row even if the ListView has not laid it out.
        return String.join(" ", texts(l.getAdapter().getView(i, null, l)));
    }

    /** Taps row i of a list: its R.id.button. */
    static void tap(Activity a, int listId, int i) {
        ListView l = a.findViewById(listId);
        // Each row carries its own view with id button. The looper is idled after the click so
        // that work it posted runs before the caller continues.
        l.getAdapter().getView(i, null, l).findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.list_kc);
    }

    YinxingJzGBActivity departments() {
        loginStaff();
        // The activity is built directly rather than through the home tab; the staff login comes
        // first so this screen loads under that session.
        YinxingJzGBActivity gb = Robolectric.buildActivity(YinxingJzGBActivity.class).setup().get();
        waitFor(() -> list(gb).getAdapter() != null);
        return gb;
    }

    /** Departments → 计算机学院 → its majors (first tab). */
    ZhuanYeJzGBActivity department() {
        YinxingJzGBActivity gb = departments();
        tap(gb, R.id.list_kc, 0);
        ZhuanYeJzGBActivity zy = next(gb, ZhuanYeJzGBActivity.class);
        waitFor(() -> ((ViewPager) zy.findViewById(R.id.tab_pager)).getAdapter() != null);
        return zy;
    }

    /** … → 软件工程 → its classes. */
    YinxingBjJzGBActivity classes() {
        ZhuanYeJzGBActivity zy = department();
        // The pager's first child view is used as the majors page, and row 0 of its list is the
        // major whose button is clicked.
        View page = ((ViewPager) zy.findViewById(R.id.tab_pager)).getChildAt(0);
        ListView majors = page.findViewById(R.id.list_kc);
        majors.getAdapter().getView(0, null, majors).findViewById(R.id.button).performClick();
        YinxingBjJzGBActivity bj = next(zy, YinxingBjJzGBActivity.class);
        waitFor(() -> list(bj).getAdapter() != null);
        return bj;
    }

    @Test
    public void progressByDepartmentWithTotalRow() {
        YinxingJzGBActivity gb = departments();
        // Three departments plus the 总计 row at index 3. Tapping the total row opens the per-step
        // totals, whose percentages fit count ÷ 24 × 100 to two decimals: 18 gives 75.00, and 13
        // gives 54.17.
        assertEquals(4, list(gb).getAdapter().getCount());
        assertEquals("计算机学院 8 57.50", row(gb, R.id.list_kc, 0));
        assertEquals("总计 24 45.00", row(gb, R.id.list_kc, 3));
        tap(gb, R.id.list_kc, 3);
        YinxingJzHjGBActivity hj = next(gb, YinxingJzHjGBActivity.class);
        assertEquals("个人信息 18 75.00", row(hj, R.id.list_kc, 0));
        assertEquals("宿舍选择 13 54.17", row(hj, R.id.list_kc, 4));
    }

    @Test
    public void progressOfOneDepartmentInTwoTabs() {
        ZhuanYeJzGBActivity zy = department();
        assertTrue(screen(zy), screen(zy).contains("计算机学院(8) | 专业进展 | 环节进展 | 专业 | 录取人数 | 进展(%)"
                + " | 软件工程 | 4 | 70.00 | 网络工程 | 4 | 45.00"));
        ViewPager pager = zy.findViewById(R.id.tab_pager);
        // Moving to tab 1 and idling creates the step page. Its row 1 must hold the department's
        // own figure: 5 of 8 students, 62.50.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView steps = pager.getChildAt(1).findViewById(R.id.list_kc);
        // the department's per-step figures (its 总计 row), not the last major's
        assertEquals("来校信息 5 62.50", String.join(" ", texts(steps.getAdapter().getView(1, null, steps))));
    }

    @Test
    public void sessionExpiredOnDepartmentScreenGoesToLogin() {
        YinxingJzGBActivity gb = departments();
        // The token is expired only after the department list has loaded, so it is the next
        // screen's request that fails; that screen finishes and starts LoginActivity.
        new PreferenceManager(gb).setApiToken("expired");
        tap(gb, R.id.list_kc, 0);
        ZhuanYeJzGBActivity zy = next(gb, ZhuanYeJzGBActivity.class);
        waitFor(zy::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(zy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void classesThenOneClassPerStepThenItsStudents() {
        YinxingBjJzGBActivity bj = classes();
        // Row 0 is 软件2401 with 2 students. Its step screen must show that class's own counts, for
        // example 1 of 2 giving 50.00.
        assertEquals("软件2401 2 80.00", row(bj, R.id.list_kc, 0));
        assertEquals(2, list(bj).getAdapter().getCount());
        tap(bj, R.id.list_kc, 0);
        YinxingJzBjHjGBActivity hj = next(bj, YinxingJzBjHjGBActivity.class);
        assertTrue(screen(hj), screen(hj).contains("软件2401(2)"));
        // 软件2401's own counts (软件2402, the last class, has 1 for 问卷调查 and 宿舍选择: 0 and 1)
        assertEquals("问卷调查 1 50.00", row(hj, R.id.list_kc, 3));
        assertEquals("宿舍选择 2 100.00", row(hj, R.id.list_kc, 4));

        // Step row 2 opens the student list for that step. Tapping jiansuo runs the search, after
        // which the header shows one student not done and one done.
        tap(hj, R.id.list_kc, 2);
        YinxingJzGrxxActivity grxx = next(hj, YinxingJzGrxxActivity.class);
        grxx.findViewById(R.id.jiansuo).performClick();
        waitFor(() -> list(grxx).getAdapter() != null);
        assertTrue(screen(grxx), screen(grxx).contains("在线缴费"));
        assertTrue(screen(grxx), screen(grxx).contains("未办理:1 | 已办理:1"));
        assertEquals(2, list(grxx).getAdapter().getCount());
        // Choosing the banli_no radio reloads the list with only the students who have not done
        // the step, which leaves one row.
        grxx.findViewById(R.id.activity_RadioGroup_banli_no).performClick();
        waitFor(() -> list(grxx).getAdapter().getCount() == 1);
        assertTrue(row(grxx, R.id.list_kc, 0).contains("李娜"));
        // The student row's button starts an activity whose xm extra carries that student's name.
        tap(grxx, R.id.list_kc, 0);
        assertEquals("李娜", shadowOf(grxx).getNextStartedActivity().getStringExtra("xm"));
    }

    @Test
    public void studentsFilteredByDictionary() {
        YinxingBjJzGBActivity bj = classes();
        // Row 1 is the second class, and its step row 0 leads to a student list that is then
        // filtered by a dictionary value.
        tap(bj, R.id.list_kc, 1);
        YinxingJzBjHjGBActivity hj = next(bj, YinxingJzBjHjGBActivity.class);
        tap(hj, R.id.list_kc, 0);
        YinxingJzGrxxActivity grxx = next(hj, YinxingJzGrxxActivity.class);
        // grxxDicLoaded clicks mz_lay on every poll until the popup shows, so the wait both waits
        // for the dictionary and leaves its popup open.
        waitFor(() -> ((ListView) grxx.findViewById(R.id.thsmnr)) != null && grxxDicLoaded(grxx));
        ListView pop = grxx.findViewById(R.id.thsmnr);
        pop.getAdapter().getView(2, null, pop).findViewById(R.id.nr_item).performClick(); // 回族
        grxx.findViewById(R.id.jiansuo).performClick();
        waitFor(() -> list(grxx).getAdapter() != null);
        assertEquals(1, list(grxx).getAdapter().getCount());
        assertTrue(row(grxx, R.id.list_kc, 0).contains("王强"));
    }

    static boolean grxxDicLoaded(YinxingJzGrxxActivity grxx) {
        // Has a side effect: each call clicks mz_lay, which the test expects to show
        // screen_tuihui_popup once the dictionary has loaded.
        grxx.findViewById(R.id.mz_lay).performClick();
        return grxx.findViewById(R.id.screen_tuihui_popup).getVisibility() == View.VISIBLE;
    }

    @Test
    public void olderSearchByStage() {
        loginStaff();
        YinxingJzActivity jz = Robolectric.buildActivity(YinxingJzActivity.class).setup().get();
        // Uses the same poll-by-clicking pattern as grxxDicLoaded, here on hj_lay, until the step
        // popup is visible.
        waitFor(() -> {
            jz.findViewById(R.id.hj_lay).performClick();
            return jz.findViewById(R.id.screen_tuihui_popup).getVisibility() == View.VISIBLE;
        });
        ListView pop = jz.findViewById(R.id.thsmnr);
        pop.getAdapter().getView(3, null, pop).findViewById(R.id.nr_item).performClick(); // 问卷调查
        jz.findViewById(R.id.jiansuo).performClick();
        // The result list is read only once it is both visible and has an adapter.
        waitFor(() -> list(jz).getVisibility() == View.VISIBLE && list(jz).getAdapter() != null);
        assertTrue(screen(jz), screen(jz).contains("未办理： | 19"));
        assertTrue(row(jz, R.id.list_kc, 0).contains("李娜"));
    }

    TeaHomeActivity staffHome() {
        MyTabActivity tabs = loginStaff();
        tabs.getTabHost().setCurrentTabByTag("home");
        // After the staff login, the home tab holds TeaHomeActivity.
        return (TeaHomeActivity) tabs.getCurrentActivity();
    }

    @Test
    public void staffHomeOpensItsEntries() {
        TeaHomeActivity home = staffHome();
        assertTrue(screen(home), screen(home).contains("扫码报到 | 迎新进展 | 报到明细 | 报到情况"));
        home.findViewById(R.id.re2).performClick();
        next(home, YinxingJzGBActivity.class);
        home.findViewById(R.id.re3).performClick();
        next(home, BaodaoMxActivity.class);
        home.findViewById(R.id.re4).performClick();
        next(home, BaodaoQkActivity.class);
        // re1 is tapped last and waited on, because its activity start is not queued right after
        // the click, unlike the other three entries.
        home.findViewById(R.id.re1).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        next(home, SysqxActivity.class);
    }

    @Test
    public void scanCheckInHiddenWhenIfckIs1() {
        // Setting ifck to "1" on this staff user in the test server before login must hide the
        // 扫码报到 entry on the staff home.
        server.school().user("14045", "js001").addProperty("ifck", "1");
        assertFalse(screen(staffHome()).contains("扫码报到"));
    }
}
