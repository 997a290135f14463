/*
 * Robolectric tests of the staff scan flow. A SysPass event on EventBus fills SysqxActivity's
 * business list. Tapping a business starts CaptureActivity for a result, with a permission request
 * first when one is pending. The decoded text is handed back, and a zsyxSmbd:-prefixed student
 * code opens QrbdActivity. The helpers chain openSysqx, then scanFor, then qrbd, then bed or
 * submit. Server-side school data carries over between scans within one test, which the bed and
 * check-in tests rely on.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Activity.MultiImageSelectorActivity;
import com.valvotor.zhangshangyingxin.Activity.QrbdActivity;
import com.valvotor.zhangshangyingxin.Activity.SysqxActivity;
import com.valvotor.zhangshangyingxin.Activity.ZsbdActivity;
import com.valvotor.zhangshangyingxin.Bean.SysPass;
import com.valvotor.zhangshangyingxin.Util.CaptureUtil;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import de.greenrobot.event.EventBus;

/** Scan check-in: staff scan businesses, scanning a student, confirming the check-in. */
public class ScanTest extends AppTestBase {
    static final String[] PERMS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    ActivityController<SysqxActivity> sysqx;

    @After
    public void closeSysqx() {
        // The null check covers tests, such as the scanner-only one, that never build the screen.
        if (sysqx != null) sysqx.destroy(); // unregisters it from EventBus
    }

    /** Logged in as staff, the scan-business screen (TeaHomeActivity leads here once it lands) refreshed by a SysPass event. */
    SysqxActivity openSysqx() {
        loginStaff();
        // The extra starts the screen with an empty data array; the two rows waited for below only
        // appear after the SysPass post.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SysqxActivity.class)
                .putExtra("json", "{\"flag\":\"0\",\"data\":[]}");
        sysqx = Robolectric.buildActivity(SysqxActivity.class, in).setup();
        SysqxActivity s = sysqx.get();
        // Posted after setup so the activity is already registered on EventBus when the event
        // arrives.
        EventBus.getDefault().post(new SysPass("0", "", ""));
        waitFor(() -> ((ListView) s.findViewById(R.id.screen_regist_list)).getAdapter().getCount() == 2);
        return s;
    }

    /** Taps business pos (granting the permissions when asked), scans the text, hands the result back. */
    static void scanFor(SysqxActivity s, int pos, String text) {
        ListView list = s.findViewById(R.id.screen_regist_list);
        // getView with a null convertView builds a fresh, detached row; clicking its layout_item
        // fires the adapter's own listener.
        list.getAdapter().getView(pos, null, list).findViewById(R.id.layout_item).performClick();
        // A component-less intent means the tap issued a permission request rather than starting
        // the scanner; both recorded entries of it are popped so the scanner intent comes next.
        if (shadowOf(s).peekNextStartedActivityForResult().intent.getComponent() == null) {
            shadowOf(s).getNextStartedActivityForResult();
            shadowOf(s).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // The handler is called directly with two grant results, matching the two permissions
            // the screen asks for, and it then starts the scanner.
            s.onRequestPermissionsResult(68, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        // Peeked before next() consumes it, because receiveResult needs this same request intent
        // to route the result back.
        Intent req = shadowOf(s).peekNextStartedActivityForResult().intent;
        CaptureActivity c = next(s, CaptureActivity.class);
        scan(c, text);
        // Feeds the scanner's result code and intent back to SysqxActivity as if CaptureActivity
        // had just finished.
        shadowOf(s).receiveResult(req, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    static QrbdActivity qrbd(SysqxActivity s, String xh) {
        // Row 0 is the first business. Only the zsyxSmbd: prefix leads to a lookup, as
        // onlyPrefixedStudentCodesAreLookedUp shows.
        scanFor(s, 0, "zsyxSmbd:" + xh);
        // The lookup answers asynchronously, so the next screen is awaited before next() takes it.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        QrbdActivity q = next(s, QrbdActivity.class);
        // The 4号床 cell appearing marks the room data as loaded; earlier the layout may still be
        // empty.
        waitFor(() -> bed(q, "4号床") != null);
        return q;
    }

    /**
     * Exact text match over every view under the dorm layout; null when none is found, which the
     * waits treat as "not loaded yet".
     */
    static TextView bed(Activity q, String name) {
        for (View v : cells(q.findViewById(R.id.screen_zsbd_ssxx_layout))) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) return (TextView) v;
        }
        return null;
    }

    static java.util.List<View> cells(View v) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(v);
        // Depth-first, with each parent listed before its children; v itself is the first element.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(cells(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void submit(QrbdActivity q) {
        // The wait ends on the first toast that differs from the one shown before the tap, that
        // is, once the server's answer is displayed.
        String before = lastToast();
        q.findViewById(R.id.tv_blbd).performClick();
        waitFor(() -> lastToast() != null && !lastToast().equals(before));
    }

    @Test
    public void scannerReturnsTheDecodedTextAndEchoesTheBusiness() {
        // The ywid extra is expected back unchanged in the result intent, next to the decoded text
        // under codedContent.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("type", "1").putExtra("ywid", "B01");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, in).setup().get();
        scan(capture, "zsyxSmbd:2024001");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("zsyxSmbd:2024001", shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
        assertEquals("B01", shadowOf(capture).getResultIntent().getStringExtra("ywid"));
    }

    @Test
    public void staffSeesTheirScanBusinesses() {
        String shown = screen(openSysqx());
        assertTrue(shown, shown.contains("现场报到") && shown.contains("绿色通道报到") && shown.contains("核对身份、选择床位、拍摄现场照片"));
    }

    @Test
    public void scanningAStudentShowsTheRecordAndFeesForTheBusiness() {
        QrbdActivity q = qrbd(openSysqx(), "2024013");
        String shown = screen(q);
        // the business id survives the first scan after the permission grant: its name is the title
        assertTrue(shown, shown.startsWith("现场报到") && shown.contains("办理"));
        // The second clause requires that no text containing 241101 appears on this screen.
        assertTrue(shown, shown.contains("胡斌") && shown.contains("241101") == false && shown.contains("未交清"));
        // Tapping nr_jfztzk brings the per-fee lines onto the screen.
        q.findViewById(R.id.nr_jfztzk).performClick();
        assertTrue(screen(q), screen(q).contains("学费") && screen(q).contains("5000.00 未交"));
    }

    @Test
    public void onlyPrefixedStudentCodesAreLookedUp() {
        SysqxActivity s = openSysqx();
        String before = lastToast();
        // Unprefixed text: after the looper idles, neither a new screen nor a new toast may
        // appear.
        scanFor(s, 0, "https://example.invalid/2024013");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(s).peekNextStartedActivity());
        assertEquals(before, lastToast());
        // Prefixed but unknown: a toast names the number and no screen opens.
        scanFor(s, 0, "zsyxSmbd:9999999");
        waitFor(() -> !lastToast().equals(before));
        assertEquals("未找到该学生：9999999", lastToast());
        assertNull(shadowOf(s).peekNextStartedActivity());
    }

    @Test
    public void checkInTakesTheBedAndRefreshesTheList() {
        SysqxActivity s = openSysqx();
        QrbdActivity q = qrbd(s, "2024013");
        // A bed without a click listener is already taken and cannot be selected.
        assertFalse(bed(q, "1号床").hasOnClickListeners());
        bed(q, "3号床").performClick();
        submit(q);
        assertEquals("胡斌报到成功", lastToast());
        assertTrue(q.isFinishing());
        // the next student of the same department and sex sees the bed taken
        QrbdActivity other = qrbd(s, "2024015");
        assertFalse(bed(other, "3号床").hasOnClickListeners());
        assertTrue(bed(other, "4号床").hasOnClickListeners());
    }

    @Test
    public void aBedTakenMeanwhileAndASecondCheckInAreRefused() {
        SysqxActivity s = openSysqx();
        // Three screens are open at once before anyone submits, so the rival selects bed 3 while
        // it is still free and the refusal comes only at submit time.
        QrbdActivity first = qrbd(s, "2024013");
        QrbdActivity again = qrbd(s, "2024013");
        QrbdActivity rival = qrbd(s, "2024015");
        bed(first, "3号床").performClick();
        bed(rival, "3号床").performClick();
        submit(first);
        submit(rival);
        assertEquals("该床位已被占用，请重新选择", lastToast());
        assertFalse(rival.isFinishing());
        ((android.widget.CheckBox) again.findViewById(R.id.screen_zsbd_sfrz)).setChecked(true);
        submit(again);
        assertEquals("胡斌已报到，请勿重复办理", lastToast());
    }

    @Test
    public void facePhotoGoesUpAndItsComparisonShowsOnTheNextScan() throws Exception {
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // Any JPEG will do, so a generated QR bitmap is written as the face photo.
            CaptureUtil.createQRCode("face", 120).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowEnvironment.addExternalDir("sdcard");
        // Registers Gallery under the MediaStore authority, so the picker's media query returns
        // the one image at Gallery.path.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Gallery.path = img.getAbsolutePath();
        // Granted up front, so neither the picker nor the scanner has to stop for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        SysqxActivity s = openSysqx();
        QrbdActivity q = qrbd(s, "2024013");
        q.findViewById(R.id.im_zp).performClick();
        Intent pick = shadowOf(q).peekNextStartedActivityForResult().intent;
        MultiImageSelectorActivity gallery = next(q, MultiImageSelectorActivity.class);
        GridView grid = gallery.findViewById(R.id.mis_grid);
        // One entry, matching the single cursor row Gallery returns.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        shadowOf(q).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // the system crop writes its output where asked
        Intent crop = shadowOf(q).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Files.copy fails if the target already exists, so the crop output must not exist yet
        // when the crop intent arrives.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        java.nio.file.Files.copy(img.toPath(), cropped.toPath());
        // An empty result intent is enough here; the screen reads the output from the path it
        // asked for.
        shadowOf(q).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> !stubserver.SchoolData.s(server.school().student("14045", "2024013"), "shz").isEmpty());
        // A fresh scan opens a new QrbdActivity that reports the saved photo.
        assertTrue(screen(qrbd(s, "2024013")).contains("现场照片已保存（"));
    }

    @Test
    public void olderCheckInScreenNeedsABedThenChecksIn() {
        SysqxActivity s = openSysqx();
        scanFor(s, 0, "zsyxSmbd:2024015");
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        // Copies the intent QrbdActivity was started with, so ZsbdActivity receives the same
        // extras.
        Intent in = new Intent(shadowOf(s).getNextStartedActivity()).setClass(s, ZsbdActivity.class);
        ZsbdActivity z = Robolectric.buildActivity(ZsbdActivity.class, in).setup().get();
        waitFor(() -> bed(z, "4号床") != null);
        ViewGroup rooms = z.findViewById(R.id.screen_zsbd_ssxx_layout);
        assertEquals(2, rooms.getChildCount()); // the four-bed room's title and one row of beds
        assertTrue(screen(z), screen(z).contains("高翔") && screen(z).contains("未报到"));
        // Submitting with no bed selected is refused with the qxxzss message.
        z.findViewById(R.id.tj_qrbd).performClick();
        assertEquals(z.getString(R.string.qxxzss), lastToast());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the button ignores a second tap within the same frame
        bed(z, "4号床").performClick();
        z.findViewById(R.id.tj_qrbd).performClick();
        waitFor(z::isFinishing);
    }

    /** The device's media store with one image. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set it before any provider instance is queried; it is read on
         * every query.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // A single DATA column with one row, whatever uri, projection or selection is passed.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
