/*
 * Contract for a string-keyed store with generic typed put and get.
 */
package unnamed;

public interface KeyValueStore2 {
	boolean contains(String key);
	boolean delete(String key);
	boolean deleteAll();
	long count();
	<T> boolean put(String key, T value);
	<T> T get(String key);
}
