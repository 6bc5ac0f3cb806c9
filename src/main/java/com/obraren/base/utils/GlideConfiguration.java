/*
 * Configures the app's Glide instance. Image data is cached on disk in a named folder under the
 * app's internal cache directory, and an OkHttp-backed loader is added for GlideUrl models. As an
 * @GlideModule subclass of AppGlideModule, it is picked up by Glide's annotation processor. With
 * manifest parsing switched off, modules declared in the manifest are not read.
 */
package com.obraren.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * glide允许对其进行配置的类，glide配置类
 */
@GlideModule
public class GlideConfiguration extends AppGlideModule {

    public static final String GLIDE_CACHE_DIR = "image_cache";
    /**
     * Uses decimal multipliers, so the limit is 150,000,000 bytes (about 143 MiB), not 150 × 1024
     * × 1024.
     */
    public static final int GLIDE_CACHE_SIZE = 150 * 1000 * 1000;   //Glide缓存大小

    public long reserved;

    /**
     * 返回false：可以阻止glide去解析Manifest里的metadata标签。
     * true：默认，采用glide老的初始化方法，将遍历AndroidManifest中<glideModule value=”* “/>的标签，通过反射拿到对应的GlideModule实现类并实
     * 例化。
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //使用应用内部缓存目录作为磁盘缓存。
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, GLIDE_CACHE_DIR, GLIDE_CACHE_SIZE));
    }

    /**
     * Each call builds a new client with ten-minute connect and read timeouts, so a stalled image
     * request can hold its connection that long before it fails.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //设置网络框架为OKhttp
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();
        if (registry != null) {
            registry.append(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        }
    }


    public void ignoreLabel(String str){

    }

    public void ignoreNote(String str){

    }

    public void ignoreHint(String str){

    }

    public void ignoreTag(String str){

    }

    public void ignoreTitle(String str){

    }

    public void ignoreExtra(String str){

    }

    public void ignoreSource(String str){

    }

    public void ignoreMark(String str){

    }

    public void ignoreToken(String str){

    }

    public void ignoreValue(String str){

    }

    public void test03(String str){

    }

}
