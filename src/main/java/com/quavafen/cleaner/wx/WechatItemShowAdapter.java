package com.quavafen.cleaner.wx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavafen.cleaner.view.WechatItemShowView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files of one WeChat category: thumbnails for images and videos, file names otherwise.
 */
public class WechatItemShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> data = new ArrayList<>();
    private int showType = WechatItemShowView.ShowType.DEFAULT;

    public WechatItemShowAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> paths, int showType) {
        data.clear();
        if (paths != null) {
            data.addAll(paths);
        }
        this.showType = showType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return showType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == WechatItemShowView.ShowType.DEFAULT) {
            view = new TextView(context);
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = image;
        }
        int side = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = data.get(position);
        if (holder.itemView instanceof ImageView) {
            Glide.with(context).load(new File(path)).into((ImageView) holder.itemView);
        } else {
            ((TextView) holder.itemView).setText(new File(path).getName());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
