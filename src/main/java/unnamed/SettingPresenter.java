/*
 * Fetches the settings config from ApiClient and passes it to FeedConfigManager only when its time
 * value is newer than the stored one. A flag blocks a second request until either callback clears
 * it. Null responses or configs are logged and dropped.
 */
package unnamed;

import androidx.annotation.Nullable;

class SettingPresenter {

    private boolean requesting = false;
    private FeedConfigManager feedConfigManager;

    SettingPresenter(FeedConfigManager feedConfigManager) {
        this.feedConfigManager = feedConfigManager;
    }

    void requestSetting() {
        if (requesting) { // a request is already in progress
            return;
        }
        requesting = true;
        ApiClient.getInstance().requestSetting(new ResultCallback5<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                requesting = false;
                if (response == null) {
                    Logger5.log("SettingPresenter" ,   "setting req error1");
                    return;
                }
                ConfigHolder2 s = response.getConfig();
                if (s == null) {
                    Logger5.log("SettingPresenter" ,  "setting req error2");
                    return;
                } else {
                    long cversion = feedConfigManager.getUpdateTime();
                    // The config's getDuration value is compared with getUpdateTime. For example,
                    // 120 against 100 applies the config, while 100 against 100 is skipped as
                    // unchanged.
                    if (s.getDuration() <= cversion) {
                        Logger5.log("SettingPresenter" ,  "setting unchanged no need to update");
                        return;
                    }
                }
                Logger5.log("SettingPresenter" ,   "setting change then update");
                feedConfigManager.applyConfig(true, response.getData(), s);
            }

            @Override
            public void onResult(int errCode, String message, @Nullable ApiResponse data) {
                // Errors only clear the flag, so a later requestSetting can retry.
                Logger5.log("SettingPresenter" ,  "setting error: " + errCode + ", " + message);
                requesting = false;
            }
        });
    }
}
