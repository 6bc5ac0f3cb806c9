/*
 * Defines two integer codes for a switch's state, 0 for open and 1 for closed, and holds a public
 * statusTimestamp field. No code in this class reads or checks them.
 */
package unnamed;

public class SwitchState {

    /**
     * 开关状态： 打开
     */
    public static final int STATUS_OPEN = 0;
    /**
     * 开关状态： 关闭
     */
    public static final int STATUS_CLOSE = 1;

    public long statusTimestamp;

    public void noOpTest03(String a) {}


    public void noOpIocu(String a) {}

    public void noOpKmsu(String a) {}

    public void noOpIqav(String a) {}

    public void noOpMotb(String a) {}

    public void noOpKenj(String a) {}

    public void noOpJvjq(String a) {}

    public void noOpOldz(String a) {}

    public void noOpOkkz(String a) {}

    public void noOpPfan(String a) {}

    public void noOpOpbm(String a) {}
}
