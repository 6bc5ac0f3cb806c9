package unnamed;

import java.util.List;

/**
 * The news part of the feed settings: text colors, the channel list, banner and page values and
 * the cover/title flags.
 */
public class ChartData2 {

    Colors colors;
    List<ChartEntry> categories;
    BannerConfig bannerConfig;
    PageConfig pageConfig;
    int showCover;
    int showTitle;

    public Colors getColors() {
        return colors;
    }

    public List<ChartEntry> getCategories() {
        return categories;
    }

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public int getShowCover() {
        return showCover;
    }

    public int getShowTitle() {
        return showTitle;
    }

    /** One news channel: its title and its category name. */
    public static class ChartEntry {
        private final String name;
        private final String category;

        public ChartEntry(String name, String category) {
            this.name = name;
            this.category = category;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }
    }

    public static class Colors {
        String textColorGray;
        String textColorRed;
        String textColorWhite;
        String textColorDark;
        String textColorHighlight;
        String textColorLight;
        String textColorShadow;
        String textColorAlert;
        String textColorLink;
        String textColorDark2;
        String textColorGray2;
        String adTextColor;

        public String getTextColorGray() {
            return textColorGray;
        }

        public String getTextColorRed() {
            return textColorRed;
        }

        public String getTextColorWhite() {
            return textColorWhite;
        }

        public String getTextColorDark() {
            return textColorDark;
        }

        public String getTextColorHighlight() {
            return textColorHighlight;
        }

        public String getTextColorLight() {
            return textColorLight;
        }

        public String getTextColorShadow() {
            return textColorShadow;
        }

        public String getTextColorAlert() {
            return textColorAlert;
        }

        public String getTextColorLink() {
            return textColorLink;
        }

        public String getTextColorDark2() {
            return textColorDark2;
        }

        public String getTextColorGray2() {
            return textColorGray2;
        }

        public String getAdTextColor() {
            return adTextColor;
        }
    }

    public static class BannerConfig {
        int bannerSpacing;
        int bannerHeight;
        int bannerWidth;
        int bannerRadius;
        int bannerPadding;
        int bannerMargin;
        int bannerAlpha;
        int bannerStep;
        int bannerDelay;

        public int getBannerSpacing() {
            return bannerSpacing;
        }

        public int getBannerHeight() {
            return bannerHeight;
        }

        public int getBannerWidth() {
            return bannerWidth;
        }

        public int getBannerRadius() {
            return bannerRadius;
        }

        public int getBannerPadding() {
            return bannerPadding;
        }

        public int getBannerMargin() {
            return bannerMargin;
        }

        public int getBannerAlpha() {
            return bannerAlpha;
        }

        public int getBannerStep() {
            return bannerStep;
        }

        public int getBannerDelay() {
            return bannerDelay;
        }
    }

    public static class PageConfig {
        int pageSize;
        int pageCount;
        int pageStep;

        public int getPageSize() {
            return pageSize;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageStep() {
            return pageStep;
        }
    }
}
