/*
 * Holds a label, timestamp, URL and priority that are set only in the constructor; the class
 * offers getters and no setters, so its own API never changes them.
 */
package unnamed;

public class ItemInfo {
	private String label;
	private long timestamp;
	private String url;
	private int priority;

	public ItemInfo(String label, long timestamp, String url, int priority) {
		this.label = label;
		this.timestamp = timestamp;
		this.url = url;
		this.priority = priority;
	}

	public String getLabel() {
		return label;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getUrl() {
		return url;
	}

	public int getPriority() {
		return priority;
	}
}
