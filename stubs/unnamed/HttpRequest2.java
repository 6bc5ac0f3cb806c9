package unnamed;

import java.util.Map;

/**
 * Stand-in for the update library's check request, handed to its RequestSender.
 */
public class HttpRequest2 {
    private final String url;
    private final String method;
    private final Map<String, String> params;

    public HttpRequest2(String url, String method, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
