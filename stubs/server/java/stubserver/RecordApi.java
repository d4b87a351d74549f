package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's records: the orders (rent, buy, deposit: kept by the cars area, {@link CarApi#orders(String)}), the
 * vehicles they give, the bound vehicle, the batteries the user holds (the user record's bindingBattery, comma
 * separated, and userBindingNum) and the swap ("1"), vehicle ("4") and charge ("5") records. Returning a battery opens
 * a cabinet door: a stand-in that writes to the log.
 */
public final class RecordApi {

    /** Records of every user (MeBatteryRecordBean.ListBean's keys plus userId and type), oldest first. */
    static final List<JsonObject> records = new CopyOnWriteArrayList<>();

    private RecordApi() {
    }

    static void reset() {
        records.clear();
    }

    static void register() {
        // The paid orders the cars area keeps. Paged (page, row): every order, newest first. Without a page: the
        // orders that gave the user a vehicle (rent "2", buy "3"), each as one vehicle.
        route("getrentcarsuccesslist", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : CarApi.orders(str(UserApi.user(r), "userId"))) {
                if (r.params.has("page") || str(o, "orderType").matches("[23]")) {
                    JsonObject out = o.deepCopy();
                    if (!out.has("orderCreateTime")) {
                        out.addProperty("orderCreateTime", str(o, "orderPayTime"));
                    }
                    mine.add(out);
                }
            }
            Collections.reverse(mine);
            return r.params.has("page") ? ok(page(mine, r.num("page", 1), r.num("row", 10))) : ok(mine);
        });
        route("getrentcarinfobybindingelectricbicycle", r -> {
            for (JsonObject stock : HomeApi.cars()) {
                if (str(stock, "bicycleCode").equals(r.str("bindingElectricBicycle"))) {
                    JsonObject c = CarApi.car(str(stock, "bicycleId"));
                    JsonObject car = new JsonObject();
                    car.addProperty("used_type", str(c, "usedType"));
                    car.addProperty("bicyclePictureUrl", str(c, "bicyclePictureUrl"));
                    for (String k : new String[]{"name", "code", "price", "battery", "describe", "rent", "deposit"}) {
                        String key = "bicycle" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
                        car.addProperty("bicycle_" + k, str(c, key));
                    }
                    car.addProperty("bicycle_use_days", str(c, "bicycleUseDays"));
                    car.addProperty("bicycle_refund_flg", str(c, "bicycleRefundFlg"));
                    car.addProperty("sell_phone", str(c, "sellPhone"));
                    car.addProperty("bicycle_extract_address", str(c, "bicycleExtractAddress"));
                    return ok(car);
                }
            }
            return fail("未查询到车辆信息");
        });
        route("allsortsofrecord", r -> {
            String userId = str(UserApi.user(r), "userId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject rec : records) {
                if (str(rec, "userId").equals(userId) && str(rec, "type").equals(r.str("type"))) {
                    mine.add(0, rec);
                }
            }
            return ok(page(mine, r.num("page", 1), r.num("row", 10)));
        });
        // Return a battery (sweepMark "1"): the scanned cabinet takes it, the swap record is closed.
        route("powerout", r -> {
            JsonObject u = UserApi.user(r);
            String battery = r.str("bindingBattery");
            List<String> held = batteries(u);
            if (!held.remove(battery)) {
                return fail("您未绑定该电池");
            }
            String cabinet = r.str("content").trim();
            JsonObject site = site(cabinet);
            if (site == null || !str(site, "siteType").equals("0")) {
                return fail("未识别的换电柜");
            }
            setBatteries(u, held);
            for (JsonObject rec : records) {
                if (str(rec, "userId").equals(str(u, "userId")) && str(rec, "type").equals("1")
                        && str(rec, "code").equals(battery) && str(rec, "returnTime").isEmpty()) {
                    rec.addProperty("returnCabinet", cabinet);
                    rec.addProperty("returnTime", now());
                }
            }
            StubServer.log.add("cabinet " + cabinet + ": door opens to take battery " + battery);
            return ok("柜门已打开，请将电池" + battery + "放入" + str(site, "siteName"), null);
        });
    }

    /** A paid order of the user (the cars area keeps it) for a catalogue car: "1" deposit, "2" rent, "3" buying it. */
    public static JsonObject addOrder(String userId, String orderType, String bicycleId) {
        JsonObject car = CarApi.car(bicycleId);
        String money = str(car, orderType.equals("1") ? "bicycleDeposit"
                : orderType.equals("2") ? "bicycleRent" : "bicyclePrice");
        CarApi.addOrder(user(userId), car, orderType, money, orderType.equals("2") ? str(car, "bicycleUseDays") : "");
        return CarApi.orders.get(CarApi.orders.size() - 1);
    }

    /** The user takes a battery from a cabinet: it is bound to them and a swap record opens. */
    public static void addBattery(String userId, String battery, String cabinet) {
        JsonObject u = user(userId);
        List<String> held = batteries(u);
        held.add(battery);
        setBatteries(u, held);
        addRecord(userId, "1", battery, cabinet, now(), "", "");
    }

    /** A record of the user: type "1" battery swap, "4" vehicle, "5" charge; returnPlace "" while not returned. */
    public static JsonObject addRecord(String userId, String type, String code, String borrowPlace, String borrowTime,
                                       String returnPlace, String returnTime) {
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", userId);
        rec.addProperty("type", type);
        rec.addProperty("code", code);
        rec.addProperty("borrowCabinet", borrowPlace);
        rec.addProperty("borrowTime", borrowTime);
        rec.addProperty("returnCabinet", returnPlace);
        rec.addProperty("returnTime", returnTime);
        records.add(rec);
        return rec;
    }

    /** The user's bound vehicle: a catalogue car's bicycleCode ("" for none). */
    public static void bindVehicle(String userId, String bicycleCode) {
        user(userId).addProperty("bindingElectricBicycle", bicycleCode);
    }

    private static JsonObject user(String userId) {
        return UserApi.users.values().stream().filter(u -> str(u, "userId").equals(userId)).findFirst().get();
    }

    private static List<String> batteries(JsonObject u) {
        List<String> held = new ArrayList<>();
        for (String b : str(u, "bindingBattery").split(",")) {
            if (!b.isEmpty()) {
                held.add(b);
            }
        }
        return held;
    }

    private static void setBatteries(JsonObject u, List<String> held) {
        u.addProperty("bindingBattery", String.join(",", held));
        u.addProperty("userBindingNum", String.valueOf(held.size()));
    }

    /** A station by its siteNum (a swap station is a battery cabinet), or null. */
    private static JsonObject site(String siteNum) {
        for (List<JsonObject> city : StationApi.sites.values()) {
            for (JsonObject s : city) {
                if (str(s, "siteNum").equals(siteNum)) {
                    return s;
                }
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
