package stubserver;

/** The user's records: orders, vehicles, batteries, swap and rental records. */
public final class RecordApi {

    private RecordApi() {
    }

    static void reset() {
    }

    static void register() {
    }
}
