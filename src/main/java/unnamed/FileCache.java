/*
 * Contract for a file cache keyed by URL. Entries are saved from a stream with a copy listener or
 * from a Bitmap, looked up as Files, and removed one at a time or cleared. It also has a close
 * step and exposes its directory.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileCache {

    public abstract File get(String url);

    public abstract boolean save(String url, InputStream in, IoUtils.CopyListener writer) throws IOException;

    public abstract boolean save(String url, Bitmap bitmap) throws IOException;

    public abstract boolean remove(String url);

    public abstract void clear();

    public abstract void close();

    public abstract File getDirectory();
}
