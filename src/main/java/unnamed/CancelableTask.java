package unnamed;

/**
 * 可被取消的任务基类
 *
 */
public abstract class CancelableTask {

    /**
     * This field is neither volatile nor synchronized, so calling cancel and isCanceled from
     * different threads needs outside synchronization.
     */
    private boolean canceled = false;

    /**
     * 取消当前任务
     */
    public void cancel() {
        canceled = true;
    }

    /**
     * 判断任务是否被取消
     *
     * @return 如果任务被取消返回true，否则返回false
     */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * 执行任务的过程中，回调进度
     *
     * @param state 状态
     * @param done  完成的数量
     * @param total 总数量
     */
    protected abstract void onProgress(int state, long done, long total);
}
