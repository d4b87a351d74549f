package com.lorsaro.flyingtrip;

import static org.junit.Assert.assertEquals;

import com.lorsaro.flyingtrip.javabean.UserInfoBean;
import com.lorsaro.flyingtrip.utils.BcUtils;
import com.lorsaro.flyingtrip.utils.PrivateShardedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BcUtilsTest {
    @Test
    public void userSurvivesRestart() {
        BcUtils.setToken("t1");
        BcUtils.ps = null;
        BcUtils.bcLoad(BcUtils.context);
        assertEquals("t1", BcUtils.getToken());
    }
}
