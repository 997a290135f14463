/*
 * Drives the health check-in calendar screen end to end under Robolectric against the test server.
 * Each test logs in as a student, opens JkqdXlActivity and waits for its month grid to load, then
 * works through clicks, dialogs and activity results. Helpers rebuild grid cells and task rows
 * from the adapters, so assertions see what the adapters would draw. Signing goes through
 * JkqdTjActivity, reached from a row's button or, for the scan task, from a QR result. After it
 * finishes, the calendar is expected to reload. Most steps are asynchronous, so the helpers wait
 * for a visible change instead of idling once.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Activity.JkqdTjActivity;
import com.valvotor.zhangshangyingxin.Activity.JkqdXlActivity;
import com.valvotor.zhangshangyingxin.Bean.zdy.DayBean;
import com.valvotor.zhangshangyingxin.zdyView.ImageSelectActivity;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HealthTest extends AppTestBase {
    /**
     * Fixed once when the class loads, so a run that crosses midnight compares against the earlier
     * date.
     */
    static final String TODAY = LocalDate.now().toString();

    /**
     * Logs in before building the activity so its first load runs for the student. Waiting for
     * more than 27 grid items means at least 28 cells, one shortest month, are present.
     */
    JkqdXlActivity open() {
        loginStudent();
        JkqdXlActivity xl = Robolectric.buildActivity(JkqdXlActivity.class).setup().get();
        waitFor(() -> grid(xl).getAdapter().getCount() > 27);
        return xl;
    }

    static GridView grid(Activity a) {
        return a.findViewById(R.id.kaoqin_view_calendar_Grid);
    }

    /** The day's circle in the grid. */
    static View cell(Activity a, int pos) {
        // Passing a null convertView makes the adapter inflate a fresh cell from its current data,
        // not a recycled on-screen one. Its background therefore reflects the latest load.
        return grid(a).getAdapter().getView(pos, null, grid(a)).findViewById(R.id.custom_text_view_date_text);
    }

    /** The text of the task row and its button. */
    static View row(Activity a, int i) {
        ListView list = a.findViewById(R.id.cq_list);
        return list.getAdapter().getView(i, null, list);
    }

    static String rowText(Activity a, int i) {
        // Joins every text in the row with single spaces, giving strings such as "每日健康打卡 签 到" that
        // the tests compare whole.
        return String.join(" ", texts(row(a, i)));
    }

    static void tapButton(Activity a, int i) {
        row(a, i).findViewById(R.id.text_button).performClick();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.text_date)).getText().toString();
    }

    /** Picks September 2024 in the title's year/month picker. */
    static DatePickerDialog picker(JkqdXlActivity xl) {
        xl.findViewById(R.id.text_date).performClick();
        // The click only posts the dialog, so the main looper must run before it is listed as
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        // getShownDialogs keeps every dialog shown in the test, so the reduce keeps the newest
        // DatePickerDialog. get() throws if none was shown.
        return (DatePickerDialog) ShadowDialog.getShownDialogs().stream()
                .filter(x -> x instanceof DatePickerDialog).reduce((a, b) -> b).get();
    }

    static void pickSeptember2024(JkqdXlActivity xl) {
        DatePickerDialog d = picker(xl);
        // DatePicker months are zero-based, so 8 is September.
        d.updateDate(2024, 8, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 2024-09-01 is a Sunday in the first column, so position 1 is the 2nd. The test data
        // makes that day green, which marks September's records as loaded.
        waitFor(() -> ((ColorDrawable) cell(xl, 1).getBackground()).getColor() == 0xFF009900);
    }

    JkqdTjActivity form(JkqdXlActivity xl) {
        JkqdTjActivity tj = next(xl, JkqdTjActivity.class);
        // The form builds its question views after its own load, so an empty layout_zdy means it
        // is not ready to be filled.
        waitFor(() -> ((ViewGroup) tj.findViewById(R.id.layout_zdy)).getChildCount() > 0);
        return tj;
    }

    static CompoundButton option(Activity a, String text) {
        // Searches the whole window depth-first and returns the first exact text match. It fails
        // the test, not returning null, when nothing matches.
        for (CompoundButton b : all(a.getWindow().getDecorView(), CompoundButton.class)) {
            if (b.getText().toString().equals(text)) return b;
        }
        throw new AssertionError("no option " + text);
    }

    /**
     * Pre-order walk that includes the root itself, so children come after their parent in
     * document order.
     */
    static <T> java.util.List<T> all(View v, Class<T> cls) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), cls));
        }
        return out;
    }

    /** Answers the required questions of 每日健康打卡 and submits; the calendar reloads. */
    void fillAndSubmit(JkqdXlActivity xl, JkqdTjActivity tj) {
        option(tj, "正常").setChecked(true);
        // The first EditText in the window takes the temperature. The viewing test later expects
        // this same 36.6 back.
        all(tj.getWindow().getDecorView(), EditText.class).get(0).setText("36.6");
        tj.findViewById(R.id.text_tj).performClick();
        // Waits first for the form to close, then for the calendar to reload and show row 0 as
        // signed. Checking the row earlier could see the old data.
        waitFor(tj::isFinishing);
        waitFor(() -> rowText(xl, 0).contains("已签"));
    }

    @Test
    public void calendarShowsTodaysTasksAndChangesMonth() {
        JkqdXlActivity xl = open();
        LocalDate now = LocalDate.now();
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", title(xl));
        assertEquals(TODAY + " 签到任务", ((TextView) xl.findViewById(R.id.cq_text_qdrw)).getText().toString());
        assertEquals("每日健康打卡 签 到", rowText(xl, 0));
        assertEquals("宿舍晚点名（扫码） 签 到", rowText(xl, 1));

        xl.findViewById(R.id.image_left).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // one tap a frame (ButterKnife's debounce)
        LocalDate last = now.minusMonths(1);
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", title(xl));
        xl.findViewById(R.id.text_fhjt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", title(xl));

        DatePickerDialog d = picker(xl);
        // Compared against getMonthValue() - 1 because the picker month is zero-based while
        // LocalDate's is one-based.
        assertEquals("opens on the shown month", now.getMonthValue() - 1, d.getDatePicker().getMonth());
        // Dismisses without choosing, so the title must stay on the current month.
        d.cancel();

        pickSeptember2024(xl);
        assertEquals("2024年9月", title(xl));
        // 2024-09-01 is a Sunday, the grid's first column: day d sits at d - 1.
        grid(xl).getAdapter().getView(2, null, grid(xl)).performClick();
        assertEquals("2024-09-03 签到任务", ((TextView) xl.findViewById(R.id.cq_text_qdrw)).getText().toString());
        assertEquals("每日健康打卡 已签 查 看", rowText(xl, 0));
        assertEquals("宿舍晚点名（扫码） 缺签 查 看", rowText(xl, 1));
    }

    @Test
    public void aDayIsGreenOnlyWhenAllItsTasksAreSigned() {
        JkqdXlActivity xl = open();
        pickSeptember2024(xl);
        assertEquals(0xFF009900, ((ColorDrawable) cell(xl, 1).getBackground()).getColor()); // both signed
        assertEquals(0xFFFF9999, ((ColorDrawable) cell(xl, 2).getBackground()).getColor()); // one of two
        assertEquals(0xFFFF9999, ((ColorDrawable) cell(xl, 0).getBackground()).getColor()); // none
    }

    @Test
    public void signInCheckedForRequiredAnswersThenShowsSigned() {
        JkqdXlActivity xl = open();
        tapButton(xl, 0);
        JkqdTjActivity tj = form(xl);
        String s = screen(tj);
        assertTrue(s, s.contains("时间段 | " + TODAY + " 00:00-23:59 | * 今日体温是否正常 | 正常 | 发热 | 有无以下症状"));
        // Submitting with the required 正常/发热 question unanswered must only toast. Idling lets any
        // pending finish run before checking that the form stayed open.
        tj.findViewById(R.id.text_tj).performClick();
        assertEquals("请完善 今日体温是否正常 内容", lastToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!tj.isFinishing());

        fillAndSubmit(xl, tj);
        // A signed task shows 查看, not 签到; the day stays red while the scan task is unsigned.
        assertEquals("每日健康打卡 已签 查 看", rowText(xl, 0));
        assertEquals("宿舍晚点名（扫码） 签 到", rowText(xl, 1));
        // Sunday-first grid: getValue() % 7 turns Sunday 7 into column 0. Worked examples: a month
        // starting Sunday puts day 3 at 2 + 0 = 2; one starting Wednesday (3) puts day 10 at 9 + 3
        // = 12.
        int today = LocalDate.now().getDayOfMonth() - 1 + LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // Today's cell keeps the "qq" marker because only one of its two tasks is signed.
        assertEquals("qq", ((DayBean) grid(xl).getAdapter().getItem(today)).getBj());
    }

    @Test
    public void scanTaskGoesThroughTheQrCodeAndOtherCodesAreRefused() {
        JkqdXlActivity xl = open();
        tapButton(xl, 1);
        // startActivityForResult also records the intent in the plain started queue. Draining it
        // here lets the peek below prove no form was opened after the refused code.
        Intent scan = shadowOf(xl).getNextStartedActivityForResult().intent;
        shadowOf(xl).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // This code and the accepted one below differ only before the bar, so only that part
        // decides whether the scan opens the form.
        shadowOf(xl).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "hello|jk02"));
        assertEquals("二维码无法识别", lastToast());
        assertNull(shadowOf(xl).peekNextStartedActivity());
        shadowOf(xl).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "rwpz ewmqd|jk02"));
        JkqdTjActivity tj = form(xl);
        // sj is the task's description; the form sends no date, which the server takes as today.
        assertTrue(screen(tj), screen(tj).contains("宿舍晚点名（扫码） | * 是否在宿舍"));
        option(tj, "在").setChecked(true);
        tj.findViewById(R.id.text_tj).performClick();
        waitFor(() -> rowText(xl, 1).contains("已签"));
    }

    @Test
    public void photosAreUploadedAndShownWhenViewing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A concurrent list because the server handler runs on its own thread while the test reads
        // the size.
        java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Keeps the stock submit action and wraps it, so each submission is recorded and still
        // stored and answered as usual.
        stubserver.Action submit = server.action("getRwpzCqQdTj_jkqd");
        server.on("getRwpzCqQdTj_jkqd", r -> {
            sent.add(r.get("dataset"));
            return submit.handle(r);
        });
        JkqdXlActivity xl = open();
        tapButton(xl, 0);
        JkqdTjActivity tj = form(xl);
        // The form has two photo questions, and each gets one picture in turn through the image
        // selector.
        for (TextView add : new TextView[] {picker(tj, 0), picker(tj, 1)}) {
            add.performClick();
            ImageSelectActivity sel = next(tj, ImageSelectActivity.class);
            sel.findViewById(R.id.hdb_js_addpic).performClick();
            android.app.Dialog dialog = ShadowDialog.getShownDialogs().stream()
                    .filter(x -> x instanceof com.valvotor.zhangshangyingxin.Widget.CustomDialog).reduce((a, b) -> b).get();
            ListView menu = all(dialog.getWindow().getDecorView(), ListView.class).get(0);
            // Position 1 of the dialog's menu is the 图库 entry, which starts an ACTION_GET_CONTENT
            // pick.
            menu.performItemClick(null, 1, 1); // 图库
            Intent pick = shadowOf(sel).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            File png = File.createTempFile("card", ".png");
            // Only the four-byte PNG signature is written, which is enough for the file to be
            // taken as a picture.
            Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // The selector's grid holds exactly the one picked image before the view with id blue
            // is clicked.
            assertEquals(1, ((GridView) sel.findViewById(R.id.hdb_js_gd)).getAdapter().getCount());
            sel.findViewById(R.id.blue).performClick();
        }
        fillAndSubmit(xl, tj);
        // The answers are sent once, after the last upload, with both photos.
        waitFor(() -> server.data("health.json").toString().contains("\"xcm\":\"upload/"));
        // One submission shows both pictures went with a single dataset, not one per upload.
        assertEquals(1, sent.size());

        tapButton(xl, 0);
        JkqdTjActivity ck = form(xl);
        // Reopening a signed task shows its answers read-only, with the submit control gone.
        assertEquals(View.GONE, ck.findViewById(R.id.text_tj).getVisibility());
        assertTrue(screen(ck), screen(ck).contains("| 体温（℃） | 36.6 |"));
        assertTrue(option(ck, "正常").isChecked());
        String base = server.baseUrl() + "upload/";
        java.util.List<android.widget.ImageView> pics = all(ck.getWindow().getDecorView(), android.widget.ImageView.class);
        // Uploaded pictures are matched by tag, which holds the server's base URL plus upload/.
        // Both photo questions must show one.
        assertEquals(2, pics.stream().filter(p -> String.valueOf(p.getTag()).startsWith(base)).count());
    }

    /** The 添加图片 link of the n-th photo question. */
    static TextView picker(Activity a, int n) {
        // Picks the n-th 添加图片 text in traversal order. get() throws when there are fewer than n +
        // 1.
        return all(a.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().equals("添加图片")).skip(n).findFirst().get();
    }
}
