package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Battery charging cabinets: cabinets near a point, packages, charge orders, taking a battery, overtime fee.
 * A charge order (state "0" paid, its door not yet opened; "1" battery in the cabinet; "3" battery taken) charges
 * for its package's hours from when the battery goes in; after that it is over time ("2" as order_xcx reports it),
 * each hour begun costing data.json "charge.overtimeRate". The cabinet doors are a plain stand-in: what they do is
 * written to StubServer.log.
 */
public final class ChargeApi {

    /** Cabinets by id (siteNum), as data.json "charge.cabinets" gives them; "usedDoors" holds the doors with a battery. */
    public static final Map<String, JsonObject> cabinets = new LinkedHashMap<>();
    /** Packages (listMeal rows) of every city. */
    public static final List<JsonObject> packages = new ArrayList<>();
    /**
     * Every user's charge orders, oldest first: orderId, userId, cabinet, cabinetDoor, batteryType, batteryVoltage,
     * batteryTime (hours), costMoney, state, payTime, putTime (ms, when the battery went in), takeTime, overtimeMoney.
     */
    public static final List<JsonObject> orders = new ArrayList<>();
    private static final long HOUR = 3600_000L;

    private ChargeApi() {
    }

    static void reset() {
        JsonObject charge = StubServer.data("charge");
        cabinets.clear();
        charge.getAsJsonArray("cabinets").forEach(c -> cabinets.put(c.getAsJsonObject().get("siteNum").getAsString(),
                c.getAsJsonObject().deepCopy()));
        packages.clear();
        charge.getAsJsonArray("packages").forEach(p -> packages.add(p.getAsJsonObject().deepCopy()));
        orders.clear();
    }

    static void register() {
        // cabinets within radiusKm of the point, nearest first
        route("getsitelist_xcx", r -> {
            double lat = Double.parseDouble(r.str("latitude"));
            double lng = Double.parseDouble(r.str("longitude"));
            double radius = StubServer.data("charge").get("radiusKm").getAsDouble();
            return ok(cabinets.values().stream()
                    .filter(c -> km(lat, lng, c) <= radius)
                    .sorted((a, b) -> Double.compare(km(lat, lng, a), km(lat, lng, b)))
                    .collect(Collectors.toList()));
        });
        // the city's packages and what the cabinet offers
        route("getmeallist_xcx", r -> {
            UserApi.user(r);
            JsonObject cabinet = cabinet(r.str("cabinet"));
            JsonObject listCabinet = new JsonObject();
            listCabinet.addProperty("cabinet", r.str("cabinet"));
            listCabinet.add("cabinetBatteryType", cabinet.get("cabinetBatteryType"));
            listCabinet.add("cabinetBatteryVoltage", cabinet.get("cabinetBatteryVoltage"));
            int used = cabinet.getAsJsonArray("usedDoors").size();
            listCabinet.addProperty("cabinetDoorUseCount", String.valueOf(used));
            listCabinet.addProperty("cabinetDoorUnuseCount", String.valueOf(cabinet.get("doors").getAsInt() - used));
            JsonObject data = new JsonObject();
            data.add("listMeal", StubServer.GSON.toJsonTree(packages.stream()
                    .filter(p -> p.get("cityId").getAsString().equals(r.str("userArea"))).collect(Collectors.toList())));
            data.add("listCabinet", listCabinet);
            return ok(data);
        });
        // paying a package: once paid the order starts and its cabinet opens a door for the battery
        route("appPay", r -> {
            JsonObject user = UserApi.user(r);
            if (running(user) != null) {
                return fail("您有进行中的充电订单");
            }
            JsonObject meal = packages.stream().filter(p -> p.get("costId").getAsString().equals(r.str("costId"))
                    && p.get("cityId").getAsString().equals(r.str("userArea"))).findFirst().orElse(null);
            if (meal == null) {
                return fail("套餐不存在");
            }
            JsonObject cabinet = cabinet(r.str("cabinetId"));
            if (!Arrays.asList(cabinet.get("cabinetBatteryType").getAsString().split(",")).contains(r.str("batteryType"))
                    || !Arrays.asList(cabinet.get("cabinetBatteryVoltage").getAsString().split(",")).contains(r.str("batteryV"))) {
                return fail("该电柜不支持所选电池");
            }
            String money = meal.get("costMoney").getAsString();
            return ok(StubServer.payOrder("充电" + meal.get("costUseHour").getAsString() + "小时", money,
                    () -> startOrder(user.get("userId").getAsString(), r.str("cabinetId"), r.str("batteryType"), r.str("batteryV"), meal)));
        });
        // the running order
        route("order_xcx", r -> {
            JsonObject o = running(UserApi.user(r));
            if (o == null) {
                return fail("暂无进行中的订单");
            }
            long over = overtime(o);
            String state = o.get("state").getAsString();
            JsonObject data = new JsonObject();
            data.add("orderId", o.get("orderId"));
            data.addProperty("state", over > 0 ? "2" : state);
            data.add("batteryType", o.get("batteryType"));
            data.addProperty("batteryV", o.get("batteryVoltage").getAsString());
            data.addProperty("overtime", String.valueOf(over));
            data.addProperty("money", fee(over));
            data.add("cabinet", o.get("cabinet"));
            data.add("cabinetDoor", o.get("cabinetDoor"));
            String msg = over > 0 ? "套餐时长已到，已超时" + over + "小时，请尽快取走电池"
                    : "0".equals(state) ? "已支付，柜门未打开，请扫码开门" : "电池充电中";
            return ok(msg, data);
        });
        // a paid order whose door did not open: open one now for the battery
        route("putBattery", r -> {
            JsonObject o = running(UserApi.user(r));
            if (o == null || !"0".equals(o.get("state").getAsString())) {
                return fail("暂无待放入电池的订单");
            }
            cabinet(r.str("cabinet"));
            o.addProperty("cabinet", r.str("cabinet"));
            return openForBattery(o) ? ok("柜门已打开，请放入电池", null) : fail("电柜暂无空闲柜门，请稍后再试");
        });
        // taking the battery out: over time the fee is due first (code "2")
        route("takeBattery", r -> {
            JsonObject user = UserApi.user(r);
            cabinet(r.str("cabinet"));
            JsonObject o = running(user);
            if (o == null) {
                return fail("暂无进行中的订单");
            }
            if ("0".equals(o.get("state").getAsString())) {
                return fail("电池尚未放入电柜");
            }
            long over = overtime(o);
            if (over > 0) {
                JsonObject data = new JsonObject();
                data.add("userId", user.get("userId"));
                data.addProperty("money", fee(over));
                data.addProperty("overtime", String.valueOf(over));
                data.add("batteryType", o.get("batteryType"));
                data.addProperty("batteryV", o.get("batteryVoltage").getAsString());
                data.add("cabinetDoor", o.get("cabinetDoor"));
                data.add("cabinet", o.get("cabinet"));
                JsonObject reply = ok("已超时" + over + "小时，需支付超时费¥" + fee(over) + "后取电池", data);
                reply.addProperty("code", "2");
                return reply;
            }
            take(o);
            return ok("柜门已打开，请取走电池", null);
        });
        // the overtime fee: once paid the door opens and the order ends
        route("appPayOverTime", r -> {
            JsonObject o = running(UserApi.user(r));
            long over = o == null ? 0 : overtime(o);
            if (over == 0) {
                return fail("暂无待支付的超时费");
            }
            String money = fee(over);
            return ok(StubServer.payOrder("超时费" + over + "小时", money, () -> {
                o.addProperty("overtimeMoney", money);
                take(o);
            }));
        });
        // the user's charge orders, newest first
        route("getChargeRecordList", r -> {
            String userId = UserApi.user(r).get("userId").getAsString();
            List<JsonObject> mine = orders.stream().filter(o -> o.get("userId").getAsString().equals(userId))
                    .collect(Collectors.toList());
            Collections.reverse(mine);
            return ok(page(mine, r.num("page", 1), r.num("row", 10)));
        });
    }

    /** A paid package becomes the user's running order; its cabinet opens a free door for the battery if it has one. */
    public static synchronized JsonObject startOrder(String userId, String cabinet, String type, String voltage, JsonObject meal) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "CD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1));
        o.addProperty("userId", userId);
        o.addProperty("cabinet", cabinet);
        o.addProperty("cabinetDoor", "");
        o.addProperty("batteryType", type);
        o.addProperty("batteryVoltage", voltage);
        o.add("batteryTime", meal.get("costUseHour"));
        o.addProperty("costMoney", meal.get("costMoney").getAsString());
        o.addProperty("state", "0");
        o.addProperty("payTime", System.currentTimeMillis());
        orders.add(o);
        openForBattery(o);
        return o;
    }

    private static JsonObject running(JsonObject user) {
        String userId = user.get("userId").getAsString();
        return orders.stream().filter(o -> o.get("userId").getAsString().equals(userId)
                && !"3".equals(o.get("state").getAsString())).findFirst().orElse(null);
    }

    private static JsonObject cabinet(String id) {
        JsonObject c = cabinets.get(id);
        if (c == null) {
            throw new StubServer.Reply(fail("电柜不存在"));
        }
        return c;
    }

    /** Opens the lowest free door of the order's cabinet for its battery; false when every door holds one. */
    private static boolean openForBattery(JsonObject o) {
        JsonObject c = cabinets.get(o.get("cabinet").getAsString());
        JsonArray used = c.getAsJsonArray("usedDoors");
        for (int door = 1; door <= c.get("doors").getAsInt(); door++) {
            boolean free = true;
            for (JsonElement u : used) {
                free &= u.getAsInt() != door;
            }
            if (free) {
                used.add(door);
                o.addProperty("cabinetDoor", String.valueOf(door));
                o.addProperty("state", "1");
                o.addProperty("putTime", System.currentTimeMillis());
                StubServer.log.add("cabinet " + o.get("cabinet").getAsString() + " door " + door + " opened: battery in, order " + o.get("orderId").getAsString());
                return true;
            }
        }
        return false;
    }

    private static void take(JsonObject o) {
        JsonObject c = cabinets.get(o.get("cabinet").getAsString());
        int door = Integer.parseInt(o.get("cabinetDoor").getAsString());
        c.getAsJsonArray("usedDoors").remove(new JsonPrimitive(door));
        o.addProperty("state", "3");
        o.addProperty("takeTime", System.currentTimeMillis());
        StubServer.log.add("cabinet " + o.get("cabinet").getAsString() + " door " + door + " opened: battery out, order " + o.get("orderId").getAsString());
    }

    /** Hours begun past the package's end (0 while charging or before the battery is in). */
    private static long overtime(JsonObject o) {
        if (!o.has("putTime")) {
            return 0;
        }
        long over = System.currentTimeMillis() - o.get("putTime").getAsLong() - o.get("batteryTime").getAsLong() * HOUR;
        return over <= 0 ? 0 : (over + HOUR - 1) / HOUR;
    }

    private static String fee(long hours) {
        return String.valueOf(hours * StubServer.data("charge").get("overtimeRate").getAsLong());
    }

    private static double km(double lat, double lng, JsonObject c) {
        double lat2 = Math.toRadians(c.get("latitude").getAsDouble());
        double lat1 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(c.get("longitude").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
