/*
 * Shows a list of file entries either as square thumbnail cells or as rows with a name and size,
 * lets the user check entries, and deletes the checked files. The grid or row choice comes from
 * the type given at construction. Each entry's own select flag and mSelectDatas are changed
 * together by clicks in both holders, selectAll and unselectAll, and each change tells
 * OnSelectAllListener whether every entry is now selected. deleteSelectFiles deletes files on an
 * io thread and passes the removed files to WeChatCleanManager. Back on the main thread it shows a
 * WeChatDeleteDialog with the freed bytes and drops the deleted rows. selectAll, unselectAll and
 * isAllSelect read mDatas directly, so setData must run before them.
 */
package com.quavafen.cleaner.wx;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.model.ImageFileInfo;
import com.quavafen.cleaner.model.SpareModel;
import com.quavafen.cleaner.resultpage.ResultPageActivity;
import com.obraren.business.utils.FileSizeUtils;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.WeChatCleanManager;

public class ImageFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy; deleteSelectFiles removes deleted entries from it, so
     * the caller sees that change too.
     */
    private List<ImageFileInfo> mDatas;
    private Context mContext;
    /**
     * Type code: 3 and 5 get rows, other values get grid cells, and it also picks the key passed
     * to onFileDeleted.
     */
    private int mType;

    /**
     * Entries are added when checked and removed when unchecked. isAllSelect compares only its
     * size with mDatas, so each entry must appear here at most once.
     */
    private List<ImageFileInfo> mSelectDatas = new ArrayList<>();
    private OnSelectAllListener mOnSelectAllListener;

    public ImageFileAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public void setOnSelectAllListener(OnSelectAllListener listener) {
        mOnSelectAllListener = listener;
    }

    public void setData(ArrayList<ImageFileInfo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so 0 gets a grid cell and anything else a named
        // row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.wechat_image_file_item, parent, false);
            return new ImageFileHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.wechat_other_file_item, parent, false);
        return new OtherFileHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // types 3 and 5 are shown as a list of named files, the others as a thumbnail grid
        if (mType == 3 || mType == 5) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageFileHolder) {
            ImageFileHolder imageFileHolder = (ImageFileHolder) holder;
            ImageFileInfo data = mDatas.get(position);
            // Holders are reused, so both branches reset both the checkbox and the overlay layer.
            if (data.isSelect()) {
                ((ImageFileHolder) holder).selectBox.setChecked(true);
                imageFileHolder.layerView.setVisibility(View.VISIBLE);
            } else {
                ((ImageFileHolder) holder).selectBox.setChecked(false);
                imageFileHolder.layerView.setVisibility(View.GONE);
            }
            // Entries of type 2 show the video icon and load through showViewVideoFirstFram. All
            // others load the file centre-cropped, and the icon is hidden again for reused
            // holders.
            if (data.getType() == 2) {
                ((ImageFileHolder) holder).videoIconView.setVisibility(View.VISIBLE);
                showViewVideoFirstFram(((ImageFileHolder) holder).imageView, data.getFile().getAbsolutePath());
            } else {
                Glide.with(imageFileHolder.imageView)
                        .load(data.getFile())
                        .apply(new RequestOptions().centerCrop())
                        .into(imageFileHolder.imageView);
                ((ImageFileHolder) holder).videoIconView.setVisibility(View.GONE);
            }
            ((ImageFileHolder) holder).sizeView.setText(FileSizeUtils.computeFileSize(data.getFile().length()));
        } else {
            OtherFileHolder otherFileHolder = (OtherFileHolder) holder;
            ImageFileInfo data = mDatas.get(position);
            // In the row variant the checkbox state comes straight from the entry's flag, and
            // there is no overlay or thumbnail.
            otherFileHolder.selectBox.setChecked(data.isSelect());
            otherFileHolder.sizeView.setText(FileSizeUtils.computeFileSize(data.getFile().length()));
            otherFileHolder.nameView.setText(data.getFile().getName());
        }
    }

    /**
     * Loads the path with the adapter's context and no crop option, unlike the image branch in
     * onBindViewHolder.
     */
    private void showViewVideoFirstFram(RoundImageView imageView, String path) {
        Glide.with(mContext)
                .load(path)
                .into(imageView);
    }


    @Override
    public int getItemCount() {
        // Returns zero before setData, so the RecyclerView draws nothing until data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ImageFileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundImageView imageView;
        private TextView sizeView;
        private CheckBox selectBox;
        private ImageView videoIconView;
        private ImageView layerView;

        public ImageFileHolder(@NonNull View itemView) {
            super(itemView);

            // Posting waits until the view is attached, so getLayoutParams returns the parent's
            // params. The cell becomes square with a side of (screen width − 60) / 3 pixels, for
            // example (1080 − 60) / 3 = 340.
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.height = params.width = (ScreenUtils.getAppScreenWidth() - 60) / 3;
                    itemView.requestLayout();
                }
            });
            imageView = itemView.findViewById(R.id.image);
            sizeView = itemView.findViewById(R.id.size);
            videoIconView = itemView.findViewById(R.id.video_icon);
            layerView = itemView.findViewById(R.id.layer);
            selectBox = itemView.findViewById(R.id.select);

            // The checkbox and the whole cell share one handler, so either one toggles the entry.
            selectBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder no longer maps to an entry, for example while the data
            // is being reset, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ImageFileInfo fileInfo = mDatas.get(position);
            boolean select = fileInfo.isSelect();
            // Flips the flag, updates the box and redraws the item so the overlay follows.
            // mSelectDatas is then changed the same way so the two stay in step.
            fileInfo.setSelect(!select);
            selectBox.setChecked(!select);
            notifyItemChanged(mDatas.indexOf(fileInfo));
            if (!select) {
                mSelectDatas.add(fileInfo);
            } else {
                mSelectDatas.remove(fileInfo);
            }
            if (mOnSelectAllListener != null) {
                // The listener gets the recomputed all-selected state after every single toggle.
                mOnSelectAllListener.onDataChanged(isAllSelect());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class OtherFileHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private TextView sizeView;
        private CheckBox selectBox;

        public OtherFileHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            sizeView = itemView.findViewById(R.id.size);
            selectBox = itemView.findViewById(R.id.select);

            selectBox.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Same toggle as in ImageFileHolder.onClick, for the row layout.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ImageFileInfo fileInfo = mDatas.get(position);
            boolean select = fileInfo.isSelect();
            fileInfo.setSelect(!select);
            selectBox.setChecked(!select);
            notifyItemChanged(mDatas.indexOf(fileInfo));
            if (!select) {
                mSelectDatas.add(fileInfo);
            } else {
                mSelectDatas.remove(fileInfo);
            }
            if (mOnSelectAllListener != null) {
                mOnSelectAllListener.onDataChanged(isAllSelect());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void selectAll() {
        for (int i = 0; i < mDatas.size(); i++) {
            ImageFileInfo fileInfo = mDatas.get(i);
            // Entries that are already selected are skipped, so mSelectDatas gets no duplicates.
            // The listener is told true without asking isAllSelect.
            if (!fileInfo.isSelect()) {
                fileInfo.setSelect(true);
                mSelectDatas.add(fileInfo);
            }
        }
        notifyDataSetChanged();
        if (mOnSelectAllListener != null) {
            mOnSelectAllListener.onDataChanged(true);
        }
    }

    public void unselectAll() {
        for (int i = 0; i < mDatas.size(); i++) {
            ImageFileInfo fileInfo = mDatas.get(i);
            // Only selected entries are removed; List.remove matches by equals and takes out the
            // first match.
            if (fileInfo.isSelect()) {
                fileInfo.setSelect(false);
                mSelectDatas.remove(fileInfo);
            }
        }
        notifyDataSetChanged();
        if (mOnSelectAllListener != null) {
            mOnSelectAllListener.onDataChanged(false);
        }
    }

    /**
     * Compares counts only. For example, 4 selected out of 4 gives true, and an empty list with
     * nothing selected also gives true, since 0 == 0.
     */
    public boolean isAllSelect() {
        return mSelectDatas.size() == mDatas.size();
    }

    public List<ImageFileInfo> getSelectDatas() {
        // Returns the live list, so the fragment's size sum and empty check see later changes.
        return mSelectDatas;
    }

    public void deleteSelectFiles() {
        // Filled on the io thread and read on the main thread only after the emission, when the
        // worker loop has finished.
        ArrayList<ImageFileInfo> deleted = new ArrayList<>();
        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
            long size = 0;
            ArrayList<File> list = new ArrayList<>();
            for (int i = 0; i < mSelectDatas.size(); i++) {
                ImageFileInfo data = mSelectDatas.get(i);
                // Selected entries that are no longer in the shown list are skipped.
                if (mDatas.indexOf(data) != -1) {
                    // Length is read before deleting because File.length returns 0 once the file
                    // is gone.
                    long length = data.getFile().length();
                    if (data.getFile().delete()) {
                        deleted.add(data);
                        list.add(data.getFile());
                        size += length;
                    } else {
                        // A file that fails to delete is unchecked and not counted. The clear
                        // below also drops it from mSelectDatas, so it stays listed but
                        // unselected.
                        data.setSelect(false);
                    }
                }
            }
            // Types 2 to 5 each get their own key; any other type, including the photo grid, uses
            // the photo key.
            switch (mType) {
                case 2:
                    WeChatCleanManager.getInstance().onFileDeleted(list, "key_chat_video");
                    break;
                case 3:
                    WeChatCleanManager.getInstance().onFileDeleted(list, "key_chat_file");
                    break;
                case 4:
                    WeChatCleanManager.getInstance().onFileDeleted(list, "key_chat_emoji");
                    break;
                case 5:
                    WeChatCleanManager.getInstance().onFileDeleted(list, "key_chat_voice");
                    break;
                default:
                    WeChatCleanManager.getInstance().onFileDeleted(list, "key_chat_photo");
                    break;
            }

            // Clears the selection on the io thread before emitting, so every selected entry is
            // released whether or not its delete succeeded.
            mSelectDatas.clear();
            // Emits the total freed bytes. For example, files of 1000 and 3000 bytes emit 4000.
            emitter.onNext(size);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The dialog opens straight in its success state. Confirm casts mContext to
                    // Activity and finishes it, posts a SpareModel event and opens the result page
                    // with the freed size.
                    WeChatDeleteDialog weChatDeleteDialog = new WeChatDeleteDialog(mContext);
                    weChatDeleteDialog.setConfirmListener(isDeletedFile -> {
                        ((Activity) mContext).finish();
                        EventBus.getDefault().post(new SpareModel());
                        ResultPageActivity.start(2,
                                FileSizeUtils.computeFileSize(integer),
                                "微信专清");
                    });
                    weChatDeleteDialog.deleteSuccess(integer);
                    weChatDeleteDialog.show();
                    // Removes the deleted rows here on the main thread, refreshes the list and
                    // reports that nothing is selected.
                    mDatas.removeAll(deleted);
                    notifyDataSetChanged();
                    if (mOnSelectAllListener != null) {
                        mOnSelectAllListener.onDataChanged(false);
                    }
                }, throwable -> {
                    // Any exception thrown inside the create block ends up here and is shown as a
                    // short toast with its message.
                    Toast.makeText(mContext, "删除失败：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                })
                .isDisposed();
    }

    public interface OnSelectAllListener {
        void onDataChanged(boolean isAll);
    }
}
