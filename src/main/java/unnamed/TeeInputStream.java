/*
 * Each read forwards to the wrapped stream and then writes just the bytes it returned, so output
 * receives the consumed data in order. Mark and reset are refused.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies all bytes from an {@link InputStream} to an {@link OutputStream}.
 */
public class TeeInputStream extends FilterInputStream {
    private final OutputStream output;

    public TeeInputStream(InputStream input, OutputStream output) {
        super(input);
        this.output = output;
    }

    @Override
    public int read() throws IOException {
        int result = in.read();
        // -1 marks end of stream and is not a byte, so nothing is written.
        if (result != -1) {
            output.write(result);
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = in.read(buffer, offset, count);
        // Only the n bytes actually filled are copied, so 0 and -1 write nothing.
        if (n > 0) {
            output.write(buffer, offset, n);
        }
        return n;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Routes through the three-argument read so the copy happens in one place.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public boolean markSupported() {
        // A reset would let bytes be read again and written to output a second time.
        return false;
    }

    @Override
    public void mark(int readlimit) {
    }

    @Override
    public void reset() throws IOException {
        throw new IOException("Unsupported");
    }
}
