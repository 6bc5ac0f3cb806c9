/*
 * Reads one 64-bit ELF program header entry from the file, filling the inherited type, offset,
 * vaddr and memsz fields in the byte order given by ehdr.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * uint32_t type;       0x00
 * int64_t offset;      0x08
 * int64_t vaddr;       0x10
 * int64_t memsz;       0x28
 */
public class ElfProgramHeader2 extends Elf.ProgramHeader {

    public ElfProgramHeader2(ElfReader file, Elf.Header ehdr, long index) throws IOException {
        ByteBuffer buffer64 = ByteBuffer.allocate(8);
        buffer64.order(ehdr.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // The entry starts at phoff plus index times phentsize, e.g. phoff 64, phentsize 56 and
        // index 2 give 176.
        long base = ehdr.phoff + index * ehdr.phentsize;

        type = file.readInt(buffer64, base);

        offset = file.readLong(buffer64, base + 8);
        vaddr = file.readLong(buffer64, base + 16);
        memsz = file.readLong(buffer64, base + 40);
    }
}
