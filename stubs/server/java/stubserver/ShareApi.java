package stubserver;

/** The shared-scooter API (/app/243/...): sign-in, scooters and areas, trips, payment, help. */
public final class ShareApi {

    private ShareApi() {
    }

    static void reset() {
    }

    static void register() {
    }
}
