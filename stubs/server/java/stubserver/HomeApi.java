package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Home tab and news: weather (stands in for tianqiapi.com), notices, messages per city, popular rentals, offers.
 * Also keeps the car catalogue that the cars area lists and sells ({@link #cars()}).
 */
public final class HomeApi {

    /** Today's weather as the weather API answers it. */
    public static JsonObject weather;
    /** Notices of the ticker, newest first. */
    public static final List<JsonObject> notices = new ArrayList<>();
    /** Messages by city id. */
    public static final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    private static final List<JsonObject> cars = new ArrayList<>();

    private HomeApi() {
    }

    /**
     * Every car of the catalogue (both kinds, all cities), as data.json "home.cars" gives them: bicycleId,
     * bicycleName, bicyclePictureUrl, IMG [{bicyclePictureUrl}], bicycleDescribe, bicycleBattery, bicyclePrice,
     * bicycleRent, bicycleUseDays, bicycleDeposit, bicycleRefundFlg, bicycleSurplus, bicycleCode, usedType ("0" for
     * rent, "1" for sale), city (city id), areaCode, shop (siteNum), rentCount, offer ("1": on offer). The list is
     * the run's state: changes stay until the next reset.
     */
    public static List<JsonObject> cars() {
        return cars;
    }

    static void reset() {
        JsonObject home = StubServer.data("home");
        weather = home.getAsJsonObject("weather").deepCopy();
        notices.clear();
        home.getAsJsonArray("notices").forEach(n -> notices.add(n.getAsJsonObject().deepCopy()));
        messages.clear();
        for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("messages").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(m -> list.add(m.getAsJsonObject().deepCopy()));
            messages.put(e.getKey(), list);
        }
        cars.clear();
        home.getAsJsonArray("cars").forEach(c -> cars.add(c.getAsJsonObject().deepCopy()));
    }

    static void register() {
        // GET /api?version=v6&appid=..&appsecret=..: today's weather, the fields at the top level
        route("api", r -> {
            JsonObject w = weather.deepCopy();
            Date now = new Date();
            w.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
            w.addProperty("update_time", new SimpleDateFormat("HH:mm").format(now));
            return w;
        });
        route("getnotice", r -> ok(notices));
        route("getmessage", r -> {
            List<JsonObject> list = messages.get(r.str("userArea"));
            return list == null || list.isEmpty() ? fail("暂无消息") : ok(list);
        });
        // rental cars of the city, most rented first
        route("hotrentcarinfo", r -> ok(page(cityCars(r.str("userArea"), "0").stream()
                .sorted(Comparator.comparingInt((JsonObject c) -> -Integer.parseInt(c.get("rentCount").getAsString())))
                .collect(Collectors.toList()), r.num("page", 1), r.num("row", 10))));
        // cars for sale in the city that are on offer
        route("fiveoffbicycleinfo", r -> ok(page(cityCars(r.str("userArea"), "1").stream()
                .filter(c -> "1".equals(c.get("offer").getAsString()))
                .collect(Collectors.toList()), r.num("page", 1), r.num("row", 10))));
    }

    private static List<JsonObject> cityCars(String city, String usedType) {
        return cars.stream().filter(c -> c.get("city").getAsString().equals(city)
                && c.get("usedType").getAsString().equals(usedType)).collect(Collectors.toList());
    }
}
