package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.PlaceholderFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded native ads of the feed widgets, pooled by ad code id. A widget registers its ad listener
 * under its key (FieldInfo.getFlags()); each ad that arrives is announced on EventBus with its
 * code id (a ValueBuilder), so a presenter that holds a page for the first ad can render it.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public final Map<Integer, IDPAdListener> listeners = new ConcurrentHashMap<>();

    private final Map<String, List<NativeAd2>> pool = new ConcurrentHashMap<>();
    private final Map<String, Integer> loading = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the widget's ad listener and starts loading one ad for the slot. A slot without a
     * code id (ads switched off) loads nothing.
     */
    public void loadAd(int type, FieldInfo field, IDPAdListener listener) {
        if (field == null) {
            return;
        }
        if (listener != null) {
            listeners.put(field.getFlags(), listener);
        }
        requestAd(field);
    }

    /** Loads ads until the slot holds more than index of them. */
    public void cacheAd(FieldInfo field, int index) {
        if (field == null || TextUtils.isEmpty(field.getName())) {
            return;
        }
        for (int i = ads(field.getName()).size() + loadingCount(field.getName()); i <= index; i++) {
            requestAd(field);
        }
    }

    /** Whether an ad is ready for the index-th ad place of the page being built. */
    public boolean shouldInsertAd(FieldInfo field, int index) {
        if (field == null || TextUtils.isEmpty(field.getName())) {
            return false;
        }
        boolean ready = ads(field.getName()).size() > index;
        // Keeps one ad more than asked for loading, so the next place finds one.
        cacheAd(field, index + 1);
        return ready;
    }

    /** Takes the next ready ad of the slot (null when none), and loads one in its place. */
    public NativeAd2 getNativeAd(FieldInfo field) {
        if (field == null || TextUtils.isEmpty(field.getName())) {
            return null;
        }
        List<NativeAd2> ads = ads(field.getName());
        NativeAd2 ad = null;
        synchronized (ads) {
            if (!ads.isEmpty()) {
                ad = ads.remove(0);
            }
        }
        requestAd(field);
        return ad;
    }

    /** Drops the widget's ad listener. */
    public void release(int key) {
        listeners.remove(key);
    }

    private void requestAd(final FieldInfo field) {
        if (TextUtils.isEmpty(field.getName())) {
            return;
        }
        loading.put(field.getName(), loadingCount(field.getName()) + 1);
        // The ad network answers asynchronously, on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading.put(field.getName(), loadingCount(field.getName()) - 1);
                List<NativeAd2> ads = ads(field.getName());
                synchronized (ads) {
                    ads.add(new PlaceholderFeedAd(AppContext.getContext(), field.getName()));
                }
                EventBus.getInstance().post(ValueBuilder.create().setValue(field.getName()));
            }
        });
    }

    private int loadingCount(String codeId) {
        Integer count = loading.get(codeId);
        return count == null ? 0 : count;
    }

    private List<NativeAd2> ads(String codeId) {
        List<NativeAd2> ads = pool.get(codeId);
        if (ads == null) {
            ads = new ArrayList<>();
            pool.put(codeId, ads);
        }
        return ads;
    }
}
