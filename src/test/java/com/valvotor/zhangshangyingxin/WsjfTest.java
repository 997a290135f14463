/*
 * Exercises the fees screen: listing fees due and payment records, paying two ticked items by
 * WeChat, QR code and Alipay, and reloading after a WeChat mini-program reply. The static click
 * and find helpers, also used by WjdcTest, locate a view by its exact visible text and click the
 * nearest ancestor that has a listener, then run pending main-looper work. openAsDebtor logs in as
 * a second student who still owes items and waits for the fee list. pay ticks the unticked item
 * and picks a way in the pay dialog, and lastOrder waits for the test server to record an order
 * and returns the first one.
 */
package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.valvotor.zhangshangyingxin.Activity.WsjfActivity;
import com.valvotor.zhangshangyingxin.Widget.AlertView;
import com.valvotor.zhangshangyingxin.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Online payment (WsjfActivity, run from its own screen after logging in): getchargeitem, getchargedetail, dopay. */
public class WsjfTest extends AppTestBase {

    /** Clicks the nearest clickable view around the visible text. */
    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    static void click(View v, String text) {
        // The assertion message names the missing text, so a failed lookup reads clearly instead
        // of failing later with a NullPointerException.
        View hit = find(v, text);
        assertNotNull("no " + text, hit);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
        // Idling the main looper runs whatever the click posted, so the caller's next assertion
        // sees its effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
        // Only a whole-text match counts. The search goes depth-first in child order, so when a
        // label appears twice the one earliest in the tree is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Student 2024002 still owes 床上用品 (ticked) and 保险费 (not ticked) of 代办费. */
    WsjfActivity openAsDebtor() {
        server.school().user("14045", "2024002").addProperty("initpwd", "0"); // past the first login's password change
        login("示范理工大学", "2024002", "123456");
        WsjfActivity a = Robolectric.buildActivity(WsjfActivity.class).setup().get();
        // The record list and the fees-due group load separately, so the wait needs one entry of
        // each before the screen is complete.
        waitFor(() -> screen(a).contains("202408210001") && screen(a).contains("代办费"));
        return a;
    }

    /** Ticks 保险费, taps the group's pay button and picks the way in the pay dialog. */
    AlertView pay(WsjfActivity a, String way) {
        click(a, "保险费");
        // Worked example: once both are ticked, 床上用品 ￥300.00 plus 保险费 ￥150.00 gives the group
        // total ￥450.00.
        assertTrue(screen(a).contains("代办费 | 床上用品 | ￥300.00 | 保险费 | ￥150.00 | ￥450.00"));
        a.findViewById(R.id.option_text_hj_tj).performClick();
        // The pay dialog is taken as the latest dialog shown; the cast fails if any other dialog
        // came up after it.
        AlertView dialog = (AlertView) ShadowDialog.getLatestDialog();
        assertTrue(WjdcTest.screen(dialog).startsWith("选择支付方式 | 李娜 床上用品,保险费 | ￥450.00"));
        click(dialog.getWindow().getDecorView(), way);
        return dialog;
    }

    JsonObject lastOrder() {
        // The order reaches server state only after the app's request arrives, so the test polls
        // for it rather than reading at once; the first recorded order is the one returned.
        waitFor(() -> server.school().root.has("orders"));
        return server.school().root.getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    @Test
    public void seeFeesDueAndRecords() {
        loginStudent();
        WsjfActivity a = Robolectric.buildActivity(WsjfActivity.class).setup().get();
        // The fees-due and records replies come in either order: wait for both (no fee due hides 刷新缴费).
        waitFor(() -> screen(a).contains("202408200002") && a.findViewById(R.id.sxjf).getVisibility() == View.GONE);
        String s = screen(a);
        assertTrue(s, s.contains("202408200001 | 2024-08-20 10:12:05 | 6200.00"));
        assertTrue(s, s.contains("202408200002 | 2024-08-20 10:15:41 | 450.00 | 展开"));
        // The second child of the records layout is the 450.00 record. Expanding it lists its
        // items, 300.00 and 150.00, which add up to the record's amount.
        ViewGroup second = (ViewGroup) ((ViewGroup) a.findViewById(R.id.layout_wsjf_fyjllayout)).getChildAt(1);
        click(second, "展开");
        assertTrue(screen(a), screen(a).contains("450.00 | 收起 | 床上用品： | 300.00 | 保险费： | 150.00"));
    }

    @Test
    public void wechatPayWithoutWechatAppStaysUnpaid() {
        WsjfActivity a = openAsDebtor();
        pay(a, "微信支付");
        JsonObject order = lastOrder();
        // Without the WeChat app the failure shows only in the log. By then the order for both
        // items already exists on the server.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("wechat app signature check failed")));
        assertEquals("[\"cyp\",\"bx\"]", order.get("items").toString());
        // No activity is started, so the app does not move on to a payment screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Back on the fees screen, both items are still due.
        WsjfActivity again = Robolectric.buildActivity(WsjfActivity.class).setup().get();
        waitFor(() -> screen(again).contains("202408210001") && screen(again).contains("代办费"));
        assertTrue(screen(again), screen(again).contains("代办费 | 床上用品 | ￥300.00 | 保险费 | ￥150.00"));
    }

    @Test
    public void qrCodePayChargesTheSumOfTheTickedItems() {
        WsjfActivity a = openAsDebtor();
        AlertView dialog = pay(a, "扫码支付");
        String dm = lastOrder().get("dm").getAsString();
        waitFor(() -> WjdcTest.screen(dialog).contains("请扫码支付"));
        assertTrue(WjdcTest.screen(dialog).contains("订单号" + dm + "，应付￥450.00，请扫码支付"));
        // The QR image is taken as the seventh child of the layout that holds 取消, so changing the
        // order of the dialog's children breaks this lookup.
        ImageView qr = (ImageView) ((ViewGroup) find(dialog.getWindow().getDecorView(), "取消").getParent())
                .getChildAt(6);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull(qr.getDrawable());
        // The server's amount is the sum of the ticked items, 300.00 + 150.00, not just the item
        // that was ticked by default.
        assertEquals("450.00", lastOrder().get("je").getAsString());
    }

    @Test
    public void alipayOpensThePaymentPage() throws Exception {
        WsjfActivity a = openAsDebtor();
        pay(a, "支付宝");
        String dm = lastOrder().get("dm").getAsString();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Alipay opens the test server's pay page for this order number in a browser, through
        // ACTION_VIEW.
        assertEquals(server.baseUrl() + "pay/" + dm, browser.getDataString());
        // What the browser shows there: the order, its amount, still unpaid.
        String page = new String(new java.net.URL(browser.getDataString()).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("订单号：" + dm) && page.contains("￥450.00") && page.contains("未支付"));
    }

    @Test
    public void backFromWechatReloadsOnlyOnSuccess() {
        WsjfActivity a = openAsDebtor();
        click(a, "保险费");
        // WXEntryActivity receives the mini-program reply; the test calls onResp itself instead of
        // going through WeChat.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // With a non-zero code the fees screen is left as it was, so the ticked total stays
        // ￥450.00.
        resp.errCode = -2;
        entry.onResp(resp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen(a).contains("￥450.00"));
        resp.errCode = 0;
        entry.onResp(resp);
        // With code 0 the fees reload and the tick on 保险费 is lost, so the group total falls back
        // to ￥300.00 for 床上用品, which is ticked by default.
        waitFor(() -> screen(a).contains("保险费 | ￥150.00 | ￥300.00"));
    }
}
