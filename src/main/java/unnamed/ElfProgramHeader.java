/*
 * Reads one ELF program-header entry: entry p starts at phoff + p * phentsize, and type, offset,
 * vaddr and memsz come from byte offsets 0, 4, 8 and 20 of the 32-bit layout, in the file header's
 * byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfProgramHeader extends ElfFormat.ProgramHeader {
    public ElfProgramHeader(ElfReader reader, ElfFormat.Header elfHeader, long p)
            throws IOException {
        ByteBuffer wordBuf = ByteBuffer.allocate(4);
        wordBuf.order(elfHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long start = elfHeader.phoff + (p * elfHeader.phentsize);

        type = reader.readWord(wordBuf, start);

        offset = reader.readWord(wordBuf, start + 4);
        vaddr = reader.readWord(wordBuf, start + 8);
        memsz = reader.readWord(wordBuf, start + 20);
    }
}
