/*
 * Reads an Android system property by reflectively calling the static SystemProperties.get(String,
 * String), passing the key and default.
 */
package unnamed;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class[] cArg = new Class[2];
            cArg[0] = String.class;
            cArg[1] = String.class;

            Method getMethod = getSystemPropertiesClass().getMethod("get", cArg);
            String value = (String) getMethod.invoke(null, key, defaultValue);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After any lookup or invocation failure the stack trace is printed and an empty string is
        // returned, not defaultValue.
        return "";
    }

    private static Class getSystemPropertiesClass() throws ClassNotFoundException {
        return Class.forName("android.os.SystemProperties");
    }
}
