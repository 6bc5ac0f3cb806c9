package unnamed;

import java.util.zip.Checksum;

import de.greenrobot.common.ud13;

/**
 * FNV-style 32-bit checksum that mixes the input in big-endian 4-byte words.
 */
public class Fnv1aChecksum implements Checksum
{
    public Fnv1aChecksum()
    {
        // Default seed is the offset basis itself.
        hash = offsetBasis;
        initialValue = offsetBasis;
    }

    public Fnv1aChecksum(int initialValue)
    {
        // Seed is XORed with the basis, so new Fnv1aChecksum(0) behaves exactly like the default
        // constructor.
        this.initialValue = initialValue ^ offsetBasis;
        hash = this.initialValue;
    }

    /**
     * Updates the current checksum with the specified byte.
     */
    @Override
    public void update(int b)
    {
        // Masks sign extension: a byte of -1 becomes 255.
        int adjustedByte = b & 0xff;

        // We multiply only before the XOR. We may do the multiplication early in anticipation
        // of a 4-byte boundary, but since the phase is preserved across updates, it does not
        // matter.
        switch (phase) {
            // Multiply once per word at its first byte, which lands in the top 8 bits, matching
            // getIntBE in the bulk path.
            case 0:
                hash *= fnvPrime;
                adjustedByte <<= 24;
                phase = 1;
                break;
            case 1:
                adjustedByte <<= 16;
                phase = 2;
                break;
            case 2:
                adjustedByte <<= 8;
                phase = 3;
                break;
            // Falls through on purpose; the fourth byte stays in the low 8 bits.
            case 3:
                phase = 0;
            default:
                // Noop
        }

        hash ^= adjustedByte;

        length++;
    }

    /**
     * Updates the current checksum with the specified array of bytes.
     *
     */
    @Override
    public void update(byte[] bytes, int off, int len)
    {
        // Completes a partly filled word byte by byte so the word loop starts aligned; mixing bulk
        // and single-byte updates then gives identical results.
        while (phase != 0 && len > 0) {
            update(bytes[off]);
            off++;
            len--;
        }

        // E.g. len 10 gives 2 words (8 bytes) and 2 trailing bytes.
        int words = len >> 2;

        int endWord = off + (words << 2);

        // Read one 32-bit word at a time.
        for (int i = off; i < endWord; i += 4) {
            hash *= fnvPrime;
            int word = byteReader.getIntBE(bytes, i);
            hash ^= word;
        }

        // Counts bytes, not words.
        length += endWord - off;

        // Last remaining bytes
        for (int i = endWord; i < endWord + (len & 3); i++) {
            update(bytes[i]);
        }
    }

    /**
     * The checksum hash value.
     */
    private int hash;

    /**
     * Position of the next byte within the current 4-byte word. The multiplication is done
     * when a new word starts.
     */
    private int phase;

    /**
     * Tracks the total length of the input we've read. We use this at the end to perform a
     * final scramble.
     */
    private int length;

    /**
     * The initial value of the hash value. This is saved only for {@link #reset()}.
     */
    private final int initialValue;

    /**
     * Classic 32-bit FNV offset basis.
     */
    private static final int offsetBasis = 0x811c9dc5;

    /**
     * FNV-1a prime number.
     */
    private static final int fnvPrime = 16777619;

    /**
     * Reads big-endian ints from byte arrays.
     */
    private static ud13 byteReader = ud13.getInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    public long getValue()
    {
        // Now, a final permutation.
        return ((hash * fnvPrime) ^ length) * fnvPrime & 0xFFFFFFFFL;
    }

    /**
     * Resets the current checksum to the initial value.
     */
    @Override
    public void reset()
    {
        // Phase and length must reset along with hash, or the next update would start mid-word.
        hash = initialValue;
        phase = 0;
        length = 0;
    }

    /**
     * @return the length
     */
    public int getLength()
    {
        return length;
    }

}
