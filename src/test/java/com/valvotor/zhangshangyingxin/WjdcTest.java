/*
 * Drives the questionnaire screen through Robolectric against the test server. One test answers
 * both choice questions and the free-text one, confirms, and checks that the home tile turns done
 * and that a reopened form is read-only with the saved text. The other leaves the text question
 * empty and checks that submitting stops at a toast. open() and textAnswer() give both tests the
 * loaded form and its free-text field.
 */
package com.valvotor.zhangshangyingxin;

import static com.valvotor.zhangshangyingxin.WsjfTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonPrimitive;
import com.valvotor.zhangshangyingxin.Activity.HomeActivity;
import com.valvotor.zhangshangyingxin.Activity.WjdcActivity;
import com.valvotor.zhangshangyingxin.Widget.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Questionnaire (WjdcActivity, run from its own screen after logging in): getyxwj, doyxwj. */
public class WjdcTest extends AppTestBase {
    static final String Q1 = "1、你是通过什么途径了解我校的？";

    WjdcActivity open() {
        WjdcActivity a = Robolectric.buildActivity(WjdcActivity.class).setup().get();
        ViewGroup questions = a.findViewById(R.id.activity_wjdc_oplayout);
        // The questions arrive from the server asynchronously, so the layout is polled until all
        // three rows exist; finding a row earlier would hit a missing child.
        waitFor(() -> questions.getChildCount() == 3);
        return a;
    }

    EditText textAnswer(WjdcActivity a) {
        // The third row's custom-answer container is looked up by id, and its first child is taken
        // as the text field, so a change to that row's layout breaks this cast.
        ViewGroup q3 = ((ViewGroup) a.findViewById(R.id.activity_wjdc_oplayout)).getChildAt(2).findViewById(R.id.option_layout_zdy);
        return (EditText) q3.getChildAt(0);
    }

    @Test
    public void answerOnceThenReadOnlyAndDoneOnHome() {
        // Dropping "04" from this student's hjwc list on the server marks the questionnaire as not
        // done, so the tile starts without the done suffix.
        server.school().student("14045", "2024001").getAsJsonArray("hjwc").remove(new JsonPrimitive("04"));
        HomeActivity h = HomeTest.home(loginStudent());
        assertEquals("问卷调查 ic_0_lanic_6_lan", HomeTest.tile(h, 5));
        WjdcActivity a = open();
        assertTrue(screen(a).contains("2024级新生入学问卷 | 请如实填写，提交后不能修改。 | " + Q1));
        click(a, "亲友推荐");
        click(a, "体育");
        click(a, "志愿服务");
        textAnswer(a).setText("希望宿舍有空调 & 100%满意");
        a.findViewById(R.id.activity_wjdc_tj).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screen(confirm).startsWith("提交后，不能再修改，您是否确认提交？"));
        click(confirm.getWindow().getDecorView(), "确认");
        waitFor(a::isFinishing);
        assertEquals("提交成功，感谢参与", lastToast());
        waitFor(() -> HomeTest.tile(h, 5).endsWith(" done"));
        assertEquals("问卷调查 ic_0_lvic_6_lv done", HomeTest.tile(h, 5));

        // A second instance reloads the stored answers: the submit button is gone and the field is
        // disabled but keeps the submitted text, symbols included.
        WjdcActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.activity_wjdc_tj).getVisibility());
        assertEquals("希望宿舍有空调 & 100%满意", textAnswer(again).getText().toString());
        assertFalse(textAnswer(again).isEnabled());
    }

    @Test
    public void unansweredQuestionBlocksSubmit() {
        loginStudent();
        WjdcActivity a = open();
        click(a, "亲友推荐");
        click(a, "科技");
        a.findViewById(R.id.activity_wjdc_tj).performClick();
        // Only the empty third question is named, showing the check runs after the two answered
        // choice questions pass.
        assertEquals("请确定3、你对迎新工作有什么建议？已经作答。", lastToast());
        // No dialog of the app's own confirm type means submission stopped before the confirm
        // step.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    static String screen(Dialog d) {
        return String.join(" | ", texts(d.getWindow().getDecorView()));
    }
}
