/*
 * Subclass of BaseAdLoader that passes all six constructor arguments to the parent unchanged. It
 * replaces test03 with an empty body and adds methods that ignore their string argument, so its
 * loading behaviour is the parent's. lastLoadTime is a public field that no shown code assigns.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class SecondaryAdWorker extends BaseAdLoader {

    public long lastLoadTime;

    /**
     * The constructor adds no checks or defaults of its own; validation and setup are left to
     * BaseAdLoader.
     */
    public SecondaryAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void test03(String param) {
    }

    public void onTitle(String param) {
    }

    public void onSubtitle(String param) {
    }

    public void onLabel(String param) {
    }

    public void onHint(String param) {
    }

    public void onNote(String param) {
    }

    public void onTag(String param) {
    }

    public void onCaption(String param) {
    }

    public void onSummary(String param) {
    }

    public void onDetail(String param) {
    }

    public void onRemark(String param) {
    }

}
