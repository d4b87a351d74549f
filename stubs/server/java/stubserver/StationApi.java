package stubserver;

/** Station map: stations by type near a point, the customer-service phone, the city query. */
public final class StationApi {

    private StationApi() {
    }

    static void reset() {
    }

    static void register() {
    }
}
