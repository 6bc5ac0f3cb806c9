/*
 * Pairs a FrontEndScanResult with a Wi-Fi password that is set afterwards, plus a public queryTime
 * that callers fill in themselves. toString reads the SSID, BSSID, capabilities and level of the
 * scan result, so it throws NullPointerException when the object was built with a null scan
 * result.
 */
package unnamed;

public class WiFiAfterQueryResult {

    private FrontEndScanResult
            frontEndScanResult;
    private String wiFiPwd;

    /**
     * Not assigned anywhere in this class; it stays 0 unless a caller sets it.
     */
    public long queryTime;

    public WiFiAfterQueryResult(FrontEndScanResult frontEndScanResult) {

        this.frontEndScanResult = frontEndScanResult;
    }

    /**
     * The password starts as null, and toString prints "null" until this is called.
     */
    public void setWiFiPwd(String wiFiPwd) {
        this.wiFiPwd = wiFiPwd;
    }

    public String getWiFiPwd() {
        return wiFiPwd;
    }

    public FrontEndScanResult getFrontEndScanResult() {
        return frontEndScanResult;
    }

    @Override
    public String toString() {
        return "WiFiAfterQueryResult{" +
                "mWiFiPwd='" + wiFiPwd+'\''+
                "SSID='" + frontEndScanResult.SSID + '\'' +
                ", BSSID='" + frontEndScanResult.BSSID + '\'' +
                ", capabilities='" + frontEndScanResult.capabilities + '\'' +
                ", level=" + frontEndScanResult.level +
                '}';
    }


    public void ignoreInput(String value) {
    }

    public void discardInput(String value) {
    }

    public void test03(String value) {
    }

    public void dropInput(String value) {
    }

    public void skipInput(String value) {
    }

    public void consumeInput(String value) {
    }

    public void swallowInput(String value) {
    }

    public void absorbInput(String value) {
    }

    public void acceptInput(String value) {
    }

    public void passOverInput(String value) {
    }

    public void disregardInput(String value) {
    }



}
