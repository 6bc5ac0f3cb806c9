/*
 * Registers a broadcast receiver for package install and removal and forwards each event's package
 * name to an optional listener. The static factory builds the receiver, filters on the add and
 * remove actions with the package data scheme, registers it when a context is given and returns it
 * either way, so the caller holds it for later unregistering. The instance methods have empty
 * bodies.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PackageMonitor {
    public long counter;

    public void onAppStart(String arg) {
    }

    public void test03(String tag) {
    }

    public void onTokenRefresh(String arg) {
    }

    public void onAppResume(String arg) {
    }

    public void onAppPause(String arg) {
    }

    /**
     * Every method has an empty default body, so an implementation overrides only the callbacks it
     * needs.
     */
    public interface PackageListener {
        long COUNTER = 0L;

        default void test03(String tag) {

        }

        default void packageAdd(String arg) {

        }

        default void packageRemove(String arg) {

        }

        default void onInstallStart(String arg) {

        }

        default void onInstallFinish(String arg) {

        }

        default void onInstallFail(String arg) {

        }

        default void onUninstallStart(String arg) {

        }

        default void onUninstallFinish(String arg) {

        }

        default void onUninstallFail(String arg) {

        }

        default void onUpdateStart(String arg) {

        }

        default void onUpdateFinish(String arg) {

        }

        default void onUpdateFail(String arg) {

        }

        default void onScanFinish(String arg) {

        }
    }

    /**
     * Both arguments may be null: a null context skips registration, and a null listener makes the
     * receiver ignore every broadcast.
     */
    public static BroadcastReceiver registerPackageAddAndRemoveReceiver(@Nullable Context context,
                                                                        @Nullable PackageListener packageListener){
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            public long counter;

            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast is first handed to the analytics library's auto-track helper,
                // before any parsing.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // 接收到安装或卸载包的广播
                String dataString = intent.getDataString();
                // Package broadcasts carry a data string such as package:com.example.app, which
                // splits into two parts and yields com.example.app; a null or empty string, or one
                // without exactly one colon, is passed on unchanged.
                String[] divide = dataString == null || dataString.isEmpty() ? null : dataString.split(":");
                if (divide != null && divide.length == 2) {
                    dataString = divide[1];
                }
                // Actions other than added and removed fall through both branches and are ignored.
                if (android.content.Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {//安装广播
                    if (packageListener != null) {
                        packageListener.packageAdd(dataString);
                    }
                } else if (android.content.Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    if (packageListener != null) {
                        packageListener.packageRemove(dataString);
                    }
                }
            }

            public void onReceiverBind(String arg) {
            }

            public void onReceiverUnbind(String arg) {
            }

            public void onReceiverPause(String arg) {
            }

            public void onReceiverResume(String arg) {
            }

            public void onReceiverReset(String arg) {
            }

            public void onReceiverCheck(String arg) {
            }

            public void onReceiverTrace(String arg) {
            }

            public void test03(String tag) {
            }

            public void onReceiverMark(String arg) {
            }

            public void onReceiverSkip(String arg) {
            }

            public void onReceiverDrop(String arg) {
            }
        };
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Without this scheme the filter would not match the package broadcasts, whose intents
        // carry package: data.
        mIntentFilter.addDataScheme("package");
        if (context != null) {
            context.registerReceiver(mReceiver, mIntentFilter);
        }
        // The same receiver is returned whether or not it was registered here.
        return mReceiver;
    }

    public void onUserLogout(String arg) {
    }
    public void onDataSync(String arg) {
    }

    public void onCacheClear(String arg) {
    }

    public void onConfigLoad(String arg) {
    }

    public void onPushArrive(String arg) {
    }

    public void onNetChange(String arg) {
    }
}
