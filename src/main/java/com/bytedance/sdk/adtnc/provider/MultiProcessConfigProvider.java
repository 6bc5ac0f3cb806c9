package com.bytedance.sdk.adtnc.provider;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ProcessUtil;
import unnamed.TncLogger;

public class MultiProcessConfigProvider extends ContentProvider {

    private static final String TAG = "MultiProcessAdTNCSharedProvider";

    /**
     * Shared by every instance in the process and null until initMatcher runs, so delete, insert
     * and query dereference it only after onCreate or buildUri has set it.
     */
    private static UriMatcher sMatcher;
    /**
     * Result code for any two-segment path under the authority; every other path makes delete,
     * insert and query throw.
     */
    private static final int MATCH_CODE = 65536;
    /**
     * Base content URI of the discovered authority, set lazily by initMatcher and extended by
     * buildUri.
     */
    public static Uri uri;

    private static String sAuthority;

    private SharedPreferences mPreferences;
    /**
     * Mirror of the preference values by key; single-key queries read only this map, so a key
     * absent here reads as missing even if the preference file holds it.
     */
    private Map<String, Object> mCache = new ConcurrentHashMap<>();

    public static final synchronized Uri buildUri(Context context, String key, String type) {
        if (uri == null) {
            try {
                initMatcher(context);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return uri.buildUpon().appendPath(key).appendPath(type).build();
    }

    public static ConfigEditor newConfigEditor(Context context) {
        return new ConfigEditor(context);
    }

    private static ProviderStringReader sStringReader;

    /**
     * Creates the reader on first use; later calls ignore their context argument, since the reader
     * already holds the application context.
     */
    public static synchronized ProviderStringReader getStringReader(Context context) {
        if (sStringReader == null) {
            sStringReader = new ProviderStringReader(context);
        }
        return sStringReader;
    }

    public static class ProviderStringReader {

        private Context context;

        private ProviderStringReader(Context context) {
            this.context = context.getApplicationContext();
        }

        public String getString(String key, String defaultVal) {
            try {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = MultiProcessConfigProvider.buildUri(context, key, ProviderType.STRING);
                // readFirstString closes the returned cursor; any Throwable from resolving or
                // querying lands in the catch and yields defaultVal.
                return MultiProcessConfigProvider.readFirstString(resolver.query(uri, null, null, null, null),
                        defaultVal);
            } catch (Throwable ignored) {
            }
            return defaultVal;
        }
    }

    /**
     * Returns column 0 of the first row as a string, or defaultVal when the cursor is null or
     * empty. Because query sends booleans as 1 or 0, a stored true reads back as "1". A non-null
     * cursor is closed in every path.
     */
    private static String readFirstString(Cursor cursor, String defaultVal) {
        if (cursor == null) {
            return defaultVal;
        }
        try {
            if (cursor.moveToFirst()) {
                defaultVal = cursor.getString(0);
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return defaultVal;
    }

    /**
     * Type names used as the second URI segment for change notifications and reads, and as the
     * type column of the "all" query.
     */
    static class ProviderType {
        static final String INT = "integer";
        static final String LONG = "long";
        static final String STRING = "string";
        static final String BOOL = "boolean";
        static final String FLOAT = "float";
    }

    /**
     * Buffers puts in one ContentValues, where a later put with the same key replaces the earlier
     * one, and sends the whole batch on commit. The buffer is not cleared after sending, so a
     * reused editor sends its earlier values again.
     */
    public static class ConfigEditor {

        Context context;

        private ConfigEditor(Context context) {
            this.context = context.getApplicationContext();
        }

        private ContentValues values = new ContentValues();

        public ConfigEditor putFloat(String key, float value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public ConfigEditor putBoolean(String key, boolean value) {
            values.put(key, value);
            return this;
        }

        public synchronized void commit() {
            try {
                context.getContentResolver().insert(buildUri(context, "key", "type"), values);
            } catch (Throwable ignored) {
            }
        }

        public synchronized void apply() {
            // Runs the same synchronous insert as commit; nothing is deferred at this level.
            commit();
        }
    }

    // Fills the in-memory cache from the shared preferences.
    private void loadCache() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return;
        }
        Map<String, ?> all = preferences.getAll();
        // Values keep the boxed type preferences return, so a later insert of an equal value for
        // the same key compares equal and is skipped as unchanged.
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            mCache.put(key, value);
        }
    }

    private static void initMatcher(Context context) {
        String authority = getAuthority(context);
        sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sMatcher.addURI(authority, "*/*", MATCH_CODE);
        uri = Uri.parse("content://" + authority);
    }

    private synchronized SharedPreferences getPreferences() {
        if (mPreferences == null) {
            // MODE_MULTI_PROCESS on API 11 and above makes the file reload when another process
            // changed it; older versions use MODE_PRIVATE.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                    ? Context.MODE_MULTI_PROCESS
                    : Context.MODE_PRIVATE;
            // The file name is fixed, so all instances and processes work on the same preference
            // file.
            mPreferences = getContext().getApplicationContext().getSharedPreferences("ad_tnc_multi_process_config", mode);
            return mPreferences;
        }
        return mPreferences;
    }

    /**
     * Looks up the authority declared for this provider class and caches it once found.
     * If none matches, null is returned and the search repeats on the next call.
     */
    private static String getAuthority(Context context) {
        if (TextUtils.isEmpty(sAuthority)) {
            // Scans the ProviderInfo entries returned by ProcessUtil for one whose class name
            // equals this class and takes its authority.
            ProviderInfo[] infos = ProcessUtil.getProviders(context);
            if (infos != null && infos.length > 0) {
                for (ProviderInfo info : infos) {
                    if (MultiProcessConfigProvider.class.getName().equals(info.name)) {
                        sAuthority = info.authority;
                        return sAuthority;
                    }
                }
            }
        }
        return sAuthority;
    }

    private void notifyUriChanged(Uri uri) {
        Context context = getContext();
        // A null observer argument notifies every observer registered on this URI.
        context.getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Any matched URI wipes the whole preference file and the cache; selection arguments are
        // not used, and 0 is returned however many keys were removed.
        switch (sMatcher.match(uri)) {
            case MATCH_CODE:
                try {
                    SharedPreferences preferences = getPreferences();
                    preferences.edit().clear().commit();
                    mCache.clear();
                    // Observers hear of the wipe only on the base key/type URI, not once per
                    // removed key.
                    notifyUriChanged(buildUri(getContext(), "key", "type"));
                } catch (Exception ignored) {
                }
                return 0;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // For an authority a.b this yields vnd.android.cursor.item/vnd.a.b.item.
        return "vnd.android.cursor.item/vnd." + getAuthority(getContext())
                + ".item";
    }

    @Override
    @SuppressLint("NewApi")
    public Uri insert(Uri uri, ContentValues values) {
        TncLogger.log(TAG, "insert", "start");
        int code = sMatcher.match(uri);
        switch (code) {
            case MATCH_CODE:
                try {
                    SharedPreferences.Editor editor = null;
                    // Each entry is compared with the cache first, so saving the same config again
                    // causes no disk write and no notification.
                    Set<Map.Entry<String, Object>> entrySet = values.valueSet();
                    for (Map.Entry<String, Object> entry : entrySet) {
                        Object value = entry.getValue();
                        String key = entry.getKey();
                        TncLogger.log(TAG, "insert", "key =", key, "value =", value);
                        boolean isChanged = true;
                        // A null value deletes the key from both cache and preferences; removals
                        // send no change notification.
                        if (value == null) {
                            mCache.remove(key);
                        } else {
                            Object cachedValue = mCache.get(key);
                            if (cachedValue != null && cachedValue.equals(value)) {
                                isChanged = false;
                            } else {
                                mCache.put(key, value);
                            }
                        }
                        if (!isChanged) {
                            continue;
                        }
                        // The editor opens only when some entry changed, so a batch with no
                        // changes never touches the preference file.
                        if (editor == null) {
                            SharedPreferences preferences = getPreferences();
                            editor = preferences.edit();
                        }
                        if (value == null) {
                            editor.remove(key);
                            continue;
                        }
                        Uri uriChanged;
                        if (value instanceof String) {
                            editor.putString(key, (String) value);
                            uriChanged = buildUri(getContext(), key, ProviderType.STRING);
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, ((Boolean) value).booleanValue());
                            uriChanged = buildUri(getContext(), key, ProviderType.BOOL);

                        } else if (value instanceof Long) {
                            editor.putLong(key, ((Long) value).longValue());
                            uriChanged = buildUri(getContext(), key,
                                    ProviderType.LONG);
                        } else if (value instanceof Integer) {
                            editor.putInt(key, ((Integer) value).intValue());
                            uriChanged = buildUri(getContext(), key,
                                    ProviderType.INT);
                        } else if (value instanceof Float) {
                            editor.putFloat(key, ((Float) value).floatValue());
                            uriChanged = buildUri(getContext(), key,
                                    ProviderType.FLOAT);
                        } else {
                            // Caught by the handler below, which logs it and returns null.
                            throw new IllegalArgumentException("Unsupported type " + uri);
                        }
                        // One notification goes out per changed key, on the URI whose type segment
                        // matches the stored type, before the batch is applied.
                        notifyUriChanged(uriChanged);
                    }
                    if (editor == null) {
                        break;
                    }
                    // apply writes to disk asynchronously; queries in this process already see the
                    // new values through mCache.
                    editor.apply();
                    break;
                } catch (Exception e) {
                    TncLogger.log(TAG, "insert", "insert error", e);
                }
                return null;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        TncLogger.log(TAG, "onCreate", "init start");
        // Initialisation and the cache load run only when this process has no matcher yet; if
        // buildUri already created it here, loadCache is not called from onCreate.
        if (sMatcher == null) {
            try {
                initMatcher(getContext());
                loadCache();
                TncLogger.log(TAG, "onCreate", "init success");
            } catch (Exception e) {
                TncLogger.log(TAG, "onCreate", "init error", e);
                // Returning false reports that the provider failed to start.
                return false;
            }
        } else {
            TncLogger.log(TAG, "onCreate", "sMatcher is null");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = null;
        TncLogger.log(TAG, "query", "start");
        switch (sMatcher.match(uri)) {
            case MATCH_CODE:
                try {
                    List<String> pathSegments = uri.getPathSegments();
                    // Segment 1 is the type slot that buildUri fills; the value "all" there
                    // requests a dump of every preference entry.
                    String key = pathSegments.get(1);
                    if ("all".equals(key)) {
                        SharedPreferences preferences = getPreferences();
                        Map<String, ?> all = preferences.getAll();
                        // Each row carries key, value and type name so the reader can restore the
                        // type; booleans become 1 or 0 and any unmatched type is tagged as string.
                        cursor = new MatrixCursor(new String[]{"key_column",
                                "value_column", "type_column"});
                        for (Map.Entry<String, ?> entry : all.entrySet()) {
                            String entryKey = entry.getKey();
                            Object entryValue = entry.getValue();
                            String type = ProviderType.STRING;

                            if (entryValue instanceof String) {
                                type = ProviderType.STRING;
                            } else if (entryValue instanceof Boolean) {
                                type = ProviderType.BOOL;
                                entryValue = (Boolean) entryValue ? 1 : 0;
                            } else if (entryValue instanceof Integer) {
                                type = ProviderType.INT;
                            } else if (entryValue instanceof Long) {
                                type = ProviderType.LONG;
                            } else if (entryValue instanceof Float) {
                                type = ProviderType.FLOAT;
                            }
                            MatrixCursor.RowBuilder builder = cursor.newRow();
                            builder.add(entryKey);
                            builder.add(entryValue);
                            builder.add(type);

                        }
                        return cursor;
                    }
                    // Segment 0 is the key; returning null for an uncached key makes
                    // readFirstString fall back to its default.
                    String valueKey = uri.getPathSegments().get(0);
                    if (!mCache.containsKey(valueKey)) {
                        return null;
                    }
                    // The one column is named after the key and its single row holds the cached
                    // value.
                    cursor = new MatrixCursor(new String[]{valueKey});
                    Object value = mCache.get(valueKey);
                    // Booleans are returned as 1 or 0.
                    if (value instanceof Boolean) {
                        value = (Boolean) value ? 1 : 0;
                    }
                    cursor.newRow().add(value);
                    return cursor;
                } catch (Exception e) {
                    TncLogger.log(TAG, "query", "query error", e);
                }
                // After a caught error the cursor, null or partly filled, is returned as it
                // stands.
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Writes go only through insert; update always throws.
        throw new UnsupportedOperationException();
    }
}
