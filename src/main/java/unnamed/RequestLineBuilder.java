/*
 * Builds an HTTP/1.1 request line from request.b(), a space, a target, and " HTTP/1.1". The target
 * is the full a() value only for an HTTP proxy when g() is false; otherwise it is the path plus
 * query taken from that value.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.au.t;

import java.net.Proxy;

/**
 * Request Line构建器
 */
public final class RequestLineBuilder {

    /**
     * 构建请求行
     *
     * @param request 请求
     * @param type    代理类型
     * @return 请求行
     */
    public static String buildRequestLine(com.bytedance.sdk.dp.proguard.au.u1c73 request, Proxy.Type type) {
        StringBuilder result = new StringBuilder();
        result.append(request.b());
        result.append(' ');

        if (useAbsoluteForm(request, type)) {
            result.append(request.a());
        } else {
            // 其余情况只写路径和查询串
            result.append(buildPathWithQuery(request.a()));
        }

        result.append(" HTTP/1.1");
        return result.toString();
    }

    private static boolean useAbsoluteForm(com.bytedance.sdk.dp.proguard.au.u1c73 request, Proxy.Type type) {
        // DIRECT and SOCKS proxies always get the path form, whatever g() returns.
        return !request.g() && type == Proxy.Type.HTTP;
    }


    public static String buildPathWithQuery(t url) {
        String path = url.i();
        String query = url.k();
        // A null query leaves the path alone. Otherwise a "?" joins them, so path /list with query
        // p=2 gives /list?p=2.
        return query != null ? path + "?" + query : path;
    }

}
