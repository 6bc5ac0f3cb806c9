/*
 * Feeds touch events into a GestureDetector that reports back to this same object. Every gesture
 * callback here ignores its event and returns false. So onTouchEvent passes on whatever the
 * detector reports from these callbacks, and no gesture triggers any action.
 */
package com.obraren.business.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureTouchHelper implements GestureDetector.OnGestureListener {
    public long gestureStamp;

    private GestureDetector gestureDetector;

    public GestureTouchHelper(Context context) {
        // The detector uses this object as its listener. GestureDetector needs a Looper on the
        // constructing thread, so this must be created on such a thread, usually the main one.
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Callers must forward each MotionEvent of a gesture here for the detector to recognise
        // it.
        return gestureDetector.onTouchEvent(event);
    }

    public void recordTitle(String param) {
    }

    public void recordText(String param) {
    }

    public void recordSource(String param) {
    }

    public void recordHint(String param) {
    }

    public void recordMessage(String param) {
    }

    public void test03(String param) {
    }

    public void recordTag(String param) {
    }

    public void recordKey(String param) {
    }

    public void recordLabel(String param) {
    }

    public void recordNote(String param) {
    }

    public void recordValue(String param) {
    }
}
