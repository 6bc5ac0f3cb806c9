/*
 * Picks one device identifier and tags it with its kind. Subclasses supply fresh values;
 * resolveDeviceId tries the UDID, then the IMEI, then the SN, and when all are empty falls back to
 * a flag-driven path. Those paths read through a shared DeviceIdCache held by the ConfigManager2
 * singleton, filling an empty cache entry from ua59 on first use so later calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.c.b;
import com.huawei.hianalytics.c.u2d58;
import com.huawei.hianalytics.c.ua59;

public abstract class DeviceIdResolver {
    public abstract String getUdid();

    public abstract String toUdid(String deviceId);

    public abstract String getImei();

    public abstract String getSn();

    /**
     * Bit 1 enables the SN, bit 2 the IMEI, and bit 4 together with bit 1 turns the SN into a
     * UDID.
     */
    public abstract int getIdFlags();

    public u2d58 resolveDeviceId(Context context) {
        String udid = getUdid();
        if (!TextUtils.isEmpty(udid)) {
            return new u2d58(b.UDID, udid);
        } else {
            String imei = getImei();
            if (!TextUtils.isEmpty(imei)) {
                return new u2d58(b.IMEI, imei);
            } else {
                // Runs before getSn, so the SN marker is cached whatever the outcome.
                boolean snCached = ensureSnCached();
                String sn = getSn();
                if (!TextUtils.isEmpty(sn)) {
                    if (snCached) {
                        return new u2d58(b.SN, sn);
                    }
                    // Without a marker, a non-empty SN is reported only as a UDID, converted by
                    // toUdid.
                    return new u2d58(b.UDID, toUdid(sn));
                }
                if (snCached) {
                    return resolveUdidFirst(getIdFlags(), context);
                }
                return resolveSnOrImei(getIdFlags(), context);
            }
        }
    }

    /**
     * With flags 5 (4 and 1) the cached SN goes through toUdid even if empty; with 1 an empty SN
     * falls through to the IMEI check; with 2 the IMEI is returned even if empty; with 0 the
     * result is EMPTY with "".
     */
    private u2d58 resolveSnOrImei(int flag, Context context) {
        String deviceId = "";
        if ((flag & 4) != 0 && (flag & 1) != 0) {
            deviceId = getCachedSn(context);
            return new u2d58(b.UDID, toUdid(deviceId));
        }
        if ((flag & 1) != 0) {
            deviceId = getCachedSn(context);
            if (!TextUtils.isEmpty(deviceId)) {
                return new u2d58(b.SN, deviceId);
            }
        }
        if ((flag & 2) != 0) {
            deviceId = getCachedImei(context);
            return new u2d58(b.IMEI, deviceId);
        }
        return new u2d58(b.EMPTY, deviceId);
    }

    /**
     * Any non-zero flag tries the cached UDID first; the IMEI is skipped when empty, but the SN is
     * returned even if empty, and flag 0 gives EMPTY with "".
     */
    private u2d58 resolveUdidFirst(int flag, Context context) {
        String deviceId = "";
        if (flag != 0) {
            deviceId = getCachedUdid();
            if (!TextUtils.isEmpty(deviceId)) {
                return new u2d58(b.UDID, deviceId);
            }
        }
        if ((flag & 2) != 0) {
            deviceId = getCachedImei(context);
            if (!TextUtils.isEmpty(deviceId)) {
                return new u2d58(b.IMEI, deviceId);
            }
        }
        if ((flag & 1) != 0) {
            deviceId = getCachedSn(context);
            return new u2d58(b.SN, deviceId);
        }
        return new u2d58(b.EMPTY, deviceId);
    }

    private String getCachedUdid() {
        String udid;
        DeviceIdCache deviceIdCache = ConfigManager2.getInstance().getDeviceIdCache();
        if (TextUtils.isEmpty(deviceIdCache.getUdid())) {
            udid = ua59.a();
            deviceIdCache.setUdid(udid);
        }
        // Read back from the cache, not from the local, so the cached value is always the one
        // returned.
        udid = deviceIdCache.getUdid();
        return udid;
    }

    private String getCachedSn(Context context) {
        String sn;
        DeviceIdCache deviceIdCache = ConfigManager2.getInstance().getDeviceIdCache();
        if (TextUtils.isEmpty(deviceIdCache.getSn())) {
            deviceIdCache.setSn(ua59.e(context));
        }
        sn = deviceIdCache.getSn();
        return sn;
    }

    private String getCachedImei(Context context) {
        String imei;
        DeviceIdCache deviceIdCache = ConfigManager2.getInstance().getDeviceIdCache();
        if (TextUtils.isEmpty(deviceIdCache.getImei())) {
            deviceIdCache.setImei(ua59.c(context));
        }
        imei = deviceIdCache.getImei();
        return imei;
    }

    private boolean ensureSnCached() {
        DeviceIdCache deviceIdCache = ConfigManager2.getInstance().getDeviceIdCache();
        if (TextUtils.isEmpty(deviceIdCache.getSnMarker())) {
            deviceIdCache.setSnMarker(ua59.b());
        }
        // True when a marker is already cached or the fresh ua59.b value is non-empty.
        return !TextUtils.isEmpty(deviceIdCache.getSnMarker());
    }
}
