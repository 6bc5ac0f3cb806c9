/*
 * Countdown renderer that writes the remaining time into a TextView as whole seconds and hides the
 * view once the time drops below zero. All of its other string methods have empty bodies.
 */
package unnamed;

import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;

public class TextCountdownRender extends BaseCountdownRender {

    public long reserved;

    public TextCountdownRender(TextView view) {
        super(view);
    }

    @Override
    public void render(int time) {
        TextView view = getView();
        if (view != null) {
            // A time of 5 shows "5s". A time of -1 briefly shows "-1s" before the view is hidden
            // below.
            view.setText(String.format("%ds", time));
        }
        //倒计时结束
        if (time < 0) {
            // A time of zero still shows "0s"; only a negative value hides the view.
            ViewUtils.hide(view);
        }
    }

    @Override
    public void test03(String value) {
    }

    public void ignoreText(String value) {
    }

    public void ignoreLabel(String value) {
    }

    public void ignoreTitle(String value) {
    }

    public void ignoreMessage(String value) {
    }

    public void ignoreTag(String value) {
    }

    public void ignoreName(String value) {
    }

    public void ignoreNote(String value) {
    }

    public void ignoreValue(String value) {
    }

    public void ignoreKey(String value) {
    }

    public void ignoreHint(String value) {
    }
}
