/*
 * Launch handler subclass whose doLaunchSelf returns false for any context and url and touches
 * neither. All of its event methods and its test03 override have empty bodies, so they do nothing.
 */
package unnamed;

import android.content.Context;

public class TimingTestHarness extends AbstractLaunchHandler {

	@Override
	public boolean doLaunchSelf(Context context, String url) {
		return false;
	}
	
	public void onEventAlpha(String data) {
	}
	
	public void onEventBravo(String data) {
	}

	/**
	 * Overrides the parent's test03 with an empty body, so whatever the parent's version does does
	 * not run for this class.
	 */
	@Override
	public void test03(String data) {
	}
	
	public void onEventCharlie(String data) {
	}
	
	public void onEventDelta(String data) {
	}
	
	public void onEventEcho(String data) {
	}
	
	public void onEventFoxtrot(String data) {
	}
	
	public void onEventGolf(String data) {
	}
	
	public void onEventHotel(String data) {
	}
	
	public void onEventIndia(String data) {
	}
	
	public void onEventJuliet(String data) {
	}
	public	long unusedValue;
	
}
