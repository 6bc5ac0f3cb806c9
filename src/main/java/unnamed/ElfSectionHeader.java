/*
 * Reads one field of section header i at shoff plus i times shentsize plus 28. It uses a four-byte
 * buffer set to the header's byte order and stores the result in info.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSectionHeader extends ElfStructs.Section {
    public ElfSectionHeader(ElfReader elf, final ElfStructs.Header header, final int i) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // sh_info lies at offset 28 in a 32-bit section header
        info = elf.read(buffer, (header.shoff + (i * header.shentsize)) + 28L);
    }
}
