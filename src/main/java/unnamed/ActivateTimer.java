/*
 * Polls the main looper once a second until the given view is visible by a tag-chosen range, then
 * sends one "app_activate" event with the stored content, capped per day. startCheck stores the
 * content and posts message 1. onMessage either reports or reposts message 1 after 1000 ms, and
 * stopCheck removes every pending message. The handler is built with this instance as its message
 * callback, and count and lastActivateTime carry the daily cap between reports.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

public class ActivateTimer implements WeakHandler.MessageCallback {
    private View view;
    private String tag;
    private String content;

    private final android.os.Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    private int count;
    private long lastActivateTime;

    public ActivateTimer(View view, String tag) {
        this.view = view;
        this.tag = tag;

    }

    public void startCheck(String content) {
        this.content = content;
        handler.sendEmptyMessage(1);
    }

    public void stopCheck() {
        this.handler.removeCallbacksAndMessages(null);
    }

    // At most 3 reports per day
    public void reportActivate(String content) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(content)) {
            // The count rises before the day check, so on one day calls one to three send and the
            // fourth returns with count 4; count keeps rising on each blocked call.
            ++this.count;

            if(AppInfoUtils.isSameDay(System.currentTimeMillis(), lastActivateTime)){
                if(count > 3){
                    return;
                }
            }else{
                // Zero means nothing was sent yet; count has just gone from 0 to 1, so no reset is
                // needed. On a later day, a blocked count of 5 is reset to 1 and the report is
                // sent.
                if(lastActivateTime != 0){
                    // A new day: this report is the day's first.
                    count = 1;
                }
            }
            lastActivateTime = System.currentTimeMillis();
            JsonParamsBuilder.create(tag, "app_activate")
                    .put("content_style", content)
                    .send();
        }
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1) {
            int visibleRange = this.resolveThreshold();
            if (ViewVisibilityChecker.isViewVisible(this.view, visibleRange)) {
                // Pending messages are removed before reporting, so a message 1 queued by a
                // repeated startCheck cannot start another check.
                this.stopCheck();
                this.reportActivate(this.content);
            } else {
                this.handler.sendEmptyMessageDelayed(1, 1000L);
            }

        }
    }
    /**
     * Only two tag values have their own configured ranges; any other tag, including null, gets
     * the default range.
     */
    private int resolveThreshold() {
        if ("hotsoon_video_detail_draw".equals(this.tag)) {
            return ConfigManager.getInstance().getDetailDrawVisibleRange();
        } else {
            return "hotsoon_video".equals(this.tag) ? ConfigManager.getInstance().getVideoVisibleRange() : ConfigManager.getInstance().getDefaultVisibleRange();
        }
    }
}
