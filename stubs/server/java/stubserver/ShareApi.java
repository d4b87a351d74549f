/*
 * A scooter-sharing server kept in memory: user/sync/ checks the path signature (md5 of the phone
 * plus "243") and hands out a token, and phone() maps the token header back to a user. A trip goes
 * trip/start → trip/end, which settles its price (the fence fee applies when the end point lies
 * outside every area or inside a fencePoints polygon of fenceType "2") → trip/payAli, whose
 * payment callback marks it paid. trip/start refuses while the user has an unpaid trip. Every
 * endpoint registered through on() holds the ShareApi class lock, so sessions, trips and bikes are
 * changed one request at a time. trip/start's wait() releases that lock for LOCK_OPENING
 * milliseconds after marking the scooter in use.
 */
package stubserver;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The shared-scooter API (/app/243/...; replies {code, message, data}, "200" success, the session token in the
 * TOKEN_XCX_SHARE header): sign-in of rentcar users, scooters and areas near a point, trips from unlock to end with
 * a price from the tariff, payment through the Alipay client, the user's trips with their track, help. Positions
 * are GCJ-02 ("lng,lat" in fence points). The scooters' locks are a stand-in: opening and closing go to the log.
 */
public final class ShareApi {

    /** A scooter: where it stands, whether a trip has it. */
    static final class Bike {
        String code;
        String latitude;
        String longitude;
        transient boolean inUse;
    }

    /** A trip, as the app's trip beans read it; the rest is the server's own. */
    static final class Trip {
        String id, beginTime, endTime, tripTimes, tripDistance, startPrice, fencePrice, timePrice, distancePrice;
        String totalPrice, payTranTime, startAddress, endAddress;
        String tripType = "0";
        String payState = "0";
        transient String phone;
        transient Bike bike;
        transient long begin;
        transient final List<double[]> track = new ArrayList<>();
    }

    /** Sessions: token → phone. */
    static final Map<String, String> sessions = new HashMap<>();
    static final List<Trip> trips = new ArrayList<>();
    static final Map<String, Bike> bikes = new LinkedHashMap<>();
    /** Scooters within this many metres of a point are near it. */
    static final int NEAR = 2000;
    /** Milliseconds a scooter's lock takes to open. */
    static final long LOCK_OPENING = 500;

    private ShareApi() {
    }

    static synchronized void reset() {
        sessions.clear();
        trips.clear();
        bikes.clear();
        for (JsonElement e : StubServer.data("share").getAsJsonArray("bikes")) {
            Bike b = GSON.fromJson(e, Bike.class);
            bikes.put(b.code, b);
        }
    }

    static void register() {
        on("user/sync/", r -> {
            String[] p = r.name.split("/");
            if (p.length < 4 || !p[3].equals(StubServer.md5(p[2] + "243"))) {
                return reply("500", "签名错误", null);
            }
            if (!UserApi.users.containsKey(p[2])) {
                return reply("500", "用户不存在", null);
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, p[2]);
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            return reply("200", "成功", d);
        });
        on("user/info", r -> {
            Trip t = unpaid(phone(r));
            if (t != null && t.endTime == null) {
                settle(t, System.currentTimeMillis(), false);
            }
            JsonObject trip = null;
            if (t != null) {
                trip = new JsonObject();
                trip.addProperty("tripTimes", t.tripTimes);
                trip.addProperty("tripMileage", t.tripDistance);
                trip.addProperty("realPrice", t.totalPrice);
            }
            JsonObject d = new JsonObject();
            d.add("processTrip", trip);
            return reply("200", "成功", d);
        });
        on("bike/list", r -> {
            double lat = num(r, "latitude");
            double lng = num(r, "longitude");
            List<Bike> near = new ArrayList<>();
            for (Bike b : bikes.values()) {
                if (!b.inUse && distance(lat, lng, Double.parseDouble(b.latitude), Double.parseDouble(b.longitude)) <= NEAR) {
                    near.add(b);
                }
            }
            List<JsonElement> fences = new ArrayList<>();
            for (JsonElement f : StubServer.data("share").getAsJsonArray("fences")) {
                for (double[] v : points(f.getAsJsonObject().get("fencePoints").getAsString())) {
                    if (distance(lat, lng, v[1], v[0]) <= 5000) {
                        fences.add(f);
                        break;
                    }
                }
            }
            JsonObject area = area(lat, lng);
            JsonObject d = new JsonObject();
            d.addProperty("currentFenceId", area == null ? "" : area.get("id").getAsString());
            d.add("bike", GSON.toJsonTree(near));
            d.add("fence", GSON.toJsonTree(fences));
            return reply("200", "成功", d);
        });
        on("fence", r -> {
            JsonObject d = new JsonObject();
            d.add("fenceList", StubServer.data("share").get("areas"));
            return reply("200", "成功", d);
        });
        on("trip/start", r -> {
            String phone = phone(r);
            Trip open = unpaid(phone);
            if (open != null) {
                return reply("500", open.endTime == null ? "您有进行中的行程" : "您有未支付的行程，请先支付", null);
            }
            Bike b = bikes.get(query(r, "qrCode"));
            if (b == null) {
                return reply("500", "车辆不存在", null);
            }
            if (b.inUse) {
                return reply("500", "车辆使用中", null);
            }
            // the lock takes a moment to open and report back; other requests go on meanwhile
            b.inUse = true;
            for (long until = System.currentTimeMillis() + LOCK_OPENING; System.currentTimeMillis() < until; ) {
                ShareApi.class.wait(Math.max(1, until - System.currentTimeMillis()));
            }
            Trip t = start(phone, b, System.currentTimeMillis());
            JsonObject d = new JsonObject();
            d.addProperty("tripId", t.id);
            return reply("200", "开锁成功", d);
        });
        on("trip/end", r -> {
            Trip t = unpaid(phone(r));
            if (t == null) {
                return reply("500", "您当前没有进行中的行程", null);
            }
            if (t.endTime != null) {
                return reply("100", "行程已结束，请刷新客户端", null);
            }
            end(t, num(r, "latitude"), num(r, "longitude"), System.currentTimeMillis());
            return reply("30", "行程已结束，请支付", null);
        });
        on("trip/list", r -> {
            String phone = phone(r);
            List<Trip> mine = new ArrayList<>();
            for (int i = trips.size() - 1; i >= 0; i--) {
                if (trips.get(i).phone.equals(phone) && trips.get(i).endTime != null) {
                    mine.add(trips.get(i));
                }
            }
            int pageNum = (int) num(r, "pageNum");
            int pageSize = (int) num(r, "pageSize");
            JsonObject d = new JsonObject();
            d.addProperty("total", String.valueOf(mine.size()));
            d.add("rows", StubServer.page(mine, pageNum, pageSize).get("list"));
            return reply("200", "成功", d);
        });
        on("trip/detail/", r -> {
            String phone = phone(r);
            String id = r.name.substring("trip/detail/".length());
            for (Trip t : trips) {
                if (t.id.equals(id) && t.phone.equals(phone)) {
                    List<JsonObject> locus = new ArrayList<>();
                    for (double[] p : t.track) {
                        JsonObject o = new JsonObject();
                        o.addProperty("latitude", String.valueOf(p[0]));
                        o.addProperty("longitude", String.valueOf(p[1]));
                        locus.add(o);
                    }
                    JsonObject d = new JsonObject();
                    d.add("trip", GSON.toJsonTree(t));
                    d.add("locus", GSON.toJsonTree(locus));
                    return reply("200", "成功", d);
                }
            }
            return reply("500", "行程不存在", null);
        });
        on("trip/payAli", r -> {
            Trip t = unpaid(phone(r));
            if (t == null) {
                return reply("500", "没有待支付的行程", null);
            }
            if (t.endTime == null) {
                return reply("500", "请先结束行程", null);
            }
            return reply("200", "成功", StubServer.payOrder("共享滑板车行程" + t.id, t.totalPrice, () -> {
                synchronized (ShareApi.class) {
                    t.payState = "1";
                    t.payTranTime = time(System.currentTimeMillis());
                }
            }));
        });
        on("help", r -> reply("200", "成功", StubServer.data("share").get("help")));
    }

    /** Unlocks a scooter for a user: a new trip starts where the scooter stands. */
    private static Trip start(String phone, Bike b, long now) {
        Trip t = new Trip();
        t.id = String.valueOf(1001 + trips.size());
        t.phone = phone;
        t.bike = b;
        t.begin = now;
        t.beginTime = time(now);
        double[] at = {Double.parseDouble(b.latitude), Double.parseDouble(b.longitude)};
        t.track.add(at);
        t.startAddress = address(at[0], at[1]);
        b.inUse = true;
        trips.add(t);
        StubServer.log.add("lock " + b.code + ": open (trip " + t.id + ")");
        return t;
    }

    /** Ends a trip where the user stands: the lock closes, the scooter stays there, the price is set. */
    private static void end(Trip t, double lat, double lng, long now) {
        t.track.add(new double[]{lat, lng});
        boolean parkedOutside = area(lat, lng) == null;
        for (JsonElement f : StubServer.data("share").getAsJsonArray("fences")) {
            JsonObject o = f.getAsJsonObject();
            parkedOutside |= o.get("fenceType").getAsString().equals("2") && inside(o.get("fencePoints").getAsString(), lat, lng);
        }
        settle(t, now, parkedOutside);
        t.endTime = time(now);
        t.endAddress = address(lat, lng);
        t.bike.latitude = String.valueOf(lat);
        t.bike.longitude = String.valueOf(lng);
        t.bike.inUse = false;
        StubServer.log.add("lock " + t.bike.code + ": closed at " + lat + "," + lng + " (trip " + t.id + ")");
    }

    /** Arranges a user's records: paid trips of ten minutes, each from a scooter to 500 m north of it. */
    public static synchronized void addTrips(String phone, int count) {
        long begin = System.currentTimeMillis() - count * 3600000L;
        for (Bike b : new ArrayList<>(bikes.values()).subList(0, count)) {
            Trip t = start(phone, b, begin);
            end(t, Double.parseDouble(b.latitude) + 0.0045, Double.parseDouble(b.longitude), begin + 600000);
            t.payState = "1";
            t.payTranTime = t.endTime;
            begin += 3600000;
        }
    }

    /** Routes an endpoint that works on this API's state, one request at a time. */
    private static void on(String name, StubServer.Endpoint e) {
        route(name, r -> {
            synchronized (ShareApi.class) {
                return e.handle(r);
            }
        });
    }

    static JsonObject reply(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return o;
    }

    /** The signed-in user's phone, by the TOKEN_XCX_SHARE header; else the request is refused. */
    private static String phone(StubServer.Req r) {
        String phone = sessions.get(r.headers.getOrDefault("token_xcx_share", ""));
        if (phone == null) {
            throw new StubServer.Reply(reply("401", "请先登录", null));
        }
        return phone;
    }

    /** The user's trip that is running or ended and not paid yet. */
    private static Trip unpaid(String phone) {
        for (Trip t : trips) {
            if (t.phone.equals(phone) && t.payState.equals("0")) {
                return t;
            }
        }
        return null;
    }

    /** Time, distance (metres along the track) and price of a trip up to the given time, from the tariff. */
    private static void settle(Trip t, long until, boolean fenceFee) {
        long secs = Math.max(0, (until - t.begin) / 1000);
        double metres = 0;
        for (int i = 1; i < t.track.size(); i++) {
            double[] a = t.track.get(i - 1);
            double[] b = t.track.get(i);
            metres += distance(a[0], a[1], b[0], b[1]);
        }
        JsonObject tariff = StubServer.data("share").getAsJsonObject("tariff");
        BigDecimal start = tariff.get("startPrice").getAsBigDecimal();
        BigDecimal time = tariff.get("minutePrice").getAsBigDecimal().multiply(BigDecimal.valueOf(Math.max(1, (secs + 59) / 60)));
        BigDecimal dist = tariff.get("kmPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(Math.round(metres)))
                .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
        BigDecimal fence = fenceFee ? tariff.get("fencePrice").getAsBigDecimal() : BigDecimal.ZERO;
        t.tripTimes = String.valueOf(secs);
        t.tripDistance = String.valueOf(Math.round(metres));
        t.startPrice = start.toPlainString();
        t.timePrice = time.toPlainString();
        t.distancePrice = dist.toPlainString();
        t.fencePrice = fenceFee ? fence.toPlainString() : null;
        t.totalPrice = start.add(time).add(dist).add(fence).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The operating area a point lies in, or null. */
    private static JsonObject area(double lat, double lng) {
        for (JsonElement a : StubServer.data("share").getAsJsonArray("areas")) {
            if (inside(a.getAsJsonObject().get("fencePoints").getAsString(), lat, lng)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private static String address(double lat, double lng) {
        JsonObject a = area(lat, lng);
        return a == null ? "运营区外" : a.get("name").getAsString();
    }

    /** Fence points "lng,lat;lng,lat;..." as [lng, lat] pairs. */
    private static List<double[]> points(String fencePoints) {
        List<double[]> out = new ArrayList<>();
        for (String p : fencePoints.split(";")) {
            String[] v = p.split(",");
            out.add(new double[]{Double.parseDouble(v[0]), Double.parseDouble(v[1])});
        }
        return out;
    }

    /** Whether a point lies inside the polygon (ray casting). */
    static boolean inside(String fencePoints, double lat, double lng) {
        List<double[]> p = points(fencePoints);
        boolean in = false;
        for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
            double[] a = p.get(i);
            double[] b = p.get(j);
            if ((a[1] > lat) != (b[1] > lat) && lng < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A parameter of the query string ("" if absent). */
    private static String query(StubServer.Req r, String key) {
        for (String p : r.query == null ? new String[0] : r.query.split("&")) {
            if (p.startsWith(key + "=")) {
                return URLDecoder.decode(p.substring(key.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static double num(StubServer.Req r, String key) {
        String v = query(r, key);
        if (!v.matches("-?\\d+(\\.\\d+)?([eE]-?\\d+)?")) {
            throw new StubServer.Reply(reply("500", "参数错误：" + key, null));
        }
        return Double.parseDouble(v);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
