package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the feed settings sent by the server (or cached by FeedConfigManager). A part that is
 * missing stays null, so FeedConfigManager keeps its values for it.
 */
public final class ConfigParser {

    private ConfigParser() {
    }

    public static ConfigHolder2 parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        ConfigHolder2 holder = new ConfigHolder2();
        holder.version = json.optLong("version");
        JSONObject style = json.optJSONObject("style");
        if (style != null) {
            holder.frame = parseStyle(style);
        }
        if (json.has("ad_style")) {
            holder.style = new Style();
            holder.style.value = json.optInt("ad_style");
        }
        JSONObject news = json.optJSONObject("news");
        if (news != null) {
            holder.layer = parseNews(news);
        }
        JSONObject list = json.optJSONObject("list");
        if (list != null) {
            FrameBounds bounds = new FrameBounds();
            bounds.setRight(list.optInt("right"));
            bounds.setTop(list.optInt("top"));
            bounds.setLeft(list.optInt("left"));
            bounds.setHeight(list.optInt("height"));
            bounds.setScaleX(list.optInt("scale_x"));
            bounds.setScaleY(list.optInt("scale_y"));
            bounds.setBottom(list.optInt("bottom"));
            bounds.setCenterX(list.optInt("center_x"));
            bounds.setCenterY(list.optInt("center_y"));
            bounds.setWidth(list.optInt("width"));
            holder.timing = bounds;
        }
        JSONArray mask = json.optJSONArray("mask");
        if (mask != null) {
            holder.mask = new Mask();
            holder.mask.first = mask.optInt(0);
            holder.mask.second = mask.optInt(1);
            holder.mask.third = mask.optInt(2);
            holder.mask.fourth = mask.optInt(3);
        }
        JSONArray cover = json.optJSONArray("cover");
        if (cover != null) {
            ConfigHolder.IntTriple triple = new ConfigHolder.IntTriple();
            triple.setFirst(cover.optInt(0));
            triple.setSecond(cover.optInt(1));
            triple.setThird(cover.optInt(2));
            holder.brush = new ConfigHolder();
            holder.brush.setConfig(triple);
        }
        return holder;
    }

    private static Settings2 parseStyle(JSONObject style) {
        Settings2 settings = new Settings2();
        settings.setVersion(style.optInt("version"));
        Settings2.GroupHolder groups = new Settings2.GroupHolder();
        JSONArray a = style.optJSONArray("sizes");
        if (a != null) {
            Settings2.Sizes sizes = new Settings2.Sizes();
            sizes.setSizeW(a.optInt(0));
            sizes.setSizeH(a.optInt(1));
            sizes.setSizeD(a.optInt(2));
            groups.setSizes(sizes);
        }
        a = style.optJSONArray("offsets");
        if (a != null) {
            Settings2.Offsets offsets = new Settings2.Offsets();
            offsets.setOffsetX(a.optInt(0));
            offsets.setOffsetY(a.optInt(1));
            offsets.setOffsetZ(a.optInt(2));
            groups.setOffsets(offsets);
        }
        a = style.optJSONArray("bounds");
        if (a != null) {
            Settings2.Bounds bounds = new Settings2.Bounds();
            bounds.setMinX(a.optInt(0));
            bounds.setMinY(a.optInt(1));
            bounds.setMaxX(a.optInt(2));
            groups.setBounds(bounds);
        }
        a = style.optJSONArray("paddings");
        if (a != null) {
            Settings2.Paddings paddings = new Settings2.Paddings();
            paddings.setPadTop(a.optInt(0));
            paddings.setPadBottom(a.optInt(1));
            paddings.setPadStart(a.optInt(2));
            groups.setPaddings(paddings);
        }
        a = style.optJSONArray("margins");
        if (a != null) {
            Settings2.Margins margins = new Settings2.Margins();
            margins.setTop(a.optInt(0));
            margins.setBottom(a.optInt(1));
            margins.setStart(a.optInt(2));
            groups.setMargins(margins);
        }
        a = style.optJSONArray("dimensions");
        if (a != null) {
            Settings2.Dimensions dimensions = new Settings2.Dimensions();
            dimensions.setWidth(a.optInt(0));
            dimensions.setHeight(a.optInt(1));
            dimensions.setDepth(a.optInt(2));
            groups.setDimensions(dimensions);
        }
        settings.setAttributes(groups);
        return settings;
    }

    private static ChartData2 parseNews(JSONObject news) {
        ChartData2 data = new ChartData2();
        JSONObject c = news.optJSONObject("colors");
        if (c != null) {
            ChartData2.Colors colors = new ChartData2.Colors();
            colors.textColorGray = c.optString("gray", null);
            colors.textColorRed = c.optString("red", null);
            colors.textColorWhite = c.optString("white", null);
            colors.textColorDark = c.optString("dark", null);
            colors.textColorHighlight = c.optString("highlight", null);
            colors.textColorLight = c.optString("light", null);
            colors.textColorShadow = c.optString("shadow", null);
            colors.textColorAlert = c.optString("alert", null);
            colors.textColorLink = c.optString("link", null);
            colors.textColorDark2 = c.optString("dark2", null);
            colors.textColorGray2 = c.optString("gray2", null);
            colors.adTextColor = c.optString("ad", null);
            data.colors = colors;
        }
        JSONArray categories = news.optJSONArray("categories");
        if (categories != null) {
            data.categories = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject entry = categories.optJSONObject(i);
                if (entry != null) {
                    data.categories.add(new ChartData2.ChartEntry(entry.optString("name"), entry.optString("category")));
                }
            }
        }
        JSONArray b = news.optJSONArray("banner");
        if (b != null) {
            ChartData2.BannerConfig banner = new ChartData2.BannerConfig();
            banner.bannerSpacing = b.optInt(0);
            banner.bannerHeight = b.optInt(1);
            banner.bannerWidth = b.optInt(2);
            banner.bannerRadius = b.optInt(3);
            banner.bannerPadding = b.optInt(4);
            banner.bannerMargin = b.optInt(5);
            banner.bannerAlpha = b.optInt(6);
            banner.bannerStep = b.optInt(7);
            banner.bannerDelay = b.optInt(8);
            data.bannerConfig = banner;
        }
        JSONArray p = news.optJSONArray("page");
        if (p != null) {
            ChartData2.PageConfig page = new ChartData2.PageConfig();
            page.pageSize = p.optInt(0);
            page.pageCount = p.optInt(1);
            page.pageStep = p.optInt(2);
            data.pageConfig = page;
        }
        data.showCover = news.optInt("show_cover", 1);
        data.showTitle = news.optInt("show_title");
        return data;
    }
}
