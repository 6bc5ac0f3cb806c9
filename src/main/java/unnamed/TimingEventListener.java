/*
 * Records per-phase timing marks of OkHttp calls into HttpTimingRegistry, keyed by the request URL
 * string. get() returns a factory that builds a new listener for every call, so currentUrl belongs
 * to one call. callStart has to run first because it sets currentUrl; each later callback calls
 * the base implementation and then passes that URL to the matching registry method.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {

    /**
     * Set in callStart and reused by every later event of the same call; null before callStart.
     */
    private String currentUrl;
    public long callStartTime;

    /**
     * Pass the result to OkHttpClient.Builder.eventListenerFactory so every call gets its own
     * listener instance.
     */
    public static Factory get() {
        return new EventListener.Factory() {

            public long eventTime;

            @Override
            public EventListener create(Call call) {
                return new TimingEventListener();
            }

            public void noOpIyca(String value) {

            }

            public void noOpUonv(String value) {

            }

            public void noOpJoyx(String value) {

            }

            public void noOpFynw(String value) {

            }

            public void noOpZgmg(String value) {

            }

            public void noOpIuoj(String value) {

            }

            public void noOpCtnp(String value) {

            }

            public void noOpRdas(String value) {

            }

            public void noOpNksk(String value) {

            }

            public void noOpGedw(String value) {

            }

            public void noOpTest03(String value) {

            }
        };
    }

    public TimingEventListener() {
        super();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // The full URL, query included, is the registry key, so two calls to the same URL write
        // under the same key.
        currentUrl = call.request().url().toString();
        HttpTimingRegistry.saveCallStart(currentUrl);
    }

    /**
     * OkHttp fires DNS and connect events only when it opens a new connection; a call on a pooled
     * connection saves no DNS or connect marks.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        HttpTimingRegistry.saveDnsStart(currentUrl);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        HttpTimingRegistry.saveDnsEnd(currentUrl);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        HttpTimingRegistry.saveConnectStart(currentUrl);
    }

    /**
     * Fires only for TLS connections, so plain http calls save no secure-connect marks.
     */
    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        HttpTimingRegistry.saveSecureConnectStart(currentUrl);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        HttpTimingRegistry.saveSecureConnectEnd(currentUrl);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        HttpTimingRegistry.saveConnectEnd(currentUrl);
    }

    /**
     * Connection failure, acquisition and release only reach the base class; OkHttp may retry
     * another route after a failure and still reach connectEnd.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        HttpTimingRegistry.saveRequestHeadersStart(currentUrl);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        HttpTimingRegistry.saveRequestHeadersEnd(currentUrl);
    }

    /**
     * Body events fire only for requests that carry a body, such as POST, so a GET saves no
     * request-body marks.
     */
    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        HttpTimingRegistry.saveRequestBodyStart(currentUrl);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        HttpTimingRegistry.saveRequestBodyEnd(currentUrl);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        HttpTimingRegistry.saveResponseHeadersStart(currentUrl);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        HttpTimingRegistry.saveResponseHeadersEnd(currentUrl);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        HttpTimingRegistry.saveResponseBodyStart(currentUrl);
    }

    /**
     * Fires once the response body is consumed or closed, so this mark depends on when the caller
     * reads the body.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        HttpTimingRegistry.saveResponseBodyEnd(currentUrl);
    }

    /**
     * A call ends in either callEnd or callFailed, so the registry gets an end mark or a fail mark
     * for it, not both.
     */
    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        HttpTimingRegistry.saveCallEnd(currentUrl);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        HttpTimingRegistry.saveCallFail(currentUrl);
    }

    public void noOpEgwh(String value) {

    }

    public void noOpGqhw(String value) {

    }

    public void noOpMdmi(String value) {

    }

    public void noOpTwlq(String value) {

    }

    public void noOpYyxs(String value) {

    }

    public void noOpZwmj(String value) {

    }

    public void noOpSaxa(String value) {

    }

    public void noOpTest03(String value) {

    }

    public void noOpIchi(String value) {

    }

    public void noOpQuzk(String value) {

    }

    public void noOpLsyn(String value) {

    }
}
