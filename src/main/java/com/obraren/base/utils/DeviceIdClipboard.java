/*
 * Copies a string to the system clipboard as plain text, then shows a fixed toast saying the
 * device id was copied. The toast text does not depend on the argument.
 */
package com.obraren.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import unnamed.ToastUtils3;

public class DeviceIdClipboard {

    public long reserved;

    /**
     * 实现文本复制功能
     */
    public static void copyText(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // Runs only after setPrimaryClip returns without an exception, so the toast appears once
        // the clip has been handed to the clipboard.
        ToastUtils3.showSingleToast(context, "设备id复制成功");
    }

    public void ignoreLabel(String str){

    }

    public void ignoreNote(String str){

    }

    public void ignoreHint(String str){

    }

    public void ignoreTag(String str){

    }

    public void ignoreTitle(String str){

    }

    public void ignoreExtra(String str){

    }

    public void ignoreSource(String str){

    }

    public void ignoreMark(String str){

    }

    public void ignoreToken(String str){

    }

    public void ignoreValue(String str){

    }

    public void test03(String str){

    }

}
