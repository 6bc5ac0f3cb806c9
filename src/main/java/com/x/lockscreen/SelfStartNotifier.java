package com.x.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 自身启动时通知优先级比自己低的的广播的发送者和接收者
 *
 */
public class SelfStartNotifier implements ReceiverLifecycle {

    private BroadcastReceiver receiver;
    private CloseCallback callback;

    interface NoticeConstants {
        String EXTRA_START_PKGNAME = "extra_start_pkgname";
        String EXTRA_LOW_PRIORITY_PKGNAME = "extra_low_priority_pkgname";
        String ACTION_SELF_START_PKG = "com.fafa.action_notice_self_start";
        String ACTION_LOW_PRIORITY_FINISH = "com.fafa.action_notice_low_priority_finish";
    }
    public SelfStartNotifier(CloseCallback callback) {
        this.callback = callback;
    }
    /**
     * 启动时发送一个带有自己包名的广播
     */
    private void sendSelfStartBroadcast(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(NoticeConstants.ACTION_SELF_START_PKG);
        intent.putExtra(NoticeConstants.EXTRA_START_PKGNAME, context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void unregister(Context context) {
        if (context != null && this.receiver != null) {
            context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        this.callback = null;
    }

    @Override
    public void register(Context context) {
        if (context == null) {
            return;
        }
        // 在发送广播的时候接收检测是否优先级比自己低
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (NoticeConstants.ACTION_SELF_START_PKG.equals(intent.getAction())
                        && intent.getExtras() != null) {
                    String pkgname = intent.getStringExtra(NoticeConstants.EXTRA_START_PKGNAME);
                    if (context == null) {
                        return;
                    }
                    int compValue = LockScreenUtils.comparePriority(pkgname, context.getPackageName());
                    if (compValue > 0) {
                        if (callback != null) {
                            callback.close();
                        }
                    } else if (compValue < 0) {
                        sendLowPriorityFinishBroadcast(context, pkgname);
                    }
                } else if (NoticeConstants.ACTION_LOW_PRIORITY_FINISH.equals(intent.getAction())
                        && null != intent.getExtras()) {
                    String pkg = intent.getStringExtra(NoticeConstants.EXTRA_LOW_PRIORITY_PKGNAME);
                    // 如果低优先级的锁屏也执行了关闭，优先级高的执行关闭
                    if (context.getPackageName().equals(pkg) && callback != null) {
                        callback.close();
                    }

                }
            }
        };
        IntentFilter intent = new IntentFilter();
        intent.addAction(NoticeConstants.ACTION_SELF_START_PKG);
        intent.addAction(NoticeConstants.ACTION_LOW_PRIORITY_FINISH);
        Integer priority = LockScreenUtils.getPriority(context.getPackageName());
        // 设置广播接收优先级
        if (priority != null) {
            intent.setPriority(priority);
        }
        context.registerReceiver(receiver, intent);
        sendSelfStartBroadcast(context);
    }

    /**
     * 低优先级的锁屏完成关闭发送一个广播给高优先级的执行关闭
     */
    private void sendLowPriorityFinishBroadcast(Context context, String otherPkg) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(NoticeConstants.ACTION_LOW_PRIORITY_FINISH);
        intent.putExtra(NoticeConstants.EXTRA_LOW_PRIORITY_PKGNAME, otherPkg);
        context.sendBroadcast(intent);
    }
}
