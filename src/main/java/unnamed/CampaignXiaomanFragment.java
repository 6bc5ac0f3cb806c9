/*
 * Adapts a CampaignFragment to the XiaomanFragment contract. The constructor sets the fragment's
 * place id and ad source "1", builds a CampaignCallback from the notify URL and app id, attaches
 * it to the activity and installs it on the fragment. Loading state, back presses and extra
 * functions go through that callback until destroy releases it; after that each of these calls
 * does nothing, while getNativeFragment still returns the same fragment.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bx.adsdk.CampaignFragment;
import com.obraren.content.IPluginViewState;
import com.obraren.content.scene.XiaomanModule;
import com.obraren.content.scene.xiaoman.XiaomanExtra;
import com.obraren.content.scene.xiaoman.XiaomanFragment;

public final class CampaignXiaomanFragment implements XiaomanFragment {

    /**
     * One fragment per adapter, created with XiaomanModule's user id when the adapter is
     * constructed.
     */
    private final CampaignFragment campaignFragment = CampaignFragment.newInstance(XiaomanModule.getUserId());

    private CampaignCallback callback;

    public CampaignXiaomanFragment(Activity activity, String placeId, String notifyUrl, String wxAppId) {
        // 设置广告位id
        campaignFragment.setPlaceId(placeId);
        //设置广告源
        campaignFragment.setAdSources("1");

        callback = new CampaignCallback(notifyUrl, wxAppId, campaignFragment);
        callback.attach(activity);
        campaignFragment.setCallback(callback);
    }

    @Override
    public Fragment getNativeFragment() {
        return campaignFragment;
    }

    @Override
    public void setLoading(IPluginViewState loading) {
        if (callback != null) {
            callback.setLoading(loading);
        }
    }

    @Override
    public void backPressed() {
        if (callback != null) {
            campaignFragment.backButtonClick(callback);
        }
    }

    @Override
    public void destroy() {
        if (callback != null) {
            callback.release();
            // Clearing the field turns later setLoading, backPressed and setExtraFunction calls
            // into no-ops and stops a second destroy from releasing again.
            callback = null;
        }
    }

    @Override
    public void setExtraFunction(XiaomanExtra t) {
        if (callback != null) {
            callback.setExtraFunction(t);
        }
    }
}
