/*
 * Holds the list page's display settings in fields that start from built-in defaults and are
 * overwritten from a config object. loadConfig restores the last saved config from SharedPrefs,
 * where it is kept as Base64 of a JSON string, parses it with ConfigParser and passes it to
 * applyConfig without saving. A fresh config can be passed to applyConfig with save set, which
 * also writes it back on a background task. applyConfig hands each section of ConfigHolder2 to its
 * own apply method, and a null section leaves those fields at their current values; color getters
 * pass through DisplayUtils.colorOrDefault.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 列表页配置管理类
 */
class FeedConfigManager {
    /**
     * Static hex color strings, each used twice: as the starting value of an instance color field
     * below and as the fallback its getter passes to DisplayUtils.colorOrDefault.
     */
    private static String grayColor = "#999999";
    private static String redColor = "#f04142";
    private static String whiteColor = "#ffffff";
    private static String dimGrayColor = "#999999";
    private static String darkColor = "#222222";
    private static String primaryRedColor = "#f04142";
    private static String shadowColor = "#0a202225";
    private static String lightRedColor = "#fff2f2";
    private static String blackColor = "#000000";
    private static String highlightRedColor = "#f04142";
    private static String textDarkColor = "#222222";
    private static String alertRedColor = "#ec494c";
    private static String linkRedColor = "#f04142";
    /**
     * Set from the stored update_time in loadConfig, then replaced by the holder's duration
     * whenever a non-null holder is applied.
     */
    private long updateTime;
    /**
     * Six groups of three ints with defaults, filled from the matching sub-objects of the style
     * section; each group is replaced as a whole, and only when its sub-object is present.
     */
    private int primaryColorIndex = 4;
    private int primarySecond = 5;
    private int primaryThird = 5;
    private int secondaryFirst = 4;
    private int secondarySecond = 5;
    private int secondaryThird = 5;
    private int tertiaryFirst = 3;
    private int tertiarySecond = 3;
    private int tertiaryThird = 3;
    private int quaternaryFirst = 4;
    private int quaternarySecond = 5;
    private int quaternaryThird = 5;
    private int quinaryFirst = 1;
    private int quinarySecond = 3;
    private int quinaryThird = 3;
    private int senaryFirst = 3;
    private int senarySecond = 3;
    private int senaryThird = 3;

    private int adStyle = 0;

    /**
     * Each color field starts from a static default whose name can differ from its own:
     * textColorGray starts as linkRedColor, "#f04142", and getTextColorGray falls back to that
     * same constant.
     */
    private String textColorGray = linkRedColor;
    private String textColorRed = primaryRedColor;
    private String textColorWhite = redColor;
    private String textColorDark = lightRedColor;
    private String textColorHighlight = highlightRedColor;
    private String textColorLight = textDarkColor;
    private String textColorShadow = shadowColor;
    private String textColorAlert = whiteColor;
    private String textColorLink = alertRedColor;
    private String textColorDark2 = darkColor;
    private String textColorGray2 = grayColor;
    private String adTextColor = dimGrayColor;
    /**
     * Only set here; applyCategoryConfig copies no value into it, so it stays blackColor.
     */
    private String textColorBlack = blackColor;
    /**
     * Default 60; replaced by the style section's version and read back through getPageLimit.
     */
    private int cacheTimeout = 60;
    /**
     * The banner values are replaced together from the category section's banner sub-object; each
     * is read by a getter with a different name, for example bannerSpacing through getPageSize.
     */
    private int bannerSpacing = 17;
    private int bannerHeight = 12;
    private int bannerWidth = 15;
    private int bannerMargin = 15;
    private int bannerRadius = 13;
    private int bannerPadding = 14;
    private int bannerAlpha = 17;
    private int bannerStep = 12;
    private int bannerDelay = 12;
    private int showCover = 1;
    private int showTitle = 0;
    private int listRight = 1;
    private int listTop = 1;
    private int listLeft = 1;
    private int listHeight = 1;
    private int listScaleX = 1;
    private int listScaleY = 1;
    private int listBottom = 0;
    private int listCenterX = 1;
    private int listCenterY = 0;
    private int listWidth = 0;
    private int pageSize = 4;
    private int pageCount = 4;
    private int pageStep = 0;
    private int maskFirst = 16;
    private int maskSecond = 5;
    private int maskThird = 8;
    private int maskFourth = 20;
    private int coverFirst = 70;
    private int coverSecond = 70;
    private int coverThird = 50;
    /**
     * Starts empty; getListPadding appends the 30 built-in channels, and applyCategoryConfig
     * replaces the content when a config carries its own list.
     */
    private List<ChartData2.ChartEntry> categories = new ArrayList<>();
    /**
     * Fetched once in the constructor and shared with the background save task.
     */
    private final SharedPrefs preferences;

    /**
     * 构造
     */
    FeedConfigManager() {
        preferences = DpSdkPrefs.getSettingCfgPrefs();
    }

    /**
     * 加载配置
     */
    void loadConfig() {
        // Default 0 when nothing has been saved; if a stored config is applied below, its duration
        // replaces this value.
        updateTime = preferences.getLong3("update_time", 0L);
        // Appends the defaults on every call, before the stored config is read, so the list is
        // filled even when the method returns early; calling loadConfig again adds them again
        // unless a stored category list clears it.
        getListPadding();
        String result = preferences.getString3("cfg_data");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            // Decodes what saveConfig wrote; if decoding throws, result keeps the raw stored text
            // and is still handed to the parser.
            result = new String(Base64.decode(result, Base64.DEFAULT));
        } catch (Throwable ignored) {
        }
        JSONObject jsonObject = JsonUtils.parse(result);
        if (jsonObject == null) {
            return;
        }
        // save is false and no JSON is passed, so restoring the stored config does not write it
        // back.
        applyConfig(false, null, ConfigParser.parse(jsonObject));
    }

    /**
     * 填充默认频道列表
     */
    private void getListPadding() {
        // Thirty entries, each a display label paired with a channel key; the order here is the
        // list order.
        categories.add(new ChartData2.ChartEntry("推荐", "__all__"));
        categories.add(new ChartData2.ChartEntry("视频", "video"));
        categories.add(new ChartData2.ChartEntry("热点", "news_hot"));
        categories.add(new ChartData2.ChartEntry("社会", "news_society"));
        categories.add(new ChartData2.ChartEntry("娱乐", "news_entertainment"));
        categories.add(new ChartData2.ChartEntry("科技", "news_tech"));
        categories.add(new ChartData2.ChartEntry("懂车帝", "news_car"));
        categories.add(new ChartData2.ChartEntry("财经", "news_finance"));
        categories.add(new ChartData2.ChartEntry("军事", "news_military"));
        categories.add(new ChartData2.ChartEntry("体育", "news_sports"));
        categories.add(new ChartData2.ChartEntry("宠物", "news_pet"));
        categories.add(new ChartData2.ChartEntry("人文", "news_culture"));
        categories.add(new ChartData2.ChartEntry("国际", "news_world"));
        categories.add(new ChartData2.ChartEntry("时尚", "news_fashion"));
        categories.add(new ChartData2.ChartEntry("游戏", "news_game"));
        categories.add(new ChartData2.ChartEntry("旅游", "news_travel"));
        categories.add(new ChartData2.ChartEntry("历史", "news_history"));
        categories.add(new ChartData2.ChartEntry("探索", "news_discovery"));
        categories.add(new ChartData2.ChartEntry("美食", "news_food"));
        categories.add(new ChartData2.ChartEntry("养生", "news_regimen"));
        categories.add(new ChartData2.ChartEntry("健康", "news_health"));
        categories.add(new ChartData2.ChartEntry("育儿", "news_baby"));
        categories.add(new ChartData2.ChartEntry("故事", "news_story"));
        categories.add(new ChartData2.ChartEntry("美文", "news_essay"));
        categories.add(new ChartData2.ChartEntry("教育", "news_edu"));
        categories.add(new ChartData2.ChartEntry("房产", "news_house"));
        categories.add(new ChartData2.ChartEntry("职场", "news_career"));
        categories.add(new ChartData2.ChartEntry("摄影", "news_photography"));
        categories.add(new ChartData2.ChartEntry("动漫", "news_comic"));
        categories.add(new ChartData2.ChartEntry("星座", "news_astrology"));
    }

    /**
     * 应用配置
     *
     * @param save       true 保存，false 不保存
     * @param jsonObject 返回的JSON对象
     * @param holder     配置对象
     */
    void applyConfig(boolean save, JSONObject jsonObject, ConfigHolder2 holder) {
        // A null holder changes nothing, including updateTime, and skips the save.
        if (holder == null) {
            return;
        }
        updateTime = holder.getDuration();
        // Section order does not affect the result, since each apply method writes only its own
        // fields.
        applyStyleConfig(holder.getFrame());
        applyAdStyle(holder.getStyle());
        applyCategoryConfig(holder.getLayer());
        applyListConfig(holder.getTiming());
        applyPageConfig(holder.getMask());
        applyCoverConfig(holder.getBrush());
        // Only the save path writes to preferences, and it stores the same duration that was just
        // applied.
        if (save) {
            saveConfig(holder.getDuration(), jsonObject);
        }
    }

    private void applyAdStyle(Style style) {
        if (style == null) {
            return;
        }
        adStyle = style.getValue();
    }

    private void applyStyleConfig(Settings2 styleConfig) {
        // Without attributes the whole section is ignored, including the version that would
        // otherwise replace cacheTimeout.
        if (styleConfig == null || styleConfig.getAttributes() == null) {
            return;
        }
        if (styleConfig.getAttributes().getSizes() != null) {
            primaryColorIndex = styleConfig.getAttributes().getSizes().getSizeW();
            primarySecond = styleConfig.getAttributes().getSizes().getSizeH();
            primaryThird = styleConfig.getAttributes().getSizes().getSizeD();
        }
        if (styleConfig.getAttributes().getOffsets() != null) {
            secondaryFirst = styleConfig.getAttributes().getOffsets().getOffsetX();
            secondarySecond = styleConfig.getAttributes().getOffsets().getOffsetY();
            secondaryThird = styleConfig.getAttributes().getOffsets().getOffsetZ();
        }
        if (styleConfig.getAttributes().getBounds() != null) {
            tertiaryFirst = styleConfig.getAttributes().getBounds().getMinX();
            tertiarySecond = styleConfig.getAttributes().getBounds().getMinY();
            tertiaryThird = styleConfig.getAttributes().getBounds().getMaxX();
        }
        if (styleConfig.getAttributes().getPaddings() != null) {
            quaternaryFirst = styleConfig.getAttributes().getPaddings().getPadTop();
            quaternarySecond = styleConfig.getAttributes().getPaddings().getPadBottom();
            quaternaryThird = styleConfig.getAttributes().getPaddings().getPadStart();
        }
        if (styleConfig.getAttributes().getMargins() != null) {
            quinaryFirst = styleConfig.getAttributes().getMargins().getTop();
            quinarySecond = styleConfig.getAttributes().getMargins().getBottom();
            quinaryThird = styleConfig.getAttributes().getMargins().getStart();
        }
        if (styleConfig.getAttributes().getDimensions() != null) {
            senaryFirst = styleConfig.getAttributes().getDimensions().getWidth();
            senarySecond = styleConfig.getAttributes().getDimensions().getHeight();
            senaryThird = styleConfig.getAttributes().getDimensions().getDepth();
        }
        // Applied whenever attributes are present, even when every sub-object above was null.
        cacheTimeout = styleConfig.getVersion();
    }

    private void applyCategoryConfig(ChartData2 categoryConfig) {
        if (categoryConfig == null) {
            return;
        }
        // Colors are copied as given, with no check here; any fallback happens in the getters
        // through DisplayUtils.colorOrDefault.
        if (categoryConfig.getColors() != null) {
            textColorGray = categoryConfig.getColors().getTextColorGray();
            textColorRed = categoryConfig.getColors().getTextColorRed();
            textColorWhite = categoryConfig.getColors().getTextColorWhite();
            textColorDark = categoryConfig.getColors().getTextColorDark();
            textColorHighlight = categoryConfig.getColors().getTextColorHighlight();
            textColorLight = categoryConfig.getColors().getTextColorLight();
            textColorShadow = categoryConfig.getColors().getTextColorShadow();
            textColorAlert = categoryConfig.getColors().getTextColorAlert();
            textColorLink = categoryConfig.getColors().getTextColorLink();
            textColorDark2 = categoryConfig.getColors().getTextColorDark2();
            textColorGray2 = categoryConfig.getColors().getTextColorGray2();
            adTextColor = categoryConfig.getColors().getAdTextColor();
        }
        // A present list replaces the defaults entirely, even when it is empty; a null list keeps
        // what is there.
        if (categoryConfig.getCategories() != null) {
            categories.clear();
            categories.addAll(categoryConfig.getCategories());
        }
        if (categoryConfig.getBannerConfig() != null) {
            bannerSpacing = categoryConfig.getBannerConfig().getBannerSpacing();
            bannerHeight = categoryConfig.getBannerConfig().getBannerHeight();
            bannerWidth = categoryConfig.getBannerConfig().getBannerWidth();
            bannerRadius = categoryConfig.getBannerConfig().getBannerRadius();
            bannerPadding = categoryConfig.getBannerConfig().getBannerPadding();
            bannerMargin = categoryConfig.getBannerConfig().getBannerMargin();
            bannerAlpha = categoryConfig.getBannerConfig().getBannerAlpha();
            bannerStep = categoryConfig.getBannerConfig().getBannerStep();
            bannerDelay = categoryConfig.getBannerConfig().getBannerDelay();
        }
        if (categoryConfig.getPageConfig() != null) {
            pageSize = categoryConfig.getPageConfig().getPageSize();
            pageCount = categoryConfig.getPageConfig().getPageCount();
            pageStep = categoryConfig.getPageConfig().getPageStep();
        }
        // Replaced whenever the category section exists, whichever sub-objects it carries; they
        // are read through getRefreshInterval and getLoadMode.
        showCover = categoryConfig.getShowCover();
        showTitle = categoryConfig.getShowTitle();
    }

    private void applyListConfig(FrameBounds listConfig) {
        if (listConfig == null) {
            return;
        }
        // All ten list values are replaced together and are read by getters named for splash and
        // banners, for example listTop through getBannerSpacing.
        listRight = listConfig.getRight();
        listTop = listConfig.getTop();
        listLeft = listConfig.getLeft();
        listHeight = listConfig.getHeight();
        listScaleX = listConfig.getScaleX();
        listScaleY = listConfig.getScaleY();
        listBottom = listConfig.getBottom();
        listCenterX = listConfig.getCenterX();
        listCenterY = listConfig.getCenterY();
        listWidth = listConfig.getWidth();
    }

    private void applyPageConfig(Mask pageConfig) {
        if (pageConfig == null) {
            return;
        }
        // A non-null mask replaces all four values together.
        maskFirst = pageConfig.getFirst();
        maskSecond = pageConfig.getSecond();
        maskThird = pageConfig.getThird();
        maskFourth = pageConfig.getFourth();
    }

    private void applyCoverConfig(ConfigHolder coverConfig) {
        if (coverConfig == null) {
            return;
        }
        // The brush section only counts when its inner config is present; then all three cover
        // values, with defaults 70, 70 and 50, are replaced.
        if (coverConfig.getConfig() != null) {
            coverFirst = coverConfig.getConfig().getFirst();
            coverSecond = coverConfig.getConfig().getSecond();
            coverThird = coverConfig.getConfig().getThird();
        }
    }

    private void saveConfig(long updateTime,
                            final JSONObject jsonObject) {
        // Nothing is saved for a null object, so update_time also stays unchanged.
        if (jsonObject == null) {
            return;
        }
        // The write runs on ExecutorManager's executor, so applyConfig returns before it finishes;
        // the captured jsonObject is turned into text on that task.
        ExecutorManager.getInstance().execute(new Task2() {
            @Override
            public void run() {
                try {
                    String jsString = jsonObject.toString();
                    // getBytes() uses the platform default charset, and DEFAULT Base64 inserts
                    // line breaks, which the DEFAULT decode in loadConfig accepts.
                    preferences.putString3("cfg_data", Base64
                            .encodeToString(jsString.getBytes(), Base64.DEFAULT));
                    // Anything thrown is swallowed by the catch, and update_time is not written
                    // when an earlier step in this block failed.
                    preferences.putLong3("update_time", updateTime);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Holds the last applied holder's duration, else the stored update_time, else 0 before
     * loadConfig runs.
     */
    long getUpdateTime() {
        return updateTime;
    }

    int getPrimaryColorIndex() {
        return primaryColorIndex;
    }

    int getPrimarySecond() {
        return primarySecond;
    }

    int getPrimaryThird() {
        return primaryThird;
    }

    int getSecondaryFirst() {
        return secondaryFirst;
    }

    int getSecondarySecond() {
        return secondarySecond;
    }

    int getSecondaryThird() {
        return secondaryThird;
    }

    int getTertiaryFirst() {
        return tertiaryFirst;
    }

    int getTertiarySecond() {
        return tertiarySecond;
    }

    int getTertiaryThird() {
        return tertiaryThird;
    }

    int getQuaternaryFirst() {
        return quaternaryFirst;
    }

    int getQuaternarySecond() {
        return quaternarySecond;
    }

    int getQuaternaryThird() {
        return quaternaryThird;
    }

    int getQuinaryFirst() {
        return quinaryFirst;
    }

    int getQuinarySecond() {
        return quinarySecond;
    }

    int getQuinaryThird() {
        return quinaryThird;
    }

    int getSenaryFirst() {
        return senaryFirst;
    }

    int getSenarySecond() {
        return senarySecond;
    }

    int getSenaryThird() {
        return senaryThird;
    }

    /**
     * Passes the stored value and its starting default to DisplayUtils.colorOrDefault, the same
     * pattern every color getter below follows.
     */
    String getTextColorGray() {
        return DisplayUtils.colorOrDefault(textColorGray, linkRedColor);
    }

    String getTextColorRed() {
        return DisplayUtils.colorOrDefault(textColorRed, primaryRedColor);
    }

    String getTextColorWhite() {
        return DisplayUtils.colorOrDefault(textColorWhite, redColor);
    }

    String getTextColorDark() {
        return DisplayUtils.colorOrDefault(textColorDark, lightRedColor);
    }

    String getTextColorHighlight() {
        return DisplayUtils.colorOrDefault(textColorHighlight, highlightRedColor);
    }

    String getTextColorLight() {
        return DisplayUtils.colorOrDefault(textColorLight, textDarkColor);
    }

    String getTextColorShadow() {
        return DisplayUtils.colorOrDefault(textColorShadow, shadowColor);
    }

    String getTextColorAlert() {
        return DisplayUtils.colorOrDefault(textColorAlert, whiteColor);
    }

    String getTextColorLink() {
        return DisplayUtils.colorOrDefault(textColorLink, alertRedColor);
    }

    String getTextColorDark2() {
        return DisplayUtils.colorOrDefault(textColorDark2, darkColor);
    }

    String getTextColorGray2() {
        return DisplayUtils.colorOrDefault(textColorGray2, grayColor);
    }

    /**
     * Returns the ad text color string (default dimGrayColor, "#999999"), not the int adStyle.
     */
    String getAdStyle() {
        return DisplayUtils.colorOrDefault(adTextColor, dimGrayColor);
    }

    public String getTextColorBlack() {
        return DisplayUtils.colorOrDefault(textColorBlack, blackColor);
    }

    /**
     * Returns the live list, not a copy, so later config applies and loadConfig calls change what
     * holders of this reference see.
     */
    List<ChartData2.ChartEntry> getCategories() {
        return categories;
    }

    /**
     * Returns bannerSpacing, default 17, taken from the banner sub-object's getBannerSpacing; the
     * int getters from here on mostly read fields with other names, so check the returned field
     * before changing a mapping.
     */
    int getPageSize() {
        return bannerSpacing;
    }

    int getPageCount() {
        return bannerHeight;
    }

    int getPageStep() {
        return bannerRadius;
    }

    int getCoverFlag() {
        return bannerPadding;
    }

    int getTitleFlag() {
        return bannerWidth;
    }

    /**
     * Returns bannerMargin (default 15), not cacheTimeout; that field is read by getPageLimit.
     */
    int getCacheTimeout() {
        return bannerMargin;
    }

    int getMinRefreshDelay() {
        return bannerAlpha;
    }

    int getMaxRefreshDelay() {
        return bannerStep;
    }

    int getRetryCount() {
        return bannerDelay;
    }

    /**
     * Returns cacheTimeout: 60 by default, or the style section's version once attributes have
     * been applied.
     */
    int getPageLimit() {
        return cacheTimeout;
    }

    /**
     * Returns showCover (default 1), set from the category section's getShowCover.
     */
    int getRefreshInterval() {
        return showCover;
    }

    int getLoadMode() {
        return showTitle;
    }

    int getSplashDelay() {
        return listRight;
    }

    int getBannerSpacing() {
        return listTop;
    }

    int getBannerHeight() {
        return listLeft;
    }

    int getBannerWidth() {
        return listHeight;
    }

    int getBannerMargin() {
        return listScaleX;
    }

    int getBannerRadius() {
        return listScaleY;
    }

    int getBannerPadding() {
        return listBottom;
    }

    int getBannerAlpha() {
        return listCenterX;
    }

    /**
     * Reads pageStep (default 0) from the category section's page sub-object, while the other
     * banner-named getters read list fields.
     */
    int getBannerStep() {
        return pageStep;
    }

    int getBannerDelay() {
        return listCenterY;
    }

    int getCoverPolicy() {
        return listWidth;
    }

    /**
     * Returns pageSize, default 4, from the page sub-object.
     */
    int getListMode() {
        return pageSize;
    }

    int getListCount() {
        return pageCount;
    }

    /**
     * Returns maskThird, default 8, the third value of the mask section.
     */
    int getListHeight() {
        return maskThird;
    }

    /**
     * Returns coverFirst, default 70; together with getListMargin and getCacheLimit it reads the
     * three cover values.
     */
    int getListWidth() {
        return coverFirst;
    }

    int getListMargin() {
        return coverSecond;
    }

    int getCacheLimit() {
        return coverThird;
    }
}
