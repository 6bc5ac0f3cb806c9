/*
 * Detects a double tap on the view it is attached to by counting ACTION_DOWN events and comparing
 * the times of the first and second press. Two presses less than a second apart call
 * DoubleClickListener.onDoubleClick and reset the count. A slower second press becomes the new
 * first press. The count and timestamps live in the instance, so they are shared by every view
 * this one object is set on.
 */
package com.obraren.business.view;

import android.view.MotionEvent;
import android.view.View;

public class DoubleClickTouchListener implements View.OnTouchListener {
    //按下的次数
    private int clickCount = 0;
    public long pressStamp;
    private long firstClickTime = 0;
    private long secondClickTime = 0;
    /**
     * Window in milliseconds. The check below is strict, so presses exactly 1000 ms apart do not
     * count as a double tap.
     */
    private final int doubleClickIntervalMs = 1000;
    private DoubleClickListener popup;

    public DoubleClickTouchListener(DoubleClickListener popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only presses count. Move, up and cancel events pass through without changing any state.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                secondClickTime = System.currentTimeMillis();
                // Example: presses at t=0 and t=700 ms give 700 < 1000, so the callback fires.
                // Presses at t=0 and t=1500 take the else branch, which makes 1500 the new first
                // press.
                if (secondClickTime - firstClickTime < doubleClickIntervalMs) {
                    if (popup != null) {
                        popup.onDoubleClick();
                    }
                    // Clearing both values makes the next press start a fresh pair instead of
                    // pairing with the press that just fired.
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        }
        // Returning true for every event consumes the whole gesture, so the view's own touch
        // handling, including any click listener on it, does not run.
        return true;
    }

    /**
     * Callback target. Only onDoubleClick must be implemented, so it can be written as a lambda.
     */
    public interface DoubleClickListener {
        long stamp = 0;

        void onDoubleClick();

        default void passHint(String param) {
        }

        default void passLabel(String param) {
        }

        default void passMessage(String param) {
        }

        default void passSource(String param) {
        }

        default void test03(String param) {
        }

        default void passTitle(String param) {
        }

        default void passValue(String param) {
        }

        default void passText(String param) {
        }

        default void passNote(String param) {
        }

        default void passTag(String param) {
        }

        default void passKey(String param) {
        }
    }

    public void keepTitle(String param) {
    }

    public void keepTag(String param) {
    }

    public void keepSource(String param) {
    }

    public void keepText(String param) {
    }

    public void keepLabel(String param) {
    }

    public void keepValue(String param) {
    }

    public void test03(String param) {
    }

    public void keepMessage(String param) {
    }

    public void keepNote(String param) {
    }

    public void keepHint(String param) {
    }

    public void keepKey(String param) {
    }
}
