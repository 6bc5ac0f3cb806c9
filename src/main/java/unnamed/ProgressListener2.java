package unnamed;

/**
 * Reports progress for the work identified by key.
 */
public interface ProgressListener2 {
	/**
	 * 进度回调
	 *
	 * @param key  标识
	 * @param rate 进度
	 */
	void progress(String key, double rate);
}
