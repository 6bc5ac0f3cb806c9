package unnamed;

/**
 * How the accessibility permission request runs: whether it scans first and whether it shows its
 * guide UI (1 = yes).
 */
public class AccessibilitySetting {

    private final int needScan;
    private final int needUi;

    public AccessibilitySetting(int needScan, int needUi) {
        this.needScan = needScan;
        this.needUi = needUi;
    }

    public int getNeedScan() {
        return needScan;
    }

    public int getNeedUi() {
        return needUi;
    }
}
