/*
 * Supplies a fixed User-Agent string naming an OkHttp client version.
 */
package unnamed;

public final class UserAgent {

    public static String userAgent() {
        return "okhttp/3.9.1";
    }

}
