/*
 * Keeps an in-memory list of installed apps in step with an app record store, and reports each
 * stage by sending numbered events through the inherited callback handler. Public load,
 * white-list, uninstall, junk and usage calls queue their work on one background HandlerThread,
 * where each queued task holds workLock. loadInstallAppInThread takes the same lock on the
 * caller's thread. A package broadcast receiver, registered in the constructor, feeds install,
 * remove and replace events into that same queue. Icons are cached in the static mInstallMap, and
 * destroy stops the thread and unregisters the receiver.
 */
package com.quavafen.cleaner.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.base.utils.AppUtils2;
import com.quavafen.base.test.TestDebugMode;
import com.quavafen.cleaner.appmanager.JunkSizeCalculator;
import com.quavafen.cleaner.appmanager.UninstallListenerProxyActivity;
import com.quavafen.cleaner.appmanager.AppUsageInfo;
import com.quavafen.cleaner.model.AppCleanInfo;
import com.quavafen.cleaner.model.AppInfoManager;
import com.quavafen.cleaner.model.PackageStorageStats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.CallbackHandlerHolder;

/**
 * 应用管理各种操作。
 */
public class AppManager extends CallbackHandlerHolder{
    private final boolean enabled = false;
    private final boolean isDebug = TestDebugMode.isDebug();
    private final String tag = "AppManager";
    private final String timeTag = tag + "_time";
    
    /**
     * Static cache of icons keyed by package name, filled lazily from several threads. Each access
     * in this class synchronizes on the map itself. An entry is added only when its key is
     * missing, so a package's icon is loaded once and is not reloaded when the package is
     * replaced.
     */
    public static HashMap<String, Drawable> mInstallMap = new HashMap<String, Drawable>();

    /**
     * The singleton that getInstance creates and release clears.
     */
    public static AppManager sSelf = null;
    
    private Context context;
    private HandlerThread workThread;
    private Handler workHandler;
    /**
     * Held by every task posted through lockedRunnable and by loadInstallAppInThread, so queued
     * work and synchronous loads do not interleave their changes to installedApps and the pending
     * uninstall state.
     */
    private final Object workLock = new Object();
    
    /**
     * 应用数据管理器。
     */
    private AppInfoManager appDataManager;
    
    /**
     * 应用包名变更广播接收者。
     */
    private BroadcastReceiver receiver;

    /**
     * 当前所有已安装应用列表。
     */
    private ArrayList<AppCleanInfo> installedApps;
    
    /**
     * 是否正在等待应用卸载结果。
     */
    private boolean waitingForUninstall = false;
    /**
     * 是否将在卸载完成后清理垃圾。
     */
    private boolean cleanJunkAfterUninstall = false;
    /**
     * 正在等待卸载的应用列表。
     */
    private ArrayList<AppCleanInfo> pendingUninstallApps;
    
    /**
     * Synchronized so that concurrent first calls cannot create two instances. Only the context
     * passed on the first call is used; later arguments are ignored until release clears the
     * instance.
     */
    public static synchronized AppManager getInstance(Context context){
        if(sSelf == null){
            sSelf = new AppManager(context);
        }
        return sSelf;
    }

    private AppManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold an Activity; the receiver is registered on this context too.
        this.context = context.getApplicationContext();

        workThread = new HandlerThread("com.example.cleaner.appmanager.AppManager.AppWorkThread");
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists; the handler then posts onto that looper.
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        appDataManager = new AppInfoManager(this.context);
        
        // Registering here means package events start arriving as soon as the singleton exists,
        // possibly before the first load, which is why the broadcast handling tolerates a null
        // installedApps.
        registerPackageReceiver();
    }

    /**
     * <p>
     * 异步加载已安装的应用列表。应用加载是否完成通过事件 20101
     * 发送，当前应用列表通过该事件的 obj 字段返回，若为应用列表为{@code null}则表示
     * 加载失败。加载要执行的工作如下：
     * </p><ul>
     * <li>从系统中获取已安装的应用列表；
     * <li>将上一步获取到的列表中不在应用管理器中的应用记录添加到应用管理器；
     * <li>从应用管理器中加载已获取到应用的其他数据；
     * <li>加载各应用使用信息；
     * </ul>
     */
    public void loadInstallApp(){
        // Default load: reuses the cached list unless none exists yet, skips app and junk sizes,
        // and refreshes last-used times.
        loadInstallApp(false, false, false, true);
    }

    /**
     * <p>
     * 异步加载已安装的应用列表。应用加载是否完成通过事件 20101
     * 发送，当前应用列表通过该事件的 obj 字段返回，若为应用列表为{@code null}则表示
     * 加载失败。加载要执行的工作如下：
     * <ul>
     * <li>从系统中获取已安装的应用列表（当{@code refreshForNewApp}为{@code true}或当前应用列表为{@code null}时执行）；
     * <li>将上一步获取到的列表中不在应用管理器中的应用记录添加到应用管理器；
     * <li>从应用管理器中加载已获取到应用的其他数据；
     * </ul></p>
     */
    public void loadInstallApp(boolean refreshForNewApp){
        // Same as the default load, except the caller chooses whether to refetch from the system,
        // and usage info is not reloaded.
        loadInstallApp(refreshForNewApp, false, false, false);
    }

    /**
     * <p>
     * 异步加载已安装的应用列表。应用加载是否完成通过事件 20101
     * 发送，当前应用列表通过该事件的 obj 字段返回，若为应用列表为{@code null}则表示
     * 加载失败。加载要执行的工作如下：
     * <ul>
     * <li>从系统中获取已安装的应用列表（当{@code refreshForNewApp}为{@code true}或当前应用列表为{@code null}时执行）；
     * <li>将上一步获取到的列表中不在应用管理器中的应用记录添加到应用管理器；
     * <li>从应用管理器中加载已获取到应用的其他数据；
     * <li>加载各应用大小信息（{@code loadAppSize}为{@code true}时执行）和各应用垃圾大小信息（{@code loadJunkSize}为{@code true}时执行）；
     * </ul>
     * 
     * @param refreshForNewApp : 是否从系统中重新获取应用列表，即第一步的执行。
     * @param loadAppSize : 是否加载各应用大小信息，即最后一步中的加载项。 
     * @param loadJunkSize : 是否加载各应用垃圾大小信息，即最后一步中的加载项。 
     * @param loadRecentApp : 是否加载最近使用应用信息。 
     */
    public void loadInstallApp(final boolean refreshForNewApp, final boolean loadAppSize, final boolean loadJunkSize, final boolean loadRecentApp){
        // The start event 20100 is sent on the caller's thread before the work is queued, so
        // listeners see it before the completion event 20101.
        notifyCallBackHandler(20100);
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                doLoadInstallApps(refreshForNewApp, loadAppSize, loadJunkSize, loadRecentApp);
            }
        });
    }
    
    private void doLoadInstallApps(boolean refreshForNewApp, boolean loadAppSize, boolean loadJunkSize, boolean loadRecentApp){
        // After destroy the context and store are null; the event then carries only the code and
        // no list, which the javadoc above treats as a failed load.
        if (context == null || appDataManager == null) {
            notifyCallBackHandler(20101);
            return;
        }
        // The system is queried only when no list is cached or a refresh is asked for; otherwise
        // the cached objects keep the sizes and flags set by earlier loads.
        if(installedApps == null || refreshForNewApp){
            //从系统变更应用列表。
            installedApps = appDataManager.getInstallApps();
            //添加更新到应用数据库。
            appDataManager.addOrIgnoreAppInfosToDb(installedApps);
            //加载应用数据库中应用的相关信息。
            appDataManager.fillAndCleanData(installedApps);
        }
        
        // Listeners receive a copy of the list so they can iterate while the work thread later
        // adds or removes entries; the AppCleanInfo objects inside are the same shared instances.
        ArrayList<AppCleanInfo> newInstallApps = new ArrayList<AppCleanInfo>();
        if(installedApps != null && !installedApps.isEmpty()){
            //加载应用大小。
            if(loadAppSize){
                // fillAppCacheSizes blocks until the size callback for every app has arrived, so
                // the sizes are set before the junk step and before the event is sent.
                fillAppCacheSizes(context, installedApps);
            }
            //加载应用垃圾大小。
            if(loadJunkSize){
                fillJunkSizes(context, installedApps);
            }
            //加载应用最后使用时间。
            Log.i("devtag", "refreshUsage:"+loadRecentApp);
            if(loadRecentApp){
                loadAppUsage();
                Log.i("devtag", "refreshUsage finish");
            }
            
            // Filled only for a non-empty list; an empty or null system list yields an empty list
            // in the 20101 event.
            newInstallApps.addAll(installedApps);
        }
        //new一个线程预加载应用图标，提升用户体验
	new Thread(){
	    // Icon preloading runs on a separate thread, so the 20101 event does not wait on icon
	    // loading.
	    public void run() {
		if(installedApps!=null){
		    // Works from a snapshot, so the loop's own iteration does not see later changes to
		    // installedApps.
		    ArrayList<AppCleanInfo> apps = new ArrayList<AppCleanInfo>(installedApps);
		    for (AppCleanInfo apkInfo:apps){
			// Exceptions for a single package are swallowed, so one failing icon does not stop the
			// rest; only packages missing from the cache are loaded.
			try{
			    synchronized (mInstallMap) {
			    if(!mInstallMap.containsKey(apkInfo.getPackageName())){
				mInstallMap.put(apkInfo.getPackageName(), AppUtils2.getAppIcon(context, apkInfo.getPackageName()));
			    }
			    }
			}catch(Exception e){
			}
		    }

		}
	    }
	}.start();
        
        Message msg = new Message();
        msg.what = 20101;
        msg.obj = newInstallApps;
        notifyCallBackHandler(msg);
    }

    /**
     * Synchronous form of the load. It takes workLock on the calling thread, so it waits for any
     * running queued task, and queued tasks wait for it in turn.
     */
    public ArrayList<AppCleanInfo> loadInstallAppInThread(boolean refreshForNewApp, boolean loadAppSize, boolean loadJunkSize, boolean loadRecentApp){
        synchronized (workLock) {
            return loadInstallAppInThreadLocked(refreshForNewApp, loadAppSize, loadJunkSize, loadRecentApp);
        }
    }

    private ArrayList<AppCleanInfo> loadInstallAppInThreadLocked(boolean refreshForNewApp, boolean loadAppSize, boolean loadJunkSize, boolean loadRecentApp){
        // On failure it both sends 20101 with no list and returns null, so listeners and the
        // direct caller both learn of it.
        if (context == null || appDataManager == null) {
            notifyCallBackHandler(20101);
            return null;
        }
        if(installedApps == null || refreshForNewApp){
            //从系统变更应用列表。
            installedApps = appDataManager.getInstallApps();
            //添加更新到应用数据库。
            appDataManager.addOrIgnoreAppInfosToDb(installedApps);
            //加载应用数据库中应用的相关信息。
            appDataManager.fillAndCleanData(installedApps);
        }

        ArrayList<AppCleanInfo> newInstallApps = new ArrayList<AppCleanInfo>();
        if(installedApps != null && !installedApps.isEmpty()){
            //加载应用大小。
            if(loadAppSize){
                fillAppCacheSizes(context, installedApps);
            }
            //加载应用垃圾大小。
            if(loadJunkSize){
                fillJunkSizes(context, installedApps);
            }
            //加载应用最后使用时间。
            if(loadRecentApp){
                loadAppUsage();
            }

            newInstallApps.addAll(installedApps);
        }
        //new一个线程预加载应用图标，提升用户体验
        new Thread(){
            public void run() {
                if(installedApps!=null){
                    ArrayList<AppCleanInfo> apps = new ArrayList<AppCleanInfo>(installedApps);
                    for (AppCleanInfo apkInfo:apps){
                        try{
                            synchronized (mInstallMap) {
                                if(!mInstallMap.containsKey(apkInfo.getPackageName())){
                                    mInstallMap.put(apkInfo.getPackageName(), AppUtils2.getAppIcon(context, apkInfo.getPackageName()));
                                }
                            }
                        }catch(Exception e){
                        }
                    }

                }
            }
        }.start();

        // Returns a copy, like the asynchronous path; the icon thread may still be running when
        // this returns.
        return newInstallApps;
    }

    /**
     * Fills app and junk sizes into the current list, with events 20110 at the start and 20111 at
     * the end. It needs an earlier load: with no list, or an empty one, it sends 20111 without a
     * list.
     */
    public void loadAppSizeAndJunkSize(){
        notifyCallBackHandler(20110);
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                if (context == null || installedApps == null || installedApps.isEmpty()) {
                    notifyCallBackHandler(20111);
                    return;
                }
                fillAppCacheSizes(context, installedApps);
                fillJunkSizes(context, installedApps);
                
                ArrayList<AppCleanInfo> newInstallApps = new ArrayList<AppCleanInfo>();
                newInstallApps.addAll(installedApps);
                
                Message msg = new Message();
                msg.what = 20111;
                msg.obj = newInstallApps;
                notifyCallBackHandler(msg);
            }
        });
    }
    
    
    /**
     * Fetches all app sizes in parallel and waits for them. It iterates a copy, so the latch count
     * equals the number of requests made, and it also fills missing icon cache entries along the
     * way. Example: with three apps the latch starts at 3, each completion callback counts it down
     * once, and await returns after the third.
     */
    private void fillAppCacheSizes(final Context context, ArrayList<AppCleanInfo> apps){
        if (context == null || apps == null || apps.isEmpty())
            return;
        List<AppCleanInfo> copyCleanAppImpls = new ArrayList<AppCleanInfo>();
        copyCleanAppImpls.addAll(apps);
        final CountDownLatch latch = new CountDownLatch(copyCleanAppImpls.size());
        for(final AppCleanInfo appInfo : copyCleanAppImpls){
        	synchronized (mInstallMap) {
        		if(!mInstallMap.containsKey(appInfo.getPackageName())){
        			mInstallMap.put(appInfo.getPackageName(), AppUtils2.getAppIcon(context, appInfo.getPackageName()));
        		}
        	}
            CacheSizeUtils.getAppCacheByPackageName(context, appInfo.getPackageName(), new CacheSizeUtils.CacheCallback() {

				@Override
                public void onGetAppCacheCompleted(PackageStorageStats pStats, boolean succeed) {
                    // The stored app size is code plus data plus cache bytes; for example 10 MB +
                    // 5 MB + 2 MB gives 17 MB.
                    long codeSize = pStats.codeSize;
                    long dataSize = pStats.dataSize;
                    long cacheSize = pStats.cacheSize;
                    appInfo.setAppSize(codeSize + dataSize + cacheSize);
                    latch.countDown();
                }

                @Override
                public void onCleanAppCacheCompleted() {
                    
                }
            });
        }
        try {
        	// Blocks the work thread until every callback has counted down. If the wait is
        	// interrupted, the exception is only printed and the method returns with some sizes
        	// possibly unset.
        	latch.await();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    /**
     * 填充传入应用列表中的应用垃圾信息。
     */
    private void fillJunkSizes(Context context, ArrayList<AppCleanInfo> apps){
        if(context == null || apps == null || apps.isEmpty())
            return;
        final JunkSizeCalculator junkCal = JunkSizeCalculator.getInstance(context);
        String[] args = new String[1];
        for(AppCleanInfo app : apps){
            String packageName = app.getPackageName();
            args[0] = packageName;
            app.setJunkSize(junkCal.getFilePathSizeByPackageName(args));
        }
    }
    
    /**
     * 同步加载一个应用的大小。
     */
    public void loadSingleAppSizeSync(Context context, final AppCleanInfo appInfo) {
        // Same latch pattern as fillAppCacheSizes, for one app with a count of 1. The broadcast
        // handling uses it on the work thread, so that task waits until the size is known.
        if (appInfo == null)
            return;
        final CountDownLatch latch = new CountDownLatch(1);
        CacheSizeUtils.getAppCacheByPackageName(context, appInfo.getPackageName(), new CacheSizeUtils.CacheCallback() {

            @Override
            public void onGetAppCacheCompleted(PackageStorageStats pStats, boolean succeed) {
                long codeSize = pStats.codeSize;
                long dataSize = pStats.dataSize;
                long cacheSize = pStats.cacheSize;
                appInfo.setAppSize(codeSize + dataSize + cacheSize);
                latch.countDown();
            }

            @Override
            public void onCleanAppCacheCompleted() {

            }
        });
        try {
            latch.await();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * <p>
     * 将应用列表中的应用全部加入应用白名单，或将应用全部从应用白名单中移除。应用白名单设置
     * 或移除完成通过事件 20301 或 20401 发送，失败通过事件 20302 或 20402 发送。要执行的
     * 工作如下：
     * <ul>
     * <li>将要设置或移除白名单的应用更新到应用管理器的数据库中；
     * <li>更新内存中应用列表的白名单状态；
     * </ul></p>
     * 
     * @param apps 要设置或移除白名单的应用。
     * @param isWhileList {@code true}表示将应用加入应用白名单，{@code false}表示将应用从应用白名单中移除。
     */
    public void setAppsInWhiteList(final ArrayList<AppCleanInfo> apps, final boolean isWhileList){
        // The start event depends on direction: 20300 when adding to the white list, 20400 when
        // removing.
        if(isWhileList){
            notifyCallBackHandler(20300);
        }else{
            notifyCallBackHandler(20400);
        }
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // An empty request, or one made after destroy, sends the matching failure event
                // (20302 or 20402) and changes nothing.
                if(apps == null || apps.isEmpty() || appDataManager == null){
                    if(isWhileList){
                        notifyCallBackHandler(20302);
                    }else{
                        notifyCallBackHandler(20402);
                    }
                    return;
                }
                // The store is updated first. In-memory records are then matched by id, not by
                // package name, so a passed object must carry the id that the store assigned.
                appDataManager.updateAppInfosInWhiteList(apps, isWhileList);
                //更新内存中的数据。
                for(AppCleanInfo app : apps){
                    //根据应用程序id取得一个内存中的应用对象。
                    AppCleanInfo appMem = getAppInfoById(app.getId());
                    // Passed apps that are not in the current in-memory list are skipped here,
                    // though the store was still updated for them.
                    if(appMem == null)
                        continue;
                    appMem.setInWhiteList(isWhileList);
                    // The update time is copied from the passed object, so the in-memory record
                    // matches whatever that object holds after the store update.
                    appMem.setInWhiteListUpdateTime(app.getInWhiteListUpdateTime());
                }
                if(isWhileList){
                    notifyCallBackHandler(20301);
                }else{
                    notifyCallBackHandler(20401);
                }
                
                // After the success event, a 20303 event carries a snapshot of the whole list so
                // that list views can redraw with the new white-list flags.
                Message msg = new Message();
                msg.what = 20303;
                ArrayList<AppCleanInfo> appClones = new ArrayList<AppCleanInfo>();
                if(installedApps != null && !installedApps.isEmpty()){
                    appClones.addAll(installedApps);
                }
                msg.obj = appClones;
                notifyCallBackHandler(msg);
            }
        });
    }
    
    /**
     * <p>
     * 将应用加入应用白名单。应用白名单是否设置完成通过事件 20301
     * 发送。要执行的工作如下：
     * <ul>
     * <li>将要设置的应用更新到应用管理器的数据库中；
     * <li>更新内存中应用列表的白名单状态；
     * </ul></p>
     * 
     * @param apps 要加入白名单的应用。
     */
    public void addAppsInWhiteList(final ArrayList<AppCleanInfo> apps){
        setAppsInWhiteList(apps, true);
    }
    
    /**
     * A null app becomes an empty list, which setAppsInWhiteList reports as failure event 20302.
     */
    public void addAppInWhiteList(AppCleanInfo app){
        ArrayList<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
        if (app != null){
            apps.add(app);
        }
        setAppsInWhiteList(apps, true);
    }
    
    /**
     * An empty name becomes an empty list, and so a 20302 failure event.
     */
    public void addAppInWhiteListByPkgname(String pkgName) {
        ArrayList<String> pkgNames = new ArrayList<String>();
        if(!TextUtils.isEmpty(pkgName)){
            pkgNames.add(pkgName);
        }
        addAppsInWhiteListByPkgnames(pkgNames);
    }
    
    /**
     * Package names are resolved on the work thread against the in-memory list, and names not
     * found are dropped. The nested setAppsInWhiteList then runs inline, because it is already on
     * the work thread, so the whole request completes within this one task.
     */
    public void addAppsInWhiteListByPkgnames(final ArrayList<String> pkgNames){
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
                if(pkgNames != null){
                    for(String p : pkgNames){
                        AppCleanInfo app = getAppInfoByPkgName(p);
                        if(app != null)
                            apps.add(app);
                    }
                }
                setAppsInWhiteList(apps, true);
            }
        });
    }
    
    /**
     * <p>
     * 将应用从应用白名单中移除。应用白名单是否移除完成通过事件 20401
     * 发送。要执行的工作如下：
     * <ul>
     * <li>将要移除白名单的应用更新到应用管理器的数据库中；
     * <li>更新内存中应用列表的白名单状态；
     * </ul></p>
     * 
     * @param apps 要移除的应用。
     */
    public void removeAppsInWhiteList(final ArrayList<AppCleanInfo> apps){
        setAppsInWhiteList(apps, false);
    }
    
    /**
     * A null app becomes an empty list, which is reported as failure event 20402.
     */
    public void removeAppInWhiteList(AppCleanInfo app){
        ArrayList<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
        if(app != null){
            apps.add(app);
        }
        setAppsInWhiteList(apps, false);
    }
    
    /**
     * Listens for added, replaced and removed package broadcasts. These broadcasts carry a
     * package: URI, so the filter needs the "package" data scheme to match them.
     */
    private void registerPackageReceiver(){
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
                handleAppBroadcast(intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        context.registerReceiver(receiver, intentFilter);
    }
    
    public void handleAppBroadcast(final Intent intent){
        // Always posted, even from the work thread, so each broadcast is handled after the tasks
        // already queued; it still runs under workLock.
        runOnWorkThreadOrPost(new Runnable() {
            @Override
            public void run() {
                if(intent == null || context == null || appDataManager == null){
                    return;
                }
                String action = intent.getAction();
                if(action == null || TextUtils.isEmpty(action)){
                    return;
                }
                String packageName = null;
                String data = intent.getDataString();
                if(data != null){
                    // The data string has the form "package:a.b"; splitting on ":" gives
                    // ["package", "a.b"], so parts[1] is the package name.
                    String[] parts = data.split(":");
                    if(parts.length >= 2)
                        packageName = parts[1];
                }
                if(packageName == null || TextUtils.isEmpty(packageName))
                    return;
                // An update also sends removed and added broadcasts marked as replacing; the
                // replaced broadcast handles the update.
                if(intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && !action.equals(Intent.ACTION_PACKAGE_REPLACED))
                    return;
                // For a new install, the icon is cached, the app's info is read from the system, a
                // record is inserted, and the id is read back from the stored row. That id lets
                // later id-based lookups, such as the white-list update, find this object.
                if(action.equals(Intent.ACTION_PACKAGE_ADDED)){
                    //安装应用。
                        synchronized (mInstallMap) {
                            if(!mInstallMap.containsKey(packageName)){
                                mInstallMap.put(packageName, AppUtils2.getAppIcon(context, packageName));
                            }
                        }
                        //获取刚安装应用信息加入本地缓存
                        AppCleanInfo appInfo = appDataManager.getAppInfoByPkgName(packageName);
                        if (appInfo != null) {
                            appDataManager.addOrIgnoreAppInfoToDb(appInfo);
                            AppCleanInfo appFromDb = appDataManager.getAppInfoFromDbByPkgName(appInfo.getPackageName());
                            if (appFromDb != null) {
                                appInfo.setId(appFromDb.getId());
                            }
                            loadSingleAppSizeSync(context, appInfo);
                            fillAppSize(context, appInfo);
                            // The app is appended only if a list has been loaded; otherwise the
                            // first full load will pick it up from the system.
                            if (installedApps != null) {
                                installedApps.add(appInfo);
                            }
                        }
                    // 20200 is sent even when the package info could not be read, in which case
                    // obj is null.
                    Message msg = new Message();
                    msg.what = 20200;
                    msg.obj = appInfo;
                    notifyCallBackHandler(msg);
                }else if(action.equals(Intent.ACTION_PACKAGE_REMOVED)){
                    //卸载应用。
                    AppCleanInfo appInfo = null;
                    // The in-memory list is checked first. When the app is not found there, or no
                    // list is loaded, the stored row is used instead, so the record is still
                    // deleted from the store.
                    if(installedApps != null){
                        appInfo = getAppInfoByPkgName(packageName);
                    }
                    if (appInfo != null && installedApps != null){
                        installedApps.remove(appInfo);
                    } else{
                        appInfo = appDataManager.getAppInfoFromDbByPkgName(packageName);
                    }
                    if(appInfo != null){
                        appDataManager.deleteAppInfoFromDb(appInfo);
                    }
                    // 20201 carries the removed record, or null when neither the list nor the
                    // store knew the package.
                    Message msg = new Message();
                    msg.what = 20201;
                    msg.obj = appInfo;
                    notifyCallBackHandler(msg);
                }else if(action.equals(Intent.ACTION_PACKAGE_REPLACED)){
                    //重新安装或升级包名一致的应用。
                    AppCleanInfo appInfo = appDataManager.getAppInfoByPkgName(packageName);
                    if (appInfo != null) {
                        // When an in-memory object exists, the fresh data is copied into it,
                        // keeping its id and white-list fields, and that same object is used from
                        // here on, so references held elsewhere see the update.
                        AppCleanInfo oldApp = getAppInfoByPkgName(packageName);
                        if (oldApp != null) {
                            oldApp.copyWithoutIdAndWhiteList(appInfo);
                            appInfo = oldApp;
                        }

                        // Read before the write, so its white-list flag reflects the state prior
                        // to the update.
                        AppCleanInfo storedApp = appDataManager.getAppInfoFromDbByPkgName(packageName);
                        appDataManager.addOrUpdateAppInfoToDb(appInfo);
                        AppCleanInfo dbApp = appDataManager.getAppInfoFromDbByPkgName(packageName);
                        // Id and white-list fields are taken from the row as stored after the
                        // write.
                        appInfo.setId(dbApp.getId());
                        appInfo.setInWhiteList(dbApp.isInWhiteList());
                        appInfo.setInWhiteListUpdateTime(dbApp.getInWhiteListUpdateTime());
                        // The replacing write resets the white-list columns; an app on the list stays on it.
                        if (storedApp != null && storedApp.isInWhiteList()) {
                            // The single app is wrapped in a mutable list because the store's
                            // white-list update takes a batch.
                            appDataManager.updateAppInfosInWhiteList(new ArrayList<>(Collections.singletonList(appInfo)), true);
                        }
                        loadSingleAppSizeSync(context, appInfo);
                        fillAppSize(context, appInfo);
                    }

                    Message msg = new Message();
                    // 20202 carries the updated object, or null when the system has no info for
                    // the package.
                    msg.what = 20202;
                    msg.obj = appInfo;
                    notifyCallBackHandler(msg);
                }
            }
        }, true);
    }
    
    /**
     * Linear scan for the first entry whose package name matches. It returns null for a null name,
     * when no list is loaded, or when there is no match. It scans a copy, so the loop itself is
     * not disturbed by later changes to the list.
     */
    public AppCleanInfo getAppInfoByPkgName(String packageName){
        if(packageName == null || installedApps == null)
            return null;
        List<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
        if(installedApps != null){
            apps.addAll(installedApps);
        }
        for(AppCleanInfo app : apps){
            if(app == null || !packageName.equals(app.getPackageName()))
                continue;
            return app;
        }
        return null;
    }
    
    /**
     * Same scan as getAppInfoByPkgName, matching on the id that the store assigned.
     */
    private AppCleanInfo getAppInfoById(long id){
        if(installedApps == null)
            return null;
            
        List<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
        if(installedApps != null){
            apps.addAll(installedApps);
        }
        for(AppCleanInfo app : apps){
            if(app == null || id != app.getId())
                continue;
            return app;
        }
        return null;
    }
    
    /**
     * <p>
     * 批量卸载应用。卸载结果通过事件 20601 发送，没有返回值。要执行的
     * 工作如下：
     * <ul>
     * <li>记录要卸载的应用并启动 {@link UninstallListenerProxyActivity} 进行卸载；
     * <li>在{@link #handleUninstallAppWithoutRoot()}中延迟后检索被卸载应用信息是否已不存在于系统中；
     * <li>从应用列表中移除已被卸载的应用记录；
     * <li>根据参数是否执行清理各卸载应用的垃圾；
     * </ul></p>
     * 
     * @param apps 被卸载应用列表。
     * @param cleanJunk 是否在卸载结束后清理各已被卸载的应用垃圾。
     */
    public void uninstallApps(final ArrayList<AppCleanInfo> apps, final boolean cleanJunk){
        // Sends 20600 and then, on the work thread, records which apps to uninstall and whether to
        // clean their junk afterwards. Uninstalling happens through a proxy activity; the result
        // is computed later by handleUninstallAppWithoutRoot.
        notifyCallBackHandler(20600);
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                // Set before the empty check, so an empty request also replaces any earlier
                // pending list and flag.
                pendingUninstallApps = apps;
                cleanJunkAfterUninstall = cleanJunk;

                if(context == null || apps == null || apps.isEmpty()){
                    notifyCallBackHandler(20601);
                    return;
                }
                // 开始卸载流程
                final ArrayList<AppCleanInfo> copyCleanAppImpls = new ArrayList<AppCleanInfo>(apps);
                // This flag is what lets the next handleUninstallAppWithoutRoot produce a result;
                // it clears the flag when it does.
                waitingForUninstall = true;
            
                Intent uninstallIntent = new Intent();
                uninstallIntent.setClass(context, UninstallListenerProxyActivity.class);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(uninstallIntent);
            }
        });
    }
    
    /**
     * Asks the system to uninstall each pending package without waiting for the outcome, and
     * returns false when nothing is pending.
     */
    public boolean unInstallChoosedApps() {
        if (pendingUninstallApps == null || pendingUninstallApps.isEmpty())
            return false;
        for (AppCleanInfo appInfo : pendingUninstallApps) {
            AppUtils2.unInstallApp(context, appInfo.getPackageName());
        }
        return true;
    }

    /**
     * After a 2000 ms delay on the work thread, builds the uninstall result from the pending list.
     */
    public void handleUninstallAppWithoutRoot() {
        postDelayedOnWorkThread(new Runnable() {
            
            @Override
            public void run() {
                // The flag is cleared before the result is handled, so repeated calls for one
                // uninstall request produce at most one 20601 event.
                if (!waitingForUninstall || context == null)
                    return;
                waitingForUninstall = false;

                ArrayList<AppCleanInfo> actuallyUninstalledApps = new ArrayList<AppCleanInfo>();
                if (pendingUninstallApps != null && !pendingUninstallApps.isEmpty()) {
                    actuallyUninstalledApps.addAll(pendingUninstallApps);
                }

                handleUninstallResult(actuallyUninstalledApps);
            }
        }, 2000);
    }
    
    /**
     * Sends 20700 at the start and 20701 when done, passing back the same list it received.
     */
    public void cleanAppsJunk(final ArrayList<AppCleanInfo> apps){
        notifyCallBackHandler(20700);
        runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                cleanJunkFiles(apps);
                Message msg = new Message();
                msg.what = 20701;
                msg.obj = apps;
                notifyCallBackHandler(msg);
            }
        });
    }
    
    private void handleUninstallResult(ArrayList<AppCleanInfo> actuallyUninstalledApps) {
        // Any pending app that is still installed is dropped, so the event lists only the apps
        // that actually went away. The loop walks backwards so that each removal does not shift
        // entries not yet visited.
        if (actuallyUninstalledApps != null) {
            //删除已经还存在的apk
            for (int i = actuallyUninstalledApps.size()-1; i >= 0 ; i--) {
                AppCleanInfo apkInfo = actuallyUninstalledApps.get(i);
                if (AppUtils2.isAppInstall(context, apkInfo.getPackageName())){
                    actuallyUninstalledApps.remove(apkInfo);
                }
            }
            // 更新应用列表。
            if(installedApps != null){
                // Each installed entry whose package matches an uninstalled app is removed, and
                // the labelled continue moves on to the next index. Walking backwards keeps the
                // remaining indices valid; for example, with [A, B, C] and B uninstalled, i=2
                // keeps C, i=1 removes B, and i=0 keeps A.
                outter:for(int i = installedApps.size() - 1; i >= 0; i--){
                    AppCleanInfo app = installedApps.get(i);
                    String pkgName = app.getPackageName();
                    if(TextUtils.isEmpty(pkgName))
                        continue;
                    for(AppCleanInfo unApp : actuallyUninstalledApps){
                        if(!pkgName.equals(unApp.getPackageName()))
                            continue;
                        installedApps.remove(app);
                        continue outter;
                    }
                }
            }
            if (cleanJunkAfterUninstall) {
                cleanJunkFiles(actuallyUninstalledApps);
            }

        }
        // 通知已卸载应用信息。
        Message msg = new Message();
        msg.what = 20601;
        msg.obj = actuallyUninstalledApps;
        // arg1 is 1 when junk cleaning after uninstall was requested and 0 otherwise.
        msg.arg1 = (cleanJunkAfterUninstall ? 1 : 0);
        notifyCallBackHandler(msg);
    }
    
    private void cleanJunkFiles(ArrayList<AppCleanInfo> apps){
        if (apps == null || apps.isEmpty()) {
            return;
        }
        int appSize = apps.size();
        String[] pkgNames = new String[appSize];
        for(int i = 0; i < appSize; i++){
            pkgNames[i] = apps.get(i).getPackageName();
        }
    }
    
    /**
     * 加载各应用的最后使用时间（API 21 及以上），或是否为最近使用的应用（API 21 以下）。
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void loadAppUsage() {
        // Sends 20800 on whatever thread calls it; callers inside this class call it from the work
        // thread, and loadAppUsage(false) calls it from the caller's thread.
        notifyCallBackHandler(20800);
        
        Map<String, AppUsageInfo> appUsages = new HashMap<String, AppUsageInfo>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager)context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
            Calendar beginCal = Calendar.getInstance();  
            // The query window runs from two years before now up to now, in monthly buckets.
            beginCal.add(Calendar.YEAR, -2);
            Calendar endCal = Calendar.getInstance();  
            
            List<UsageStats> usageStats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY,
                    beginCal.getTimeInMillis(), endCal.getTimeInMillis());

            
            if (usageStats != null) {
                for(UsageStats stats : usageStats){
                    AppUsageInfo usage = new AppUsageInfo(context,stats);
                    // When several buckets belong to the same package, the later entry in the
                    // returned list replaces the earlier one in the map.
                    appUsages.put(stats.getPackageName(), usage);
                }
            }
            
            // get lastTimeUsed from AppUsageInfo.
            List<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
            if(installedApps != null){
                apps.addAll(installedApps);
            }
            // Only apps that have stats get a last-used time; the others keep whatever value they
            // had before.
            for (AppCleanInfo appInfo: apps) {
                try {
                    AppUsageInfo appUsageInfo = appUsages.get(appInfo.getPackageName());
                    if (appUsageInfo!=null){
                        appInfo.setLastTimeUsed(appUsageInfo.getLastTimeUsed());
                    }
                } catch (Exception e) {
                }
            }
            
        } else {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // Before API 21, an app counts as recent when any of its recent tasks exists,
            // including tasks excluded from the recents list.
            List<ActivityManager.RecentTaskInfo> recentTaskInfos = activityManager.getRecentTasks(Integer.MAX_VALUE,ActivityManager.RECENT_WITH_EXCLUDED);
           
            if (recentTaskInfos != null) {
                for(ActivityManager.RecentTaskInfo recentInfo : recentTaskInfos) {
                    AppUsageInfo appUsageInfo = new AppUsageInfo(context,recentInfo);
                    // Tasks are keyed by the package of their base intent's component.
                    appUsages.put(recentInfo.baseIntent.getComponent().getPackageName(),appUsageInfo);
                }
            }
            
            List<AppCleanInfo> apps = new ArrayList<AppCleanInfo>();
            if(installedApps != null){
                apps.addAll(installedApps);
            }
            // Unlike the API 21+ branch, every app is set explicitly here, so apps absent from
            // recent tasks become not recent.
            for (AppCleanInfo appInfo: apps) {
                AppUsageInfo appUsageInfo = (AppUsageInfo)appUsages.get(appInfo.getPackageName());
                if (appUsageInfo != null) {
                    appInfo.setRecentApp(true);
                } else {
                    appInfo.setRecentApp(false);
                }
            }
        }
    }
    
    /**
     * load the time of app`s latest time used.
     * @param asyn
     *      whether running in async or run directly.at last. this will notifyCallbackHandler with 20801
     */
    public void loadAppUsage(boolean asyn) {
        // The async form runs on the work thread under workLock; the direct form runs on the
        // caller's thread without the lock. Both send 20801 with a snapshot of the list.
        if (asyn) {
            runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    loadAppUsage();
                    ArrayList<AppCleanInfo> newApps = new ArrayList<>();
                    if(installedApps != null){
                        newApps.addAll(installedApps);
                    }
                    Message msg = new Message();
                    msg.what = 20801;
                    msg.obj = newApps;
                    notifyCallBackHandler(msg);

                }
            });
        } else {
            loadAppUsage();
            ArrayList<AppCleanInfo> newApps = new ArrayList<>();
            if (installedApps != null) {
                newApps.addAll(installedApps);
            }
            Message msg = new Message();
            msg.what = 20801;
            msg.obj = newApps;
            notifyCallBackHandler(msg);
        }
    }

    /**
     * Linear match on package name; allApps must not be null.
     */
    public boolean exist(List<PackageInfo> allApps,String packageName){
        for(PackageInfo packageInfo : allApps){
            if(packageInfo.packageName.equals(packageName)){
                return true;
            }
        }
        return false;
    }
    /**
     * Returns installed packages that lack FLAG_SYSTEM. Updated system apps still carry that flag,
     * so they are excluded as well.
     */
    public List<PackageInfo> getInstallPackages(){
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> allApps = pManager.getInstalledPackages(0);
        List<PackageInfo> resultPackageInfos = new ArrayList<PackageInfo>();
        for (int i=0;i<allApps.size();i++){
            PackageInfo pInfo = allApps.get(i);
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                resultPackageInfos.add(pInfo);
            }
        }
        return resultPackageInfos;
    }
    
    private void runOnWorkThread(Runnable runnable){
        runOnWorkThreadOrPost(runnable, false);
    }
    
    /**
     * When called on the work thread and not forced to post, the task runs inline: it already
     * holds workLock, which Java monitors allow to be taken again, and it avoids queueing behind
     * itself. After destroy the handler is null and requests are silently dropped.
     */
    private void runOnWorkThreadOrPost(Runnable runnable, boolean isPost){
        if(workHandler == null || runnable == null)
            return ;
        if(Looper.myLooper() == workHandler.getLooper() && !isPost){
            runnable.run();
        }else{
            workHandler.post(lockedRunnable(runnable));
        }
    }

    /**
     * Wraps a task so that it runs while holding workLock.
     */
    private Runnable lockedRunnable(final Runnable runnable){
        return new Runnable() {
            @Override
            public void run() {
                synchronized (workLock) {
                    runnable.run();
                }
            }
        };
    }
    
    private void postDelayedOnWorkThread(Runnable runnable, long time){
        if(workHandler == null || runnable == null)
            return ;
        // Delayed tasks are wrapped in the same lock as immediate ones.
        workHandler.postDelayed(lockedRunnable(runnable), time);
    }

    @Override
    public void destroy() {
        super.destroy();
        workHandler = null;
        if (workThread != null){
            workThread.quit();
            workThread = null;
        }
        if(installedApps != null){
            installedApps.clear();
            installedApps = null;
        }
        if(appDataManager != null){
            appDataManager.destroy();
            appDataManager = null;
        }
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        context = null;
    }
    
    /**
     * Destroys the instance and clears it, so the next getInstance builds a fresh manager with a
     * new thread and receiver.
     */
    public static synchronized void release(){
        if(sSelf != null){
            sSelf.destroy();
            sSelf = null;
        }
    }

    private void fillAppSize(Context context, AppCleanInfo appInfo) {
        if (context == null || appInfo == null)
            return;
    }
}
