package stubserver;

/** Cars: buy and rent lists, areas and shops, car detail, rent and buy payments, fee packages, signed agreement. */
public final class CarApi {

    private CarApi() {
    }

    static void reset() {
    }

    static void register() {
    }
}
