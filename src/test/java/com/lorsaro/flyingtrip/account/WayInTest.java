/*
 * Tests the way into the app, starting from UserLogInActivity: the first-run consent dialog,
 * registration with the SMS code, and login with a wrong and then a right password. They also
 * cover the main screen's reload and session check, and a password reset. SMS codes are read from
 * the stub server's UserApi.smsCodes, so no real message is needed. loginScreen accepts the
 * consent dialog before anything else, and logIn only fills and submits the form, leaving each
 * caller to wait for the toast or screen it expects.
 */
package com.lorsaro.flyingtrip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorsaro.flyingtrip.AppCase;
import com.lorsaro.flyingtrip.Host;
import com.lorsaro.flyingtrip.activity.MainNewActivity;
import com.lorsaro.flyingtrip.activity.UserLogInActivity;
import com.lorsaro.flyingtrip.activity.UserLogInPolicyActivity;
import com.lorsaro.flyingtrip.activity.UserLogInProtocolActivity;
import com.lorsaro.flyingtrip.activity.UserPWDActivity;
import com.lorsaro.flyingtrip.activity.UserPWD_sms_Activity;
import com.lorsaro.flyingtrip.activity.UserZCActivity;
import com.lorsaro.flyingtrip.activity.UserZC_sms_Activity;
import com.lorsaro.flyingtrip.utils.BcUtils;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import stubserver.UserApi;

/** The way in: first-run consent, register, log in, the main screen's session check, forgotten password. */
public class WayInTest extends AppCase {

    /**
     * The login screen shows the consent dialog until it is agreed to, so it is accepted before
     * the form is used.
     */
    private static Host loginScreen() {
        return new Host(UserLogInActivity.class).click("dialog_userlogin_policy_yes");
    }

    private static Host logIn(Host host, String password) {
        return host.type("edit_phone", PHONE).type("edit_pwd", password).click("btn_res");
    }

    @Test
    public void consentLinksOpenTheDocumentsAndAgreeingIsKept() {
        // The dialog's two links open the agreement and the policy, and toolbar back returns to
        // the dialog each time.
        Host host = new Host(UserLogInActivity.class);
        host.click("dialog_userlogin_policy_protocol");
        host.top(UserLogInProtocolActivity.class);
        host.click("toolber_color_back").click("dialog_userlogin_policy_policy");
        host.top(UserLogInPolicyActivity.class);
        assertEquals("隐私政策", host.text("toolber_color_title"));
        host.click("toolber_color_back").click("dialog_userlogin_policy_yes");
        // Agreeing is stored as "1", so a fresh login screen no longer shows the agree button
        // text.
        assertEquals("1", BcUtils.getAgreementAgreed());
        // the next start asks no more
        assertFalse(new Host(UserLogInActivity.class).texts().contains("同意"));
    }

    @Test
    public void disagreeingClosesTheLoginScreen() {
        // Refusing leaves no activity on top: the login screen finishes itself.
        Host host = new Host(UserLogInActivity.class).click("dialog_userlogin_policy_no");
        assertNull(host.top());
    }

    @Test
    public void loginLinksOpenTheAgreementAndThePolicy() {
        // Below the login form, the agreement and policy links open the same two screens as the
        // dialog's links.
        Host host = loginScreen().click("btn_xieyi");
        host.top(UserLogInProtocolActivity.class);
        host.back().click("activity_userlogin_policy");
        host.top(UserLogInPolicyActivity.class);
        assertEquals("隐私政策", host.text("toolber_color_title"));
    }

    @Test
    public void registerWithTheSmsCode() {
        Host host = loginScreen().click("btn_zhuce");
        host.top(UserZC_sms_Activity.class);
        // A five-digit phone number is refused on the screen before any code is sent.
        host.type("edit_phone", "12345").click("btn_res").waitFor("手机号输入不正确");
        host.type("edit_phone", PHONE).click("btn_res");
        host.waitFor(UserZCActivity.class);
        // The code is right but the passwords differ, then the passwords match but the code is
        // wrong; only the third attempt, reusing the typed passwords, registers.
        host.type("edit_yzm", UserApi.smsCodes.get(PHONE)).type("edit_pwd", PASSWORD).type("edit_pwdok", "secret2").click("btn_res").waitFor("两次密码输入不一致！");
        host.type("edit_yzm", "000000").type("edit_pwd", PASSWORD).type("edit_pwdok", PASSWORD).click("btn_res").waitFor("验证码错误");
        host.type("edit_yzm", UserApi.smsCodes.get(PHONE)).click("btn_res");
        host.waitFor(UserLogInActivity.class);
        logIn(host, PASSWORD).waitFor(MainNewActivity.class);
    }

    @Test
    public void loginChecksThePasswordAndOpensTheFourTabs() {
        // Unlike the registration test, the account for PHONE comes from user(false), not from the
        // screens.
        user(false);
        Host host = logIn(loginScreen(), "wrong").waitFor("手机号或密码错误");
        logIn(host, PASSWORD).waitFor(MainNewActivity.class);
        // The four tab labels are home, buy car, rent car and mine.
        assertTrue(host.texts().containsAll(Arrays.asList("首页", "买车", "租车", "我的")));
        // A successful login stores the phone and a non-empty token in BcUtils.
        assertEquals(PHONE, BcUtils.getPhone());
        assertNotEquals("", BcUtils.getToken());
    }

    @Test
    public void mainScreenReloadsTheUserAndTheCityLimit() {
        Host host = login(false);
        // The main screen fetches the city's battery limit; the wait passes once BcUtils holds
        // "2". One back press shows the press-again-to-exit toast and the main screen stays.
        host.waitFor(() -> "2".equals(BcUtils.getCityBatteryMax()), "the city's battery limit");
        host.back().waitFor("再按一次退出程序");
        host.top(MainNewActivity.class);
    }

    @Test
    public void anUnknownSessionGoesBackToLogin() {
        // u is the server's user record, so changing its token after login leaves the app's stored
        // token unknown to the server; a freshly started main screen then ends on login.
        JsonObject u = user(false);
        logIn(loginScreen(), PASSWORD).waitFor(MainNewActivity.class);
        // logged in elsewhere since: the server no longer knows this session
        u.addProperty("token", "elsewhere");
        Host host = new Host(MainNewActivity.class);
        host.waitFor(UserLogInActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        user(false);
        Host host = loginScreen().click("btn_wangji");
        host.top(UserPWD_sms_Activity.class);
        host.type("edit_phone", PHONE).click("btn_res");
        host.waitFor(UserPWDActivity.class);
        // A mismatched confirmation is refused; correcting only that field resets the password,
        // after which the old one fails and the new one logs in.
        host.type("edit_yzm", UserApi.smsCodes.get(PHONE)).type("edit_pwd", "newpass2").type("edit_pwdok", "newpass3").click("btn_res").waitFor("两次密码输入不一致！");
        host.type("edit_pwdok", "newpass2").click("btn_res");
        host.waitFor(UserLogInActivity.class);
        logIn(host, PASSWORD).waitFor("手机号或密码错误");
        logIn(host, "newpass2").waitFor(MainNewActivity.class);
    }
}
