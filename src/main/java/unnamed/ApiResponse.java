package unnamed;

import org.json.JSONObject;

/**
 * The feed settings answer: the raw settings (getData(), cached as they came) and their parsed form.
 */
public final class ApiResponse {

    private final JSONObject data;
    private final ConfigHolder2 config;

    ApiResponse(JSONObject data) {
        this.data = data;
        this.config = ConfigParser.parse(data);
    }

    public JSONObject getData() {
        return data;
    }

    public ConfigHolder2 getConfig() {
        return config;
    }
}
