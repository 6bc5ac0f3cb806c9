/*
 * Holds a public elapsed value next to event methods that take a string and have empty bodies, so
 * calling them has no effect.
 */
package unnamed;

class ProgressControllerHelper {
	public long elapsed;

	public void onVtumEvent(String param) {
	}

	public void test03(String param) {
	}

	public void onRtmnEvent(String param) {
	}

	public void onPqntEvent(String param) {
	}

	public void onKpmlEvent(String param) {
	}

	public void onJebjEvent(String param) {
	}

	public void onIagnEvent(String param) {
	}

	public void onFpecEvent(String param) {
	}

	public void onFhrkEvent(String param) {
	}

	public void onBzxjEvent(String param) {
	}

	public void onAysyEvent(String param) {
	}

}
