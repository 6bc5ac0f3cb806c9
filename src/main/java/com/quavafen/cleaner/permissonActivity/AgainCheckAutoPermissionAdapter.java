/*
 * Binds each AutoPermission row to its name and to a checked or tip icon, based on whether
 * AutoPermissionManager reports the permission granted, and counts the non-granted rows it binds.
 */
package com.quavafen.cleaner.permissonActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavafen.cleaner.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionManager;

public class AgainCheckAutoPermissionAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {

    /**
     * Incremented once per convert call on a non-granted row and never reset, so it counts bind
     * calls rather than distinct items.
     */
    private int noFixNum;

    public AgainCheckAutoPermissionAdapter() {
        super(R.layout.dialog_again_check_auto_permission_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPermission autoPermission) {
        helper.setText(R.id.tv_title, autoPermission.getPermissionName());

        if (AutoPermissionManager.getInstance().isPermissionGrant(autoPermission.getPermissionId(), mContext)) {
            helper.setImageResource(R.id.iv_check, R.mipmap.dialog_again_check_auto_permission_checked);
        } else {
            noFixNum++;
            helper.setImageResource(R.id.iv_check, R.mipmap.dialog_again_check_auto_permission_tip);
        }
    }

    public int getNoFixNum() {
        return noFixNum;
    }
}
