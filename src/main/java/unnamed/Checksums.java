/*
 * Computes CRC32 values for a byte range, a whole array, or a file's contents read in 64 KiB
 * chunks. Each call uses a fresh CRC32, so no checksum state is shared between calls.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public final class Checksums {
    public static long bytes(byte[] bytes, final int offset, final int length){
        final CRC32 crc32 = new CRC32();
        crc32.update(bytes,offset,length);
        return crc32.getValue();
    }
    public static long bytes(byte[] bytes){
        return bytes(bytes,0,bytes.length);
    }

    public static long file(final File file) throws IOException{
        FileInputStream inputStream = new FileInputStream(file);
        final byte[] buffer = new byte[64 * 1024];
        final CRC32 updater = new CRC32();
        try{
            //读取字节流到buffer
            while(true) {
                // A read may return fewer bytes than the buffer holds, so only count bytes are fed
                // to the checksum. A return of -1 marks end of file.
                int count = inputStream.read(buffer);
                if(count == -1) {
                    break;
                }
                //CRC32计算
                updater.update(buffer, 0, count);
            }
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally {
            // The stream is closed on both the success and the exception path.
            inputStream.close();
        }

        return updater.getValue();
    }
}
