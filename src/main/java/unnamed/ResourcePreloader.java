/*
 * Request that hands its inherited URL, headers, params, cookies, extras and callback to
 * RequestExecutor, through preload for preloading and through execute for a normal request.
 */
package unnamed;

import android.content.Context;

final class ResourcePreloader extends BaseRequest {

	ResourcePreloader(Builder builder) {
		super(builder);
	}

	@Override
	public final void preload(Context context) {
		RequestExecutor.preload(context, requestUrl, headers, params, cookies, extras, callback);
	}

	@Override
	public final void request(Context context) {
		RequestExecutor.execute(context, requestUrl, headers, params, cookies, extras, callback);
	}
}
