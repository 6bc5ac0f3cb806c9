/*
 * A random-access output sink: position it with seek, resize it with setLength, write byte ranges,
 * then call flushAndSync before close.
 */
package unnamed;

import java.io.IOException;

public interface SeekableWriter {
    void seek(long pos) throws IOException, IllegalAccessException;

    void setLength(long length) throws IOException, IllegalAccessException;

    void write(byte[] data, int offset, int len) throws IOException;

    void flushAndSync() throws IOException;

    void close() throws IOException;
}
