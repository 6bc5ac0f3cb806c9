/*
 * Adapts a StatsSource to the StatsCollector contract. Each snapshot call builds a fresh
 * StatsRecord from the values the source returns at that moment.
 */
package unnamed;

public class NetworkStatsProvider implements StatsCollector {

    private StatsSource source;

    public NetworkStatsProvider(StatsSource source) {
        this.source = source;
    }

    @Override
    public StatsRecord createSnapshot() {
        StatsRecord record = new StatsRecord();
        record.setType(source.getType());
        record.setCount(source.getCount());
        record.setTime(source.getTime());
        record.setValue(source.getValue());
        record.setExtra(source.getExtra());
        record.setName(source.getName());
        record.setId(source.getId());
        return record;
    }

    @Override
    public boolean isInRange(long min, long max) {
        // Passes the source's time together with both bounds to an external helper and returns its
        // result unchanged.
        return com.huawei.hianalytics.f.g.u1e0c.a(source.getTime(), min, max);
    }
}
