package stubserver;

/** Home tab and news: weather, notices, messages, popular rentals, offers. */
public final class HomeApi {

    private HomeApi() {
    }

    static void reset() {
    }

    static void register() {
    }
}
