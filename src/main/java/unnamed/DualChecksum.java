/*
 * Feeds every byte to two checksums at once and packs both results into one long.
 */
package unnamed;

import java.util.zip.Checksum;

public class DualChecksum implements Checksum {
    private final Checksum first;
    private final Checksum second;

    public DualChecksum(Checksum first, Checksum second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void update(int b) {
        first.update(b);
        second.update(b);
    }

    @Override
    public void update(byte[] b, int off, int len) {
        first.update(b, off, len);
        second.update(b, off, len);
    }

    @Override
    public long getValue() {
        // The low 32 bits come from first and the high 32 from second: first 0x12345678 and second
        // 0xABCDEF01 give 0xABCDEF0112345678.
        return ((long) second.getValue() << 32) | (first.getValue() & 0xFFFFFFFFL);
    }

    @Override
    public void reset() {
        first.reset();
        second.reset();
    }
}
