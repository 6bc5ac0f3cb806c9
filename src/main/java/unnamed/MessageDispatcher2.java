/*
 * Forwards command-type messages to a callback and drops everything else.
 */
package unnamed;

import android.content.Context;

public final class MessageDispatcher2 implements MessageDispatchStrategy {
	public long lastUpdateTime = 0;

	@Override
	public void dispatch(Context context, BaseMessage message, MessageCallback handler) {
		// Null messages and messages of any other type end with no callback.
		if (message == null) {
			return;
		}
		// 4105 marks a command message
		if (message.getType() == 4105) {
			// The cast assumes type 4105 is only used by CommandMessage; any other class with that
			// type throws ClassCastException here.
			CommandMessage commond = (CommandMessage) message;
			// A null handler means the command is dropped.
			if (handler != null) {
				handler.processMessage(context, commond);
			}
		}
	}

	public void setAppVersion(String v) {
	}

	public void setDeviceModel(String dm) {
	}

	public void setCountryCode(String cc) {
	}

	@Override
	public void test03(String request){

	}

	public void setLanguage(String language) {
	}

	public void setRegion(String region) {
	}

	public void setPhone(String phone) {
	}

	public void setEmail(String email) {
	}

	public void setPassword(String password) {
	}

	public void setAvatarUrl(String url) {
	}

	public void setAccountName(String accountName) {
	}

}
