package unnamed;

import com.obraren.business.router.account.RegisterDeviceSuccessEvent;
import com.obraren.business.utils.AdConfigManager;
import com.obraren.main.MainView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The new-user reward of the main screen: once the device is registered it fetches the new user's
 * coins and has the main screen inflate its rights-ad dialog.
 */
public class NewUserRewardPresenter {

    private final MainView mainView;

    public NewUserRewardPresenter(MainView mainView) {
        this.mainView = mainView;
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void registerDeviceSuccess(RegisterDeviceSuccessEvent event) {
        EventBus.getDefault().unregister(this);
        AdConfigManager.getInstance().updateNewUserCoinInfo();
        mainView.autoInflateAuthoDialog();
    }

    /** The main screen is gone: it no longer waits for the registration. */
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
