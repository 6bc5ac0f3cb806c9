/*
 * Keeps a process-wide record of request timing stages, keyed by the exact URL string. createWatch
 * must run first for a URL: it reads the first "rd" query value and stores a fresh RequestTimings
 * under that URL. Each later save call looks up the same string and forwards to the matching
 * RequestTimings method, doing nothing if no watch exists. The instance field and onCall methods
 * are separate, empty members that never touch the static map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class HttpTimingRegistry {

    /**
     * Static, so one map serves every caller; synchronizedMap locks each get and put, but the
     * RequestTimings values it returns are shared objects.
     */
    private static Map<String, RequestTimings> watchBeans =
            Collections.synchronizedMap(new HashMap<String, RequestTimings>());

    public static void createWatch(String url) {

        RequestTimings timings = new RequestTimings();
        StringTokenizer st2 = new StringTokenizer(url, "?&");
        // The first "rd=" query parameter is stored; 0 when it is missing or not a number
        long rd = 0;
        while (st2.hasMoreTokens()) {
            String val = st2.nextToken();
            if (val != null && val.startsWith("rd=")) {
                try {
                    // replace strips every "rd=" in the token, so "rd=x" throws
                    // NumberFormatException and falls to 0; the break in both branches stops
                    // scanning at the first match.
                    rd = Long.parseLong(val.replace("rd=", ""));
                    break;
                } catch (Exception e) {
                    rd = 0;
                    break;
                }

            }
        }
        timings.saveRequestRd(rd);
        // put overwrites any earlier entry for the same URL, so calling createWatch again restarts
        // that URL's record.
        watchBeans.put(url, timings);
    }

    /**
     * Returns null when createWatch was never called with this exact string, including any
     * difference in query order or encoding.
     */
    public static RequestTimings getWatchBean(String url) {
        return watchBeans.get(url);
    }

    /**
     * Like every save method below, it is a silent no-op for an unregistered URL, so the stage is
     * dropped instead of throwing.
     */
    public static void saveCallStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveCallStart();
        }
    }

    public static void saveDnsStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveDnsStart();
        }
    }

    public static void saveDnsEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveDnsEnd();
        }
    }

    public static void saveConnectStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveConnectStart();
        }
    }

    public static void saveSecureConnectStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveSecureConnectStart();
        }
    }

    public static void saveSecureConnectEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveSecureConnectEnd();
        }
    }

    public static void saveConnectEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveConnectEnd();
        }
    }

    public static void saveRequestHeadersStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveRequestHeadersStart();
        }
    }

    public static void saveRequestHeadersEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveRequestHeadersEnd();
        }
    }

    public static void saveRequestBodyStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveRequestBodyStart();
        }
    }

    public static void saveRequestBodyEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveRequestBodyEnd();
        }
    }

    public static void saveResponseHeadersStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveResponseHeadersStart();
        }
    }

    public static void saveResponseHeadersEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveResponseHeadersEnd();
        }
    }

    public static void saveResponseBodyStart(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveResponseBodyStart();
        }
    }

    public static void saveResponseBodyEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveResponseBodyEnd();
        }
    }

    public static void saveCallEnd(String url) {
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveCallEnd();
        }
    }

    /**
     * The argument is used directly as the map key, so callers must pass the same URL string given
     * to createWatch.
     */
    public static void saveCallFail(String response) {
        String url = response;
        RequestTimings timings = getWatchBean(url);
        if (timings != null) {
            timings.saveCallFail();
        }
    }

    /**
     * Instance field, unrelated to the static registry above.
     */
    public long lastActivityTime;

    /**
     * These instance hooks have empty bodies and read or write nothing.
     */
    public void onCallQueued(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallCanceled(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallRetried(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallRedirected(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallTimedOut(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallResumed(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallPaused(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallAborted(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallSkipped(String LISTEN_FOR_BASE_STATION) {
    }

    public void test03(String LISTEN_FOR_BASE_STATION) {
    }

    public void onCallIdle(String LISTEN_FOR_BASE_STATION) {
    }
}
