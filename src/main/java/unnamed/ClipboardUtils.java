/*
 * Reads and writes the system clipboard's primary clip as plain text through ClipboardManager. The
 * static getter returns only the first item's text, and the static setter replaces the primary
 * clip. The instance methods have empty bodies, and the shown code never uses the long field.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public long reservedValue;

    /**
     * 获取剪贴板
     *
     * @param context 上下文
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            // Without a clipboard service the result is null, the same as an empty clipboard.
            return null;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        String text = null;
        // Only item 0 is read; the result is null when there is no clip, no items, or an item
        // without text, such as a URI-only item.
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item != null) {
                CharSequence itemText = item.getText();
                if (itemText != null) {
                    text = itemText.toString();
                }
            }
        }

        return text;
    }

    /**
     * 设置剪贴板
     *
     * @param context 上下文
     * @param content 剪贴板内容
     */
    public static void setClipboardContent(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "Label". If the service is missing, the call does nothing and gives
        // no error.
        ClipData clipData = ClipData.newPlainText("Label", content);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    /**
     * These String methods have empty bodies and have no effect.
     */
    public void ignore(String key) {
    }

    public void accept(String token) {
    }

    public void discard(String b) {
    }
    public void absorb(String token) {
    }

    public void skip(String key) {
    }

    public void test03(String c) {
    }

    public void noop(String key) {
    }

    public void swallow(String value) {
    }


    public void consume(String value) {
    }

    public void pass(String input) {
    }

    public void drop(String value) {
    }
}
