package com.test.rommatch.entity;

import java.util.Map;

/**
 * Settings of the permission guide: debug and limit flags, product, channel and oaid for its
 * requests, the guide style, and the permissions to guide keyed by id.
 */
public class PermissionConfig {

    private final boolean debug;
    private final boolean limitPermission;
    private final String prdid;
    private final String channelId;
    private final String oaid;
    private final int style;
    private final Map<Integer, AutoPermission> permission;

    public PermissionConfig(boolean debug, boolean limitPermission, String prdid, String channelId,
                            String oaid, int style, Map<Integer, AutoPermission> permission) {
        this.debug = debug;
        this.limitPermission = limitPermission;
        this.prdid = prdid;
        this.channelId = channelId;
        this.oaid = oaid;
        this.style = style;
        this.permission = permission;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLimitPermission() {
        return limitPermission;
    }

    public String getPrdid() {
        return prdid;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getOaid() {
        return oaid;
    }

    public int getStyle() {
        return style;
    }

    public Map<Integer, AutoPermission> getPermission() {
        return permission;
    }
}
