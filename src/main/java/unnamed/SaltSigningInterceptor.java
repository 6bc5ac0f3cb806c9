/*
 * Encrypts outgoing bodies and decrypts incoming ones with a key hashed from a per-message Salt
 * value, and keeps a server time offset. The interceptor method runs the steps in this order:
 * signRequest rewrites the request, the chain proceeds with it, updateServerTime records the
 * offset, and decryptBody replaces the response body. Requests that are not POST, and messages
 * without a Salt value, pass through unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.proguard.au.t;
import com.bytedance.sdk.dp.proguard.au.u10e4;
import com.bytedance.sdk.dp.proguard.au.u1c73;
import com.bytedance.sdk.dp.proguard.au.u2c7;
import com.bytedance.sdk.dp.proguard.au.u6c7;
import com.bytedance.sdk.dp.proguard.au.ua59;
import com.bytedance.sdk.dp.proguard.au.ub9f;

import java.io.IOException;

/**
 * 对请求和响应进行加解密的拦截器
 */
public class SaltSigningInterceptor implements u2c7 {

    private volatile static SaltSigningInterceptor instance = new SaltSigningInterceptor();

    public static SaltSigningInterceptor getInstance() {
        return instance;
    }

    private SaltSigningInterceptor() {
    }

    @Override
    public u6c7 a(u2c7.u2d58 chain) throws IOException {
        u6c7 originResponse = chain.a(signRequest(chain.a()));
        updateServerTime(originResponse);
        return decryptBody(originResponse);
    }

    private void updateServerTime(u6c7 originResponse) {
        try {
            String timestamp = originResponse.a("timestamp", "0");
            long serverTime = Long.valueOf(timestamp);
            if (serverTime > 0) {
                // The timestamp is treated as seconds and the local clock as milliseconds, so a
                // timestamp of 1000 against a local 999500 ms gives an offset of 500 ms. A missing
                // value reads as "0" and any parse failure is swallowed, so in both cases the
                // previous offset is kept.
                long offset = serverTime * 1000 - System.currentTimeMillis();
                TimeManager.getInstance().setOffset(offset);
            }
        } catch (Throwable e) {
        }
    }

    private u6c7 decryptBody(u6c7 originResponse) throws IOException {
        String salt = originResponse.a("Salt");
        if (TextUtils.isEmpty(salt)) {
            return originResponse;
        }
        u10e4 originBody = originResponse.h();
        byte[] bytes = originBody.e();

        // The response body is read as Base64 text and decrypted with the hash of its salt, the
        // reverse of signRequest's encrypt-then-encode.
        String key = HashUtils.hash(salt);
        byte[] out = CryptoUtils.decrypt(Base64.decode(bytes, 0), key);
        u10e4 respBody = u10e4.a(originBody.a(), out);
        return originResponse.i().a(respBody).a();

    }

    private u1c73 signRequest(u1c73 request) throws IOException {
        if (!"POST".equalsIgnoreCase(request.b())) {
            return request;
        }
        String salt = request.a("Salt");
        if (TextUtils.isEmpty(salt)) {
            return request;
        }
        ua59 body = request.d();
        com.bytedance.sdk.dp.proguard.at.u6c7 buffer = new com.bytedance.sdk.dp.proguard.at.u6c7();
        body.a(buffer);
        byte[] data = buffer.r();

        String key = HashUtils.hash(salt);
        byte[] out = CryptoUtils.encrypt(data, key);
        String newBody = Base64.encodeToString(out, 0);

        t url = request.a();
        // Adds partner to the URL only when the URL's value is empty, taking it from the body or,
        // failing that, from the channel name.
        url = TextUtils.isEmpty(url.c("partner"))
                ? url.o().a("partner", getPartnerFromBody(body)).c()
                : url;
        ua59 bd = ua59.a(body.b(), newBody);
        return request.e().a(url).a(bd).a();
    }

    private String getPartnerFromBody(ua59 body) {
        // The channel name is resolved first and is returned when the body is not a ub9f, has no
        // non-empty partner entry, or throws while being read. Keys are matched without regard to
        // case.
        String channel = ChannelNameResolver.resolveChannelName(null);
        try {
            if (body instanceof ub9f) {
                ub9f formBody = (ub9f) body;
                int size = formBody.a();
                for (int i = 0; i < size; i++) {
                    if ("partner".equalsIgnoreCase(formBody.a(i))) {
                        String partner = formBody.b(i);
                        if (!TextUtils.isEmpty(partner)) {
                            return partner;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return channel;
    }

}
