package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件操作接口
 */
public interface FileOperations {

    /**
     * 默认文件操作
     */
    FileOperations DEFAULT = new FileOperations() {
        // Unlike the sink methods, openSource does not retry or create directories.
        @Override
        public com.bytedance.sdk.dp.proguard.at.u977 openSource(File file) throws FileNotFoundException {
            return com.bytedance.sdk.dp.proguard.at.u635.a(file);
        }

        @Override
        public com.bytedance.sdk.dp.proguard.at.u15e9 openSink(File file) throws FileNotFoundException {
            // On FileNotFoundException, parent directories are created and the open is tried once
            // more. A second failure propagates. A file with no parent path makes getParentFile()
            // null here.
            try {
                return com.bytedance.sdk.dp.proguard.at.u635.b(file);
            } catch (FileNotFoundException e) {
                // 父 dir 可能不存在，try to create the parent.
                file.getParentFile().mkdirs();
                return com.bytedance.sdk.dp.proguard.at.u635.b(file);
            }
        }

        @Override
        public com.bytedance.sdk.dp.proguard.at.u15e9 openAppendSink(File file) throws FileNotFoundException {
            // Same single retry after creating parents, opening for append.
            try {
                return com.bytedance.sdk.dp.proguard.at.u635.c(file);
            } catch (FileNotFoundException e) {
                // 父 dir 可能不存在，try to create the parent.
                file.getParentFile().mkdirs();
                return com.bytedance.sdk.dp.proguard.at.u635.c(file);
            }
        }

        @Override
        public void deleteFile(File file) throws IOException {
            // Succeeds if the file was deleted or was already absent. It throws only if the file
            // still exists, for example a non-empty directory.
            if (file.delete() || !file.exists()) {
                return;
            }

            throw new IOException("failed to delete " + file);
        }

        @Override
        public boolean exists(File file) {
            return file.exists();
        }

        @Override
        public long length(File file) {
            return file.length();
        }

        @Override
        public void renameFile(File from, File to) throws IOException {
            // The target is removed first because File.renameTo need not replace an existing file.
            // If the rename then fails, the old target is already gone.
            deleteFile(to);
            if (from.renameTo(to)) {
                return;
            }
            throw new IOException("failed to rename " + from + " to " + to);
        }

        // Deletes only the contents; the directory itself remains.
        @Override
        public void deleteRecursively(File directory) throws IOException {
            // listFiles returns null for a non-directory or on I/O error, which is reported as an
            // IOException.
            File[] files = directory.listFiles();
            if (files == null) {
                throw new IOException("not a readable directory: " + directory);
            }
            for (File file : files) {
                // Subdirectories are emptied first because File.delete cannot remove a non-empty
                // directory.
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }
                if (!file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
            }
        }
    };

    /**
     * '打开'文件系统中的一个文件进行阅读。 返回可用于的Source 读取文件的内容。 当不需要文件时，调用者必须关闭此源。
     * 如果给定的文件不存在，则抛出 FileNotFoundException。
     *
     * @param file 要打开的文件
     * @return 指定文件的Source
     * @throws FileNotFoundException 如果给定文件不存在
     */
    com.bytedance.sdk.dp.proguard.at.u977 openSource(File file) throws FileNotFoundException;

    /**
     * '打开'文件系统中的文件进行写入。 返回可用于的Sink写入文件的内容。 如果文件存在，它将被清空并替换。 如果不存在，则文件将被创建。 当文件不再需要时，呼叫者必须关闭文件。
     * 如果给定的文件不存在，或者无法创建，则抛出FileNotFoundException
     *
     * @param file 要写入的文件
     * @return 指定文件的Sink
     * @throws FileNotFoundException 如果给定文件不存在
     */
    com.bytedance.sdk.dp.proguard.at.u15e9 openSink(File file) throws FileNotFoundException;

    /**
     * '打开'文件系统中的文件进行写入。 返回可用于的Sink写入文件的内容。 如果文件存在，新内容将被附加到旧内容。 如果不存在，则将创建文件。 当文件不再需要时，呼叫者必须关闭文件。
     * 如果给定的文件不存在，或者无法创建，则抛出FileNotFoundException
     *
     * @param file 要写入的文件
     * @return 指定文件的Sink
     * @throws FileNotFoundException 如果给定文件不存在
     */
    com.bytedance.sdk.dp.proguard.at.u15e9 openAppendSink(File file) throws FileNotFoundException;

    /**
     * 删除文件系统中的文件。 如果无法删除文件，则抛出一个IOException。
     *
     * @param file 要删除的文件
     */
    void deleteFile(File file) throws IOException;

    /**
     * @param file 文件
     * @return 判断文件是否存在
     */
    boolean exists(File file);

    /**
     * @param file 要检查的文件
     * @return 指定文件的字节数
     */
    long length(File file);

    /**
     * 将from的新名称重命名为to。 如果重命名文件失败，则抛出IOException异常。
     *
     * @param from 重命名文件
     * @param to   名称
     */
    void renameFile(File from, File to) throws IOException;

    /**
     * 删除包含所有子目录及其内容的目录
     *
     * @param directory 目录
     * @throws IOException 如果出现问题
     */
    void deleteRecursively(File directory) throws IOException;
}
