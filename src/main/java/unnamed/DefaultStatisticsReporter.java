/*
 * Statistics reporter whose only behaviour beyond its base class is the report URL, built from the
 * sensor event path through the base class host helper. Every other method takes a string and has
 * an empty body.
 */
package unnamed;

import android.content.Context;

/**
 * <p>统计上报</p>
 */
public final class DefaultStatisticsReporter extends BaseStatisticsReporter {

    public long reserved;

    public DefaultStatisticsReporter(Context context) {
        super(context);
    }

    /**
     * Passed to getHostXmsensors to build the URL that getReportUrl returns.
     */
    private static final String SENSOR_EVENT_PATH = "/api/sensor/event";

    @Override
    protected String getReportUrl() {
        return getHostXmsensors(SENSOR_EVENT_PATH);
    }

    /**
     * Overridden with an empty body, so calls through the base type do nothing here.
     */
    @Override
    public void test03(String value) {
    }

    /**
     * This and the methods below it ignore their argument and have no effect.
     */
    public void ignoreText(String value) {
    }

    public void ignoreLabel(String value) {
    }

    public void ignoreTitle(String value) {
    }

    public void ignoreMessage(String value) {
    }

    public void ignoreTag(String value) {
    }

    public void ignoreName(String value) {
    }

    public void ignoreNote(String value) {
    }

    public void ignoreValue(String value) {
    }

    public void ignoreKey(String value) {
    }

    public void ignoreHint(String value) {
    }
}
