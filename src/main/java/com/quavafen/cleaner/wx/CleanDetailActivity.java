package com.quavafen.cleaner.wx;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.obraren.business.activity.BaseActivity;
import com.obraren.business.utils.FileSizeUtils;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.model.ImageFileInfo;

import java.io.File;
import java.util.ArrayList;

import unnamed.WeChatCleanManager;

/**
 * One WeChat file category (extra "type", as ImageFileAdapter keys them: 2 videos, 3 files,
 * 4 emoji, 5 voice, else photos): its files in an ImageFileFragment, a select-all box and the
 * delete button, which asks for confirmation before the fragment deletes the selected files.
 */
public class CleanDetailActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";

    private ImageFileFragment fragment;
    private CheckBox selectAllBox;
    private Button deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_detail);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        ArrayList<ImageFileInfo> data = new ArrayList<>();
        for (File file : WeChatCleanManager.getInstance().getFiles(keyOf(type))) {
            data.add(new ImageFileInfo(file, type));
        }
        fragment = ImageFileFragment.newInstance(type, data);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();

        selectAllBox = findViewById(R.id.select_all);
        selectAllBox.setOnClickListener(v -> fragment.selectAll(selectAllBox.isChecked()));
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> {
            if (fragment.getSelectList().isEmpty()) {
                // the fragment tells that nothing is selected
                fragment.deleteSelectFiles();
                return;
            }
            WeChatDeleteDialog dialog = new WeChatDeleteDialog(this);
            dialog.setConfirmListener(deleted -> fragment.deleteSelectFiles());
            dialog.show();
        });
    }

    public void onSelectChange(boolean isAll) {
        selectAllBox.setChecked(isAll);
        long size = fragment.getSelectSize();
        deleteButton.setText(size > 0 ? "删除 " + FileSizeUtils.computeFileSize(size) : "删除");
    }

    private static String keyOf(int type) {
        switch (type) {
            case 2:
                return "key_chat_video";
            case 3:
                return "key_chat_file";
            case 4:
                return "key_chat_emoji";
            case 5:
                return "key_chat_voice";
            default:
                return "key_chat_photo";
        }
    }
}
