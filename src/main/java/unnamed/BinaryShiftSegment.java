/*
 * Emits a run of raw bytes from a shared text array into a bit stream, where each byte is preceded
 * by a binary-shift header. The header is the 5-bit code 31 plus a length field. The segment links
 * to the next segment through the base class and stores only a start index and a byte count, both
 * narrowed to short.
 */
package unnamed;

final class BinaryShiftSegment extends BitSegment {

    private final short start;
    private final short length;

    BinaryShiftSegment(BitSegment next, int start, int length) {
        super(next);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void appendTo(com.google.zxing.common.BitArray bits, byte[] text) {
        for (int i = 0; i < length; i++) {
            // The header goes before byte 0. For runs of 32 to 62 bytes a second header goes
            // before byte 31. Example: for length 40 the first header carries 31, and a second
            // header before byte 31 carries 9.
            if (i == 0 || (i == 31 && length <= 62)) {
                bits.appendBits(31, 5); // BINARY_SHIFT
                // Runs over 62 bytes get a single header at byte 0, with length minus 31 written
                // in 16 bits; the i == 31 branch is excluded by the length <= 62 test.
                if (length > 62) {
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(text[start + i], 8);
        }
    }

    @Override
    public String toString() {
        // Prints the inclusive byte range, so start 5 with length 3 gives <5::7>.
        return '<' + Integer.toString(start) + "::" + Integer.toString(start + length - 1) + '>';
    }
}
