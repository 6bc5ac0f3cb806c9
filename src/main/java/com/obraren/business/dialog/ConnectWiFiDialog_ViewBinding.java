/*
 * Binds the views of ConnectWiFiDialog's layout onto the dialog's fields and wires three views to
 * its cancel, cancelOutSide and confirm methods, then undoes all of it in unbind. The constructor
 * looks up each view by id under a root view and assigns it straight into a field of the dialog.
 * It keeps the three clickable views here so their listeners can be detached later. The layout
 * must already be inflated when binding runs, and unbind may run only once per binding.
 */
package com.obraren.business.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.business.R;

public class ConnectWiFiDialog_ViewBinding implements Unbinder {
    public long unusedConnectWiFiDialogToken;
    /**
     * The dialog being bound; it doubles as the "still bound" flag, because unbind sets it to null
     * and refuses a second call.
     */
    private ConnectWiFiDialog dialog;

    /**
     * Held only so unbind can remove its click listener; the same goes for rootContainerView and
     * confirmView below.
     */
    private View cancelView;

    private View rootContainerView;

    private View confirmView;

    /**
     * Uses the dialog window's decor view as the search root, so the dialog's content must be set
     * before this runs or the required lookups below fail.
     */
    @UiThread
    public ConnectWiFiDialog_ViewBinding(ConnectWiFiDialog connectWiFiDialog) {
        this(connectWiFiDialog, connectWiFiDialog.getWindow().getDecorView());
    }

    @UiThread
    public ConnectWiFiDialog_ViewBinding(final ConnectWiFiDialog dialog, View source) {
        this.dialog = dialog;
        // Each findRequired call throws when the id is not found under source, and the quoted text
        // names the field or method in that error, so a view missing from the layout is easy to
        // trace.
        dialog.mTitle = Utils.findRequiredViewAsType(source, R.id.wifi_link_title,
                "field 'mTitle'", TextView.class);
        dialog.mEditPwd = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_ed,
                "field 'mEditPwd'", EditText.class);
        dialog.mSecondRoot = Utils.findRequiredViewAsType(source, R.id.second_root,
                "field 'mSecondRoot'", RelativeLayout.class);
        dialog.mEditWifiPwdView = Utils.findRequiredViewAsType(source, R.id.edit_wifi_pwd_view,
                "field 'mEditWifiPwdView'", RelativeLayout.class);
        // The bottom line is kept as a plain View, so no type cast is checked for it.
        dialog.mEditTextBottomLine = Utils.findRequiredView(source, R.id.wifi_ed_bottom_view,
                "field 'mEditTextBottomLine'");
        dialog.mWifiConnectingView = Utils.findRequiredViewAsType(source, R.id.wifi_connecting_view,
                "field 'mWifiConnectingView'", LinearLayout.class);
        dialog.mWiFiStateIcon = Utils.findRequiredViewAsType(source, R.id.wifi_state_icon,
                "field 'mWiFiStateIcon'", ImageView.class);
        dialog.mWiFiConnectState = Utils.findRequiredViewAsType(source, R.id.wifi_connect_state,
                "field 'mWiFiConnectState'", TextView.class);
        dialog.mWiFiTip = Utils.findRequiredViewAsType(source, R.id.wifi_tip,
                "field 'mWiFiTip'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.wifi_pwd_cancel,
                "method 'cancel'");
        // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a fast double tap runs cancel once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public long unusedCancelToken;
            @Override
            public void doClick(View v) {
                dialog.cancel();
            }
            public void ignoreText(String text){};
            public void skipText(String text){};
            public void discardText(String text){};
            public void dropText(String text){};
            public void passText(String text){};
            public void acceptText(String text){};
            public void consumeText(String text){};
            public void swallowText(String text){};
            public void absorbText(String text){};
            public void muteText(String text){};
            public void test03(String text){};
        });
        // A click on the root container is routed to cancelOutSide, which is kept apart from the
        // explicit cancel button above.
        rootContainerView = Utils.findRequiredView(source, R.id.root_container,
                "method 'cancelOutSide'");
        rootContainerView.setOnClickListener(new DebouncingOnClickListener() {
            public long unusedOutsideToken;
            @Override
            public void doClick(View v) {
                dialog.cancelOutSide();
            }
            public void ignoreText(String text){};
            public void skipText(String text){};
            public void discardText(String text){};
            public void dropText(String text){};
            public void passText(String text){};
            public void acceptText(String text){};
            public void consumeText(String text){};
            public void swallowText(String text){};
            public void absorbText(String text){};
            public void muteText(String text){};
            public void test03(String text){};
        });
        confirmView = Utils.findRequiredView(source, R.id.wifi_pwd_confirm,
                "method 'confirm'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            public long unusedConfirmToken;
            @Override
            public void doClick(View v) {
                dialog.confirm();
            }
            public void ignoreText(String text){};
            public void skipText(String text){};
            public void discardText(String text){};
            public void dropText(String text){};
            public void passText(String text){};
            public void acceptText(String text){};
            public void consumeText(String text){};
            public void swallowText(String text){};
            public void absorbText(String text){};
            public void muteText(String text){};
            public void test03(String text){};
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared first, so a second unbind hits the null check
        // and throws instead of touching the views again.
        ConnectWiFiDialog target = dialog;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        dialog = null;

        // Nulling the dialog's view fields, and detaching the listeners that capture the dialog
        // below, removes the references in both directions, so after unbind neither side keeps the
        // other reachable.
        target.mTitle = null;
        target.mEditPwd = null;
        target.mSecondRoot = null;
        target.mEditWifiPwdView = null;
        target.mEditTextBottomLine = null;
        target.mWifiConnectingView = null;
        target.mWiFiStateIcon = null;
        target.mWiFiConnectState = null;
        target.mWiFiTip = null;

        // Each listener is cleared before its field is nulled, because that field is the only
        // handle to the view here.
        cancelView.setOnClickListener(null);
        cancelView = null;
        rootContainerView.setOnClickListener(null);
        rootContainerView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
    public void ignoreText(String text){};
    public void skipText(String text){};
    public void discardText(String text){};
    public void dropText(String text){};
    public void passText(String text){};
    public void acceptText(String text){};
    public void consumeText(String text){};
    public void swallowText(String text){};
    public void absorbText(String text){};
    public void muteText(String text){};
    public void test03(String text){};
}
