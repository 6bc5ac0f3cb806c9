/*
 * Gives empty bodies for every callback-interface method and for a set of batch lifecycle hooks,
 * so a subclass overrides only the events it needs. No method here calls another or touches
 * startTime.
 */
package unnamed;

public abstract class AbstractTaskListener implements WeixinShareCallback {
    public void onBatchStart(String name) {
    }

    @Override
    public void onError(String name) {
    }

    public void onBatchPause(String name) {
    }

    public void onBatchStop(String name) {
    }

    public void onBatchCancel(String name) {
    }

    @Override
    public void test03(String taskName) {
    }

    public void onBatchResume(String name) {
    }

    public void onBatchFinish(String name) {
    }

    public void onBatchTimeout(String name) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(UserInfo2 user) {
    }

    public void onBatchRetry(String name) {
    }

    public void onBatchSkip(String name) {
    }

    public void onBatchReset(String name) {
    }

    /**
     * Neither set nor read in this class, so it stays 0 until a caller assigns it.
     */
    public long startTime;

}
