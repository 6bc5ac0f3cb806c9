/*
 * Event carrying an Integer count, sent with type 1 to signal that the remaining count changed.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class RemainCountEvent extends BaseEvent<Integer> {

    /**
     * 刷新剩余个数事件
     */
    public static final int REMAIN_COUNT_CHANGE = 1;

    /**
     * Not set by any code in this class.
     */
    public long lastUpdateTime;

    public RemainCountEvent(Integer data) {
        // The type 1 passed here equals REMAIN_COUNT_CHANGE.
        super(1, data);
    }

    /**
     * This and the other ignore methods have empty bodies and ignore their argument.
     */
    public void ignoreTag(String value) {}

    public void ignoreLabel(String value) {}

    public void ignoreMessage(String value) {}

    public void ignoreName(String value) {}

    public void ignoreKey(String value) {}

    public void ignoreValue(String value) {}

    public void ignoreSource(String value) {}

    @Override
    public void test03(String value) {}

    public void ignoreTarget(String value) {}

    public void ignoreNote(String value) {}

    public void ignoreExtra(String value) {}
}
