package com.obraren.function_page.interf;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a client so that the bytes read from each response body are reported to a listener: the
 * total read so far once per second, and at the end of the body.
 */
public class ProgressHelper {

    private static final long REPORT_INTERVAL = 1000;

    public static OkHttpClient addProgressResponseListener(OkHttpClient client, final UIProgressListener listener) {
        return client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        }).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final UIProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, UIProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total;
                long lastReport = System.currentTimeMillis();

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    boolean eof = read == -1;
                    if (!eof) {
                        total += read;
                    }
                    long now = System.currentTimeMillis();
                    if (eof || now - lastReport >= REPORT_INTERVAL) {
                        lastReport = now;
                        listener.onProgress(0, total, contentLength(), eof);
                    }
                    return read;
                }
            };
        }
    }
}
