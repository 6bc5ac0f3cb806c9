/*
 * Wraps a MotionEvent together with an integer type code through four static factories. Each
 * factory sets its own code, 11 through 14, with the inherited setValue and then stores the event;
 * the private constructor leaves these factories as the only way to create an instance.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchEvent extends IntValueBuilder {


    public static TouchEvent fromType11(MotionEvent motionEvent){
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setValue(11);
        touchEvent.setMotionEvent(motionEvent);
        return touchEvent;
    }

    public static TouchEvent fromType12(MotionEvent motionEvent){
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setValue(12);
        touchEvent.setMotionEvent(motionEvent);
        return touchEvent;
    }
    public static TouchEvent fromType13(MotionEvent motionEvent){
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setValue(13);
        touchEvent.setMotionEvent(motionEvent);
        return touchEvent;
    }
    public static TouchEvent fromType14(MotionEvent motionEvent){
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.setValue(14);
        touchEvent.setMotionEvent(motionEvent);
        return touchEvent;
    }
    private MotionEvent motionEvent;

    private TouchEvent() {
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
