package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cars: buy and rent lists of the user's city, areas and their shops, a shop's cars, one car with its pictures,
 * the rental agreement and its signature, fee packages, and the payments for renting, buying and packages. The car
 * catalogue is the home section's ({@link HomeApi#cars()}: each car names its city and its shop's siteNum); the "cars"
 * section of data.json has the cities' areas, the shops (sites: name, address, place, phone), the packages and the
 * agreement text.
 */
public final class CarApi {

    /** Paid orders of every user (OrderBean.ListBean's keys, plus userId), oldest first. */
    static final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    private static int orderNo;

    private CarApi() {
    }

    static void reset() {
        orders.clear();
        orderNo = 0;
    }

    /** The user's paid orders, oldest first. */
    public static List<JsonObject> orders(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("userId").getAsString().equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * For tests: the next request to this endpoint fails, with code "0" and msg, or, when msg is null, as a network
     * error (HTTP 500); later requests are answered as before.
     */
    public static void failNext(String name, String msg) {
        StubServer.Endpoint real = StubServer.routes.get(name);
        StubServer.routes.put(name, r -> {
            StubServer.routes.put(name, real);
            if (msg == null) {
                throw new IllegalStateException("network error");
            }
            return fail(msg);
        });
    }

    static void register() {
        route("getallbicycleinfo", r -> list(cars(r.str("userArea"), null, r.str("usedType")), r));
        route("getareaid", r -> {
            JsonArray areas = section().getAsJsonObject("areas").getAsJsonArray(r.str("userArea"));
            return ok(areas == null ? new JsonArray() : areas);
        });
        route("getbusinessbyareacode", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement s : section().getAsJsonArray("shops")) {
                if (str(s.getAsJsonObject(), "areaCode").equals(r.str("areaCode"))) {
                    out.add(s.getAsJsonObject());
                }
            }
            return ok(out);
        });
        // A shop's cars of one use: paged for the buy and rent tabs, the whole list for a station's page.
        route("getsellcarlist", r -> {
            JsonObject shop = shop(r.str("siteNum"));
            List<JsonObject> cars = shop == null ? new ArrayList<>() : cars(r.str("cityId"), shop, r.str("carType"));
            return r.params.has("page") ? list(cars, r) : ok(cars);
        });
        route("getonecarinfo", r -> {
            JsonObject car = car(r.str("bicycleId"));
            return car == null ? fail("车辆不存在") : ok(car);
        });
        route("useragreement", r -> ok(section().get("agreement").getAsString()));
        route("uploadsign", r -> {
            JsonObject u = UserApi.user(r);
            byte[] sign = r.files.get("uploadImage");
            if (sign == null || sign.length == 0) {
                return fail("请上传签名");
            }
            u.addProperty("userSignState", "1");
            StubServer.log.add("signature of user " + str(u, "userId") + ": " + sign.length + " bytes");
            return ok("签约成功", null);
        });
        route("getmeallist", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : section().getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "cityId").equals(r.str("userArea")) && str(p, "userChannel").equals(r.str("userChannel"))) {
                    out.add(p);
                }
            }
            return ok(out);
        });
        route("sellcarpayment", r -> {
            JsonObject u = UserApi.user(r);
            JsonObject car = car(r.str("bicycleId"));
            if (car == null || !str(car, "usedType").matches("[12]")) {
                return fail("该车不出售");
            }
            if (Integer.parseInt(str(car, "bicycleSurplus")) <= 0) {
                return fail("该车已售完");
            }
            JsonObject stock = HomeApi.cars().stream().filter(c -> str(c, "bicycleId").equals(r.str("bicycleId"))).findFirst().get();
            return ok(StubServer.payOrder("买车 " + str(car, "bicycleName"), str(car, "bicyclePrice"), () -> {
                stock.addProperty("bicycleSurplus", String.valueOf(Integer.parseInt(str(stock, "bicycleSurplus")) - 1));
                addOrder(u, car, "3", str(car, "bicyclePrice"), "");
            }));
        });
        // costType "1" the car's deposit, "2" its rent; the agreement must be signed and the deposit paid first.
        route("rentcarpayment", r -> {
            JsonObject u = UserApi.user(r);
            JsonObject car = car(r.str("bicycleId"));
            if (car == null || !str(car, "usedType").equals("0")) {
                return fail("该车不出租");
            }
            if (!str(u, "userSignState").equals("1")) {
                return fail("请先签署租车协议");
            }
            String bound = str(u, "bindingElectricBicycle");
            if (!bound.isEmpty() && !bound.equals(str(car, "bicycleCode"))) {
                return fail("您已经有自己的车，不能在租用第二辆了！");
            }
            boolean deposit = r.str("costType").equals("1");
            String paid = str(u, "userCarDeposit");
            if (!deposit && (paid.isEmpty() || paid.equals("0"))) {
                return fail("请先缴纳押金！");
            }
            String money = str(car, deposit ? "bicycleDeposit" : "bicycleRent");
            return ok(StubServer.payOrder((deposit ? "押金 " : "租金 ") + str(car, "bicycleName"), money, () -> {
                if (deposit) {
                    u.addProperty("userCarDeposit", "1");
                    u.addProperty("userCarDepositNum", money);
                    u.addProperty("bindingElectricBicycle", str(car, "bicycleCode"));
                } else {
                    u.addProperty("userCarRent", "1");
                    u.addProperty("userCarDueTime", time(System.currentTimeMillis()
                            + Long.parseLong(str(car, "bicycleUseDays")) * 86400000L));
                }
                addOrder(u, car, deposit ? "1" : "2", money, deposit ? "" : str(car, "bicycleUseDays"));
            }));
        });
        // A fee package: battery deposit (costType "1", num batteries within the city's limit) or rent ("2").
        route("payment", r -> {
            JsonObject u = UserApi.user(r);
            JsonObject p = null;
            for (JsonElement e : section().getAsJsonArray("packages")) {
                if (str(e.getAsJsonObject(), "costId").equals(r.str("costId"))) {
                    p = e.getAsJsonObject();
                }
            }
            int num = r.num("num", 1);
            if (p == null || num < 1) {
                return fail("套餐不存在");
            }
            boolean batteries = str(p, "costType").equals("1");
            JsonObject city = StubServer.data("cities").getAsJsonObject(str(p, "cityId"));
            if (batteries && num > Integer.parseInt(str(city, "cityBatteryMax")) - Integer.parseInt(str(u, "userBindingNum"))) {
                return fail("租电池数量不能大于本城市的最大租电池数！");
            }
            String money = String.valueOf(Double.parseDouble(str(p, "costMoney")) * (batteries ? num : 1));
            JsonObject pack = p;
            return ok(StubServer.payOrder("缴费 " + str(p, "costDesc"), money, () -> {
                if (batteries) {
                    u.addProperty("userDeposit", "1");
                    u.addProperty("userBindingNumEd", String.valueOf(num + Integer.parseInt("0" + str(u, "userBindingNumEd"))));
                } else {
                    u.addProperty("userRent", "1");
                    u.addProperty("userDueTime", time(System.currentTimeMillis() + 86400000L
                            * (Long.parseLong(str(pack, "costUseDays")) + Long.parseLong(str(pack, "costGiveDays")))));
                }
            }));
        });
    }

    private static JsonObject section() {
        return StubServer.data("cars");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JsonObject shop(String siteNum) {
        for (JsonElement s : section().getAsJsonArray("shops")) {
            if (str(s.getAsJsonObject(), "siteNum").equals(siteNum)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** One car: the catalogue's record with its shop (place, phone, address) and the names its readers use. */
    static JsonObject car(String bicycleId) {
        for (JsonObject c : HomeApi.cars()) {
            if (str(c, "bicycleId").equals(bicycleId)) {
                JsonObject car = c.deepCopy();
                JsonObject shop = shop(str(c, "shop"));
                for (String k : new String[]{"siteNum", "siteName", "sitePhone", "siteLatitude", "siteLongitude"}) {
                    car.addProperty(k, str(shop, k));
                }
                car.addProperty("bicycleExtractAddress", str(shop, "siteAddr"));
                car.addProperty("sellPhone", str(shop, "sitePhone"));
                car.addProperty("city_id", str(c, "city"));
                // the two readers of this reply take the deposit and the car's code under different names
                car.addProperty("bicycle_deposit", str(c, "bicycleDeposit"));
                car.addProperty("bindingElectricBicycle", str(c, "bicycleCode"));
                return car;
            }
        }
        return null;
    }

    /** The cars of a city (and shop, when given) of one use ("0" rent, "1" new, "2" used), in catalogue order. */
    private static List<JsonObject> cars(String cityId, JsonObject shop, String usedType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : HomeApi.cars()) {
            if (str(c, "usedType").equals(usedType) && str(c, "city").equals(cityId)
                    && (shop == null || str(c, "shop").equals(str(shop, "siteNum")))) {
                out.add(car(str(c, "bicycleId")));
            }
        }
        return out;
    }

    private static JsonObject list(List<JsonObject> cars, StubServer.Req r) {
        return ok(StubServer.page(cars, r.num("page", 1), r.num("row", 10)));
    }

    static void addOrder(JsonObject u, JsonObject car, String type, String money, String days) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("orderId", String.format("C%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()), ++orderNo));
        o.addProperty("orderType", type);
        o.addProperty("paymentWay", "03");
        o.addProperty("orderMoney", money);
        o.addProperty("orderPayTime", time(System.currentTimeMillis()));
        o.addProperty("orderBuyDays", days);
        for (String k : new String[]{"bicycleName", "bicyclePictureUrl", "bicycleDepreciation", "bicycleExtractAddress", "sellPhone"}) {
            o.addProperty(k, str(car, k));
        }
        orders.add(o);
    }
}
