/*
 * Loads one Tencent GDT native unified ad inside the bidding flow inherited from
 * GdtBiddingAdLoader. onBiddingReady starts the request. Its listener stores the first returned ad
 * in nativeAd, applies its eCPM, builds nativeAdData and notifies adListener. On failure it
 * reports a bidding loss and moves on to the next source. Show, resume, destroy, the APK info
 * render, win and loss notices and advertiser reflection all read the same nativeAd, so each of
 * them does nothing until a load has succeeded, except reflectAdvertiserInfo, which has no null
 * guard.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.GdtNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerWrapper;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.AdApkInfoRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 广点通的广告加载器
 *
 *
 */
public class GdtNativeAdWorker extends GdtBiddingAdLoader {

    /**
     * 广点通的广告实例对象
     */
    private NativeUnifiedADData nativeAd;
    
    public long loadStartTime;

    public GdtNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void test03(String param) {
    }

    @Override
    protected void onBiddingFailedAbstract(String sourceChannel, int price) {
        if (this.nativeAd != null) {
            LogUtils.logd(AD_LOG_TAG, "平台：" + getSource().getSourceType() +
                    "，代码位：" + positionId + " 回传媒体竞价失败，sourceChannel：" + sourceChannel + "，输给的ecpm：" + price);
            this.nativeAd.sendLossNotification(price, 1, sourceChannel);
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any reflection failure in reflectAdvertiserInfo propagates to the caller as a Throwable.
        return reflectAdvertiserInfo();
    }

    @Override
    protected void onBiddingReady() {
        NativeUnifiedAD nativeUnifiedAD;
        // The listener is built first because both NativeUnifiedAD constructors below take it. Its
        // callbacks run later, when the SDK responds.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            public long unifiedLoadTime;

            public void onNotice(String param) {
            }

            public void onAlert(String param) {
            }

            public void onReport(String param) {
            }

            @Override
            public void onNoAD(AdError adError) {
                //结算金额竞价失败
                reportBiddingLoss("", 0, 3);
                // Order on failure: report the loss, log, start the next source, then record the
                // error code and message as "code-msg" in the failure statistics.
                LogUtils.loge(AD_LOG_TAG, "GDTLoader onADError: " + adError.getErrorCode() + ", " + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + "-" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result only falls through to the next source. Unlike onNoAD, it
                // records no failure statistic and no bidding loss.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, even if the SDK returns more. Every later method
                // depends on this field.
                nativeAd = list.get(0);
                // The price and its level are applied before adListener.onAdLoaded, so the loaded
                // callback already sees the eCPM.
                applyEcpmPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                nativeAdData = new GdtNativeAdData(nativeAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // The flag is set before the callback, so a listener that checks it inside
                // onAdLoaded sees the ad as loaded.
                loadSucceed = true;
                //加载成功回调
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            public void onRecord(String param) {
            }

            public void onEntry(String param) {
            }

            public void onMemo(String param) {
            }

            public void onHeader(String param) {
            }

            public void onBody(String param) {
            }

            public void onPayload(String param) {
            }

            public void test03(String param) {
            }

            public void onDigest(String param) {
            }
        };
        // A blank s2sToken selects the plain constructor. Otherwise the token is passed so the
        // request carries the server-side bidding token.
        if (TextUtils.isEmpty(s2sToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener, s2sToken);
        }
        // Requests a single ad, which matches the use of only list.get(0) above.
        nativeUnifiedAD.loadData(1);
    }

    /**
     * 展示信息流广告
     */
    @Override
    protected void doShow(Activity activity) {
        // Without loaded data no wrapper is installed, but renderNativeView still runs below.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                public long lastShowTime;

                public void onLine(String param) {
                }

                public void onPhrase(String param) {
                }

                public void onWord(String param) {
                }

                public void onQuote(String param) {
                }

                public void onSnippet(String param) {
                }

                public void onFragment(String param) {
                }

                @Override
                public void onAdShowed() {
                    // The win notice and the win report are sent only once the ad is shown and
                    // only if this loader won the bid, using adjustedEcpm as the price.
                    if (biddingWon && nativeAd != null) {
                        LogUtils.logd(AD_LOG_TAG, "平台：" + getSource().getSourceType() +
                                "，代码位：" + positionId + " 回传媒体竞价成功，二价的ecpm：" + adjustedEcpm);
                        nativeAd.sendWinNotification(adjustedEcpm);
                
                        reportBiddingWin(adjustedEcpm);
                    }
                    // The wrapped listener's onAdShowed runs after the win notices, so the
                    // original listener is still told that the ad was shown.
                    super.onAdShowed();
                }

                public void onSentence(String param) {
                }

                @Override
                public void test03(String param) {
                }

                public void onExcerpt(String param) {
                }

                public void onParagraph(String param) {
                }

                public void onPassage(String param) {
                }
            });
        }

        renderNativeView();
    }

    @Override
    protected NativeAdRender wrapperRender(NativeAdRender nativeRender) {
        // Only renders that can show APK details get the app info. Every render is still passed on
        // to the parent wrapper.
        if (nativeRender instanceof AdApkInfoRender) {
            this.setAdApkInfo((AdApkInfoRender) nativeRender);
        }
        return super.wrapperRender(nativeRender);
    }

    /**
     * 设置Apk信息
     * 
     */
    public void setAdApkInfo(AdApkInfoRender nativeRender) {
        // getAppMiitInfo may be null, for example for ads with no app download. In that case the
        // render is left unchanged.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            nativeRender.setAdAppVersionName(nativeAd.getAppMiitInfo().getVersionName());
            nativeRender.setAdAppAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            nativeRender.setAdAppPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeRender.setAdAppPermissions(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    public void onKeyword(String param) {
    }

    public void onCategory(String param) {
    }

    public void onSlogan(String param) {
    }

    @Override
    protected void onResume() {
        // The parent's resume runs first, then the SDK ad object, if one was loaded.
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The parent is torn down first. The SDK ad is destroyed afterwards, only if one was
        // loaded.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void onBrand(String param) {
    }

    protected JSONObject reflectAdvertiserInfo() throws Throwable {
        // Walks private fields of the loaded SDK ad object by name, then calls a declared method
        // on the superclass of the inner object. It throws if nativeAd is null or if any name is
        // absent from the SDK classes.
        Field minfo = nativeAd.getClass().getDeclaredField("a");
        minfo.setAccessible(true);
        Object a = minfo.get(nativeAd);

        Field mMBridge = a.getClass().getDeclaredField("s");
        mMBridge.setAccessible(true);
        Object s = mMBridge.get(a);

        Method source = s.getClass().getSuperclass().getDeclaredMethod("F");
        return (JSONObject) source.invoke(s);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Tells the bidding base that this source reports its own eCPM, set through applyEcpmPrice
        // on load.
        return true;
    }

    public void onTopic(String param) {
    }

    public void onHeadline(String param) {
    }

    public void onMark(String param) {
    }

    public void onBadge(String param) {
    }

    public void onFooter(String param) {
    }

    public void onBanner(String param) {
    }

}
