/** Stand-in for the content SDK (DP) listener base: every widget callback, empty by default. */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public abstract class IDPListener {
    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPClientShow(Map<String, Object> map) {
    }

    public void onDPClick(Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }
}
