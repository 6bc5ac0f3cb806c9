/*
 * Mutable holder pairing a timestamp with a message string, set through the constructor or
 * setters; lastSeen is a public field outside the accessors.
 */
package unnamed;

public class TimedMessage {
    private long timestamp;
    private String message;
    public long lastSeen;
    public TimedMessage() {}

    public TimedMessage(long ts, String msg) {
        this.timestamp = ts;
        this.message = msg;
    }

    // ===== Getter & Setter =====
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
