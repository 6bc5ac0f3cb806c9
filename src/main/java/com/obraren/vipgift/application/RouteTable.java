package com.obraren.vipgift.application;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.flow.TrafficKingControlFragment;
import com.example.flow.activity.NearbySpeedActivity;
import com.obraren.business.service.JsonServiceImpl;
import com.obraren.function_page.fragment.wifi.ReviewSignalPlusFragment;
import com.obraren.function_page.fragment.wifi.SpeedTestFragment;
import com.obraren.main.MainActivity;
import com.obraren.main.UserSecretFragment;
import com.obraren.vipgift.LaunchActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The route of every @Route class of the build, registered by hand: ARouter finds its generated
 * tables by scanning the APK's dex files, which a build without dex does not have.
 */
final class RouteTable {

    private static final Object[][] ROUTES = {
            {"/arouter/service/autowired", AutowiredServiceImpl.class},
            {"/arouter/service/interceptor", InterceptorServiceImpl.class},
            {"/service/json", JsonServiceImpl.class},
            {"/account/provider/AccountServiceImp", com.obraren.account.router.AccountServiceImp.class},
            {"/app/LaunchActivity", LaunchActivity.class},
            {"/main/main/MainActivity", MainActivity.class},
            {"/main/main/UserSecretFragment", UserSecretFragment.class},
            {"/flow/TrafficKingControlFragment", TrafficKingControlFragment.class},
            {"/flow/NearbySpeedActivity", NearbySpeedActivity.class},
            {"/wifi/ReviewSignalPlusFragment", ReviewSignalPlusFragment.class},
            {"/wifi/SpeedTestFragment", SpeedTestFragment.class, "isHideBackIcon"},
            {"/web/CommonWebViewActivity", com.obraren.web.CommonWebViewActivity.class},
            {"/web/CommonWebViewFragment", com.obraren.web.CommonWebViewFragment.class},
            {"/main/main/FreeWiFiProcessService", com.obraren.main.newuser.FreeWiFiProcessImpl.class},
            {"/wifi/RouterActivity", com.obraren.main.RouterActivity.class},
            {"/main/main/AdPageActivity", com.obraren.main.AdPageActivity.class},
            {"/main/setting/SettingActivityEarn", com.obraren.main.setting.earnresource.EarnSettingActivity.class},
            {"/main/setting/AboutUSActivityEarn", com.obraren.main.setting.earnresource.EarnAboutUSActivity.class},
            {"/main/tab/wifi/MineFragmentEarn", com.obraren.main.mine.earnresource.MineFragment.class},
            {"/main/tab/wifi/AdPageFragment", com.obraren.main.ad.AdPageFragment.class, "mAdType"},
            {"/boost/VirusScanActivity", com.quavafen.cleaner.virus.VirusScanActivity.class},
            {"/boost/CPUCoolerActivity", com.quavafen.cleaner.cool.CPUCoolerActivity.class},
            {"/app/provider/ShowAutoService", com.obraren.wallpaper.WallPaperHelper.class},
    };

    private RouteTable() {
    }

    static void register() {
        Map<String, Map<String, RouteMeta>> groups = new HashMap<>();
        Map<String, RouteMeta> providers = new HashMap<>();
        for (Object[] route : ROUTES) {
            String path = (String) route[0];
            Class<?> destination = (Class<?>) route[1];
            String group = path.split("/")[1];
            Map<String, RouteMeta> atlas = groups.get(group);
            if (atlas == null) {
                atlas = new HashMap<>();
                groups.put(group, atlas);
            }
            // String parameters that a route's URL query may carry (its @Autowired fields).
            Map<String, Integer> params = new HashMap<>();
            for (int i = 2; i < route.length; i++) {
                params.put((String) route[i], TypeKind.STRING.ordinal());
            }
            RouteMeta meta = RouteMeta.build(typeOf(destination), destination, path, group, params, -1, Integer.MIN_VALUE);
            atlas.put(path, meta);
            // A provider is found by type (navigation(SomeService.class)) under each interface it
            // implements that extends IProvider, or under its own name if it implements IProvider
            // itself, as the generated providers tables list it.
            for (Class<?> type : destination.getInterfaces()) {
                if (type == IProvider.class) {
                    providers.put(destination.getName(), meta);
                } else if (IProvider.class.isAssignableFrom(type)) {
                    providers.put(type.getName(), meta);
                }
            }
        }
        for (Map<String, RouteMeta> atlas : groups.values()) {
            ARouter.getInstance().addRouteGroup(routes -> routes.putAll(atlas));
        }
        try {
            // The providers index, filled as ARouter fills it from a generated providers table.
            Method registerProvider = LogisticsCenter.class.getDeclaredMethod("registerProvider", IProviderGroup.class);
            registerProvider.setAccessible(true);
            registerProvider.invoke(null, (IProviderGroup) index -> index.putAll(providers));
            // ARouter looked for its interceptor service while starting, before it was registered:
            // it looks again now.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RouteType typeOf(Class<?> destination) {
        if (Activity.class.isAssignableFrom(destination)) {
            return RouteType.ACTIVITY;
        } else if (Fragment.class.isAssignableFrom(destination)) {
            return RouteType.FRAGMENT;
        } else if (IProvider.class.isAssignableFrom(destination)) {
            return RouteType.PROVIDER;
        }
        return RouteType.UNKNOWN;
    }
}
