/*
 * Supplies NOVEL_XIAOMAN content either as an embeddable fragment or by initialising NovelManager
 * to open its own screens. Both paths resolve the user id from params and wrap the config in a
 * NovelCallbackAdapter carrying the caller's detail listener. Both also send the same two
 * statistics reports. onDestroy clears the stored activity, after which startActivity uses the top
 * activity instead.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.content.ContentLog;
import com.obraren.content.ContentType;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.novel.NovelLoader;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.novel.XiaomanFragment;

import iwangzha.com.novel.NovelAllFragment;
import iwangzha.com.novel.manager.NovelManager;

public final class XiaomanNovelLoader implements NovelLoader {

    private final NovelParams params;
    private final ContentConfig config;
    private Activity activity;

    public XiaomanNovelLoader(Activity activity, NovelParams params, ContentConfig config) {
        this.activity = activity;
        this.params = params;
        this.config = config;
    }

    @Override
    public ContentType getType() {
        return ContentType.NOVEL_XIAOMAN;
    }

    @Override
    public Fragment loadFragment() {
        // An empty user id is only logged; loading continues, and the fragment is created with
        // whatever the resolver returned.
        String userId = NovelUserIdResolver.resolveUserId(params);
        if (TextUtils.isEmpty(userId)) {
            ContentLog.e("请传入用户id");
        }

        NovelAllFragment fragment = NovelAllFragment.newInstance(userId);
        NovelCallbackAdapter adapter = new NovelCallbackAdapter(config);
        adapter.setDetailListener(params.getDetailListener());
        fragment.setPlaceId(config.sourceId);
        fragment.setNovelTxcCallback(adapter);

        ContentStatistics.newRequest("Hummer_info_request").config(config).request23();

        NovelStatReporter.report(config);

        // The novel fragment is returned inside a XiaomanFragment wrapper, not directly.
        XiaomanFragment wrapper = new XiaomanFragment();
        wrapper.setFragment(fragment);
        return wrapper;
    }

    @Override
    public void onDestroy() {
        activity = null;
    }

    @Override
    public void startActivity() {
        String userId = NovelUserIdResolver.resolveUserId(params);
        if (TextUtils.isEmpty(userId)) {
            ContentLog.e("请传入用户id");
        }

        NovelCallbackAdapter adapter = new NovelCallbackAdapter(config);
        adapter.setDetailListener(params.getDetailListener());
        // When onDestroy has run or a null activity was passed in, ActivityUtils.getTopActivity
        // supplies the activity instead.
        NovelManager.init(activity != null ? activity : ActivityUtils.getTopActivity(), userId, config.sourceId, adapter);

        ContentStatistics.newRequest("Hummer_info_request").config(config).request23();

        NovelStatReporter.report(config);
    }

}
