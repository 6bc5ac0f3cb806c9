package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler implementation that relies on a WeakReference to the MessageCallback. This handler differs from the default handler implementation in that the MessageCallback will
 * not prevent the containing object from being garbage collected as is the case with anonymous inner classes and non-static inner classes ({@link java.lang.ref.WeakReference}).
 *
 */
public class WeakHandler extends Handler {
	/** {@link MessageCallback} instances are called by the handler for every message that the handler retrieves. */
	private final WeakReference<MessageCallback> callbackRef;

	/**
	 * The no-arg super binds to the current thread's Looper.
	 */
	public WeakHandler(final MessageCallback callback) {
		super();
		// The handler holds the callback only weakly, so the caller must keep a strong reference.
		// Otherwise messages are silently dropped.
		this.callbackRef = new WeakReference<>(callback);
	}

	public WeakHandler(final Looper looper, final MessageCallback callback) {
		super(looper);
		this.callbackRef = new WeakReference<>(callback);
	}

	@Override
	public void handleMessage(final Message msg) {
		final MessageCallback callback = this.callbackRef.get();
		// The callback is skipped once it has been collected.
		if ((null != callback) && (null != msg)) {
			callback.onMessage(msg);
		}
	}

	/** {@link Handler} callback interface. */
	public interface MessageCallback {
		/**
		 * Called when a message is received by the handler.
		 *
		 * @param msg
		 *            The {@link Message}.
		 */
		void onMessage(Message msg);
	}
}
