/*
 * Collects query parameters, each key holding a list of string values, and joins them onto an
 * optional base URL. The add methods append a value under a key, and build then encodes every name
 * and value in UTF-8 and attaches them after '?' or '&'.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QueryBuilder {

    private String url;

    /**
     * LinkedHashMap keeps keys in insertion order, and a key added twice gives one name=value pair
     * per value.
     */
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    public QueryBuilder() {
        url = null;
    }

    public QueryBuilder(String url) {
        this.url = url;
    }

    /**
     * A null charset falls back to ISO-8859-1; an unsupported one surfaces as
     * IllegalArgumentException.
     */
    private String urlEncode(String key, String charSet) {
        try {
            return URLEncoder.encode(key, charSet == null ? "ISO-8859-1" : charSet);
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public String build() {
        if (this.params.isEmpty()) {
            // With no parameters the base URL comes back unchanged, null included.
            return this.url;
        }
        String charSet = "UTF-8";
        final String params = encodeParams(this.params, charSet);
        if (this.url == null || this.url.length() == 0) {
            return params;
        }
        String url = this.url.indexOf('?') < 0 ? this.url + '?' + params : this.url + '&' + params;
        return url;
    }

    public String encodeParams(Map<String, List<String>> parameters, String charset) {
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, List<String>> param : parameters.entrySet()) {
            String encodedName = urlEncode(param.getKey(), charset);
            List<String> vals = param.getValue();
            if (vals == null || vals.size() <= 0) {
                continue;
            }
            for (String val : vals) {
                // A null value, or one that encodes to nothing, yields the bare name; for k =
                // [null, "a b"] the result is "k&k=a+b".
                String encodedValue = val != null ? urlEncode(val, charset) : "";
                if (buf.length() > 0) {
                    buf.append("&");
                }
                buf.append(encodedName);
                if (!encodedValue.isEmpty()) {
                    buf.append("=").append(encodedValue);
                }
            }
        }
        return buf.toString();
    }

    public void addDouble(String key, double value) {
        List<String> val = this.params.get(key);
        if (val == null) {
            val = new LinkedList<>();
        }
        val.add(String.valueOf(value));
        this.params.put(key, val);
    }

    public void addInt(String key, int value) {
        List<String> val = this.params.get(key);
        if (val == null) {
            val = new LinkedList<>();
        }
        val.add(String.valueOf(value));
        this.params.put(key, val);
    }

    public void addString(String key, String value) {
        List<String> val = this.params.get(key);
        if (val == null) {
            val = new LinkedList<>();
        }
        // String.valueOf turns a null value into the text "null", so it is sent as that text
        // rather than as a bare name.
        val.add(String.valueOf(value));
        this.params.put(key, val);
    }

    @Override
    public String toString() {
        return build();
    }
}
