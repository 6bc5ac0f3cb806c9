/*
 * Picks how many connections to use, from 1 to 5, based only on range; camp, area and zone are
 * ignored.
 */
package unnamed;

public class ConnectionCountPolicy implements DownloadHelper.ConnectionPolicy {

    private static final long SIZE_1MB = 1048576L;
    private static final long SIZE_5MB = 5242880L;
    private static final long SIZE_50MB = 52428800L;
    private static final long SIZE_100MB = 104857600L;

    @Override
    public int determineConnectionCount(int camp, String area, String zone, long range) {
        // Thresholds are checked in ascending order with strict less-than, so a range of exactly
        // 5242880 returns 3.
        if (range < SIZE_1MB) {
            return 1;
        }
        if (range < SIZE_5MB) {
            return 2;
        }
        if (range < SIZE_50MB) {
            return 3;
        }
        if (range < SIZE_100MB) {
            return 4;
        }
        return 5;
    }
}
