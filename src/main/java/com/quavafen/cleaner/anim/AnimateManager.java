package com.quavafen.cleaner.anim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.quavafen.cleaner.anim.AnimMessages.MessageWhat;
import com.quavafen.cleaner.cool.AnimateService;

import java.util.ArrayList;

import unnamed.CallbackHandlerHolder;

/**
 * Opens the result animation (AnimateActivity) and relays the boost progress to it as
 * AnimMessages.
 */
public class AnimateManager extends CallbackHandlerHolder {

    private static AnimateManager sInstance;

    public static synchronized AnimateManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AnimateManager();
        }
        return sInstance;
    }

    public static void onBoostProgress(Context context, int index, Long size, int count) {
        Message msg = new Message();
        msg.what = MessageWhat.WHAT_BOOST_SET_PROGRESS;
        msg.arg1 = index;
        msg.obj = size;
        msg.arg2 = count;
        getInstance(context).notifyCallBackHandler(msg);
    }

    public static void onBoostEnd(Context context) {
        getInstance(context).notifyCallBackHandler(MessageWhat.WHAT_BOOST_END);
    }

    public static void openBoostResultView(Context context, ArrayList<String> pkgList, long size, boolean manual) {
        open(context, AnimateService.FLOAT_VIEW_BOOST, pkgList, size);
    }

    /**
     * The cool-down result (view_type 3); the temperature shown before cooling goes as file_size.
     */
    public static void openCPUCoolDown(Activity activity, ArrayList<String> pkgList, double temperature) {
        open(activity, AnimateService.FLOAT_VIEW_CPU_COOLDOWN, pkgList, Math.round(temperature));
    }

    private static void open(Context context, int viewType, ArrayList<String> pkgList, long size) {
        Intent intent = new Intent(context, AnimateActivity.class);
        intent.setAction(AnimateService.ACTION_SHOWFLOATVIEW);
        intent.putExtra(AnimateService.VIEW_TYPE, viewType);
        intent.putStringArrayListExtra(AnimateService.PKG_LIST, pkgList);
        intent.putExtra(AnimateService.FILE_SIZE, size);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
