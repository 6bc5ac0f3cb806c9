/*
 * Builds ad workers from AdConfig.AdRequestParams. All three provider methods apply the same
 * check: exactly one of a non-empty product ID or a SceneAdRequest must be supplied, or they log
 * an error and return null or return early. A product ID is wrapped in a new SceneAdRequest, while
 * a supplied request is passed on as given, together with the params' worker params and listener.
 * The tip variant also opens an ad tip on the worker, and the auto-play variant starts loading
 * itself and returns nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.obraren.business.ad.AutoLoadAdWorker;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.utils.LogUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class PreLoadAdWorkerFactory implements AdWorkerProvider {


    /**
     * Public field that is never read or written in this class.
     */
    public long unusedCounter;

    @Override
    public PreLoadAdWorker getPreLoadAdWorker(Activity activity, AdConfig.AdRequestParams params) {
        // TextUtils.isEmpty treats a null or empty product ID as absent, so giving neither input
        // fails here.
        if(TextUtils.isEmpty(params.getProductId()) && params.getSceneAdRequest() == null){
            LogUtils.e("productId or sceneAdRequest is null!");
            return null;
        }

        // Giving both inputs also fails, which makes the two sources mutually exclusive.
        if(!TextUtils.isEmpty(params.getProductId()) && params.getSceneAdRequest() != null){
            LogUtils.e("productId or sceneAdRequest should not be init together!");
            return null;
        }
        
        SceneAdRequest sceneAdRequest;
        // The product ID, when present, wins this branch; otherwise the caller's own request
        // object is used.
        if(!TextUtils.isEmpty(params.getProductId())){
            sceneAdRequest = new SceneAdRequest(params.getProductId());
        }else{
            sceneAdRequest = params.getSceneAdRequest();
        }
        return new PreLoadAdWorker(activity,sceneAdRequest,params.getAdWorkerParams(),params.getAdListener());
    }

    @Override
    public PreLoadAdWorker getPreLoadTipAdWorker(Activity activity, AdConfig.AdRequestParams params) {

        // Same validation as getPreLoadAdWorker; a failure returns null before any tip is opened.
        if(TextUtils.isEmpty(params.getProductId()) && params.getSceneAdRequest() == null){
            LogUtils.e("productId or sceneAdRequest is null!");
            return null;
        }

        if(!TextUtils.isEmpty(params.getProductId()) && params.getSceneAdRequest() != null){
            LogUtils.e("productId or sceneAdRequest should not be init together!");
            return null;
        }

        SceneAdRequest sceneAdRequest;
        if(!TextUtils.isEmpty(params.getProductId())){
            sceneAdRequest = new SceneAdRequest(params.getProductId());
        }else{
            sceneAdRequest = params.getSceneAdRequest();
        }

        PreLoadAdWorker preLoadAdWorker = new PreLoadAdWorker(activity,sceneAdRequest,params.getAdWorkerParams(),params.getAdListener());
        // Tip text and icon are applied to the same worker that is then returned.
        preLoadAdWorker.openADTip(params.getTip(),params.getTipIcon());
        return preLoadAdWorker;
    }

    @Override
    public void autoPlayAdWorker(Activity activity, AdConfig.AdRequestParams params) {

        // On invalid params this only logs; the caller gets no signal because the method returns
        // void.
        if(TextUtils.isEmpty(params.getProductId()) && params.getSceneAdRequest() == null){
            LogUtils.e("productId or sceneAdRequest is null!");
            return;
        }

        if(!TextUtils.isEmpty(params.getProductId()) && params.getSceneAdRequest() != null){
            LogUtils.e("productId or sceneAdRequest should not be init together!");
            return;
        }

        SceneAdRequest sceneAdRequest;
        if(!TextUtils.isEmpty(params.getProductId())){
            sceneAdRequest = new SceneAdRequest(params.getProductId());
        }else{
            sceneAdRequest = params.getSceneAdRequest();
        }

        AutoLoadAdWorker loadAdWorker = new AutoLoadAdWorker(activity,sceneAdRequest,params.getAdWorkerParams(),params.getAdListener());
        // Loading starts here, and no reference to the worker is kept or returned.
        loadAdWorker.autoLoad();
    }

    /**
     * This and the other ignore methods have empty bodies and discard their input.
     */
    public void ignoreName(String input) {
    }

    public void ignoreTag(String input) {
    }

    public void ignoreKey(String input) {
    }

    public void ignoreLabel(String input) {
    }

    public void ignoreValue(String input) {
    }

    public void ignoreText(String input) {
    }

    public void ignoreMessage(String input) {
    }

    public void ignoreToken(String input) {
    }

    /**
     * Interface method implemented with an empty body.
     */
    @Override
    public void test03(String input) {
    }

    public void ignoreCode(String input) {
    }

    public void ignorePath(String input) {
    }
}
