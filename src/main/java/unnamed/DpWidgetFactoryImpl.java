/*
 * Implements the content SDK's widget factory. Each create method logs its params, builds a
 * fragment for draw, grid, news tabs or a single news tab, and uses the matching obtain() default
 * when params are null. The load methods apply the same default and hand off to a newly created
 * loader, passing a fixed integer that differs between sibling methods. Native news loading and
 * opening a news detail go through the NativeNewsLoader singleton, and pushing news goes to
 * NewsPusher.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public final class DpWidgetFactoryImpl implements IDPWidgetFactory {
    /**
     * Created eagerly at class load; the private constructor makes this the only instance.
     */
    public static volatile DpWidgetFactoryImpl instance = new DpWidgetFactoryImpl();

    private DpWidgetFactoryImpl() {
    }

    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams params) {
        // The log checks for null before calling toString. Because of the default below, the
        // fragment is never given null params.
        Logger5.log("DPWidgetFactory", "create draw params: " + (params == null ? "null" : params.toString()));
        com.bytedance.sdk.dp.proguard.draw.DrawFragment widget = new com.bytedance.sdk.dp.proguard.draw.DrawFragment();
        widget.setParams(params == null ? DPWidgetDrawParams.obtain() : params);
        return widget;
    }

    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams params) {
        Logger5.log("DPWidgetFactory", "create grid params: " + (params == null ? "null" : params.toString()));
        com.bytedance.sdk.dp.proguard.grid.GridFragment fragment = new com.bytedance.sdk.dp.proguard.grid.GridFragment();
        fragment.setParams(params == null ? DPWidgetGridParams.obtain() : params);
        return fragment;
    }

    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams params) {
        Logger5.log("DPWidgetFactory", "create news tabs params: " + (params == null ? "null" : params.toString()));
        com.bytedance.sdk.dp.proguard.news.NewsTabsFragment widget = new com.bytedance.sdk.dp.proguard.news.NewsTabsFragment();
        widget.setParams(params == null ? DPWidgetNewsParams.obtain() : params);
        return widget;
    }

    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams params) {
        Logger5.log("DPWidgetFactory", "create news one tab params: " + (params == null ? "null" : params.toString()));
        com.bytedance.sdk.dp.proguard.news.NewsFragment widget = new com.bytedance.sdk.dp.proguard.news.NewsFragment();
        widget.setParams(params == null ? DPWidgetNewsParams.obtain() : params);
        return widget;
    }

    @Override
    public void pushNews(@Nullable DPWidgetNewsParams params) {
        Logger5.log("DPWidgetFactory", "push news params: " + (params == null ? "null" : params.toString()));
        // Unlike every other method here, no default is applied, so NewsPusher can receive null.
        NewsPusher.push(params);
    }

    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        Logger5.log("DPWidgetFactory", "load video card params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        // The third argument is 1 here and 2 in loadSmallVideoCard; the two methods are otherwise
        // the same. The callback may be null and is passed on unchanged.
        com.bytedance.sdk.dp.proguard.videocard.VideoCardLoader.create().load(params, callback, 1);
    }

    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams params, @Nullable Callback callback) {
        Logger5.log("DPWidgetFactory", "load small video card params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        com.bytedance.sdk.dp.proguard.videocard.VideoCardLoader.create().load(params, callback, 2);
    }

    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams params, @Nullable Callback callback) {
        Logger5.log("DPWidgetFactory", "load video single card params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoSingleCardParams.obtain();
        }
        // Single-card loads pass 0 here and 1 in loadVideoSingleCard4News.
        com.bytedance.sdk.dp.proguard.singlecard.SingleCardLoader.create().load(params, callback, 0);
    }

    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams params, @Nullable Callback callback) {
        Logger5.log("DPWidgetFactory", "load video single card news params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoSingleCardParams.obtain();
        }
        com.bytedance.sdk.dp.proguard.singlecard.SingleCardLoader.create().load(params, callback, 1);
    }

    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams params, @Nullable IDPNativeData.DPNativeDataListener listener) {
        Logger5.log("DPWidgetFactory", "load native news params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        // Shares the NativeNewsLoader singleton with enterNewsDetail; the listener may be null.
        NativeNewsLoader.getInstance().load(params, listener);
    }

    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams params, long groupId, String url) {
        Logger5.log("DPWidgetFactory", "enter news detail params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        // groupId and url are passed on unchecked; only params gets a default.
        NativeNewsLoader.getInstance().enterDetail(params, groupId, url);
    }
}
