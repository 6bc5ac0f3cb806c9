package unnamed;

/**
 * A message with a type and a payload, base of the app's event and push message classes.
 */
public class BaseMessage<T> {

    private int type;
    private T data;

    public BaseMessage() {
    }

    public BaseMessage(int type) {
        this.type = type;
    }

    public BaseMessage(T data) {
        this.data = data;
    }

    public BaseMessage(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void test03(String data) {
    }
}
