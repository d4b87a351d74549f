package com.lorsaro.flyingtrip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureActivity;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.NameRenzhengActivity;
import com.lorsaro.flyingtrip.shared.activity.SharedCarActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;

import org.junit.Test;

import stubserver.UserApi;

/** The real-name check from the home banner: both sides of the ID card read, uploaded, the user verified. */
public class RealNameTest extends AppCase {

    @Test
    public void readBothSidesAndUpload() {
        Host host = login(false);
        host.waitFor("您还未实名认证").click("fragment_home_realName").waitFor(NameRenzhengActivity.class);
        host.click("btn_res").waitFor("请重新上传身份证人像面照片！");
        host.click("btn_one").waitFor(MLCnIcrCaptureActivity.class);
        host.type("stub_name", "王小明").type("stub_sex", "男").type("stub_id_num", "210102199001011234")
                .type("stub_address", "沈阳市和平区").click("stub_ok").waitFor(NameRenzhengActivity.class);
        assertEquals("王小明", host.text("edit_name"));
        host.click("btn_res").waitFor("请重新上传身份证国徽面照片！");
        host.click("btn_two").waitFor(MLCnIcrCaptureActivity.class);
        host.type("stub_valid_date", "2020.01.01-2040.01.01").click("stub_ok").waitFor(NameRenzhengActivity.class);
        host.click("btn_res").waitFor("实名认证成功");
        host.waitFor(MainNewActivity.class);

        JsonObject user = UserApi.users.get(PHONE);
        assertEquals("1", user.get("userState").getAsString());
        assertEquals("210102199001011234", user.get("userIdNum").getAsString());
        assertEquals("1", BcUtils.getUserInfo().getUserState());
        assertFalse(String.join("", host.texts()).contains("您还未实名认证"));
        host.click("fragment_home_type2").waitFor(SharedCarActivity.class);
    }
}
