package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 监听
 */

public interface PopupListener<P extends BasePopupWindow> {

    /**
     * 将要展示popupView时
     *
     * @param popupWindow PopupWindow
     * @param contentView popupWindow.getContentView()
     */
    boolean onTryToShowPopup(P popupWindow, PopupWindow internalPopupWindow, View contentView, int x, int y, int gravity);


    /**
     * 预测量
     *
     * @param popupWindow     PopupWindow对象
     * @param contentView     PopupWindow 的根布局
     * @param widthMeasureSpec 测量MeasureSpec
     * @param heightMeasureSpec
     * @return
     */
    boolean onPreMeasurePopupView(P popupWindow, View contentView, int widthMeasureSpec, int heightMeasureSpec);


    /**
     * 该方法已过时
     *
     * @param popupWindow
     * @param contentView
     * @param offsetX
     * @param offsetY
     * @return 偏移量 注意，这边返回的是point
     */
    @Deprecated
    Point onCalculateOffset(P popupWindow, View contentView, int offsetX, int offsetY);


    /**
     * 该方法已过时
     *
     * @param offsetX
     * @param offsetY
     */
    @Deprecated
    void onCalculateOffsetResult(P popupWindow, View contentView, Point offsetPoint, int offsetX, int offsetY);

    /**
     * 该方法用于对软键盘弹起、收起事件的监听
     *
     * @param keyboardHeight 键盘高度
     * @param isVisible      当前键盘是否可见
     */
    int onKeyboardChangeResult(int keyboardHeight, boolean isVisible, int isExactShown);

}
