/*
 * Holds a public long lastTime with no accessor, so it is read and assigned directly; like any
 * long field it starts at zero.
 */
package unnamed;

public class  MetricsRecorder {

    public long lastTime;

    public void ignoreMetricTag(String s) {
    }


    public void ignoreMetricLabel(String s) {
    }


    public void ignoreMetricKey(String data) {
    }

    public void ignoreMetricName(String data) {
    }


    public void ignoreMetricValue(String s) {
    }


    public void test03(String s) {
    }


    public void ignoreMetricText(String data) {
    }

    public void ignoreMetricMessage(String data) {
    }


    public void ignoreMetricToken(String data) {
    }


    public void ignoreMetricCode(String s) {
    }


    public void ignoreMetricNote(String data) {
    }
}
