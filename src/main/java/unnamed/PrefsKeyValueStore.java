/*
 * Implements KeyValueStore2 on SharedPreferences; every write opens a fresh editor and commits
 * synchronously, returning whether the commit succeeded.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

final class PrefsKeyValueStore implements KeyValueStore2 {
    private final SharedPreferences prefs;

    PrefsKeyValueStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    PrefsKeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public <T> boolean put(String key, T value) {
        // A null key fails fast with NullPointerException; a null value removes the key instead of
        // storing anything.
        Objects.requireNonNull(key, "key");
        SharedPreferences.Editor editor = editor();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Types without a native setter are stored as text, so a Double 1.5 is saved as "1.5"
            // and later read back as a String.
            editor.putString(key, String.valueOf(value));
        }
        return editor.commit();
    }

    @Override
    public <T> T get(String key) {
        // Looks the key up in the getAll map, so the result has whatever type was stored and the
        // unchecked cast fails only where the caller uses it as another type.
        return (T) prefs.getAll().get(key);
    }

    @Override
    public boolean delete(String key) {
        return editor().remove(key).commit();
    }
    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public boolean deleteAll() {
        return editor().clear().commit();
    }

    @Override
    public long count() {
        return prefs.getAll().size();
    }

    private SharedPreferences.Editor editor() {
        return prefs.edit();
    }
}
