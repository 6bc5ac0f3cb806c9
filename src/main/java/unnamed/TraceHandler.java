/*
 * Wraps another Handler so that messages arriving here are handed to its handleMessage, with any
 * Exception printed instead of thrown back into message dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TraceHandler extends Handler {
    private Handler target;
    public long traceValue;

    public TraceHandler(Handler handler) {
        target = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only Exception is caught, so an Error thrown by the wrapped handler still propagates to
        // the looper.
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void debugTrace(String msg) {
    }

    public void warnTrace(String msg) {
    }

    public void infoTrace(String msg) {
    }

    public void errorTrace(String msg) {
    }

    public void verboseTrace(String msg) {

    }

    public void test03(String msg) {
    }

    public void noticeTrace(String msg) {
    }

    public void auditTrace(String msg) {
    }

    public void eventTrace(String msg) {
    }

    public void statusTrace(String msg) {
    }

    public void detailTrace(String msg) {

    }
}
