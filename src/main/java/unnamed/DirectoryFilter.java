/*
 * FileFilter that accepts a path only when it is an existing directory.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * 查找非文件的过滤器
 */
final class DirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
