/*
 * Presents a MaterialBean through the entrance-material interface it implements. Each getter
 * returns the bean's getter of the same name unchanged, with no caching or defaults, so calls
 * reflect the bean's state at call time. The constructor accepts null, but then every getter
 * throws NullPointerException.
 */
package unnamed;

import com.bx.adsdk.bean.MaterialBean;
import com.obraren.content.scene.xiaoman.XiaomanEntranceMaterial;

public final class XiaomanMaterialAdapter implements XiaomanEntranceMaterial {
    private final MaterialBean bean;

    public XiaomanMaterialAdapter(MaterialBean bean) {
        this.bean = bean;
    }

    @Override
    public String getButtonTitle() {
        return bean.getButtonTitle();
    }

    @Override
    public String getClickUrl() {
        return bean.getClickUrl();
    }

    @Override
    public String getMaterialId() {
        return bean.getMaterialId();
    }

    @Override
    public String getMaterialPath() {
        return bean.getMaterialPath();
    }

    @Override
    public String getPlaceId() {
        return bean.getPlaceId();
    }

    @Override
    public String getPlaceMaterialId() {
        return bean.getPlaceMaterialId();
    }

    @Override
    public String getShowUrl() {
        return bean.getShowUrl();
    }

    @Override
    public String getSubTitle() {
        return bean.getSubTitle();
    }

    @Override
    public String getTitle() {
        return bean.getTitle();
    }
}
