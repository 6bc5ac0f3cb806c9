package unnamed;

/**
 * 作业回调
 */
public interface TaskCallback {
    /**
     * 执行
     */
    void execute();
}
