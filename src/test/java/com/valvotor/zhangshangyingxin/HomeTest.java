package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.valvotor.zhangshangyingxin.Activity.MenuInfoActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestBase {
    /** The generic step page for a step, opened with HomeActivity's extras. */
    MenuInfoActivity step(String hjname, String menuname) {
        Intent i = new Intent().putExtra("hiname", hjname).putExtra("menucode", hjname)
                .putExtra("menuname", menuname).putExtra("dpzt", "0").putExtra("positionlast", "0");
        i.setClassName("com.valvotor.zhangshangyingxin", MenuInfoActivity.class.getName());
        MenuInfoActivity a = Robolectric.buildActivity(MenuInfoActivity.class, i).setup().get();
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.screen_menu_info_layout)).getChildCount() > 0);
        return a;
    }

    static <T extends View> List<T> views(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), cls, out);
        }
        return out;
    }

    static List<EditText> edits(Activity a) {
        return views(a.findViewById(R.id.screen_menu_info_layout), EditText.class, new ArrayList<>());
    }

    static void submit(Activity a) {
        a.findViewById(R.id.screen_menu_info_tj).performClick();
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
        edits(a).get(0).setText("家里");
        submit(a);
        assertEquals("请填写申请理由（至少5个字）", lastToast());
        assertTrue(screen(step("lstd", "绿色通道")).contains("当前状态：未完成"));
    }

    @Test
    public void tooLongOrTooShortValuesAreRefused() {
        loginStudent();
        MenuInfoActivity a = step("grxx", "个人信息");
        edits(a).get(0).setText("1380000");
        submit(a);
        assertEquals("请填写11位手机号码", lastToast());
        MenuInfoActivity b = step("lxxx", "来校信息");
        edits(b).get(0).setText("2024-09-01 08:00");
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
        views(a.findViewById(R.id.screen_menu_info_layout), Button.class, new ArrayList<>()).get(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File f = File.createTempFile("zmcl", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertTrue(screen(a).contains(f.getName()));
        submit(a);
        waitFor(() -> screen(a).contains("当前状态：已完成"));
        assertEquals("提交成功", lastToast());
        String s = screen(step("lstd", "绿色通道"));
        assertTrue(s, s.contains("家庭经济困难") && s.contains("upload/") && s.contains("当前状态：已完成"));
        assertFalse(s.contains("未完成"));
    }
}
