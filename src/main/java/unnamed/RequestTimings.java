/*
 * Records a timestamp from SystemClock.elapsedRealtime for the start and end of each phase of a
 * network call, with one save method per point, and derives phase durations from pairs of them.
 * Each duration getter clamps at zero, so a phase whose end was never saved reads 0 rather than a
 * negative number. The whole-call duration and end time fall back to the failure timestamp when no
 * successful end was saved. The trace hooks and test03 are empty.
 */
package unnamed;

import android.os.SystemClock;

public class RequestTimings {
    
    // request begin
    private long callStart;// 发起请求
    /**
     * Caller-supplied value, stored by saveRequestRd and returned unchanged by getRequestRd; no
     * clock reading is involved.
     */
    private long requestRd;
    
    private long dnsStart;// 开始解析域名
    private long dnsEnd;// 域名解析结束
    
    private long connectStart; //开始连接
    private long secureConnectStart;//开始连接ssl
    private long secureConnectEnd;// 连接ssl结束
    private long connectEnd;// 连接结束
    
    private long requestHeadersStart;// Request Headers 开始传输
    private long requestHeadersEnd;// Request Headers 传输结束
    private long requestBodyStart;// Request Body 开始传输
    private long requestBodyEnd;// Request Body 传输结束
    
    private long responseHeadersStart;// Response Headers 开始读取
    private long responseHeadersEnd;// Response Headers 读取结束
    private long responseBodyStart;// Response Body 开始读取
    private long responseBodyEnd; // Response Body 读取结束
    
    private long callEndTime;// 请求结束(成功结束)
    private long callFailTime; //请求结束(失败结束)
    
    public long unusedTime;
    // request end
    
    
    
    public void saveRequestRd(long requestRd) {
        this.requestRd = requestRd;
    }
    
    public void saveCallStart() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so durations are
        // not thrown off by wall-clock changes.
        this.callStart = SystemClock.elapsedRealtime();
    }
    
    public void saveDnsStart() {
        this.dnsStart = SystemClock.elapsedRealtime();
    }
    
    public void saveDnsEnd() {
        this.dnsEnd = SystemClock.elapsedRealtime();
    }
    
    public void saveConnectStart() {
        this.connectStart = SystemClock.elapsedRealtime();
    }
    
    public void saveSecureConnectStart() {
        this.secureConnectStart = SystemClock.elapsedRealtime();
    }
    
    public void saveSecureConnectEnd() {
        this.secureConnectEnd = SystemClock.elapsedRealtime();
    }
    public void saveConnectEnd() {
        this.connectEnd = SystemClock.elapsedRealtime();
    }
    
    public void saveRequestHeadersStart() {
        this.requestHeadersStart = SystemClock.elapsedRealtime();
    }
    
    
    public void saveRequestHeadersEnd() {
        this.requestHeadersEnd = SystemClock.elapsedRealtime();
    }
    public void saveRequestBodyStart() {
        this.requestBodyStart = SystemClock.elapsedRealtime();
    }
    
    public void saveRequestBodyEnd() {
        this.requestBodyEnd = SystemClock.elapsedRealtime();
    }
    
    public void saveResponseHeadersStart() {
        this.responseHeadersStart = SystemClock.elapsedRealtime();
    }
    
    public void saveResponseHeadersEnd() {
        this.responseHeadersEnd = SystemClock.elapsedRealtime();
    }
    
    public void saveResponseBodyStart() {
        this.responseBodyStart = SystemClock.elapsedRealtime();
    }
    public void saveResponseBodyEnd() {
        this.responseBodyEnd = SystemClock.elapsedRealtime();
    }
    
    public void saveCallEnd() {
        this.callEndTime = SystemClock.elapsedRealtime();
    }
    
    public void saveCallFail() {
        this.callFailTime = SystemClock.elapsedRealtime();
    }
    
    public long getDnsTake() {
        // Example: dnsStart 1000 and dnsEnd 1040 give 40; if only dnsStart was saved, 0 - 1000 is
        // negative and clamps to 0.
        return Math.max(0, dnsEnd - dnsStart);
    }
    
    public long getConnectTake() {
        return Math.max(0, connectEnd - connectStart);
    }
    
    public long getSecureConnectTake() {
        // Both fields default to 0, so a plain connection that never saves these reads 0.
        return Math.max(0, secureConnectEnd - secureConnectStart);
    }
    
    public long getRequestHeadersTake() {
        return Math.max(0, requestHeadersEnd - requestHeadersStart);
    }
    
    public long getRequestBodyTake() {
        return Math.max(0, requestBodyEnd - requestBodyStart);
    }
    
    public long getResponseHeadersTake() {
        return Math.max(0, responseHeadersEnd - responseHeadersStart);
    }
    
    public long getResponseBodyTake() {
        return Math.max(0, responseBodyEnd - responseBodyStart);
    }
    
    public long getCallTake() {
        long take = callEndTime - callStart;
        // no successful end recorded: measure up to the failure instead
        if(take <= 0) {
            take = callFailTime - callStart;
        }
        // If neither end was saved, the fallback is negative too and clamps to 0; for example,
        // callStart 500, callEndTime 0 and callFailTime 900 give -500 first and then 400.
        return Math.max(0, take);
    }
    
    public long getCallStart() {
        return callStart;
    }
    
    public long getCallEnd() {
        // A zero field means no successful end was saved, so the failure time is returned, which
        // is itself 0 when neither was saved.
        if(callEndTime != 0) {
            return callEndTime;
        }
        return callFailTime;
    }
    
    public long getRequestRd() {
        return requestRd;
    }
    
    /**
     * Empty hook that ignores data, like every onTrace method below.
     */
    public void onTraceAlpha(String data) {
    }
    
    public void onTraceBravo(String data) {
    }
    
    public void onTraceCharlie(String data) {
    }
    
    public void onTraceDelta(String data) {
    }
    
    public void onTraceEcho(String data) {
    }
    
    public void onTraceFoxtrot(String data) {
    }
    
    public void onTraceGolf(String data) {
    }
    
    /**
     * Empty as well; it shares only its name with the test03 methods in the other types.
     */
    public void test03(String data) {
    }
    
    public void onTraceHotel(String data) {
    }
    
    public void onTraceIndia(String data) {
    }
    
    public void onTraceJuliet(String data) {
    }
    
    }
