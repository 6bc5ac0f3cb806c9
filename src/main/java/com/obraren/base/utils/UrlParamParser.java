/*
 * Two helpers that pull values out of parameter strings by plain splitting, without URL decoding.
 */
package com.obraren.base.utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

/**
 * URL参数解析
 *
 */
public class UrlParamParser {

    public long reserved;

    /**
     * 解析参数，返回第一个“=”之后的内容
     */
    public static String getUrlParams(String payParam) {
        // Only the part after the first "=" is returned, so "a=b=c" gives "b=c". The input must
        // contain "=": otherwise indexOf returns -1 and substring(0, -1) throws.
        if (payParam.isEmpty()) {
            return "";
        }
        int index = payParam.indexOf("=");
        String key = payParam.substring(0, index);
        int startIndex = key.length();
        return payParam.substring(startIndex + 1);
    }

    public static HashMap<String, String> getRouteUrlParams(String url) {
        // Without "?", indexOf gives -1, so the whole url is parsed as the query. An empty query
        // yields one entry mapping "" to "". A repeated key keeps its last value, so "?id=1&id=2"
        // gives id 2.
        int startIndex = url.indexOf("?");
        String info = url.substring(startIndex + 1);
        String[] arr = info.split("&");
        HashMap<String, String> params = new HashMap<>();
        for (String param : arr) {
            LogUtils.i("测试tab参数：" +param);
            // "k=v=w" keeps only "v". A pair without "=" maps to an empty value.
            String[] item = param.split("=", -1);
            params.put(item[0], item.length > 1 ? item[1] : "");
        }
        return params;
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
