package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScanTest extends AppTestBase {

    @Test
    public void scannerReturnsTheDecodedTextAndEchoesTheBusiness() {
        Intent in = new Intent().putExtra("type", "1").putExtra("ywid", "B01");
        in.setClassName("com.valvotor.zhangshangyingxin", CaptureActivity.class.getName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, in).setup().get();
        scan(capture, "zsyxSmbd:2024001");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("zsyxSmbd:2024001", shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
        assertEquals("B01", shadowOf(capture).getResultIntent().getStringExtra("ywid"));
    }
}
