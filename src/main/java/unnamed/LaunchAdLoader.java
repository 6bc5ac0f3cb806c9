/*
 * Launch handler whose doLaunchSelf returns false for any context and chance, so it never launches
 * anything itself. All other methods are empty hooks, and launchTime is a plain public field that
 * callers set.
 */
package unnamed;

import android.content.Context;

public class LaunchAdLoader extends AbstractLaunchHandler {

    public long launchTime;

    @Override
    public boolean doLaunchSelf(Context activityContext, String miniChance) {
        return false;
    }

    public void onAdLoadStart(String simplePlace){
    }

    public void onAdLoadEnd(String simplePlace) {
    }
    @Override
    public void test03(String place){

    }

    public void onAdClick(String simplePlace){
    }

    public void onAdError(String simplePlace){
    }

    public void onAdPlayStart(String simplePlace){
    }

    public void onAdPlayEnd(String simplePlace){
    }

    public void onAdClose(String simplePlace) {
    }

    public void onAdExpose(String simplePlace){
    }

    public void onAdCache(String simplePlace){
    }

    public void onAdRefresh(String simplePlace){
    }
}
