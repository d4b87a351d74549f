package stubserver;

/** Battery charging cabinets: cabinets near a point, packages, charge orders, taking a battery, overtime fee. */
public final class ChargeApi {

    private ChargeApi() {
    }

    static void reset() {
    }

    static void register() {
    }
}
