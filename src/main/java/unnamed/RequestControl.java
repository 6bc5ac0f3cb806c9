package unnamed;

public interface RequestControl {
	void cancel();

	/**
	 * requestCount is a long count passed to the implementation.
	 */
	void request(long requestCount);
}
