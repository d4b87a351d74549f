package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;
import static stubserver.StubServer.route;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The rentcar API's accounts: SMS codes, register, login, sessions, the user's record. */
public final class UserApi {

    /** Users by phone: their record as the app reads it (UserInfoBean's keys). */
    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> passwords = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public static final Map<String, String> smsCodes = new LinkedHashMap<>();
    private static final Random random = new Random();

    private UserApi() {
    }

    static void reset() {
        users.clear();
        passwords.clear();
        smsCodes.clear();
    }

    static void register() {
        route("sendMessage", r -> {
            String phone = r.str("userPhone");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            StubServer.log.add("SMS to " + phone + ": " + code);
            return ok("验证码已发送", null);
        });
        route("register", r -> {
            String phone = r.str("userPhone");
            checkCode(phone, r.str("messageCode"));
            if (users.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            if (r.str("userPassword").isEmpty()) {
                return fail("请输入密码");
            }
            addUser(phone, r.str("userPassword"));
            return ok("注册成功", null);
        });
        route("forgetpassword", r -> {
            String phone = r.str("userPhone");
            if (!users.containsKey(phone)) {
                return fail("该手机号未注册");
            }
            checkCode(phone, r.str("messageCode"));
            if (r.str("password").isEmpty()) {
                return fail("请输入新密码");
            }
            passwords.put(phone, r.str("password"));
            return ok("密码已重置", null);
        });
        route("login", r -> {
            String phone = r.str("userPhone");
            if (!users.containsKey(phone) || !passwords.get(phone).equals(r.str("userPassword"))) {
                return fail("手机号或密码错误");
            }
            JsonObject u = users.get(phone);
            u.addProperty("token", UUID.randomUUID().toString());
            return ok("登录成功", u);
        });
        route("getuserinfo", r -> ok(user(r)));
        route("judgerentcarservice", r -> {
            JsonObject city = StubServer.data("cities").getAsJsonObject(r.str("userArea"));
            return city == null ? fail("该城市尚未开通服务") : ok(city);
        });
    }

    private static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new StubServer.Reply(fail("验证码错误"));
        }
        smsCodes.remove(phone);
    }

    /** A new account, not verified, in the default city. */
    public static JsonObject addUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(10000 + users.size() + 1));
        u.addProperty("userPhone", phone);
        u.addProperty("userNickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("userName", "");
        u.addProperty("userArea", "210100");
        u.addProperty("userHeadUrl", "");
        u.addProperty("userChannel", "1");
        u.addProperty("userState", "2");
        u.addProperty("userSignState", "0");
        u.addProperty("userRent", "0");
        u.addProperty("userCarDeposit", "0");
        u.addProperty("userCarRent", "0");
        u.addProperty("userDeposit", "0");
        u.addProperty("bindingElectricBicycle", "");
        u.addProperty("userBindingNum", "0");
        u.addProperty("token", "");
        users.put(phone, u);
        passwords.put(phone, password);
        return u;
    }

    /**
     * The user a request acts for, by its userId (or userPhone); where the request carries a token it must be the
     * user's current one. Otherwise the session is invalid (code "2").
     */
    public static JsonObject user(StubServer.Req r) {
        for (JsonObject u : users.values()) {
            boolean same = r.params.has("userId") ? u.get("userId").getAsString().equals(r.str("userId"))
                    : u.get("userPhone").getAsString().equals(r.str("userPhone"));
            if (same && (!r.params.has("token") || u.get("token").getAsString().equals(r.str("token")))) {
                return u;
            }
        }
        throw new StubServer.Reply(relogin());
    }
}
