/*
 * Base request type for the Instant router: the constructor takes headers, params, cookies,
 * extras, callback and URL from a RequestBuilder, and the maps are shared references, not copies.
 */
package unnamed;

import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;

import java.util.Map;

public abstract class BaseRequest extends Instant.Req {
  Map<String, String> headers;
  Map<String, String> params;
  Map<String, String> cookies;
  Map<String, String> extras;
  Callback callback;
  String requestUrl;

  BaseRequest(RequestBuilder builder) {
    headers = builder.headers;
    params = builder.params;
    cookies = builder.cookies;
    extras = builder.extras;
    callback = builder.callback;
    requestUrl = builder.requestUrl;
  }
}
