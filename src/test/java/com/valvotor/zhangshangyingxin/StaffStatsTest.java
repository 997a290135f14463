/*
 * Robolectric tests of the staff statistics screens, reading texts straight off views and adapter
 * rows. The overview screen leads to three drill-downs, department to major to class, for
 * registration, payment and dormitory rates. There is also a detail search and a student record.
 * text reads one TextView, rows flattens each adapter row by calling getView, tapRow clicks a
 * button inside a freshly built row, and pick opens the shared popup and taps an entry. Some tests
 * change the server's school data before a screen reads it, to show the screens fetch fresh
 * figures.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvotor.zhangshangyingxin.Activity.*;
import com.valvotor.zhangshangyingxin.Widget.NewsReflshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Staff statistics: overview with pies, rate lists, registration detail, a student's record. */
public class StaffStatsTest extends AppTestBase {

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The visible texts of each row of the screen's list, as the adapter draws them. */
    static List<String> rows(Activity a, int listId) {
        ListView lv = a.findViewById(listId);
        // The adapter is set only once the screen's data has arrived, so the loop waits for it
        // first.
        waitFor(() -> lv.getAdapter() != null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is rebuilt detached, and its texts are joined by single spaces, giving
            // strings such as "计算机学院 8 6 75.00%".
            out.add(String.join(" ", texts(lv.getAdapter().getView(i, null, lv))));
        }
        return out;
    }

    static void tapRow(Activity a, int listId, int row, int buttonId) {
        ListView lv = a.findViewById(listId);
        // The row is detached, so only listeners the adapter sets on the button fire, not the
        // list's item click listener.
        lv.getAdapter().getView(row, null, lv).findViewById(buttonId).performClick();
    }

    /** Opens a picker (the popup) and taps its entry. */
    static void pick(Activity a, int layId, int entry) {
        View popup = a.findViewById(R.id.screen_tuihui_popup);
        // The layout is tapped again on each check until the popup shows, so a tap the screen
        // ignores is retried.
        waitFor(() -> {
            a.findViewById(layId).performClick();
            return popup.getVisibility() == View.VISIBLE;
        });
        // entry is the row index within the popup's thsmnr list.
        tapRow(a, R.id.thsmnr, entry, R.id.nr_item);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overviewShowsCountsAndRatesAndNarrowsToADepartment() throws Exception {
        loginStaff();
        BaodaoQkActivity qk = Robolectric.buildActivity(BaodaoQkActivity.class).setup().get();
        // The rate text ends with % only once the figures have loaded.
        waitFor(() -> text(qk, R.id.bdl).endsWith("%"));
        String s = screen(qk);
        // 50.00% matches 12 registered of 24 admitted, the same as the 合计 row of the registration
        // drill-down.
        for (String t : new String[] {"24人", "12人", "50.00%", "83.33%", "25.00%"}) {
            assertTrue(s, s.contains(t));
        }
        assertEquals("10人 2人 6人 8人 10人", String.join(" ", text(qk, R.id.nr_rz), text(qk, R.id.nr_wrz),
                text(qk, R.id.nr_jq), text(qk, R.id.nr_wjq), text(qk, R.id.nr_wj)));
        // Needs the NATIVE graphics mode set on this test for the drawing to produce real pixels.
        StartApp.screenshot(qk, "baodaoqk");

        pick(qk, R.id.yx_lay, 1);
        // Narrowed to 计算机学院: 6 of 8 gives 75.00%, matching that department's drill-down row.
        waitFor(() -> text(qk, R.id.bdl).equals("75.00%"));
        assertEquals("计算机学院", text(qk, R.id.nr_yx));
        assertEquals("8人", text(qk, R.id.nr_rq));
    }

    /** Rule: each row's rate is its registered over its admitted count. */
    static void assertRates(List<String> rows) {
        for (String r : rows) {
            String[] c = r.split(" ");
            // Columns are name, admitted, registered, rate; for "网络2402 2 0 0.00%", 100.0 * 0 / 2
            // is 0, formatted as 0.00%. A name containing a space would shift the columns.
            double rate = 100.0 * Integer.parseInt(c[2]) / Integer.parseInt(c[1]);
            // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is.
            assertEquals(r, String.format(Locale.ROOT, "%.2f%%", rate), c[3]);
        }
    }

    @Test
    public void registrationRateDrillsDownDepartmentMajorClass() {
        loginStaff();
        BaodaoQkActivity qk = Robolectric.buildActivity(BaodaoQkActivity.class).setup().get();
        qk.findViewById(R.id.re1).performClick();
        BaodaoLvActivity yx = next(qk, BaodaoLvActivity.class);
        List<String> r = rows(yx, R.id.rv_content_message_1);
        assertEquals("[计算机学院 8 6 75.00%, 机械工程学院 8 4 50.00%, 外国语学院 8 2 25.00%, 合计 24 12 50.00%]",
                r.toString());
        assertRates(r);
        // Row 3 is the 合计 total, and its button must start nothing.
        tapRow(yx, R.id.rv_content_message_1, 3, R.id.button);
        assertNull("合计 is no drill-down", shadowOf(yx).getNextStartedActivity());
        // Row 0, 计算机学院, leads to its majors; row 1 of that list, 网络工程, leads to its classes.
        tapRow(yx, R.id.rv_content_message_1, 0, R.id.button);
        BaodaoLvZyActivity zy = next(yx, BaodaoLvZyActivity.class);
        r = rows(zy, R.id.rv_content_message_1);
        assertEquals("[软件工程 4 4 100.00%, 网络工程 4 2 50.00%, 合计 8 6 75.00%]", r.toString());
        assertRates(r);
        tapRow(zy, R.id.rv_content_message_1, 1, R.id.button);
        BaodaoLvBjActivity bj = next(zy, BaodaoLvBjActivity.class);
        r = rows(bj, R.id.rv_content_message_1);
        assertEquals("[网络2401 2 2 100.00%, 网络2402 2 0 0.00%, 合计 4 2 50.00%]", r.toString());
        assertRates(r);
    }

    @Test
    public void paymentRateDrillsDownDepartmentMajorClass() {
        loginStaff();
        BaodaoQkActivity qk = Robolectric.buildActivity(BaodaoQkActivity.class).setup().get();
        qk.findViewById(R.id.re3).performClick();
        JflYxActivity yx = next(qk, JflYxActivity.class);
        // Here the rate is the first count over admitted: for 计算机学院, 3 of 8 is 37.50%, and the
        // three counts 3 + 3 + 2 add up to 8.
        assertEquals("[计算机学院 8 3 3 2 37.50%, 机械工程学院 8 2 3 3 25.00%, 外国语学院 8 1 2 5 12.50%, 合计 24 6 8 10 25.00%]",
                rows(yx, R.id.rv_content_message_1).toString());
        tapRow(yx, R.id.rv_content_message_1, 3, R.id.button);
        assertNull(shadowOf(yx).getNextStartedActivity());
        tapRow(yx, R.id.rv_content_message_1, 1, R.id.button);
        JflZyActivity zy = next(yx, JflZyActivity.class);
        assertTrue(rows(zy, R.id.rv_content_message_1).get(0).startsWith("机械设计制造 4 2 2 0 50.00%"));
        tapRow(zy, R.id.rv_content_message_1, 0, R.id.button);
        JflBjActivity bj = next(zy, JflBjActivity.class);
        assertEquals("[机设2401 2 1 1 0 50.00%, 机设2402 2 1 1 0 50.00%, 合计 4 2 2 0 50.00%]",
                rows(bj, R.id.rv_content_message_1).toString());
    }

    @Test
    public void dormCheckInDrillsDownAndFollowsTheStudentRecords() {
        loginStaff();
        BaodaoQkActivity qk = Robolectric.buildActivity(BaodaoQkActivity.class).setup().get();
        qk.findViewById(R.id.re2).performClick();
        RzlYxActivity yx = next(qk, RzlYxActivity.class);
        assertEquals("计算机学院 6 6 1 5", rows(yx, R.id.rv_content_message_1).get(0));
        tapRow(yx, R.id.rv_content_message_1, 0, R.id.button);
        RzlZyActivity zy = next(yx, RzlZyActivity.class);
        assertEquals("网络工程 3 2 1 2", rows(zy, R.id.rv_content_message_1).get(1));
        // a student moves in: the next read counts the bed as occupied
        for (JsonObject st : server.school().list("students", "xh", "2024007")) {
            st.addProperty("bdzt", "1");
            st.addProperty("rzzt", "1");
        }
        tapRow(zy, R.id.rv_content_message_1, 1, R.id.button);
        RzlBjActivity bj = next(zy, RzlBjActivity.class);
        assertEquals("[网络2401 2 2 0 2, 网络2402 1 1 0 1, 合计 3 3 0 3]", rows(bj, R.id.rv_content_message_1).toString());
    }

    @Test
    public void detailSetsTheScopeSearchesAndOpensAStudent() {
        loginStaff();
        BaodaoMxActivity mx = Robolectric.buildActivity(BaodaoMxActivity.class).setup().get();
        // Department entry 0 and major entry 1 scope the search; the class name shows at once
        // while the major name is awaited.
        pick(mx, R.id.yx_lay, 0);
        pick(mx, R.id.zy_lay, 1);
        waitFor(() -> text(mx, R.id.nr_zy).equals("网络工程"));
        pick(mx, R.id.bj_lay, 1);
        assertEquals("网络2402", text(mx, R.id.nr_bj));
        // picking the department again clears major and class: the class picker asks for a major
        pick(mx, R.id.yx_lay, 0);
        // Reselecting the department clears the class text, and tapping the class picker without a
        // major only toasts qxzzy.
        assertEquals("", text(mx, R.id.nr_bj));
        mx.findViewById(R.id.bj_lay).performClick();
        assertEquals(mx.getString(R.string.qxzzy), lastToast());
        pick(mx, R.id.zy_lay, 1);
        mx.findViewById(R.id.jiansuo).performClick();
        // The default status lists students not yet registered; two of them match the 网络工程 scope.
        waitFor(() -> text(mx, R.id.wbl_rs).equals("2"));
        assertEquals("未报到：", text(mx, R.id.wbl));
        List<String> r = rows(mx, R.id.list_kc);
        assertEquals("[241101020007]赵磊 查看", r.get(0));
        // Status entry 1 switches the list to registered students, whose rows add the registration
        // time.
        pick(mx, R.id.zt_lay, 1);
        mx.findViewById(R.id.jiansuo).performClick();
        waitFor(() -> text(mx, R.id.wbl).equals("已报到："));
        assertEquals("[[241101020005]陈杰 2024-09-01 12:28:00 查看, [241101020006]杨静 2024-09-01 13:35:00 查看]",
                rows(mx, R.id.list_kc).subList(0, 2).toString());
        ((android.widget.EditText) mx.findViewById(R.id.ed_name)).setText("241101020006"); // a 考生号
        mx.findViewById(R.id.jiansuo).performClick();
        waitFor(() -> text(mx, R.id.wbl_rs).equals("1"));
        assertEquals("[241101020006]杨静 2024-09-01 13:35:00 查看", rows(mx, R.id.list_kc).get(0));
        ((android.widget.EditText) mx.findViewById(R.id.ed_name)).setText("");
        mx.findViewById(R.id.jiansuo).performClick();
        waitFor(() -> text(mx, R.id.wbl_rs).equals("2"));
        // Once the name filter is cleared, row 0 is 陈杰 again, and its button opens the record.
        tapRow(mx, R.id.list_kc, 0, R.id.button);
        StudentXxActivity xx = next(mx, StudentXxActivity.class);
        waitFor(() -> text(xx, R.id.nr_xm).equals("陈杰"));
        String s = screen(xx);
        assertTrue(s, s.contains("网络工程") && s.contains("男生A栋101室2号床 已入住") && s.contains("已报到"));
    }

    @Test
    public void studentRecordShowsStepsAndFees() {
        loginStaff();
        // No component is set, since buildActivity supplies the class; only the xh and xm extras
        // matter.
        android.content.Intent i = new android.content.Intent().putExtra("xh", "2024002").putExtra("xm", "李娜");
        StudentXxActivity xx = Robolectric.buildActivity(StudentXxActivity.class, i).setup().get();
        waitFor(() -> text(xx, R.id.nr_xm).equals("李娜"));
        assertEquals("241101010002 女 计算机学院 软件2401", String.join(" ", text(xx, R.id.nr_ksh),
                text(xx, R.id.nr_xb), text(xx, R.id.nr_yx), text(xx, R.id.nr_bj)));
        assertEquals("个人信息 已办理", rows(xx, R.id.student_xx_yxjz).get(0));
        // In these rows the last column equals the first amount minus the second, for example
        // 300.00 - 0.00 = 300.00 for 床上用品.
        assertEquals("[学费 5000.00 5000.00 0.00 0.00 0.00, 住宿费 1200.00 1200.00 0.00 0.00 0.00, "
                + "床上用品 300.00 0.00 0.00 0.00 300.00, 保险费 150.00 0.00 0.00 0.00 150.00]",
                rows(xx, R.id.student_xx_jf).toString());
    }

    @Test
    public void aNewSearchStartsAtPageOneAndPagesAppend() {
        // Adds 450 unregistered students to school 14045 and department 03, enough to need three
        // pages.
        for (int k = 0; k < 450; k++) {
            JsonObject st = new JsonObject();
            st.addProperty("xh", "2025" + k);
            st.addProperty("xxdm", "14045");
            st.addProperty("ksh", "25" + k);
            st.addProperty("xm", "新生" + k);
            st.addProperty("xb", "女");
            st.addProperty("yxbdm", "03");
            st.addProperty("bdzt", "0");
            server.school().root.getAsJsonArray("students").add(st);
        }
        loginStaff();
        BaodaoMxActivity mx = Robolectric.buildActivity(BaodaoMxActivity.class).setup().get();
        NewsReflshListView list = mx.findViewById(R.id.list_kc);
        mx.findViewById(R.id.jiansuo).performClick();
        // The first page holds 200 rows plus the footer, 201 in all.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 201);
        for (int page = 2; page <= 3; page++) { // scrolled to the end, twice
            list.loadMore();
            mx.loadNextPage();
            // There are 462 unregistered students: the overview's 12 plus the 450 added. Page 2
            // gives min(462, 400) + 1 = 401 rows and page 3 gives min(462, 600) + 1 = 463.
            int rows = Math.min(462, 200 * page) + 1; // + the footer
            waitFor(() -> list.getAdapter().getCount() == rows);
        }
        // Index 462 is the footer, just past the last of the 462 students.
        assertTrue(rows(mx, R.id.list_kc).get(462).contains("没有更多数据了"));
        mx.findViewById(R.id.jiansuo).performClick();
        // A new search starts over at page 1 instead of appending to the loaded pages.
        waitFor(() -> list.getAdapter().getCount() == 201);
        assertEquals(1, list.getPage());
    }
}
