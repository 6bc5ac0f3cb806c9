/*
 * Defines a generic key-value store contract: a built-state check, typed put and get (with or
 * without a default), counting, single and full deletion, membership tests and teardown. A nested
 * placeholder implementation stands in until a real store has been built.
 */
package unnamed;

public interface KeyValueStore3 {
	boolean isBuilt();

	<T> boolean put(String key, T value);

	<T> T get(String key);

	<T> T get(String key, T defaultValue);

	long count();

	boolean deleteAll();

	boolean delete(String key);

	boolean contains(String key);

	void destroy();

	/**
	 * isBuilt reports false, and every other method throws IllegalStateException through
	 * throwNotBuilt, so the return statements after it never run; even get with a default throws
	 * rather than returning that default.
	 */
	class NotBuiltKeyValueStore implements KeyValueStore3 {
		@Override
		public boolean isBuilt() {
			return false;
		}

		@Override
		public <T> boolean put(String key, T value) {
			throwNotBuilt();
			return false;
		}

		@Override
		public <T> T get(String key) {
			throwNotBuilt();
			return null;
		}

		@Override
		public <T> T get(String key, T defaultValue) {
			throwNotBuilt();
			return null;
		}

		@Override
		public long count() {
			throwNotBuilt();
			return 0;
		}

		@Override
		public boolean deleteAll() {
			throwNotBuilt();
			return false;
		}

		@Override
		public boolean delete(String key) {
			throwNotBuilt();
			return false;
		}

		@Override
		public boolean contains(String key) {
			throwNotBuilt();
			return false;
		}

		@Override
		public void destroy() {
			throwNotBuilt();
		}

		private void throwNotBuilt() {
			throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
		}
	}
}
