/*
 * Holds the Application a subclass delegates to, set either by the one-argument constructor or by
 * a later init call, and hands it out from both getters. The String-taking callbacks and test03 do
 * nothing here, so subclasses override only the ones they need.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AppDelegateBase implements ApplicationProvider {
    protected Application mApplication;
    public long startTime;

    /**
     * With this constructor mApplication stays null until init is called, so both getters return
     * null before then.
     */
    public AppDelegateBase() {
    }

    public AppDelegateBase(Application application) {
        init(application);
    }

    /**
     * Called from the Application's onCreate.
     */
    public void onCreate() {
    }

    /**
     * Subclasses that override init must call super.init, or mApplication is never set and both
     * getters keep returning null.
     */
    @Override
    @CallSuper
    public void init(Application application) {
        mApplication = application;
    }

    @Override
    public final Application getApplication() {
        return mApplication;
    }

    @Override
    public final Context getApplicationContext() {
        return mApplication;
    }

    public void onSessionEnd(String value) {

    }

    public void onTraceEnd(String value) {

    }

    public void onSessionStart(String value) {

    }

    public void onStateEntered(String value) {

    }

    public void onConfigUpdate(String value) {

    }

    public void onConfigLoaded(String value) {

    }

    public void onConfigFailed(String value) {

    }

    public void onEventLogged(String value) {

    }

    public void onStateChanged(String value) {

    }

    @Override
    public void test03(String value) {

    }

    public void onRetryScheduled(String value) {

    }
}
