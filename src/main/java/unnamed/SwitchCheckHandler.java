/*
 * Message subclass that passes its what code straight to BaseMessage and adds a public
 * switchCheckTime field. WHAT_CHECKING_SWITCH_CHANGE equals 1.
 */
package unnamed;

public class SwitchCheckHandler extends BaseMessage {
    //再次检测开关的消息
    public static final int WHAT_CHECKING_SWITCH_CHANGE = 1;

    public long switchCheckTime;

    /**
     * The what value is not checked here, so any int is accepted, not only
     * WHAT_CHECKING_SWITCH_CHANGE.
     */
    public SwitchCheckHandler(int what) {
        super(what);
    }

    public void ignoreSwitchTag(String data) {
    }


    public void ignoreSwitchLabel(String data) {
    }


    public void ignoreSwitchKey(String data) {
    }


    public void ignoreSwitchName(String data) {
    }


    public void ignoreSwitchValue(String data) {
    }

    public void ignoreSwitchText(String s) {
    }


    public void ignoreSwitchMessage(String data) {
    }


    public void ignoreSwitchToken(String data) {
    }


    @Override
    public void test03(String s) {
    }

    public void ignoreSwitchCode(String data) {
    }


    public void ignoreSwitchNote(String data) {
    }
}
