/*
 * Wraps an AdListener and passes load, fail, click and close callbacks to it. A null delegate
 * turns these four into no-ops. The handleEvent methods and test03 ignore their arguments, and
 * loadTime is not read or written here.
 */
package unnamed;

/**
 * forwards the callbacks of {@link AdListener} to a delegate
 */


public class ForwardingAdListener implements AdListener{

	/**
	 * May be null, so each forwarding method checks it before the call.
	 */
	private final AdListener delegate;
	public long loadTime;

	public ForwardingAdListener(AdListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onLoad(com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.u2d58 info) {
		if (null != delegate) {
			delegate.onLoad(info);
		}
	}

	@Override
	public void onFail(String errorMsg) {
		if (null != delegate) {
			delegate.onFail(errorMsg);
		}
	}

	@Override
	public void onAdClick() {
		if (null != delegate) {
			delegate.onAdClick();
		}
	}

	@Override
	public void onClose() {
		if (null != delegate) {
			delegate.onClose();
		}
	}

	/**
	 * Like the other handleEvent methods, this has an empty body and never reaches the delegate.
	 */
	public void handleEvent1(String data) {

	}

	public void handleEvent2(String data) {

	}

	public void handleEvent3(String data) {

	}

	public void handleEvent4(String data) {

	}

	public void handleEvent5(String data) {

	}

	public void handleEvent6(String data) {

	}

	public void handleEvent7(String data) {

	}

	public void handleEvent8(String data) {

	}

	/**
	 * Unlike the four forwarded callbacks, this override does nothing with the id.
	 */
	@Override
	public void test03(String id) {

	}

	public void handleEvent9(String data) {

	}

	public void handleEvent10(String data) {

	}
}
