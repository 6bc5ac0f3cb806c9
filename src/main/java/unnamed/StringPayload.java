/*
 * Wraps a string message in the generic BaseMessage and adds a mutable public sequence number plus
 * empty payload callbacks for subclasses to override.
 */
package unnamed;

public class StringPayload extends BaseMessage<String> {
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public long sequenceNumber;
    public StringPayload(String message) {
        super(message);
    }
    public void onPayloadEvent1(String payload) {
    }
    public void onPayloadEvent2(String payload) {
    }

    public void onPayloadEvent3(String payload) {
    }

    public void onPayloadEvent4(String payload) {
    }



    public void onPayloadEvent5(String payload) {
    }

    public void onPayloadEvent6(String payload) {
    }

    public void onPayloadEvent7(String payload) {
    }
    /**
     * Overrides the base type's test03 with an empty body, so this call does nothing on a
     * StringPayload.
     */
    @Override
    public void test03(String data) {
    }

    public void onPayloadEvent8(String payload) {
    }

    public void onPayloadEvent9(String payload) {
    }

    public void onPayloadEvent10(String payload) {
    }


}
