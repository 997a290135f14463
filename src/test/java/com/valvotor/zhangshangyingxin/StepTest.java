package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valvotor.zhangshangyingxin.Activity.SsxxActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps with screens of their own, each opened as HomeActivity opens it, after logging in. */
public class StepTest extends AppTestBase {
    <T extends Activity> T open(Class<T> cls, String hiname, String menuname) {
        loginStudent();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        i.putExtra("hiname", hiname).putExtra("menucode", hiname).putExtra("menuname", menuname)
                .putExtra("dpzt", "0").putExtra("positionlast", "0");
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Taps the visible view showing this text. */
    static void click(Activity a, String text) {
        find(a.getWindow().getDecorView(), text).performClick();
    }

    static View find(View v, String text) {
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
        return me().getAsJsonArray("hjwc").toString().contains("\"" + dm + "\"");
    }

    @Test
    public void dormPickAndSaveBed() {
        me().addProperty("ssdm", "");
        me().addProperty("cwdm", "");
        me().getAsJsonArray("hjwc").remove(4);
        SsxxActivity a = open(SsxxActivity.class, "yxss", "宿舍信息");
        ListView list = a.findViewById(R.id.ssxx_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(screen(a), screen(a).contains("尚未选择床位"));
        a.findViewById(R.id.ssxx_tj).performClick();
        assertEquals("请先选择宿舍", lastToast());
        click(a, "2号床");
        assertEquals("该床位已经被他人选择", lastToast());
        click(a, "4号床");
        a.findViewById(R.id.ssxx_tj).performClick();
        waitFor(() -> screen(a).contains("我的床位"));
        assertTrue(screen(a), screen(a).contains("我的床位：男生A栋101室 4号床"));
        assertEquals("A101-4", me().get("cwdm").getAsString());
        assertTrue(done("05"));
    }
}
