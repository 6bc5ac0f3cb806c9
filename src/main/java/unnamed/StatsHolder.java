/*
 * Holds one mutable public field, lastReportTime, with no logic of its own; every other member is
 * a method with an empty body.
 */
package unnamed;

public class StatsHolder {
    public long lastReportTime;

    public void noOpTest03(String s) {}

    public void noOpPgyb(String s) {}

    public void noOpJtfx(String s) {}

    public void noOpFimc(String s) {}

    public void noOpQhar(String s) {}

    public void noOpGndx(String s) {}

    public void noOpQsmx(String s) {}

    public void noOpWxtq(String s) {}

    public void noOpDjuq(String s) {}

    public void noOpGvvu(String s) {}

    public void noOpXgmt(String s) {}
}
