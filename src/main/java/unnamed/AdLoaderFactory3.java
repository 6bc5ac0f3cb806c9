/*
 * Maps an ad source type and a position's ad type to an ad loader, handing every argument to the
 * loader it builds and returning null for any other pair. The class also holds a public timestamp
 * field and string-taking methods with empty bodies.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * @description: 广告加载器工厂
 **/
public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem itemConfig, IAdListener adListener, AdWorkerParams positions , String positionId) {
        // An empty default keeps the hashCode switch from failing on a null adSource; like the -1
        // ad type used for a null itemConfig, it matches no case and leads to null.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        int adType = -1;
        if (itemConfig != null) {
            adType = itemConfig.getAdType();
        }
        // only a "HuDong" source with ad type 1 gets a loader
       switch (sourceType.hashCode()){
               case -2123480495:
   // Equals confirms the exact string, since a matching hash alone could come from another string.
   if (sourceType.equals("HuDong")) {
    switch (adType) {
    case 1:
        return new HuDongAdLoader(context, adSource, itemConfig, adListener, positions, positionId);
    default:
        break;
    }
}
break;
}   return null;
    }

public long loadStamp;
public void onEventQueued(String p0)
{
    
}
public void onEventReceived(String p0)
{
    
}

public void onEventDropped(String p0)
{
    
}
public void onEventTracked(String p0)
{
    
}
public void onEventIgnored(String p0)
{
}
public void test03(String p0)
{
}


public void onEventLogged(String p0)
{
    
}

public void onEventReported(String p0)
{
}
public void onEventHandled(String p0)
{
    
}
public void onEventRecorded(String p0)
{
    
}
public void onEventSent(String p0)
{
    
}
}
