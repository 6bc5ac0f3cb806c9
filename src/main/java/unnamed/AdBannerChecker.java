/*
 * Posts a sticky banner event on the default event bus when the network-state string reports a
 * connection and the bottom banner flag is on; the instance callbacks have empty bodies.
 */
package unnamed;

import com.obraren.business.router.account.MainAdBannerEvent;

import org.greenrobot.eventbus.EventBus;

public class AdBannerChecker {
    public long counter;

    public static void checkAdBanner(String netState){
        // Only an exact match counts; a null or any other state posts nothing. Sticky posting
        // keeps the event for subscribers that register later.
        if("连接".equals(netState)) {//网络连接
            if (AppConfig.MAIN_BOTTOM_AD_BANNER) {// 底部banner 通知展示
                EventBus.getDefault().postSticky(new MainAdBannerEvent());
            }
        }
    }

    public void onBannerLoad(String arg) {
    }

    public void onBannerShow(String arg) {
    }

    public void onBannerClick(String arg) {
    }

    public void onBannerReady(String arg) {
    }

    public void test03(String tag) {
    }

    public void onBannerFail(String arg) {
    }

    public void onBannerRefresh(String arg) {
    }

    public void onBannerHide(String arg) {
    }

    public void onBannerExpand(String arg) {
    }

    public void onBannerCollapse(String arg) {
    }

    public void onBannerClose(String arg) {
    }
}
