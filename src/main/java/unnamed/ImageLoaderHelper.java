/*
 * Sets up the Universal Image Loader singleton with a disk cache under
 * PathConstants.IMAGE_CACHE_PATH whose file names keep the image's extension, plus a downloader
 * subclass, and then applies FileUtils.hideMedia to that same directory. initImageLoaderConfig
 * should run once before images are loaded. getDefaultOption hands out one shared options object
 * that caches both in memory and on disk. A private check reports whether both storage permissions
 * are granted.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.common.constants.PathConstants;
import com.obraren.sceneadsdk.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 管理图片加载等
 */

public class ImageLoaderHelper {
    /**
     * Built once when the class loads, and every caller of getDefaultOption receives this same
     * instance.
     */
    private static final DisplayImageOptions defaultOption = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true).build();

    public long initTimestamp;

    public static DisplayImageOptions getDefaultOption() {
        return defaultOption;
    }

    /**
     * Builds the loader configuration from the given context and then initialises the singleton
     * with it, so the cache naming and download behaviour set here apply to all later loads
     * through ImageLoader.getInstance().
     */
    public static void initImageLoaderConfig(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).diskCache(new ImageDiskCache(new File(PathConstants.IMAGE_CACHE_PATH), null, new CacheFileNameGenerator() {
            public long generatedCount;

            @Override
            public String generate(String imageUri) {
                // Null or empty URIs all map to the fixed name null.jpg, so they share one cache
                // file.
                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                    return "null.jpg";
                }

                // Takes the final path segment, so a URI whose path ends in /a/b.png yields b.png.
                // The name is null when the path has no segments.
                String name = Uri.parse(imageUri).getLastPathSegment();

                if (name != null) {
                    String exName = FileUtils.getExtensionName(name);
                    // getExtensionName returning the whole name means no extension. Only the
                    // extension is appended, so "b.png" becomes the hash plus ".png".
                    if (exName != null && !exName.equals(name)) {
                        return super.generate(imageUri) + "." + exName;
                    }
                }

                // Used when there is no segment or no extension: a path ending in /img gets the
                // base generator's name plus .jpg.
                return super.generate(imageUri) + ".jpg";
            }

            public void onNameGenerated(String s) {
            }

            public void onNameCollision(String s) {
            }

            public void onExtensionMissing(String s) {
            }

            public void onUriParsed(String s) {
            }

            public void onHashComputed(String s) {
            }

            public void onSegmentEmpty(String s) {
            }

            public void onCacheHit(String s) {
            }

            public void test03(String s) {
            }

            public void onCacheMiss(String s) {
            }

            public void onNameRejected(String s) {
            }

            public void onFallbackName(String s) {
            }
        }))
                .imageDownloader(new BaseImageDownloader(context) {
                    public long downloadedBytes;

                    @Override
                    protected InputStream ۇ(String imageUri, Object extra) throws IOException {

                        try {
                            // An IOException from the base download is rethrown, so callers see
                            // the real failure cause.
                            return super.ۇ(imageUri, extra);
                        } catch (IOException e) {
                            throw e;
                        }
                    }

                    public void onDownloadStart(String s) {
                    }

                    public void onDownloadFinish(String s) {
                    }

                    public void onDownloadFailed(String s) {
                    }

                    public void onRedirect(String s) {
                    }

                    public void onTimeout(String s) {
                    }

                    public void onRetry(String s) {
                    }

                    public void onStreamOpened(String s) {
                    }

                    public void onStreamClosed(String s) {
                    }

                    public void onProgress(String s) {
                    }

                    public void onCancel(String s) {
                    }

                    public void test03(String s) {
                    }
                })
                .build();

        // Initialising the shared loader here makes the custom cache and downloader active for
        // every later display call.
        ImageLoader.getInstance().init(config);

        // Runs only after init, against the same directory the disk cache writes to.
        FileUtils.hideMedia(PathConstants.IMAGE_CACHE_PATH);
    }


    /**
     * Returns true only when both read and write external storage permissions are granted, and a
     * denial of either gives false. It takes the context from BaseApplicationProxy, so callers
     * pass none.
     */
    private static boolean hasStoragePermission() {

        //检查是否有系统存储权限

        int readExternalStoragePermission = ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);


        boolean canUse = true;

        if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED || writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            canUse = false;
        }

        return canUse;

    }

    public void preloadImage(String s) {
    }

    public void cancelImage(String s) {
    }

    public void pauseLoading(String s) {
    }

    public void resumeLoading(String s) {
    }

    public void clearMemoryCache(String s) {
    }

    public void clearDiskCache(String s) {
    }

    public void onLowMemory(String s) {
    }

    public void trimCache(String s) {
    }

    public void test03(String s) {
    }

    public void logCacheState(String s) {
    }

    public void evictImage(String s) {
    }
}
