package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

/**
 * The app's default settings store. Plain values keep their type; put(String, Object) also takes
 * lists and Parcelables, which are kept as a marshalled Parcel and come back from get(String) as
 * the same types.
 */
public class SpUtils {

    private static final String NAME = "sp_utils";
    private static final String OBJECT_NAME = "sp_utils_objects";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences objects() {
        return Utils.getApp().getSharedPreferences(OBJECT_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return sp().contains(key) || objects().contains(key);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(value);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            parcel.recycle();
            editor.remove(key);
            objects().edit().putString(key, data).apply();
            editor.apply();
            return;
        }
        objects().edit().remove(key).apply();
        editor.apply();
    }

    public static Object get(String key) {
        String data = objects().getString(key, null);
        if (data == null) {
            return sp().getAll().get(key);
        }
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Object value = parcel.readValue(SpUtils.class.getClassLoader());
        parcel.recycle();
        return value;
    }

    public static void writeBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void writeInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int readInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void writeLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long readLong(String key) {
        return sp().getLong(key, 0);
    }

    public static void writeString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String readString(String key) {
        return sp().getString(key, "");
    }
}
