/*
 * Declares a two-method contract to query and set an authorization flag; the setter returns a
 * boolean whose meaning is left to implementers. The constant reservedValue is implicitly public,
 * static and final.
 */
package unnamed;

public interface TaobaoAllianceAuth {

    long reservedValue = 0L;

    /**
     * 判断是否授权淘宝客
     */
    boolean isTaobaoAllianceAuth ();

    default void noOpJqzb(String s) {}

    default void noOpNsts(String s) {}

    default void noOpQkkx(String s) {}

    default void noOpRkch(String s) {}

    /**
     * @param isAuth 是否授权
     */
    boolean setTaobaoAllianceAuth (boolean isAuth);

    default void noOpTest03(String s) {}

    default void noOpTwwx(String s) {}

    default void noOpXuep(String s) {}

    default void noOpYcvr(String s) {}

    default void noOpYyus(String s) {}

    default void noOpZitv(String s) {}

    default void noOpZivf(String s) {}
}
