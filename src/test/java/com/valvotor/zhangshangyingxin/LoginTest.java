package com.valvotor.zhangshangyingxin;

import static org.junit.Assert.assertEquals;

import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void studentLogsInToTheTabs() {
        PreferenceManager pm = new PreferenceManager(loginStudent());
        assertEquals("STU", pm.getUserType());
        assertEquals("1", MyApplication.isyk);
    }
}
