/*
 * Turns log calls into Handler messages whose what is the priority and whose obj is the message
 * text; the tag is dropped. CsvFileHandler consumes such messages on its Looper's thread,
 * appending each text to a rolling series of CSV files under a root directory. log only enqueues,
 * so file I/O happens in message order on whichever Looper backs the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

/**
 * 将 {@link android.util.Log} 转化成handler消息的管理器
 */
public class HandlerLogger implements LogSink {

    @NonNull
    private final Handler handler;

    public HandlerLogger(@NonNull Handler handler) {
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        // A null message is rejected here, before anything is queued.
        Objects.requireNonNull(msg);
        handler.sendMessage(handler.obtainMessage(priority, msg));
    }

    static class CsvFileHandler extends Handler {

        @NonNull
        private final String logDir;

        /**
         * Size threshold in bytes: once the newest file reaches it, writing moves on to the next
         * index.
         */
        private final int fileSizeLimit;

        /**
         * 构造函数
         *
         * @param looper Handler对应的Looper
         * @param logDir Log文件的根目录
         * @param fileSizeLimit 单个文件的最大值
         */
        CsvFileHandler(@NonNull Looper looper, @NonNull String logDir, int fileSizeLimit) {
            super(Objects.requireNonNull(looper));
            this.logDir = Objects.requireNonNull(logDir);
            this.fileSizeLimit = fileSizeLimit;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            String msg = (String) message.obj;
            // The file is resolved again for every message, so rotation takes effect on the very
            // next write.
            File logFile = resolveLogFile(logDir, "logs");
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(logFile, true);
                writeLine(fileWriter, msg);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // On a write error the message is lost. Closing is still attempted, and any
                // further error is ignored.
                if (fileWriter != null) { // 异常时，尽可能关闭
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) {}
                }
            }
        }

        private void writeLine(@NonNull FileWriter writer, @NonNull String line) throws IOException {
            Objects.requireNonNull(writer); // 防御编程
            Objects.requireNonNull(line); // msg可能为null,需要及时抛出异常，不能传递到底层
            writer.append(line);
        }

        /**
         * Scans prefix_0.csv, prefix_1.csv and so on up to the first missing index. With logs_0
         * and logs_1 present, logs_1 is reused if it is below the limit; otherwise logs_2 is
         * returned. With no files present, logs_0 is returned.
         */
        private File resolveLogFile(@NonNull String logDir, @NonNull String filePrefix) {
            Objects.requireNonNull(logDir);
            Objects.requireNonNull(filePrefix);
            File rootDir = new File(logDir);
            if (!rootDir.exists()) { rootDir.mkdirs(); }
            File logFile = new File(rootDir, String.format("%s_%s.csv", filePrefix, 0));
            File lastFile = null;
            int count = 0;
            while (logFile.exists()) {
                count++;
                lastFile = logFile;
                logFile = new File(rootDir, String.format("%s_%s.csv", filePrefix, count));
            }
            if (lastFile != null) {
                if (lastFile.length() >= fileSizeLimit) {
                    return logFile;
                } else {
                    return lastFile;
                }
            } else {
                return logFile;
            }
        }

    }


}
