package com.quavafen.cleaner.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.quavafen.cleaner.R;
import com.quavafen.cleaner.resultpage.ResultPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.TestSupport;
import unnamed.WeChatCleanManager;

@RunWith(RobolectricTestRunner.class)
public class CleanDetailActivityTest {

    private File photo1;
    private File photo2;
    private File video;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // the manager keeps its scans for the process; each test has new storage
        Field instance = WeChatCleanManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File account = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/0123abcd");
        photo1 = write(new File(account, "image2/a1/b2/photo1.jpg"), 1000);
        photo2 = write(new File(account, "image2/c3/d4/photo2.jpg"), 3000);
        video = write(new File(account, "video/clip.mp4"), 5000);
    }

    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private CleanDetailActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanDetailActivity.class)
                .putExtra(CleanDetailActivity.EXTRA_TYPE, type);
        CleanDetailActivity activity = Robolectric.buildActivity(CleanDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ImageFileAdapter adapterOf(CleanDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return (ImageFileAdapter) list.getAdapter();
    }

    @Test
    public void listsWeChatPhotosAndDeletesTheSelectedOnesAfterConfirmation() throws InterruptedException {
        CleanDetailActivity activity = open(1);
        ImageFileAdapter adapter = adapterOf(activity);
        assertEquals(2, adapter.getItemCount());

        activity.findViewById(R.id.select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getSelectDatas().size());
        assertTrue(((TextView) activity.findViewById(R.id.btn_delete)).getText().toString().startsWith("删除 3."));

        activity.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认清理？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        // The words stand on the dialog's own card, not on the dimmed page.
        assertNotNull(((View) confirm.findViewById(R.id.title).getParent()).getBackground());
        assertTrue(TestSupport.onScreen(confirm.findViewById(R.id.confirm)));
        confirm.findViewById(R.id.confirm).performClick();

        awaitTrue(() -> ShadowDialog.getLatestDialog() != confirm);
        assertFalse(photo1.exists());
        assertFalse(photo2.exists());
        assertTrue(video.exists());
        assertEquals(0, adapter.getItemCount());
        assertTrue(WeChatCleanManager.getInstance().getFiles("key_chat_photo").isEmpty());

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(R.id.content)).getText().toString().startsWith("已清理3."));
        done.findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra(ResultPageActivity.KEY_TYPE, 0));
    }

    @Test
    public void deletesOnlyTheTappedFileAndTheManagerKeepsTheRest() throws InterruptedException {
        CleanDetailActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ImageFileAdapter adapter = adapterOf(activity);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getSelectDatas().size());
        File tapped = adapter.getSelectDatas().get(0).getFile();
        assertFalse(((CheckBox) activity.findViewById(R.id.select_all)).isChecked());

        activity.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        awaitTrue(() -> ShadowDialog.getLatestDialog() != confirm);

        File kept = tapped.equals(photo1) ? photo2 : photo1;
        assertFalse(tapped.exists());
        assertTrue(kept.exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, WeChatCleanManager.getInstance().getFiles("key_chat_photo").size());
        assertEquals(kept, WeChatCleanManager.getInstance().getFiles("key_chat_photo").get(0));
    }

    @Test
    public void aFileThatCannotBeDeletedStaysListedAndIsNotCounted() throws Exception {
        CleanDetailActivity activity = open(1);
        ImageFileAdapter adapter = adapterOf(activity);
        // photo1 turns into a folder with a file in it, which delete() cannot remove.
        assertTrue(photo1.delete());
        write(new File(photo1, "inner"), 10);
        activity.findViewById(R.id.select_all).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        awaitTrue(() -> ShadowDialog.getLatestDialog() != confirm);

        assertFalse(photo2.exists());
        assertEquals(1, adapter.getItemCount());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().startsWith("已清理2.9"));
    }

    @Test
    public void deleteWithNothingSelectedAsksNothingAndSaysSo() {
        CleanDetailActivity activity = open(2);
        assertEquals(1, adapterOf(activity).getItemCount());

        activity.findViewById(R.id.btn_delete).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("没有选择任何图片", ShadowToast.getTextOfLatestToast());
        assertTrue(video.exists());
    }
}
