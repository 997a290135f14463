/*
 * Robolectric tests of the student step screens. open logs in as a student and builds the activity
 * with the extras HomeActivity passes. me() returns the server's live record of student 2024001,
 * so a test can edit it before a screen loads and check it after a submit. done() reports whether
 * a step code is listed in that record's hjwc array. click and find locate a view by its exact
 * text.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.valvotor.zhangshangyingxin.Activity.HomeActivity;
import com.valvotor.zhangshangyingxin.Activity.JxfzActivity;
import com.valvotor.zhangshangyingxin.Activity.PtjfActivity;
import com.valvotor.zhangshangyingxin.Activity.SsxxActivity;
import com.valvotor.zhangshangyingxin.Activity.SyddkActivity;
import com.valvotor.zhangshangyingxin.Activity.WxtsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps with screens of their own, each opened as HomeActivity opens it, after logging in. */
public class StepTest extends AppTestBase {
    <T extends Activity> T open(Class<T> cls, String hiname, String menuname) {
        loginStudent();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        // hiname is passed both as hiname and as menucode.
        i.putExtra("hiname", hiname).putExtra("menucode", hiname).putExtra("menuname", menuname)
                .putExtra("dpzt", "0").putExtra("positionlast", "0");
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Taps the visible view showing this text. */
    static void click(Activity a, String text) {
        // If no view has this text, find returns null and tap throws.
        tap(find(a.getWindow().getDecorView(), text));
    }

    /** A tap, then the main looper runs (the ButterKnife views take the next tap only after that). */
    static void tap(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    static View find(View v, String text) {
        // Returns the first exact match in depth-first order, with parents checked before their
        // children.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    JsonObject me() {
        return server.school().student("14045", "2024001");
    }

    boolean done(String dm) {
        // The code is matched with its quotes in the JSON text, so "05" matches only the whole
        // element "05", not "050".
        return me().getAsJsonArray("hjwc").toString().contains("\"" + dm + "\"");
    }

    @Test
    public void dormPickAndSaveBed() {
        // Clears the dorm and bed codes and removes hjwc entry 4, so the screen starts with no bed
        // chosen.
        me().addProperty("ssdm", "");
        me().addProperty("cwdm", "");
        me().getAsJsonArray("hjwc").remove(4);
        SsxxActivity a = open(SsxxActivity.class, "yxss", "宿舍信息");
        ListView list = a.findViewById(R.id.ssxx_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(screen(a), screen(a).contains("尚未选择床位"));
        a.findViewById(R.id.ssxx_tj).performClick();
        // Submitting before choosing a bed is refused.
        assertEquals("请先选择宿舍", lastToast());
        click(a, "2号床");
        // 2号床 is held by another student, so choosing it is refused.
        assertEquals("该床位已经被他人选择", lastToast());
        click(a, "4号床");
        a.findViewById(R.id.ssxx_tj).performClick();
        waitFor(() -> screen(a).contains("我的床位"));
        assertTrue(screen(a), screen(a).contains("我的床位：男生A栋101室 4号床"));
        // The saved bed code joins room and bed: 男生A栋101室 and 4号床 give A101-4.
        assertEquals("A101-4", me().get("cwdm").getAsString());
        assertTrue(done("05"));
    }

    @Test
    public void myFeesListed() {
        // Removing paid entry 3 leaves 保险费 unpaid: 6650.00 - 6500.00 leaves 150.00 owed.
        me().getAsJsonArray("paid").remove(3);
        PtjfActivity a = open(PtjfActivity.class, "wdjf", "我的缴费");
        waitFor(() -> screen(a).contains("合计"));
        assertTrue(screen(a), screen(a).contains("保险费 | 已交 ￥0.00 | 减免 ￥0.00 | ￥150.00 | 欠交 ￥150.00"));
        assertTrue(screen(a), screen(a).contains("合计 | 已交 ￥6500.00 | 减免 ￥0.00 | ￥6650.00 | 欠交 ￥150.00"));
        // Viewing the fees does not mark the step done.
        assertFalse(done("wdjf"));
    }

    @Test
    public void remindersConfirmedAndMarkedDoneOnHome() {
        HomeActivity h = HomeTest.home(loginStudent());
        // Tile 10 opens the reminders; after confirming, the same home screen marks that tile
        // done.
        h.onItemTextClick(10);
        WxtsActivity a = next(h, WxtsActivity.class);
        waitFor(() -> screen(a).contains("安全提醒"));
        assertFalse(screen(a).contains("已确认"));
        click(a, "我已阅读并确认");
        waitFor(() -> screen(a).contains("已确认"));
        assertEquals("提交成功", lastToast());
        assertTrue(done("wxts"));
        waitFor(() -> HomeTest.tile(h, 10).endsWith(" done"));
    }

    @Test
    public void clothingSizesSavedAndShownAgain() {
        JxfzActivity a = open(JxfzActivity.class, "jxfz", "军训服装");
        waitFor(() -> screen(a).contains("56码"));
        click(a, "56码");
        click(a, "42码");
        a.findViewById(R.id.activity_jxfz_tj).performClick();
        // The two size choices alone are refused until a height is picked.
        assertEquals("请选择身高", lastToast());
        click(a, "170cm");
        a.findViewById(R.id.activity_jxfz_tj).performClick();
        waitFor(() -> "提交成功".equals(lastToast()));
        assertTrue(done("jxfz"));
        // Rebuilt from the same intent, so the screen reloads the saved sizes from the server.
        JxfzActivity again = Robolectric.buildActivity(JxfzActivity.class, a.getIntent()).setup().get();
        waitFor(() -> screen(again).contains("56码"));
        assertTrue(((RadioButton) find(again.getWindow().getDecorView(), "42码")).isChecked());
        assertFalse(((RadioButton) find(again.getWindow().getDecorView(), "40码")).isChecked());
    }

    @Test
    public void loanSubmittedWithContractPhoto() throws Exception {
        SyddkActivity a = open(SyddkActivity.class, "syddk", "生源地贷款");
        waitFor(() -> ((TextView) a.findViewById(R.id.activity_text_max)).length() > 0);
        // The loan form stays hidden until 办理 is tapped.
        assertFalse(screen(a).contains("贷款类型"));
        click(a, "办理");
        assertTrue(screen(a), screen(a).contains("最高可贷 ￥12000"));
        click(a, "国家开发银行");
        View tj = a.findViewById(R.id.activity_syddk_tj);
        tap(tj);
        assertEquals("请输入贷款金额", lastToast());
        ((EditText) a.findViewById(R.id.activity_edit_jine)).setText("8000");
        ((EditText) a.findViewById(R.id.activity_edit_yzm)).setText("AB12");
        tap(tj);
        assertEquals("请上传合同照片", lastToast());
        click(a, "选择照片");
        // Consumes the picker request, so receiveResult can hand back the chosen path under
        // select_result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("contract", ".jpg");
        // Three bytes are enough; the submit sends the file without checking that it is an image.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        tap(tj);
        waitFor(() -> screen(a).contains("等待审核"));
        assertTrue(screen(a), screen(a).contains("已提交 | 已提交，等待审核"));
        assertEquals("8000", me().getAsJsonObject("syddk").get("je").getAsString());
        // The server stores the uploaded photo under an upload/ path.
        assertTrue(me().getAsJsonObject("syddk").get("htzp").getAsString().startsWith("upload/"));
        assertTrue(done("syddk"));
    }
}
