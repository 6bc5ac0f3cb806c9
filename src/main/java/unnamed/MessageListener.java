/*
 * Callback for a received message with its id and sender.
 */
package unnamed;

public interface MessageListener {
    void messageReceived(int messageId, String from, String message);
}
