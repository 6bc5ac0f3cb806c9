/*
 * Uploads byte payloads to the server address that InfocFacade.getSessionId() supplies, through a
 * lazily built singleton that owns a thread pool. sendBytes writes raw bytes over a socket to port
 * 6508 and reads a reply prefixed by its length. postData makes a blocking HTTP POST. Both count
 * an upload as successful only when CommonResult.parse yields result 1. uploadBatch drains a
 * folder of cached files under a lock: it either sends each file by socket or gzips a bundle of up
 * to 64 KB and posts it, then deletes the sent files or renames the failed ones.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class UploadClient {
    /**
     * Held for a whole uploadBatch pass, so batch tasks on the pool run one after another instead
     * of reading and deleting the same files at once.
     */
    private final Object lock = new Object();
    /**
     * Left null when the constructor finds no server address; getInstance treats a null pool as
     * not ready and builds a new instance.
     */
    public ThreadPoolExecutor executor;
    String serverUrl = InfocFacade.getSessionId();
    /**
     * Used as the socket host: the second piece of the address split on "://". An address without
     * "://" makes the constructor throw ArrayIndexOutOfBoundsException.
     */
    private String host;
    private static volatile UploadClient instance = null;

    /**
     * Double-checked locking on the volatile field. The second check inside the lock stops two
     * threads from both building an instance. A null executor counts as missing, so a call made
     * after an address is set replaces an instance built without one.
     */
    public static UploadClient getInstance() {
        if (instance == null || instance.executor == null) {
            synchronized (UploadClient.class) {
                if (instance == null || instance.executor == null) {
                    instance = new UploadClient();
                }
            }
        }
        return instance;
    }

    private UploadClient() {
        if (TextUtils.isEmpty(serverUrl)) {
            SdkLogger.info("请设置服务器地址");
            return;
        }

        host = InfocFacade.getSessionId().split("://")[1];

        // The pool has 2 core threads, a maximum of 6 and a 60 s idle time. A LinkedBlockingQueue
        // made without a capacity never fills, so ThreadPoolExecutor starts no threads beyond the
        // 2 core ones and further tasks wait in the queue.
        executor = new ThreadPoolExecutor(
            2, 6, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }


    /**
     * 通过 socket 上报数据
     *
     * @param data     要上传的数据
     * @param callback 回调
     */
    public final void sendBytes(byte[] data, UploadCallback callback) {
        // Runs on the pool, so the call returns at once and the callback fires later on a pool
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                Socket socket = null;
                OutputStream os = null;
                InputStream is = null;

                try {
                    // Fixed port 6508. The 60 s timeout covers the reads below, and a timeout or
                    // any I/O error is caught and reported as failure.
                    socket = new Socket(host, 6508);
                    socket.setSoTimeout(60 * 1000);
                    // 获得Socket下的输出流对象
                    os = socket.getOutputStream();
                    // 把字节数组写到客户端的链接上
                    os.write(data);
                    os.flush();
                    // 获得Socket下的输入流对象，为了获得server端给客户端的返回消息
                    is = socket.getInputStream();
                    // Reply framing: one byte gives the body length as 0 to 255, where & 0xff
                    // keeps bytes above 127 from turning negative. That many UTF-8 bytes follow,
                    // so a first byte of 0x0C makes readFully wait for exactly 12 more and throw
                    // EOFException if the stream ends first.
                    byte[] m = new byte[1];
                    DataInputStream dis = new DataInputStream(is);
                    dis.readFully(m);
                    byte[] b = new byte[m[0] & 0xff];
                    dis.readFully(b);
                    String resultStr = new String(b, Charset.forName("UTF-8"));
                    SdkLogger.debug("result： " + resultStr);
                    CommonResult commonResult = CommonResult.parse(resultStr);
                    if (commonResult != null && commonResult.result == 1) {
                        result = true;
                    }
                } catch (Exception e) {
                    SdkLogger.error(e);
                } finally {
                    // Closes output, input and socket in turn; an error closing one is logged and
                    // skips the closes after it.
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (Exception e) {
                        SdkLogger.error(e);
                    }
                }
                // Runs only after the socket is closed; onFailure receives the same array that was
                // sent.
                if (callback != null) {
                    if (result) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(data);
                    }
                }
            }
        });
    }

    /**
     * @param url      上报地址
     * @param data     要上传的数据
     * @param callback 回调
     */
    static boolean postData(String url, byte[] data, UploadCallback callback) {
        // A null payload returns false without calling the callback, unlike every other failure
        // path.
        if (data == null) {
            return false;
        }
        boolean result = false;
        HttpURLConnection conn = null;
        try {
            // Both branches open the connection the same way; the HTTPS branch only narrows the
            // type by cast.
            if (url.startsWith("https:")) {
                conn = (HttpsURLConnection) new URL(url).openConnection();
            } else {
                conn = (HttpURLConnection) new URL(url).openConnection();
            }
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(60 * 1000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.connect();

            OutputStream os = conn.getOutputStream();
            os.write(data);
            os.flush();
            os.close();

            // For a 4xx or 5xx status, getInputStream throws IOException, which the catch below
            // turns into failure.
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuilder responseBody = new StringBuilder();
            int i = 0;
            while ((line = reader.readLine()) != null) {
                responseBody.append(line).append("\r\n");
                // Keeps at most five lines, each followed by "\r\n": after the fifth line i is 5,
                // 5 > 4 ends the loop, and only those lines are parsed.
                if (++i > 4) {
                    break;
                }
            }
            reader.close();
            conn.disconnect();
            CommonResult commonResult = CommonResult.parse(responseBody.toString());
            if (commonResult != null && commonResult.result == 1) {
                result = true;
                SdkLogger.debug("result： " + responseBody);
            } else {
                SdkLogger.warn("result： " + responseBody);
            }
        } catch (Exception e) {
            SdkLogger.error(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (callback != null) {
            if (result) {
                callback.onSuccess();
            } else {
                callback.onFailure(data);
            }
        }
        return result;
    }


    public final void uploadBatch(final File de, final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SdkLogger.debug("等待批量上报：" + de.getAbsolutePath());
                synchronized (lock) {
                    SdkLogger.debug("正在进行批量上报：" + de.getAbsolutePath());
                    // listFiles returns null when the path is not a readable folder; that case and
                    // an empty folder both skip the upload but still run the task.
                    File[] des = de.listFiles();
                    if (des == null || des.length == 0) {
                        SdkLogger.debug("数据为空，无需上报");
                        if (task != null) {
                            task.execute();
                        }
                        return;
                    }

                    // The mode is chosen by "encrypt" appearing anywhere in the absolute path,
                    // parent folders included.
                    boolean isEncrypt = de.getAbsolutePath().contains("encrypt");
                    int deadline = InfocFacade.getRetryLimit();
                    int interval = InfocFacade.getFlushIntervalSeconds();
                    ArrayList<File> currentfiles = new ArrayList<>();

                    // Plain files are packed back to back into one 65536-byte buffer. remaining
                    // counts the free space and size the bytes used, so remaining + size stays
                    // 65536.
                    final ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
                    int remaining = 64 * 1024;
                    int size = 0;

                    for (File ich : des) {
                        if (remaining <= 0) {
                            SdkLogger.debug("数据已经达到32K，不再追加");
                            break;
                        }
                        if (!ich.isFile()) {
                            SdkLogger.debug("!ich.isFile()");
                            continue;
                        }
                        if (InfocFileKt.isExpired(ich, deadline, interval)) {
                            boolean flag = ich.delete();
                            SdkLogger.debug(" 文件已过期: " + ich.getName() + "   ,delete :" + flag);
                            continue;
                        }

                        byte[] queue = null;
                        try {
                            queue = InfocFileKt.readBytes(ich);
                        } catch (IOException e) {
                            SdkLogger.error(e);
                        }
                        if (queue == null || queue.length == 0) {
                            SdkLogger.debug(ich.getName() + "文件数据为空");
                            continue;
                        }
                        if (isEncrypt) {
                            // Each encrypted file goes out on its own by socket, outside the size
                            // budget. Success deletes it and failure renames it with the next
                            // index, both later on a pool thread.
                            sendBytes(queue, new UploadCallback() {
                                @Override
                                public void onSuccess() {
                                    boolean result = ich.delete();
                                    SdkLogger.debug("上报缓存加密数据：" + ich.getName() + "成功，删除：" + result);
                                }

                                @Override
                                public void onFailure(byte[] data) {
                                    InfocFileKt.renameWithNextIndex(ich);
                                    SdkLogger.debug("上报缓存加密数据：" + ich.getName() + "失败");
                                }
                            });
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                SdkLogger.error(e);
                            }
                        } else {
                            // A file that does not fit ends the pass instead of being skipped.
                            // With files of 40000 and 30000 bytes, the first leaves 25536 free,
                            // the second does not fit, and only one file is sent.
                            if (queue.length > remaining) {
                                SdkLogger.debug("数据已经达到32K，不再追加");
                                break;
                            }
                            remaining -= queue.length;
                            buffer.put(queue);
                            size += queue.length;
                            currentfiles.add(ich);
                        }
                    }
                    ((Buffer) buffer).rewind();
                    if (isEncrypt) {
                        try {
                            // The task then runs without waiting for the queued socket sends,
                            // whose callbacks may still be pending.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            SdkLogger.error(e);
                        }
                        if (task != null) {
                            task.execute();
                        }
                        return;
                    }
                    boolean result;
                    // 大小为0，数据为空，无需上报
                    if (size == 0) {
                        SdkLogger.debug("批量上报数据为空，无需上报");
                        if (task != null) {
                            task.execute();
                        }
                        return;
                    }
                    byte[] data = new byte[size];
                    buffer.get(data);
                    try {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // Closing the GZIP stream writes its trailer, so the compressed bytes are
                        // taken from bos only after close.
                        GZIPOutputStream dto = new GZIPOutputStream(bos);
                        dto.write(data);
                        dto.close();
                        data = bos.toByteArray();
                        if (data == null) {
                            SdkLogger.debug("获取数据为null");
                            result = false;
                        } else {
                            SdkLogger.debug("批量上报数据条数：" + currentfiles.size()
                                + "  原始数据大小：" + size + "  压缩后数据大小：" + data.length);

                            result = postData(serverUrl + "/bulk/v2/", data, null);
                        }
                        // The bundle succeeds or fails as a whole: every packed file is deleted on
                        // success or renamed with the next index on failure, and a failed delete
                        // is only logged.
                        if (result) {
                            SdkLogger.debug("批量上报成功");
                            for (File ich : currentfiles) {
                                boolean flag = ich.delete();
                                if (!flag) {
                                    SdkLogger.debug("删除数据失败" + ich.getName());
                                }
                            }
                        } else {
                            SdkLogger.debug("批量上报失败");
                            for (File ich : currentfiles) {
                                InfocFileKt.renameWithNextIndex(ich);
                            }
                        }
                        bos.close();
                    } catch (IOException e) {
                        SdkLogger.error(e);
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        SdkLogger.error(e);
                    }
                    // Still inside the lock, so the task starts before the next queued batch can
                    // begin.
                    if (task != null) {
                        task.execute();
                    }
                }
            }
        });
    }
}
