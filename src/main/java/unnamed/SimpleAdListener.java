/*
 * No-op AdListener: load, failure, close and click callbacks all have empty bodies. A subclass
 * that overrides only some callbacks therefore gets silent defaults for the rest.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HudongAdData;

public class SimpleAdListener implements AdListener {
    public long reserved;

    /**
     * The loaded ad data is ignored.
     */
    @Override
    public void onLoad(HudongAdData adData) {
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void test03(String value) {
    }

    /**
     * This and the following string methods ignore their argument.
     */
    public void ignoreText(String value) {
    }

    public void ignoreLabel(String value) {
    }

    public void ignoreTitle(String value) {
    }

    public void ignoreMessage(String value) {
    }

    public void ignoreTag(String value) {
    }

    public void ignoreName(String value) {
    }

    public void ignoreNote(String value) {
    }

    public void ignoreValue(String value) {
    }

    public void ignoreKey(String value) {
    }

    public void ignoreHint(String value) {
    }
}
