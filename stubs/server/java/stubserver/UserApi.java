package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;
import static stubserver.StubServer.route;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The rentcar API's accounts: SMS codes, register, login, sessions, the user's record; the person's own page: avatar,
 * nickname, password, delivery addresses, real-name check (ID card pictures), feedback.
 */
public final class UserApi {

    /** Users by phone: their record as the app reads it (UserInfoBean's keys). */
    public static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> passwords = new LinkedHashMap<>();
    /** The last SMS code sent to each phone. */
    public static final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Uploaded pictures by file name under /img/ (avatars: head-<userId>.png). */
    public static final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** Delivery addresses by userId. */
    static final Map<String, List<JsonObject>> addresses = new LinkedHashMap<>();
    /** Feedback by userId: {title, content, cityId}. */
    public static final Map<String, List<JsonObject>> feedback = new LinkedHashMap<>();
    private static int lastId;
    private static final Random random = new Random();

    private UserApi() {
    }

    static void reset() {
        users.clear();
        passwords.clear();
        smsCodes.clear();
        pictures.clear();
        addresses.clear();
        feedback.clear();
    }

    static void register() {
        route("sendMessage", r -> {
            String phone = r.str("userPhone");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            // The stub sends no SMS: it only keeps the code in smsCodes and writes it to
            // StubServer.log, although the reply says the code was sent, as a real sendMessage
            // service would do by texting it to the phone.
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
        route("uploadhead", r -> {
            JsonObject u = user(r);
            byte[] png = r.files.get("uploadImage");
            if (png == null || png.length == 0) {
                return fail("请选择头像");
            }
            String file = "head-" + u.get("userId").getAsString() + ".png";
            pictures.put(file, png);
            // a new address for each upload, so that no cache shows the old picture
            String link = "https://travel.rentals.example/img/" + file + "?v=" + (++lastId);
            u.addProperty("userHeadUrl", link);
            JsonObject data = new JsonObject();
            data.addProperty("link", link);
            return ok("上传成功", data);
        });
        route("modifyusernickname", r -> {
            JsonObject u = user(r);
            if (r.str("userNickname").trim().isEmpty()) {
                return fail("请输入昵称");
            }
            u.addProperty("userNickname", r.str("userNickname").trim());
            return ok("修改成功", null);
        });
        route("modifypassword", r -> {
            String phone = user(r).get("userPhone").getAsString();
            if (!passwords.get(phone).equals(r.str("oldPassword"))) {
                return fail("原密码错误");
            }
            if (r.str("newPassword").isEmpty()) {
                return fail("请输入新密码");
            }
            passwords.put(phone, r.str("newPassword"));
            return ok("修改密码成功", null);
        });
        route("getaddresslist", r -> ok(addresses(r)));
        route("addaddress", r -> {
            List<JsonObject> list = addresses(r);
            JsonObject a = new JsonObject();
            a.addProperty("addressId", String.valueOf(++lastId));
            setAddress(list, a, r);
            list.add(a);
            return ok("添加成功", null);
        });
        route("modifyaddress", r -> {
            List<JsonObject> list = addresses(r);
            setAddress(list, address(list, r), r);
            return ok("修改成功", null);
        });
        route("deleteaddress", r -> {
            List<JsonObject> list = addresses(r);
            list.remove(address(list, r));
            return ok("删除成功", null);
        });
        route("authentication", r -> {
            JsonObject u = user(r);
            byte[] front = r.files.get("upload");
            byte[] back = r.files.get("upload2");
            if (front == null || back == null) {
                return fail("请上传身份证正反面照片");
            }
            if (Arrays.equals(front, back)) {
                return fail("身份证正反面照片相同，请重新上传");
            }
            if (r.str("userName").isEmpty() || !r.str("userIdNum").matches("\\d{17}[\\dXx]")) {
                return fail("身份信息不完整");
            }
            String id = u.get("userId").getAsString();
            pictures.put("idcard-" + id + "-1.png", front);
            pictures.put("idcard-" + id + "-2.png", back);
            for (String key : new String[]{"userName", "userIdNum", "userGender", "userHomeAddress"}) {
                u.addProperty(key, r.str(key));
            }
            u.addProperty("userState", "1");
            return ok("实名认证成功", null);
        });
        route("feedback", r -> {
            JsonObject u = user(r);
            if (r.str("title").isEmpty() || r.str("content").isEmpty()) {
                return fail("请选择问题类型并填写问题描述");
            }
            JsonObject f = new JsonObject();
            for (String key : new String[]{"title", "content", "cityId"}) {
                f.addProperty(key, r.str(key));
            }
            feedback.computeIfAbsent(u.get("userId").getAsString(), k -> new ArrayList<>()).add(f);
            return ok("提交成功，感谢您的反馈", null);
        });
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

    /** The delivery addresses of the request's user. */
    private static List<JsonObject> addresses(StubServer.Req r) {
        return addresses.computeIfAbsent(user(r).get("userId").getAsString(), k -> new ArrayList<>());
    }

    private static JsonObject address(List<JsonObject> list, StubServer.Req r) {
        for (JsonObject a : list) {
            if (a.get("addressId").getAsString().equals(r.str("addressId"))) {
                return a;
            }
        }
        throw new StubServer.Reply(fail("地址不存在"));
    }

    /** Writes the request's fields into the address; a new default address takes the flag from the others. */
    private static void setAddress(List<JsonObject> list, JsonObject a, StubServer.Req r) {
        for (String key : new String[]{"name", "phone", "region", "address"}) {
            if (r.str(key).trim().isEmpty()) {
                throw new StubServer.Reply(fail("请填写完整的收货信息"));
            }
        }
        if (!r.str("phone").matches("1\\d{10}")) {
            throw new StubServer.Reply(fail("手机号格式不正确"));
        }
        for (String key : new String[]{"name", "phone", "region", "address"}) {
            a.addProperty(key, r.str(key).trim());
        }
        String isDefault = "1".equals(r.str("addressDefault")) ? "1" : "0";
        if (isDefault.equals("1")) {
            list.forEach(other -> other.addProperty("addressDefault", "0"));
        }
        a.addProperty("addressDefault", isDefault);
    }

    /** A new account, not verified, in the default city. */
    public static JsonObject addUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(10000 + users.size() + 1));
        u.addProperty("userPhone", phone);
        u.addProperty("userNickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("userName", "");
        u.addProperty("bindingBattery", "");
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
