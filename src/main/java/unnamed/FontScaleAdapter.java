/*
 * Process-wide singleton that maps the system font scale onto one of three app font scales and
 * writes a chosen scale into a Resources configuration. The system scale is read once, on the
 * first call that takes Resources, and mapped to a target scale. fontAdaptation then writes the
 * target, or a given scale, into that Resources object, and getTargetFontAdaptation returns the
 * target rounded to two decimals.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * des: 字体调整
 */
public class FontScaleAdapter {

    //系统标准字体大小
    private float systemFontScale = -1f;
    //目标字体缩放比例
    private float targetScale = -1f;
    /**
     * targetScale rounded to two places; e.g. 1.15f is really 1.1499999761..., and HALF_UP at
     * scale 2 yields 1.15.
     */
    private double roundedScale;


    private FontScaleAdapter() {
    }

    public static FontScaleAdapter getInstance() {
        return FontScaleHolder.INSTANCE;
    }

    /**
     * 根据当前安卓系统字体尺寸计算目标缩放比例
     */
    private void computeTargetScale(Resources res) {
        // The -1 sentinel makes the system scale be read only once per process. This matters
        // because fontAdaptation later overwrites configuration.fontScale, and a second read would
        // see the app's value instead of the system's.
        if (systemFontScale == -1f) {
            systemFontScale = res.getConfiguration().fontScale;
            if (targetScale != -1f) {
                //已经计算过
                return;
            }
            // Example mapping: system 1.0 gives 1.0, 1.1 gives 1.15, 1.3 gives 1.3.
            if (systemFontScale <= 1.04) {
                targetScale = 1.0f;
            } else if (systemFontScale <= 1.29) {
                targetScale = 1.15f;
            } else {
                targetScale = 1.3f;
            }
            BigDecimal bg = new BigDecimal(targetScale);
            roundedScale = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /**
     * 字体适配，
     */
    public Resources fontAdaptation(Resources res, float fontSize) {
        computeTargetScale(res);
        Configuration configuration = res.getConfiguration();
        // The configuration object is changed in place and updateConfiguration is called only when
        // the scale differs, which avoids a resource update for a scale already applied.
        if (res.getConfiguration().fontScale != fontSize) {
            configuration.fontScale = fontSize;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }

        return res;
    }

    /**
     * 字体适配，
     */
    public Resources fontAdaptation(Resources res) {
        // Uses targetScale, which is still -1 only if computeTargetScale has not run; it is
        // run here before the value is read.
        computeTargetScale(res);
        return fontAdaptation(res, targetScale);
    }

    /**
     * 恢复标准字体大小
     */
    public Resources fontAdaptationStandard(Resources res) {

        // Forces 1.0 whatever the system scale is.
        return fontAdaptation(res, 1.0f);
    }

    /**
     * 获得目标值
     */
    public double getTargetFontAdaptation(Resources res) {
        computeTargetScale(res);
        return roundedScale;
    }


    /**
     * webview字体大小适配
     */
    public void autoAdaptationWebView(WebView webView, String size) {
        // The size argument is not read; text zoom is always set to 100 percent.
        webView.getSettings().setTextZoom(100);
    }


    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization yields a single instance without explicit locking.
     */
    private static class FontScaleHolder {
        private static final FontScaleAdapter INSTANCE = new FontScaleAdapter();
        public long placeholderLong;

        public void acceptText(String p) {}
        public void consumeText(String p) {}
        public void discardText(String p) {}
        public void ignoreText(String p) {}
        public void skipText(String p) {}
        public void holdText(String p) {}
        public void passText(String p) {}
        public void keepText(String p) {}
        public void dropText(String p) {}
        public void test03(String p) {}
        public void noteText(String p) {}
    }

    public void acceptText(String p) {}
    public void test03(String p) {}
    public void consumeText(String p) {}
    public void refreshData() {}
    public void discardText(String p) {}
    public void ignoreText(String p) {}
    public void skipText(String p) {}
    public void holdText(String p) {}
    public void passText(String p) {}
    public void keepText(String p) {}
    public void dropText(String p) {}
    public void noteText(String p) {}
    public long placeholderLong;
}
