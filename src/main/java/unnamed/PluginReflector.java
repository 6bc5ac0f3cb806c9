/*
 * Reads plugin host data by reflection from a class looked up by name at run time, so there is no
 * compile-time link to it. Both static lookups catch any exception, print its stack trace and fall
 * back to a default.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PluginReflector {
    public long lastLoadTime;

    public static String getPluginString(){
        // The fallback is the four-letter text null, not a null reference, while a field that
        // holds null still returns null.
        String pluginString = "null";
        try {
            Class<?> clazz = Class.forName("com.cyz.virtualapk.hostlib.PluginAPI");
            Field field = clazz.getDeclaredField("sPluginListString");
            field.setAccessible(true);
            pluginString = (String) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pluginString;
    }

    public static int getPluginHostVersion(){
        // Stays -1 when the class or method is missing or the call throws.
        Integer version = -1;
        try {
            Class<?> clazz = Class.forName("com.cyz.virtualapk.hostlib.PluginAPI");
            Method method = clazz.getDeclaredMethod("getHostVersion");
            method.setAccessible(true);
            version = (Integer) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    public void openPluginPage(String s) {
    }

    public void closePluginPage(String s) {
    }

    public void refreshPlugins(String s) {
    }

    public void uninstallPlugin(String s) {
    }

    public void warmUpPlugins(String s) {
    }

    public void stopPluginService(String s) {
    }

    public void restorePlugin(String s) {
    }

    public void pausePlugin(String s) {
    }

    public void test03(String s) {
    }

    public void reportPluginState(String s) {
    }

    public void clearPluginCache(String s) {
    }
}
