package unnamed;

import org.json.JSONObject;

/**
 * Where the content SDK's log events go (JsonParamsBuilder.send): the delegate, which by default
 * writes them to the debug log.
 */
public final class EventReporter {

    public interface Delegate {
        void report(String event, String category, JSONObject params);
    }

    public static Delegate delegate = new Delegate() {
        @Override
        public void report(String event, String category, JSONObject params) {
            Logger5.log("DPEvent", event + " " + category + " " + params);
        }
    };

    private EventReporter() {
    }
}
