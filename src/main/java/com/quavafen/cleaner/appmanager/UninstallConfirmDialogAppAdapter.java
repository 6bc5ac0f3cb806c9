package com.quavafen.cleaner.appmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.base.utils.AppUtils2;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.model.AppCleanInfo;

import java.util.ArrayList;

/**
 * The horizontal row of the uninstall confirm dialog: each app's icon and size.
 */
public class UninstallConfirmDialogAppAdapter extends RecyclerView.Adapter<UninstallConfirmDialogAppAdapter.ItemHolder> {

    private Context mContext;
    private ArrayList<AppCleanInfo> mDatas;

    public UninstallConfirmDialogAppAdapter(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_manage_uninstall_confirm_dialog_app_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AppCleanInfo info = mDatas.get(position);
        holder.img.setImageDrawable(AppUtils2.getAppIcon(mContext, info.getPackageName()));
        holder.size.setText(info.getAppSizeString());
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public ArrayList<AppCleanInfo> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<AppCleanInfo> datas) {
        mDatas = datas;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView size;

        ItemHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img);
            size = itemView.findViewById(R.id.item_size);
        }
    }
}
