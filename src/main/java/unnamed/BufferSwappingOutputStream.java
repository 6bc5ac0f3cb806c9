package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 可替换内部缓冲区的ByteArrayOutputStream,<b>需要注意线程安全问题</b>
 */
public class BufferSwappingOutputStream extends ByteArrayOutputStream {

    /**
     * Creates a new byte array output stream. The buffer capacity is
     * initially 32 bytes, though its size increases if necessary.
     */
    public BufferSwappingOutputStream() {
        super();
    }

    /**
     * Creates a new byte array output stream, with a buffer capacity of
     * the specified size, in bytes.
     *
     * @param size the initial size.
     * @throws IllegalArgumentException if size is negative.
     */
    public BufferSwappingOutputStream(int size) {
        super(size);
    }


    /**
     * 替换输出缓冲区, 新缓冲区容量须与当前缓冲区一致
     *
     * @param buf 新的输出缓冲区
     * @return true 替换成功 false 为空或容量不匹配
     */
    public boolean switchBuffer(byte[] buf) {
        // count is kept, so equal length keeps it within the new array. Bytes already written are
        // not copied over.
        if (buf == null || buf.length != this.buf.length) {
            return false;
        }
        byte[] oldBuf = this.buf;
        this.buf = buf;
        return true;
    }

    /**
     * 获取当前输出缓冲区
     *
     * @return 当前输出缓冲区
     */
    public byte[] getBuffer() {
        // Returns the live internal array, not a copy; only the first size() bytes hold written
        // data.
        return buf;
    }

    /**
     * 获取当前输出缓冲区容量大小
     *
     * @return 输出缓冲区容量大小
     */
    public int getBufferSize() {
        return buf.length;
    }

    public void write(ByteBuffer buffer) throws IOException {
        // Reads limit() bytes from the current position, so position must be 0 or get() throws
        // BufferUnderflowException.
        write(buffer, buffer.limit());
    }

    public void write(ByteBuffer buffer, int length) throws IOException {
        if (buf.length - count >= length) {
            buffer.get(buf, count, length);
            count += length;
        } else {
            // Too large for the free space: copy out and let write(byte[]) grow buf, which changes
            // getBufferSize().
            byte[] buf = new byte[length];
            buffer.get(buf);
            write(buf);
        }
    }
}
