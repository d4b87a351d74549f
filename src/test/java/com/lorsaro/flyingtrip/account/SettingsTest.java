/*
 * Tests the settings screen, reached from the host that ProfileTest.me() returns. One test opens
 * each row and comes back. One test submits feedback through each validation step and reads what
 * the stub server stored. One test changes the password past each error, logs out, and logs back
 * in with the new password only.
 */
package com.lorsaro.flyingtrip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.OptionActivity;
import com.lorsaro.flyingtrip.activity.OptionUserFKActivity;
import com.lorsaro.flyingtrip.activity.OptionUserProtocolActivity;
import com.lorsaro.flyingtrip.activity.PaymentRecordsActivity;
import com.lorsaro.flyingtrip.activity.UserInfoActivity;
import com.lorsaro.flyingtrip.activity.UserLogInActivity;
import com.lorsaro.flyingtrip.activity.UserLogInPolicyActivity;
import com.lorsaro.flyingtrip.activity.UserUpwd_Activity;
import com.lorsaro.flyingtrip.activity.XieyiActivity;
import com.lorsaro.flyingtrip.utils.BcUtils;

import org.junit.Test;

import stubserver.UserApi;

/** Settings: its rows, the agreements, feedback, password change and logging out. */
public class SettingsTest extends AppCase {


    @Test
    public void rowsOpenTheirScreensAndAgreementsRead() {
        Host host = ProfileTest.me();
        host.clickText("设置").waitFor(OptionActivity.class);
        open(host, "btn_a", UserInfoActivity.class);
        open(host, "btn_b", OptionUserFKActivity.class);
        // The user and deposit agreements are checked for their title and body text, then left
        // with the toolbar back button rather than the system back that open uses.
        host.click("btn_c").waitFor(OptionUserProtocolActivity.class);
        host.waitFor("用户协议").waitFor("本页为用户协议");
        host.click("toolber_color_back").waitFor(OptionActivity.class);
        host.click("btn_d").waitFor(XieyiActivity.class);
        host.waitFor("押金协议").waitFor("本页为押金协议");
        host.click("toolber_color_back").waitFor(OptionActivity.class);
        open(host, "btn_e", PaymentRecordsActivity.class);
        open(host, "btn_policy", UserLogInPolicyActivity.class);
        // This row opens nothing; it only shows a not-yet-developed toast.
        host.click("btn_f").waitFor("待开发，敬请期待！");
    }

    /**
     * Each row's screen must return to OptionActivity on system back, or the next row's click
     * lands on the wrong screen.
     */
    private static void open(Host host, String row, Class<? extends android.app.Activity> screen) {
        host.click(row).waitFor(screen);
        host.back().waitFor(OptionActivity.class);
    }

    @Test
    public void feedbackNeedsCategoryAndTextThenIsStored() {
        Host host = ProfileTest.me();
        host.clickText("设置").click("btn_b").waitFor(OptionUserFKActivity.class);
        // An empty submit is first refused for the missing category.
        host.click("activity_userfk_submit").waitFor("请选择问题类型！");
        // The fourth category raises the at-most-three toast and is not kept: the stored title
        // lists the first three in click order, comma-joined.
        host.clickText("押金问题").clickText("换电问题").clickText("其他").clickText("售后问题").waitFor("最多只能选择3个问题！");
        host.click("activity_userfk_submit").waitFor("请填写问题描述！");
        // The description is typed with surrounding spaces; the stored content below is trimmed.
        host.type("activity_userfk_editText", "  押金退还太慢  ").click("activity_userfk_submit");
        host.waitFor("提交成功，感谢您的反馈").waitFor(OptionActivity.class);
        // Feedback is stored per user id; this reads the first entry.
        JsonObject f = UserApi.feedback.get(BcUtils.getUid()).get(0);
        assertEquals("押金问题,换电问题,其他", f.get("title").getAsString());
        assertEquals("押金退还太慢", f.get("content").getAsString());
    }

    @Test
    public void changePasswordThenLogOut() {
        Host host = ProfileTest.me();
        host.clickText("设置").click("btn_upmima").waitFor(UserUpwd_Activity.class);
        // Checks run in order: old password empty, new password empty, confirmation mismatch, then
        // a wrong old password refused by the server.
        host.click("btn_res").waitFor("请输入原密码！");
        host.type("edit_pwd", PASSWORD).click("btn_res").waitFor("请输入新密码！");
        host.type("edit_pwdok", "newpass2").type("edit_pwdqueren", "newpass3").click("btn_res").waitFor("两次新密码输入不一致！");
        // The confirmation now matches the new password, so only the wrong old password can cause
        // the failure.
        host.type("edit_pwd", "wrong").type("edit_pwdqueren", "newpass2").click("btn_res").waitFor("密码修改失败！");
        host.type("edit_pwd", PASSWORD).click("btn_res").waitFor("修改密码成功！");
        host.waitFor(OptionActivity.class);

        // Logging out ends on the login screen and clears the session: uid and token become empty
        // strings and the user info null.
        host.click("btn_close").waitFor(UserLogInActivity.class);
        assertEquals("", BcUtils.getUid());
        assertEquals("", BcUtils.getToken());
        assertNull(BcUtils.getUserInfo());
        // The old password no longer works after the change; only the new one reaches the main
        // screen.
        assertFalse("the consent dialog stays agreed", host.texts().contains("用户协议与隐私政策"));
        host.type("edit_phone", PHONE).type("edit_pwd", PASSWORD).click("btn_res").waitFor("手机号或密码错误");
        host.type("edit_pwd", "newpass2").click("btn_res").waitFor(MainNewActivity.class);
    }
}
