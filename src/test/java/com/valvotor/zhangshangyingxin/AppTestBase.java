package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Activity.LoginActivity;
import com.valvotor.zhangshangyingxin.Activity.MyTabActivity;
import com.valvotor.zhangshangyingxin.Activity.RegisteActivity;
import com.valvotor.zhangshangyingxin.Util.CaptureUtil;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/** Runs the backend replacement on 127.0.0.1 and drives the app from its launcher, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        MyApplication.isyk = "0";
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        EventBus.clearCaches();
        // Screens left subscribed by one test must not answer the next test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Idles the main looper until the condition holds (replies arrive on OkHttp threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one last started (with its extras) and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + " but was " + intent,
                intent != null && intent.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text under the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static String screen(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    /** The launcher: picks the school by typing its name into the school list, then logs in. */
    public LoginActivity openLogin(String school) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.screen_login_text_school).performClick();
        RegisteActivity registe = next(login, RegisteActivity.class);
        ListView list = registe.findViewById(R.id.screen_regist_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) registe.findViewById(R.id.screen_regist_edit_ss)).setText(school);
        shadowOf(Looper.getMainLooper()).idle();
        registe.onItemTextClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    public MyTabActivity login(String school, String account, String password) {
        LoginActivity login = openLogin(school);
        ((EditText) login.findViewById(R.id.screen_login_edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.screen_login_edit_password)).setText(password);
        login.findViewById(R.id.screen_login_text_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MyTabActivity tabs = next(login, MyTabActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    public MyTabActivity loginStudent() {
        return login("示范理工大学", "2024001", "123456");
    }

    public MyTabActivity loginStaff() {
        return login("示范理工大学", "js001", "js123456");
    }

    /** The camera stand-in: the preview surface appears, then the camera delivers one NV21 frame showing a QR code of the text. */
    public static void scan(CaptureActivity capture, String text) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap qr = CaptureUtil.createQRCode(text, Math.min(size.width, size.height) - 40);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 0xff);
        java.util.Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 0x80);
        for (int y = 0; y < qr.getHeight(); y++)
            for (int x = 0; x < qr.getWidth(); x++)
                nv21[(y + 20) * size.width + x + 20] = (byte) (qr.getPixel(x, y) & 0xff);
        ((ShadowCamera) org.robolectric.shadow.api.Shadow.extract(camera)).invokePreviewCallback(nv21);
    }
}
