/*
 * Lazily created, process-wide facade that owns a FeedConfigManager and the SettingPresenter built
 * on it, and exposes the stored values under its own getter names. Callers fetch it with
 * getInstance and call refresh to load the config and request settings. They then read values
 * through getters that each delegate to one store accessor. Several getters turn a stored int into
 * a flag, and two return fixed numbers.
 */
package unnamed;

import java.util.List;

public class ConfigManager {

    /**
     * Shared by every getter and by the presenter, which receives this same instance in the
     * constructor.
     */
    private FeedConfigManager store;

    private SettingPresenter settingPresenter;

    /**
     * Volatile so that a thread seeing a non-null reference outside the lock also sees a fully
     * constructed instance.
     */
    private volatile static ConfigManager INSTANCE;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The store must exist before the presenter is built, because the presenter is handed it.
     */
    private ConfigManager() {
        store = new FeedConfigManager();
        settingPresenter = new SettingPresenter(store);
    }

    /**
     * Calls loadConfig on the store before requestSetting on the presenter; getters read whatever
     * the store holds at the moment they are called.
     */
    public void refresh() {
        store.loadConfig();
        settingPresenter.requestSetting();
    }

    /**
     * Returns the store's primary color index; getters in this class are named independently of
     * the store accessors they call.
     */
    public int getFirstAdIndex() {
        return store.getPrimaryColorIndex();
    }


    public int getSecondAdInterval() {
        return store.getPrimarySecond();
    }

    public int getThirdAdInterval() {
        return store.getPrimaryThird();
    }

    /**
     * Reads the secondary group's first value; the primary, secondary, tertiary, quaternary,
     * quinary and senary groups each supply three getters here.
     */
    public int getFirstAdPosition() {
        return store.getSecondaryFirst();
    }

    public int getAdInterval() {
        return store.getSecondarySecond();
    }



    public int getSecondAdPosition() {
        return store.getSecondaryThird();
    }

    public int getAlertRedColor() {
        return store.getTertiaryFirst();
    }

    public int getDarkColor() {
        return store.getTertiarySecond();
    }

    public int getGrayColor() {
        return store.getTertiaryThird();
    }

    public int getVideoCardAdFirstPos() {
        return store.getQuaternaryFirst();
    }

    public int getVideoCardAdFollowSep() {
        return store.getQuaternarySecond();
    }


    public int getVideoCardAdFollowPos() {
        return store.getQuaternaryThird();
    }


    /**
     * Options 2 to 7 map in order onto the three quinary values and then the three senary values.
     */
    public int getOption2() {
        return store.getQuinaryFirst();
    }


    public int getOption3() {
        return store.getQuinarySecond();
    }


    public int getOption4() {
        return store.getQuinaryThird();
    }


    public int getOption5() {
        return store.getSenaryFirst();
    }


    public int getOption6() {
        return store.getSenarySecond();
    }


    public int getOption7() {
        return store.getSenaryThird();
    }

    public String getTextColorGray() {
        return store.getTextColorGray();
    }

    public String getTextColorRed() {
        return store.getTextColorRed();
    }

    public String getTextColorWhite() {
        return store.getTextColorWhite();
    }

    public String getTextColorDark() {
        return store.getTextColorDark();
    }

    public String getTextColorHighlight() {
        return store.getTextColorHighlight();
    }

    public String getTextColorLight() {
        return store.getTextColorLight();
    }

    public String getTextColorShadow() {
        return store.getTextColorShadow();
    }

    public String getTextColorAlert() {
        return store.getTextColorAlert();
    }

    public String getTextColorLink() {
        return store.getTextColorLink();
    }

    /**
     * The title, source and comment colors come from the store's second dark color, second gray
     * color and ad style strings, respectively.
     */
    public String getTitleColor() {
        return store.getTextColorDark2();
    }

    public String getSourceColor() {
        return store.getTextColorGray2();
    }

    public String getCommentColor() {
        return store.getAdStyle();
    }


    public String getTextColorBlack() {
        return store.getTextColorBlack();
    }


    public List<ChartData2.ChartEntry> getCategories() {
        return store.getCategories();
    }


    /**
     * These text sizes come from page and refresh fields: title from page size, source from page
     * count, author from page step, and comment from the max refresh delay.
     */
    public int getTitleTextSize() {
        return store.getPageSize();
    }

    public int getSourceTextSize() {
        return store.getPageCount();
    }

    public int getAuthorTextSize() {
        return store.getPageStep();
    }

    public int getCoverFlag() {
        return store.getCoverFlag();
    }

    public int getDescTextSize() {
        return store.getTitleFlag();
    }

    public int getCacheTimeout() {
        return store.getCacheTimeout();
    }

    public int getMinRefreshDelay() {
        return store.getMinRefreshDelay();
    }

    public int getCommentTextSize() {
        return store.getMaxRefreshDelay();
    }

    public int getRetryCount() {
        return store.getRetryCount();
    }

    public int getPageLimit() {
        return store.getPageLimit();
    }

    public boolean isRefreshIntervalOn() {
        // True only when the stored value is exactly 1; 0, 2 or a negative value all read as off,
        // the same rule every boolean getter below uses.
        return store.getRefreshInterval() == 1;
    }

    public int getLoadMode() {
        return store.getLoadMode();
    }

    public boolean isFillTallScreen() {
        return store.getSplashDelay() == 1;
    }


    public boolean isBannerSpacingOn() {
        return store.getBannerSpacing() == 1;
    }


    public boolean isBannerHeightOn() {
        return store.getBannerHeight() == 1;
    }


    public boolean isBannerWidthOn() {
        return store.getBannerWidth() == 1;
    }


    public boolean isBannerMarginOn() {
        return store.getBannerMargin() == 1;
    }


    public boolean isBannerRadiusOn() {
        return store.getBannerRadius() == 1;
    }


    public boolean isBannerPaddingOn() {
        return store.getBannerPadding() == 1;
    }


    public boolean isBannerAlphaOn() {
        return store.getBannerAlpha() == 1;
    }


    public boolean isBannerStepOn() {
        return store.getBannerStep() == 1;
    }


    public boolean isBannerDelayOn() {
        return store.getBannerDelay() == 1;
    }


    public boolean isCoverCenterInside() {
        return store.getCoverPolicy() == 1;
    }

    public int getListMode() {
        return store.getListMode();
    }

    public int getListCount() {
        return store.getListCount();
    }

    /**
     * The corner radius and the three visible ranges below come from the list height, list width,
     * list margin and cache limit values.
     */
    public int getCoverCornerRadius() {
        return store.getListHeight();
    }

    /** Bottom margin of the draw pages' controls, in dp; the settings carry none. */
    public int getBottomMargin() {
        return 0;
    }

    /** Text size of the draw ad page's music line, in sp. */
    public int getMusicTextSize() {
        return 12;
    }

    public int getDetailDrawVisibleRange() {
        return store.getListWidth();
    }

    public int getVideoVisibleRange() {
        return store.getListMargin();
    }

    public int getDefaultVisibleRange() {
        return store.getCacheLimit();
    }
}
