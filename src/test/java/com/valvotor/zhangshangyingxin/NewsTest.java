/*
 * Robolectric tests of the news tab (XxzxActivity) and its article screen. openNews logs a student
 * in, selects the "xxzx" tab and waits until the RecyclerView shows the first page of 10 items.
 * The tests then drive several flows: paging by scrolling, pull-to-refresh by synthetic touch
 * events on VRefreshLayout, opening an article, the expired-token path back to login, and saving
 * an image from the article WebView by a long press.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotor.zhangshangyingxin.Activity.LoginActivity;
import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.XxzxActivity;
import com.valvotor.zhangshangyingxin.Activity.XxzxContentActivity;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.Util.FileUtil;
import com.valvotor.zhangshangyingxin.Widget.VRefreshLayout;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class NewsTest extends AppTestBase {

    static RecyclerView list(Activity news) {
        return news.findViewById(R.id.screen_xxzx_list_recyclerview);
    }

    /** Logs in; the news tab loads page 1 (10 of the school's 12 articles, newest first). */
    XxzxActivity openNews() {
        MyTabActivity tabs = loginStudent();
        tabs.getTabHost().setCurrentTabByTag("xxzx");
        // getCurrentActivity returns the child activity of the tab just selected; the cast holds
        // only while the "xxzx" tag maps to XxzxActivity.
        XxzxActivity news = (XxzxActivity) tabs.getCurrentActivity();
        waitFor(() -> list(news).getAdapter().getItemCount() == 10);
        return news;
    }

    @Test
    public void newsPagesAndStopsOnAShortPage() {
        XxzxActivity news = openNews();
        assertTrue(screen(news), screen(news).startsWith("公 | 开学典礼时间地点"));
        // Scrolling to the last item of page 1 triggers the next page, which brings the count to
        // 12.
        list(news).scrollToPosition(9);
        waitFor(() -> list(news).getAdapter().getItemCount() == 12);
        // Scrolling to the end again asks for one more page. One second of looper time is idled so
        // that request can finish. The count must stay 12, and the zwgdxx string must be the last
        // toast.
        list(news).scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(12, list(news).getAdapter().getItemCount());
        assertEquals(news.getString(R.string.zwgdxx), lastToast());
    }

    @Test
    public void pullToRefreshReloadsPageOne() {
        XxzxActivity news = openNews();
        list(news).scrollToPosition(9);
        waitFor(() -> list(news).getAdapter().getItemCount() == 12);
        // The list goes back to the top so the touch sequence below acts as a pull on the refresh
        // layout.
        list(news).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        VRefreshLayout refresh = news.findViewById(R.id.screen_xxzx_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // The gesture is down at y=100, moves to 150 and 600, and up at 600, all at x=50 and one
        // event time: a 500px drag that reloads page 1, so the count drops back to 10.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        waitFor(() -> list(news).getAdapter().getItemCount() == 10);
        // While refreshing, the list is shifted down by 64dp, i.e. 64 × density pixels, within
        // 1px. After 3 seconds of idled looper time the shift is back to 0.
        assertEquals(64 * news.getResources().getDisplayMetrics().density, list(news).getTranslationY(), 1f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(0f, list(news).getTranslationY(), 0f);
    }

    @Test
    public void tapOpensTheArticle() {
        XxzxActivity news = openNews();
        // The first row's text layout is the click target. The article screen then shows title,
        // type and time, and its WebView body is loaded with loadDataWithBaseURL, whose recorded
        // data holds the article text.
        list(news).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xxzx_adapter_text_layout).performClick();
        XxzxContentActivity article = next(news, XxzxContentActivity.class);
        waitFor(() -> screen(article).contains("开学典礼时间地点"));
        assertTrue(screen(article), screen(article).contains("公告　2024-08-29 17:00:00"));
        WebView body = article.findViewById(R.id.screen_xxzx_content_content);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("开学典礼定于9月5日"));
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        XxzxActivity news = openNews();
        // The stored token is overwritten with "expired" and the public loader is called directly,
        // so the next request fails as an expired session. The news activity then finishes, the
        // dlsx string is toasted, and the LoginActivity start is recorded on the parent tab host.
        new PreferenceManager(news).setApiToken("expired");
        news.getPostXxzxDate();
        waitFor(news::isFinishing); // a child's finish() (the tab host's, on a device)
        assertEquals(news.getString(R.string.dlsx), lastToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(news.getParent()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressSavesAnImage() throws Exception {
        XxzxActivity news = openNews();
        list(news).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xxzx_adapter_text_layout).performClick();
        XxzxContentActivity article = next(news, XxzxContentActivity.class);
        WebView body = article.findViewById(R.id.screen_xxzx_content_content);
        waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(body).getLastLoadDataWithBaseURL();
        // The first img src in the loaded HTML is resolved against the base URL the page was
        // loaded with, giving an absolute image URL.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page.data);
        assertTrue(page.data, img.find());
        String url = new URL(new URL(page.baseUrl), img.group(1)).toString(); // as the engine resolves it
        // The shadow WebView returns whichever hit-test result is set, so an IMAGE_TYPE hit on
        // that URL is set before the long-click listener is invoked.
        shadowOf(body).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        assertTrue(shadowOf(body).getOnLongClickListener().onLongClick(body)); // WebView passes long presses to its engine
        assertTrue(screen(article), screen(article).contains("确定保存此图片吗？"));
        // Confirming the popup downloads the image, and the toast then gives the saved path after
        // the 图片下载至: prefix. The file must be non-empty and sit in a folder named
        // FileUtil.PATH_PHOTOGRAPH.
        article.findViewById(R.id.screen_xxzx_content_CustomPopup_btn_Qr).performClick();
        waitFor(() -> lastToast() != null && lastToast().startsWith("图片下载至:"));
        File saved = new File(lastToast().substring("图片下载至:".length()));
        assertTrue(saved.getPath(), saved.length() > 0 && saved.getParentFile().getName().equals(FileUtil.PATH_PHOTOGRAPH));
    }
}
