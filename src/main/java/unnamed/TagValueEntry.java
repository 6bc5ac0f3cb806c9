/*
 * Reads one dynamic-section entry from an ELF image as two 64-bit values, the tag then the value,
 * decoded in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TagValueEntry extends ElfFile.DynamicEntry {
    public TagValueEntry(ElfReader reader, ElfFile.Header elfHeader, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(elfHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // each entry is 16 bytes: an 8-byte tag followed by an 8-byte value
        long entryOffset = offset + index * 16;
        this.tag = reader.readLong(buffer, entryOffset);
        this.val = reader.readLong(buffer, entryOffset + 8);
    }
}
