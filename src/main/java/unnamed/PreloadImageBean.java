/*
 * Carries image URLs and display fields bound from JSON by their fastjson names. preloadImg hands
 * work to the UI thread, where Glide fetches the main, sub and movie images at immediate priority
 * with the DATA disk strategy. DebugConfig extends BaseMessage with a timestamp and overrides
 * test03 with an empty body.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.business.utils.AppHelper;

public class PreloadImageBean {

    @JSONField(name = "img")
    public String img;

    public void acceptText(String s) {
    }

    public void test03(String s) {
    }

    public void ignoreText(String s) {
    }

    public void consumeText(String s) {
    }

    public void skipText(String s) {
    }

    public void receiveText(String s) {
    }

    public void discardText(String s) {
    }

    public void handleText(String s) {
    }

    public void noteText(String s) {
    }

    public void takeText(String s) {
    }

    public void dropText(String s) {
    }

    @JSONField(name = "action")
    public String action;
    @JSONField(name = "subImg")
    public String subImg;
    /**
     * The annotation name must match the incoming JSON key exactly, so the field can be renamed
     * but this string cannot change without losing the value.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgDispalyCondition;
    @JSONField(name = "movieImg")
    public String movieImg;
    public long vsim;

    public static class DebugConfig extends BaseMessage {
        public long timeStamp;

        public void acceptLabel(String s) {
        }

        public void ignoreLabel(String s) {
        }

        public void consumeLabel(String s) {
        }

        public void skipLabel(String s) {
        }

        public void receiveLabel(String s) {
        }

        public void hack(String s) {
        }

        @Override
        public void test03(String s) {
        }

        public void discardLabel(String s) {
        }

        public void handleLabel(String s) {
        }

        public void noteLabel(String s) {
        }

        public void takeLabel(String s) {
        }
    }

    public void preloadImg() {
        // Loading always starts through ThreadUtils2.runInUIThread, never directly on the caller's
        // thread.
        ThreadUtils2.runInUIThread(this::preloadImages);
    }

    private void preloadImages() {
        // Memory caching is left unchanged here despite the variable name; only priority and the
        // DATA disk strategy (source bytes cached) are set, and one options object serves all
        // three loads.
        RequestOptions skipMemoryCache = new RequestOptions().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.DATA);
        // Each image gets its own request through the application context, so the preloads follow
        // the application lifecycle rather than any screen's.
        Glide.with(AppHelper.getApplicationContext()).load(img).apply(skipMemoryCache).preload();
        Glide.with(AppHelper.getApplicationContext()).load(subImg).apply(skipMemoryCache).preload();
        Glide.with(AppHelper.getApplicationContext()).load(movieImg).apply(skipMemoryCache).preload();
    }
}
