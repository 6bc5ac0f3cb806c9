/*
 * Caches one authorization string in a static field and hands it out to callers. authorize fills
 * the cache from AuthServer, falls back to a locked fetch when that is empty, and starts a
 * background refresh when a product tag is new or the cache was just filled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.mob.commons.b.d;

import java.util.HashSet;

public final class AuthorizeHelper implements AuthorizeApi {

	/**
	 * Shared between authorize, authorizeForOnce and refresh threads; null or empty means nothing
	 * is cached yet.
	 */
	static String cachedAuthorization;

	/**
	 * Tags already seen, so only the first authorize call per tag triggers a background refresh.
	 */
	private static HashSet<String> registeredProducts = new HashSet<String>();
	private static Object lock = new Object();

	/**
	 * Returns null when isFor() is true; otherwise the cache, or a fresh lookup that is not
	 * stored.
	 */
	public static String authorizeForOnce() {
		if (!isFor()) {
			if (cachedAuthorization != null) {
				return cachedAuthorization;
			}
			return new AuthServer().getAuthorization(true, true);
		}
		return null;
	}

	public static boolean isFor() {
		return com.mob.commons.u923.Z();
	}

	public static synchronized String authorize(final com.mob.commons.u10e4 product) {

		boolean fetched = false;
		if (product != null) {
			com.mob.commons.u156c.registerProduct(product);
			// Example: the first call with tag A sets fetched true; a later call with A and a full
			// cache returns it with no refresh.
			fetched = !registeredProducts.contains(product.getProductTag());
			if (fetched) {
				registeredProducts.add(product.getProductTag());
			}
		}

		if (TextUtils.isEmpty(cachedAuthorization)) {
			cachedAuthorization = new AuthServer().getAuthorization(true, true);
			fetched = true;
		}

		if (TextUtils.isEmpty(cachedAuthorization)) {
			cachedAuthorization = fetchAuthorization(product, null);
			if (TextUtils.isEmpty(cachedAuthorization)) {
				// The fallback is not cached, so the next call tries again.
				return new AuthServer().getFallbackAuthorization();
			} else {
				return cachedAuthorization;
			}
		} else {
			if (fetched) {
				// refresh the authorization in the background
				new Thread() {
					@Override
					public void run() {
						try {
							String fetchAuthorization = fetchAuthorization(product, cachedAuthorization);
							if (!TextUtils.isEmpty(fetchAuthorization)) {
								cachedAuthorization = fetchAuthorization;
							}
						} catch (Throwable t) {
							com.mob.tools.u6c7.getInstance().d(t);
						}
					}
				}.start();
			}
		}
		return cachedAuthorization;
	}

	private static String fetchAuthorization(com.mob.commons.u10e4 product, String authSnapshot) {
		// Serializes fetches from the caller and refresh threads; the u923 flags pick a remote
		// request or another lookup.
		synchronized (lock) {
			AuthServer authServer = new AuthServer();
			com.mob.commons.ud13.b();
			if (com.mob.commons.u923.Y()) {
				return authServer.getAuthorization(false, true);
			} else if (com.mob.commons.u923.i()) {
				return authServer.requestAuthorization(product, authSnapshot);
			} else {
				return authServer.getAuthorization(false, true);
			}
		}
	}

	public static String getMString(Context context) {
		return d.d(context);
	}
}
