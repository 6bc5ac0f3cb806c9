/*
 * AnimateActivity is a full-screen page that hosts one result view, chosen from the view_type
 * extra of the launching intent. It feeds that view progress in one of two ways. For the CPU types
 * it runs its own timed loop, and in every other case it waits for messages that AnimateHandler
 * receives after the handler is registered with AnimateManager. The static sFinished flag shows
 * whether such a page is still open. On destroy the page tells BoostManager that the animation has
 * ended, unregisters its handler and home receiver, and sets sFinished, but only when the view
 * allows it to finish.
 */
package com.quavafen.cleaner.anim;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.cleaner.anim.AnimConstants.FeatureType;
import com.quavafen.cleaner.anim.AnimMessages.MessageWhat;
import com.quavafen.cleaner.appmanager.BoostManager;
import com.quavafen.cleaner.util.CoolDownTimeUtil;
import com.quavafen.cleaner.util.PreferenceUtil;
import com.quavafen.cleaner.view.BaseADResultLayout;
import com.quavafen.cleaner.view.BoostResultView;
import com.quavafen.cleaner.view.CPUResultView;
import com.quavafen.cleaner.view.JunkCleanResultView;

/**
 * 各种清理提升动画页面
 */
public class AnimateActivity extends AppCompatActivity {

    /**
     * Static flag: false once a result view has been set up in onCreate, and true after onDestroy
     * runs with a view that allows finishing.
     */
    public static boolean sFinished;

    BaseADResultLayout mResultView = null;

    private AnimateHomeWatcher mHomeWatcherReceiver = new AnimateHomeWatcher();
    /**
     * The handler is bound to the main looper, so handleMessage runs on the UI thread and can
     * change the result view directly.
     */
    private AnimateHandler mCallBackHandler = new AnimateHandler(Looper.getMainLooper());
    private com.obraren.sceneadsdk.adcore.core.u2d58 mAdWorker;
    private int currentUseFeature;
    private String mAdId = "1841";
    private boolean mIsAdLoadSuccess = false;
    private boolean mIsAdShowed = false;
    private boolean mIsPressBackBtn = false;//当点击返回键的时候，
    boolean isDestory = false;

    /**
     * totalSize, size and index hold the state of the CPU step loop in startAnim: the running
     * total, the random size of each step and the current step.
     */
    private long totalSize;
    private float[] size;
    private String animType;
    private int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout rootLayout = new FrameLayout(getApplicationContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        if (getIntent() != null) {
            // A result view is built only for this action; with any other action mResultView stays
            // null and the view-related handlers skip their work.
            if ("com.gmiles.cleaner.main.CleanerMainService.ACTION_SHOWFLOATVIEW".equals(getIntent().getAction())) {
                int type = getIntent().getIntExtra("view_type", 0);
                // Type 1 selects the boost view, and types 2 and 3 select the CPU view with
                // variants 0 and 1. Only type 3 sets animType, which onBackPressed later checks.
                switch (type) {

                    case 1://一键加速
                        mResultView = new BoostResultView(this);
                        ((BoostResultView) mResultView).setIsPower(false);
                        currentUseFeature = FeatureType.BOOST;
                        break;
                    case 2:
                        mResultView = new CPUResultView(this, 0);
                        currentUseFeature = FeatureType.CPU_COOLER;
                        break;
                    case 3:
                        mResultView = new CPUResultView(this, 1);
                        currentUseFeature = FeatureType.CPU_COOLER;
                        animType = "CPU降温";
                        PreferenceUtil.getString(getApplicationContext(), "cooldown_from_page");
                        break;
                }

                rootLayout.addView(mResultView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // 606 is the file size used when the intent carries no file_size extra.
                mResultView.setData(getIntent().getStringArrayListExtra("pkg_list"), getIntent().getLongExtra("file_size", 606));
                sFinished = false;
                // The CPU views get no progress from BoostManager: their steps are played here.
                if (currentUseFeature == FeatureType.CPU_COOLER) {
                    startAnim();
                }
            } else {
                "com.gmiles.cleaner.main.CleanerMainService.ACTION_CLEAN_END".equals(getIntent().getAction());
            }
        }
        // Registration lets AnimateManager deliver the MessageWhat codes to this page. onDestroy
        // removes it again only when the view allows finishing.
        AnimateManager.getInstance(getApplicationContext()).addCallBackHandler(mCallBackHandler);

        //监听回到桌面的动作
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses Home, among other cases,
        // so the receiver can react to leaving for the launcher.
        registerReceiver(mHomeWatcherReceiver, filter);
    }

    /**
     * One step per call: after getAnimTime(index) ms it adds size[index] to totalSize and reports
     * progress. It then schedules itself again until index reaches getCleanAppNum, and ends the
     * view on that step. With a count of 3, progress is reported for index 0 through 3, and
     * issueEnd follows the fourth report.
     */
    private void startAnim() {
        if (mResultView == null) return;
        // The random step sizes are drawn only on the first step, so every later step reads from
        // the same array.
        if (index == 0) size = CoolDownTimeUtil.getRamdomCleanSize(CoolDownTimeUtil.getCleanAppNum());
        // postDelayed on the view runs the step on the UI thread, so setProgress may touch the
        // view.
        mResultView.postDelayed(new Runnable() {
            @Override
            public void run() {
                totalSize += size[index];
                mResultView.setProgress(index, totalSize, CoolDownTimeUtil.getCleanAppNum());
                if (index < CoolDownTimeUtil.getCleanAppNum()) {
                    index++;
                    startAnim();
                } else {
                    mResultView.issueEnd();
                }
            }
        }, CoolDownTimeUtil.getAnimTime(index));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mResultView != null) {
            // Being resumed is what lets onDestroy do its full cleanup; a page destroyed before
            // this runs keeps its handler registered and leaves sFinished false.
            mResultView.setIsCanFinishActivity(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                //动画退出
                if (mResultView != null && mResultView instanceof BoostResultView) {
                    // Only the boost view tells BoostManager before the page closes; other views
                    // just finish.
                    BoostManager.getInstance(getApplicationContext()).notifyBoostExit();
                }
                finish();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        // Only the type 3 CPU view sets this string, so only that view is marked destroyed and
        // cleaned up before finishing.
        if ("CPU降温".equals(animType)) {
            if (mResultView != null) {
                mResultView.isDestroy = true;
                mResultView.cleanUp();
            }

        }
        isDestory = true;

        finish();
    }

    @Override
    protected void onDestroy() {

        if (mHomeWatcherReceiver != null) {
            // The receiver field is assigned when the object is built and registered in onCreate,
            // so this unregister matches that registration.
            unregisterReceiver(mHomeWatcherReceiver);
        }
        // Cleanup runs when there is no view, or when the view reports it may finish. The exit
        // notice sent to BoostManager depends on the view type.
        if (mResultView == null || mResultView.isCanFinishActivity()) {
            if (mResultView != null) {
                if (mResultView instanceof BoostResultView) {
                    BoostManager.getInstance(getApplicationContext()).notifyBoostAnimateExit();
                } else if (mResultView instanceof JunkCleanResultView) {
                    BoostManager.getInstance(getApplicationContext()).notifyJunkCleanAnimateExit();
                }
            }

            AnimateManager.getInstance(getApplicationContext()).cleanCallBackHandler(mCallBackHandler);
            sFinished = true;
        }
        super.onDestroy();
    }

    private class AnimateHandler extends Handler {

        public AnimateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MessageWhat.WHAT_BOOST_SET_PROGRESS:
                    if (mResultView != null) {
                        // arg1 is the step, obj the running total as a Long and arg2 the step
                        // count, the same order startAnim passes to setProgress.
                        mResultView.setProgress(msg.arg1, (Long) msg.obj, msg.arg2);
                    }
                    break;
                case MessageWhat.WHAT_BOOST_END:
                case MessageWhat.WHAT_CLEAN_END:
                    if (mResultView != null) {
                        mResultView.issueEnd();
                    }

                    break;
                case MessageWhat.WHAT_ANIMATE_EXIT:
                    // Routed through onBackPressed so the CPU view cleanup also applies to exits
                    // asked for by message.
                    onBackPressed();
                    break;
                case MessageWhat.WHAT_BOOST_SET_DATA:

                    if (mResultView != null && msg.obj != null) {
                        Bundle bundle = (Bundle) msg.obj;
                        // The Bundle uses the same pkg_list and file_size keys and the same 606
                        // default as the launching intent. Message codes not listed in this switch
                        // are ignored.
                        mResultView.setData(bundle.getStringArrayList("pkg_list"), bundle.getLong("file_size", 606L));
                    }
                    break;
            }
        }
    }

}
