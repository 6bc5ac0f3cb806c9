/*
 * Computes a 32-bit FNV-1a hash as a java.util.zip.Checksum: each byte is XORed in and then
 * multiplied by 16777619, with int overflow wrapping modulo 2^32. getValue() widens the hash as
 * unsigned, so a hash of -1 returns 4294967295.
 */
package unnamed;

import java.util.zip.Checksum;

public class Fnv1aChecksum2 implements Checksum {

    private static final int FNV_PRIME = ((1 << 24) + 0x193);
    private static final int FNV_OFFSET_BASIS = 0x811c9dc5;
    private int hash = FNV_OFFSET_BASIS;

    @Override
    public void update(int b) {
        hash ^= (b & 0xff);
        hash *= FNV_PRIME;
    }

    @Override
    public void update(byte[] b, int off, int len) {
        final int end = off + len;
        for (int i = off; i < end; i++) {
            hash ^= (b[i] & 0xff);
            hash *= FNV_PRIME;
        }

    }

    @Override
    public long getValue() {
        return hash & 0xffffffffL;
    }

    @Override
    public void reset() {
        hash = FNV_OFFSET_BASIS;
    }
}
