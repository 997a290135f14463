package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.WtzxActivity;
import com.valvotor.zhangshangyingxin.Activity.WtzxContentActivity;
import com.valvotor.zhangshangyingxin.Activity.WtzxTjActivity;

import org.junit.Test;

public class QaTest extends AppTestBase {

    static ListView list(WtzxActivity qa) {
        return qa.findViewById(R.id.screen_wtzx_list);
    }

    /** The Q&A tab after login: my question first, then the school's hot questions. */
    WtzxActivity openQa() {
        MyTabActivity tabs = loginStudent();
        RecyclerView news = ((android.app.Activity) tabs.getCurrentActivity()).findViewById(R.id.screen_xxzx_list_recyclerview);
        waitFor(() -> news.getAdapter().getItemCount() > 0); // the news tab's first load ends first
        tabs.getTabHost().setCurrentTabByTag("wtzx");
        WtzxActivity qa = (WtzxActivity) tabs.getCurrentActivity();
        waitFor(() -> list(qa).getCount() == 7);
        return qa;
    }

    @Test
    public void questionsAreGroupedByType() {
        WtzxActivity qa = openQa();
        String s = screen(qa);
        assertTrue(s, s.contains("我的问题 | 报到当天有接站服务吗？ | 热点问题 | 报到需要带哪些材料？ | 可以提前到校吗？"));
    }

    @Test
    public void chineseSearchFindsItsMatchMarked() {
        WtzxActivity qa = openQa();
        EditText box = qa.findViewById(R.id.screen_wtzx_edit_ss);
        box.setText("宿舍");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list(qa).getCount() == 2);
        String s = screen(qa);
        assertTrue(s, s.contains("相关问题 | 宿舍有空调吗？ | 没有我想找的问题"));
        TextView title = list(qa).getChildAt(0).findViewById(R.id.wtzx_adapter_text_title);
        ForegroundColorSpan[] marks = ((Spanned) title.getText()).getSpans(0, 2, ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        list(qa).getChildAt(1).findViewById(R.id.wtzx_adapter_text_title_layout).performClick();
        next(qa, WtzxTjActivity.class);
    }

    @Test
    public void tapShowsTheAnswer() {
        WtzxActivity qa = openQa();
        list(qa).getChildAt(1).findViewById(R.id.wtzx_adapter_text_title_layout).performClick();
        WtzxContentActivity answer = next(qa, WtzxContentActivity.class);
        waitFor(() -> screen(answer).contains("答："));
        assertTrue(screen(answer), screen(answer).contains("问：报到需要带哪些材料？ | 答：录取通知书、身份证"));
    }

    @Test
    public void askingRefusesEmptyThenListsTheNewQuestion() {
        WtzxActivity qa = openQa();
        qa.findViewById(R.id.screen_wtzx_btn_text_wytw).performClick();
        WtzxTjActivity ask = next(qa, WtzxTjActivity.class);
        EditText text = ask.findViewById(R.id.screen_wtzx_tj_edit);
        ask.findViewById(R.id.screen_wtzx_tj_btn_text_djtj).performClick();
        assertEquals(ask.getString(R.string.bnwk), String.valueOf(text.getError()));
        text.setText("宿舍几点熄灯？");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a posted re-enable
        ask.findViewById(R.id.screen_wtzx_tj_btn_text_djtj).performClick();
        waitFor(ask::isFinishing);
        assertEquals(ask.getString(R.string.tjcg), lastToast());
        waitFor(() -> list(qa).getCount() == 8);
        assertTrue(screen(qa), screen(qa).contains("我的问题 | 宿舍几点熄灯？ | 报到当天有接站服务吗？"));
    }
}
