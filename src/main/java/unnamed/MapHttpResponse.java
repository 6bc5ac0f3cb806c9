/*
 * Presents a plain map as an HttpResponse: the "body" string backs both the input and error
 * streams, "code" is the status, and "headers" is turned into list-valued fields with an extra
 * "apc" entry taken from the constructor flag.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MapHttpResponse implements HttpResponse {
    private HashMap<String, Object> responseMap;
    private boolean apcFlag;

    public HashMap<String, Object> getResponseMap() {
        return this.responseMap;
    }

    /**
     * Falls back to "{}" when the map is null or has no "body" key; a present key with a null
     * value throws on getBytes, and the bytes use the platform default charset.
     */
    private byte[] bodyBytes() {
        String bodyString = "{}";
        if (null != this.responseMap && this.responseMap.containsKey("body")) {
            bodyString = (String) this.responseMap.get("body");
        }

        return bodyString.getBytes();
    }

    public MapHttpResponse(HashMap<String, Object> responseMap) {
        this.responseMap = responseMap;
        this.apcFlag = false;
    }

    public MapHttpResponse(HashMap<String, Object> responseMap, boolean apcFlag) {
        this.responseMap = responseMap;
        this.apcFlag = apcFlag;
    }

    @Override
    public InputStream getErrorStream() throws IOException {
        return new ByteArrayInputStream(this.bodyBytes());
    }

    @Override
    public Map<String, List<String>> getHeaderFields() throws IOException {
        HashMap<String, List<String>> header = new HashMap();
        String apcVal = String.valueOf(this.apcFlag);
        ArrayList<String> apcList = new ArrayList();
        apcList.add(apcVal);
        // Added first, so a "headers" entry named "apc" replaces it.
        header.put("apc", apcList);
        if (null != this.responseMap && this.responseMap.containsKey("headers")) {
            HashMap<String, Object> headerMap = (HashMap) this.responseMap.get("headers");
            if (null != headerMap) {
                Iterator iterator = headerMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Entry<String, Object> entry = (Entry) iterator.next();
                    // String values are wrapped in a one-item list, List values are stored as the
                    // same instance, and a value of any other type is dropped.
                    if (entry.getValue() instanceof String) {
                        ArrayList<String> valueList = new ArrayList();
                        valueList.add((String) entry.getValue());
                        header.put(entry.getKey(), valueList);
                    } else if (entry.getValue() instanceof List) {
                        header.put(entry.getKey(), (List) entry.getValue());
                    }
                }
            }
        }

        return header;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return new ByteArrayInputStream(this.bodyBytes());
    }

    @Override
    public int getResponseCode() throws IOException {
        // Gives -1 only when the map itself is null; a missing "code" key unboxes null and throws
        // NullPointerException.
        return null != this.responseMap ? (Integer) this.responseMap.get("code") : -1;
    }
}
