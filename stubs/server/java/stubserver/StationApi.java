package stubserver;

import static stubserver.StubServer.ok;
import static stubserver.StubServer.route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Station map: stations of one type near a point in the user's city, the customer-service phone, the city query.
 * Data from data.json "stations": customerPhone; cities by code (csdm, csmc, cswd latitude, csjd longitude); sites by
 * city id, each as CityBean reads it (siteNum, siteType "0" swap / "1" service / "2" repair / "3" post, siteName,
 * siteAddr, siteLatitude, siteLongitude, sitePhone, siteUrl, siteBusinessStartTime/EndTime "HH:mm",
 * siteFullBattery48/60 the charged batteries free for a swap). A city is served where it has stations.
 */
public final class StationApi {

    /** How far from the asked point stations are listed, in kilometres. */
    static final double RADIUS_KM = 5;
    /** Stations by city id: the run's state. */
    public static final Map<String, List<JsonObject>> sites = new LinkedHashMap<>();
    public static String customerPhone;

    private StationApi() {
    }

    static void reset() {
        JsonObject s = StubServer.data("stations");
        customerPhone = s.get("customerPhone").getAsString();
        sites.clear();
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("sites").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject().deepCopy()));
            sites.put(e.getKey(), list);
        }
    }

    static void register() {
        // the city's stations of one type within RADIUS_KM of the point (the map centre), nearest first
        route("getsitelist", r -> {
            double lat = Double.parseDouble(r.str("latitude"));
            double lng = Double.parseDouble(r.str("longitude"));
            return ok(sites.getOrDefault(r.str("userArea"), new ArrayList<>()).stream()
                    .filter(s -> s.get("siteType").getAsString().equals(r.str("siteType")))
                    .filter(s -> km(s, lat, lng) <= RADIUS_KM)
                    .sorted(Comparator.comparingDouble(s -> km(s, lat, lng)))
                    .collect(Collectors.toList()));
        });
        route("getcustomerphone", r -> ok(customerPhone));
        // sent unsigned as the form field inputParameter = {"csdm": city code}; answered with "message"
        StubServer.unsigned.add("newQueryCsList");
        route("newQueryCsList", r -> {
            String code = JsonParser.parseString(r.str("inputParameter")).getAsJsonObject().get("csdm").getAsString();
            JsonObject city = StubServer.data("stations").getAsJsonObject("cities").getAsJsonObject(code);
            JsonObject o = new JsonObject();
            o.addProperty("code", city == null ? "0" : "1");
            o.addProperty("message", city == null ? "未查询到该城市" : "查询成功");
            if (city != null) {
                city = city.deepCopy();
                // scbj "0": the service is open in the city
                city.addProperty("scbj", sites.containsKey(code) ? "0" : "1");
                o.add("data", city);
            }
            return o;
        });
    }

    /** The next station list is these stations as they are, wherever the map stands; later ones as before. */
    public static void answerNext(List<JsonObject> list) {
        StubServer.Endpoint usual = StubServer.routes.get("getsitelist");
        route("getsitelist", r -> {
            route("getsitelist", usual);
            return ok(list);
        });
    }

    /** Great-circle distance in kilometres from a station to a point. */
    private static double km(JsonObject site, double lat, double lng) {
        double p1 = Math.toRadians(site.get("siteLatitude").getAsDouble()), p2 = Math.toRadians(lat);
        double dl = Math.toRadians(lng - site.get("siteLongitude").getAsDouble());
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
