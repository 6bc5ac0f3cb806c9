/*
 * Abstract base for GDT ad loaders. When property is 5 and the configured GDT bidding mode is 1,
 * it first asks a server for an S2S token and bid price before loading; in every other case it
 * loads straight away. loadAfterInit starts the flow. The S2S callback re-posts to the UI thread,
 * stores the token, price and notice URLs, repeats any pending group comparison, and then calls
 * the subclass hook onBiddingReady unless the bid has already lost. Win and loss results from the
 * base AdLoader become adjusted prices in cents, which are sent to the notice URLs with their
 * macros filled in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.GdtNativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.data.result.GdtTemplateAdRender;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.AdSourceTypeFinder;
import com.obraren.sceneadsdk.adcore.ad.loader.config.BiddingConfig;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.TemplateAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.CommonRequest;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.utils.device.Md5Utils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.gdtcore.GDTSource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONObject;

/**
 * 广点通广告平台 抽象加载器
 *
 */
public abstract class GdtBiddingAdLoader extends AdLoader {

    /**
     * Read once when the instance is constructed, so a later config change only affects loaders
     * created afterwards.
     */
    protected final int biddingMode = BiddingConfig.getInstance().getGDTBiddingMode();

    /**
     * Bid price in yuan, taken from the S2S response in cents and divided by 100. It is null when
     * no S2S bid is in play or the price string could not be parsed.
     */
    protected Double bidPrice;

    /**
     * Passed to the reward video constructor; onS2sBidFailed sets it to null so subclasses load
     * without S2S.
     */
    protected String s2sToken;

    /**
     * Remembered so that a comparison requested before the S2S price arrives can be repeated in
     * onS2sBidResult once bidPrice is known.
     */
    private AdLoader competingLoader;

    protected boolean biddingWon;

    /**
     * Winning price in cents after the configured win markup, computed in biddingECPMWin.
     */
    protected int adjustedEcpm;

    /**
     * S2S 返回的竞价成功通知地址，参数带有${AUCTION_PRICE}宏，用于接收当前ecpm值。单位：分
     */
    protected String winNoticeUrl;

    public long startTimestamp;

    /** 竞价回传通知中的价格宏：
     * 用于接收当前ecpm值。单位：分,
     */
    private static final String PRICE_MACRO = "${AUCTION_PRICE}";

    /** 竞价失败回传通知的宏替换:
     * 用于接收广告竞败的原因，取值见 {@link BiddingCallbacks}
     */
    private static final String LOSS_NOTICE_MACRO = "${AUCTION_LOSS}";

    /** 竞价失败回传通知的宏替换:
     * 用于接收胜出方的ID
     */
    private static final String SEAT_ID_MACRO = "${AUCTION_SEAT_ID}";
    /** S2S 获胜时返回的竞价失败通知地址，参数带有 ${AUCTION_LOSS} 宏，用于接收广告竞败的原因。 */
    protected String lossNoticeUrl;

    /**
     * Resolved from the context, falling back to the top activity; isSupportCache reports false
     * while this is null.
     */
    protected Activity activity;

    public GdtBiddingAdLoader(Context context, AdSource adSource,
                              PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneId);
        activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * 竞价失败回调
     * @param winnerId    胜出平台的ID（平台类型的MD5）
     * @param winBidPrice   调整过的ecpm  单位：分
     */
    protected abstract void onBiddingFailedAbstract(String winnerId, int winBidPrice);

    @Override
    public void test03(String positionId) {

    }
    /**
     * 价格确定后（或非S2S模式时）开始真正加载广告
     */
    protected abstract void onBiddingReady();

    @Override
    protected void loadAfterInit() {

        // Only property 5 combined with bidding mode 1 contacts the server. Every other case
        // clears the token and price and calls onBiddingReady at once.
        if (property == 5) {
            if(biddingMode == 1) {
                // The buyer id from the GDT SDK is sent with the app id and position id in the
                // token request.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId();
                //获取s2sToken 和 广告价格
                S2sBiddingManager.getInstance().requestS2SBiddingToken(getAppId(), positionId, buyerId, new RequestCallback<S2sBiddingResponse>() {

                    public long timestamp;
                    // Both success and failure are re-posted to the UI thread before they touch
                    // loader state.
                    @Override
                    public void onSuccess(S2sBiddingResponse response) {
                        //run in ui thread
                        ThreadUtils2.runInUIThread(() -> handleS2sResponse(response));
                    }

                    @Override
                    public void onFail(String error) {
                        dispatchS2sFailure(String.valueOf(504), error);
                    }

                    private void dispatchS2sFailure(String status, String error) {
                        //run in ui thread
                        ThreadUtils2.runInUIThread(() -> handleS2sFailure(status, error));
                    }

                    // Ignored once the base loader has marked the load as timed out, so a late
                    // reply cannot resume a load already given up. Only the first bid of the first
                    // seat is read. If that bid has a non-null price the result is accepted;
                    // otherwise the response's nbr becomes the failure status.
                    private void handleS2sResponse(S2sBiddingResponse response) {
                        if(isTimeOut){
                            return;
                        }
                        String s2sToken = response.s2sToken;
                        List<S2sBiddingResponse.SeatBid> bidList = response.seatbid;
                        Double price = null;
                        String nurl = null;
                        String lurl = null;
                        if(bidList != null && !bidList.isEmpty()){
                            List<S2sBiddingResponse.SeatBid.Bid> bidItems = bidList.get(0).bid;
                            if(bidItems != null && !bidItems.isEmpty()){
                                S2sBiddingResponse.SeatBid.Bid bidItem = bidItems.get(0);
                                if(bidItem.price != null){
                                    //返回的竞价 单位是分 需要转换成元
                                    try {
                                        // The price arrives in cents, so "1250" becomes 12.5. A
                                        // non-numeric string leaves price null, yet the token and
                                        // notice URLs are still accepted below.
                                        price = Double.parseDouble(bidItem.price) / 100.0d;
                                    } catch (Exception e) {
                                    }
                                    nurl = bidItem.nurl;
                                    lurl = bidItem.lurl;
                                    onS2sBidResult(s2sToken, price, nurl, lurl);
                                    return;
                                }
                            }
                        }
                        dispatchS2sFailure(response.nbr, "s2s获取价格失败");
                    }

                    // Ignored after a timeout. Otherwise it moves to the next loader, records the
                    // failure with the status as prefix, and reports a loss with an empty winner,
                    // zero price and reason 4, the value of NO_RETURN_PACKAGE. onBiddingReady is
                    // not called on this path.
                    private void handleS2sFailure(String status, String error) {
                        if(isTimeOut){
                            return;
                        }
                        loadNext();
                        loadFailStat(status + "-s2s请求失败，" + error);
                        reportBiddingLoss("", 0, 4);
                    }

                    @Override
                    public void test03(String s) {
                    }

                });
            } else {
                onS2sBidFailed();
            }
        } else {
            onS2sBidFailed();
        }
    }

    /**
     * Sets the current source's ecpm in yuan. In S2S mode it uses bidPrice when present. In other
     * property 5 modes the ecpm argument is in cents, so 1500 becomes 15.0, while -1 leaves the
     * price untouched. Otherwise originalEcpm is parsed as a number, and a parse failure is
     * ignored.
     */
    protected void applyEcpmPrice(int ecpm, String originalEcpm) {
        if (property == 5) {
            if(biddingMode == 1){
                if(bidPrice != null){
                    setCurADSourceEcpmPrice(bidPrice);
                }
            } else {
                if(ecpm != -1){
                    setCurADSourceEcpmPrice(ecpm / 100.0d);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(originalEcpm));
            } catch (Exception e) {
            }
        }
    }

    /**
     * S2S模式下，真正加载前与同组广告位比较ecpm，比不过时直接按竞价失败处理
     */
    @Override
    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
        // A loader is never compared with itself.
        if(this == adLoader){
            return;
        }
        // In S2S mode the competitor is stored even while bidPrice is still null; the check then
        // runs when onS2sBidResult calls back here. A tie counts as a loss because the test is >=.
        if (property == 5 && biddingMode == 1) {
            competingLoader = adLoader;
            if(bidPrice != null){
                if (competingLoader.getEcpmByProperty() >= bidPrice) {
                    LogUtils.logd(AD_LOG_TAG, "平台：" + getSource().getSourceType() + "-S2S加载模式，代码位：" + positionId + " 还未真正加载，但ecpm比不过："
                            + adLoader.getEcpmByProperty() + "，比不过代码位平台：" + adLoader.getSource().getSourceType() + "，二价的代码位：" + adLoader.getPositionId() + "，直接返回竞价失败");
                    //上报竞败S2S
                    biddingECPMLoss(adLoader);
                    //加载下一个广告
                    loadNext();
                    loadFailStat("505-S2S未填充前竞价失败");
                    // This flag stops onS2sBidResult from calling onBiddingReady, so the ad is not
                    // requested after losing here.
                    biddingS2SFailed = true;
                }
            }
        }
    }

    /**
     * The outcome is stored before comparing, because compareGroupAdLoaderEcpm reads bidPrice and
     * may set biddingS2SFailed, which decides whether onBiddingReady runs.
     */
    private void onS2sBidResult(String s2sToken, Double price, String nurl, String lurl){
        this.s2sToken = s2sToken;
        this.bidPrice = price;
        this.winNoticeUrl = nurl;
        this.lossNoticeUrl = lurl;
        this.setCurADSourceEcpmPrice(this.bidPrice);
        if(this.competingLoader != null){
            compareGroupAdLoaderEcpm(competingLoader);
        }
        if(!biddingS2SFailed){
            onBiddingReady();
        }
    }

    /**
     * With token and price cleared, subclasses load without S2S and applyEcpmPrice skips the
     * bidPrice path.
     */
    private void onS2sBidFailed(){
        this.s2sToken = null;
        this.bidPrice = null;
        onBiddingReady();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeFinder.findAdSourceTypeByAdSource(this);
    }

    /**
     * 获取广点通平台的appId
     * @return appId  平台appId
     */
    public String getAppId() {
        return ((GDTSource)getSource()).getAppId();
    }
    @Override
    public boolean isSupportCache() {
        return activity != null;
    }
    @Override
    protected NativeAdRender wrapperRender(NativeAdRender render) {
        return new GdtNativeAdRender(render);
    }

    @Override
    protected TemplateAdRender wrapperRender(TemplateAdRender render) {
        return new GdtTemplateAdRender(render);
    }

    /**
     * 创建激励视频对象
     *
     * @param context
     * @param positionId
     * @param adListener
     * @param s2sToken 为空时不使用S2S竞价token
     * @return
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String positionId, RewardVideoADListener adListener, String s2sToken) {
        RewardVideoAD rewardVideo;
        // An empty or null token selects the plain constructor; otherwise the token is passed with
        // the S2S flag set to true.
        if(TextUtils.isEmpty(s2sToken)){
            rewardVideo = new RewardVideoAD(context, positionId, adListener);
        } else {
            rewardVideo = new RewardVideoAD(context, positionId, adListener, true, s2sToken);
        }
        // User id and custom data come from base-class helpers and are attached for server-side
        // reward verification.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideo.setServerSideVerificationOptions(options);
        return rewardVideo;
    }


    /**
     * 创建模板激励视频对象
     *
     * @param context
     * @param positionId
     * @param adListener
     * @return
     */
    protected ExpressRewardVideoAD createExpressRewardVideoAd(Context context, String positionId, ExpressRewardVideoAdListener adListener) {
        // Uses the same verification options as createRewardVideoAd, but no S2S token is passed
        // for the express variant.
        ExpressRewardVideoAD rewardVideoAD = new ExpressRewardVideoAD(context, positionId, adListener);
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject advertiserJSON = null;
        try {

            // The ext value is itself a JSON string and defaults to "{}", so a missing ext yields
            // null package and app names.
            JSONObject advertisers = (JSONObject) getAdvertisersInformation();
            if (advertisers != null) {
                advertiserJSON = new JSONObject();
                advertiserJSON.put("developer_name", advertisers.optString("corporation_name", null));
                advertiserJSON.put("desc", advertisers.optString("desc", null));
                advertiserJSON.put("title", advertisers.optString("txt", null));
                JSONObject extMap = new JSONObject(advertisers.optString("ext", "{}"));
                advertiserJSON.put("package_name", extMap.optString("pkg_name", null));
                advertiserJSON.put("app_name", extMap.optString("appname", null));
            }

        } catch (Throwable e) {
            // Catching Throwable keeps any failure here from escaping. Fields already put into
            // advertiserJSON before the failure are still copied in the finally block.
            e.printStackTrace();
            LogUtils.loge(null, "反射广点通，出现异常");
        } finally {
            if (advertiserJSON != null) {
                mStatisticsAdBean.setAdAppName(advertiserJSON.optString("app_name", null));
                mStatisticsAdBean.setAdAppDeveloperName(advertiserJSON.optString("developer_name", null));
                mStatisticsAdBean.setAdAppPackageName(advertiserJSON.optString("package_name", null));
                mStatisticsAdBean.setAdDesc(advertiserJSON.optString("desc", null));
                mStatisticsAdBean.setAdTitle(advertiserJSON.optString("title", null));

            }
        }
    }

    //region 竞价结果通知

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        // The base class runs first, and the rest applies only when property is 5. A null adLoader
        // means no second price, so the win price is the markup alone, truncated. Example: a
        // competitor at 8.9 with a win markup of 0.2 gives 9.1, truncated to 9, which is 900
        // cents.
        super.biddingECPMWin(adLoader);
        if (property == 5) {
            biddingWon = true;
            if(adLoader == null){
                adjustedEcpm = calcWinEcpm(0);
            } else {
                adjustedEcpm = calcWinEcpm(adLoader.getEcpmByProperty());
            }
            LogUtils.logd(AD_LOG_TAG, "平台：" + getSource().getSourceType() + "调整过的ecpm：" + adjustedEcpm);
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (property == 5) {
            // The loss price is the winner's ecpm plus the loss markup, in cents. The winner id is
            // the MD5 of the winner's source type and goes to both the subclass hook and the loss
            // notice, with reason LOW_PRICE.
            int adjustedEcpm = calcLossEcpm(adLoader.getEcpmByProperty());
            LogUtils.logd(AD_LOG_TAG, "平台：" + getSource().getSourceType() + "调整过的ecpm：" + adjustedEcpm);
            onBiddingFailedAbstract(Md5Utils.MD5Encode(adLoader.getSource().getSourceType()), adjustedEcpm);
            reportBiddingLoss(Md5Utils.MD5Encode(adLoader.getSource().getSourceType()), adjustedEcpm, BiddingCallbacks.LOW_PRICE);
        }
    }
    //endregion

    /**
     * 竞败价格计算：
     * 价格（元）加上配置的竞败加价，向下取整后转换为分
     *
     * @return
     */
    private int calcLossEcpm(double bidPrice) {

        BigDecimal lossPriceBigDecimal = BiddingConfig.getInstance().getLossPrice();

        // The sum is truncated to whole yuan before scaling, so the result is a multiple of 100.
        // Example: 12.34 with a loss markup of 0.5 gives 12.84, then 12, then 1200.
        int lossEcpm = BigDecimal.valueOf(bidPrice).add(lossPriceBigDecimal).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100L)).intValue();

        return lossEcpm;
    }

    /**
     * 竞胜价格计算：
     * 价格（元）加上配置的竞胜加价，向下取整后转换为分
     *
     * @return
     */
    private int calcWinEcpm(double bidPrice) {

        BigDecimal winPriceBigDecimal = BiddingConfig.getInstance().getWinPrice();

        // Same truncation as calcLossEcpm but with the win markup; the result is in cents.
        int winEcpm = BigDecimal.valueOf(bidPrice).add(winPriceBigDecimal).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100L)).intValue();

        return winEcpm;
    }

    /**
     * 竞胜通知给广点通
     */

    protected void reportBiddingWin(int ecpm) {
        // Sent only when a win notice URL was received in S2S mode. A zero ecpm fills the price
        // macro with an empty string. The filled URL is written back to winNoticeUrl, so a later
        // call finds no macro and sends the same filled address.
        if (winNoticeUrl != null && property == 5 && biddingMode == 1) {
            //替换宏
            winNoticeUrl = winNoticeUrl.replace(PRICE_MACRO, ecpm == 0 ? "" : String.valueOf(ecpm));
            LogUtils.logd("GDT_" + sceneAdId, "竞价成功回传：" + winNoticeUrl);
            // 上报胜出通知
            CommonRequest bidRequest = (CommonRequest) CommonRequest.requestBuilder(SceneAdSdk.getApplication()).Url(winNoticeUrl).Success(s -> {
                onWinNoticeSuccess(s);
            }).Fail((e) -> {
                onWinNoticeFailure(e);
            }).build();
            // The response or Volley error is only logged; loader state is not changed by the
            // outcome.
            bidRequest.request();
        }
    }


    private void onWinNoticeSuccess(String response) {
        LogUtils.logd("GDT_" + sceneAdId, "竞价成功回传成功");
    }

    private void onWinNoticeFailure(VolleyError error) {
        LogUtils.logd("GDT_" + sceneAdId, "竞价成功回传失败");
    }


    /**
     * 竞败通知给广点通
     *
     * @param loseType 竞败原因，取值见 {@link BiddingCallbacks}
     * @param winAdvId 胜出方的ID
     * @param ecpm     最高出价的ecpm
     */
    protected void reportBiddingLoss(String winAdvId, int ecpm, int loseType) {
        // Same gating as reportBiddingWin. It fills the price, winner id and reason macros and
        // stores the result back in lossNoticeUrl.
        if (lossNoticeUrl != null && property == 5 && biddingMode == 1) {
            //替换宏
            lossNoticeUrl = lossNoticeUrl.replace(PRICE_MACRO, ecpm == 0 ? "" : String.valueOf(ecpm))
                    .replace(SEAT_ID_MACRO, winAdvId)
                    .replace(LOSS_NOTICE_MACRO, String.valueOf(loseType));
            LogUtils.logd("GDT_" + sceneAdId, "竞价失败回传：" + lossNoticeUrl);

            // 上报失败通知
            CommonRequest bidRequest = (CommonRequest) CommonRequest.requestBuilder(SceneAdSdk.getApplication()).Url(lossNoticeUrl).Success((s) -> {
                onLossNoticeSuccess(s);
            }).Fail((e) -> {
                onLossNoticeFailure(e);
            }).build();
            bidRequest.request();
        }

    }

    private void onLossNoticeSuccess(String s) {
        LogUtils.logd("GDT_" + sceneAdId, "竞价失败回传成功");
    }

    private void onLossNoticeFailure(VolleyError e) {
        LogUtils.logd("GDT_" + sceneAdId, "竞价失败回传失败");
    }

    /**
     * Reason codes substituted for the loss macro in reportBiddingLoss. LOW_PRICE comes from
     * biddingECPMLoss, and the NO_RETURN_PACKAGE value from a failed S2S request.
     */
    public interface BiddingCallbacks {

        int LOW_PRICE = 1;
        int TIME_OUT = 2;
        int NO_AD = 3;
        int NO_RETURN_PACKAGE = 4;
        int GET_AD_OVER_EXPIRATION_TIME = 5;
        int OTHER = -1;

        default void test03(String s) {
        }
    }
}
