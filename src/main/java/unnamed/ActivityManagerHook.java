/*
 * Swaps the IActivityManager cached in ActivityManager's static Singleton field for a dynamic
 * proxy, on API levels N (24) through P (28) only. The proxy forwards every call to the original
 * instance. For reportSizeConfigurations and isTopOfTask, a thrown exception or a null result
 * becomes false; other methods rethrow the underlying exception unwrapped. Any reflection failure
 * during setup is swallowed and the original instance stays in place.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * <b>功能 </b><br/>
 * 代理IActivityManager，reportSizeConfigurations和isTopOfTask调用出错时返回false<br/>
 */


public class ActivityManagerHook {

    /**
     * log tag
     */
    public static final String TAG = "HookActivityManager";

    public long hookStamp;

    public static void init() {
        // Below N or above P the method returns with nothing changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            Field[] fields = ActivityManager.class.getDeclaredFields();
            Object instance = null;
            // Takes the first declared field whose type is exactly Singleton and reads it
            // statically with a null receiver; if no such field exists, instance stays null and
            // nothing is patched.
            for (Field field : fields) {
                if (field.getType() == singletonClass) {
                    field.setAccessible(true);
                    instance = field.get(null);
                    break;
                }
            }
            if (instance != null) {
                Field mInstanceField = singletonClass.getDeclaredField("mInstance");
                mInstanceField.setAccessible(true);
                Object mInstance = mInstanceField.get(instance);
                // A null cached value leaves the hook uninstalled, because the proxy would have no
                // target to forward to.
                if (mInstance == null) {
                    return;
                }
                InvocationHandler handler = new ActivityManagerProxyHandler(mInstance);
                Class<?> iActivityManagerClass = Class.forName("android.app.IActivityManager");
                // The proxy is defined in the interface's own class loader and implements only
                // IActivityManager, so the field still holds a value of the type it expects.
                Object proxyInstance =
                        Proxy.newProxyInstance(iActivityManagerClass.getClassLoader(), new Class[]{iActivityManagerClass}, handler);
                // Later reads of the singleton's mInstance now return the proxy instead of the
                // original object.
                mInstanceField.set(instance, proxyInstance);
            }
        } catch (Throwable ignored) {
        }
    }

    public void storeMark(String arg){}
    public void storeRemark(String arg){}
    public void storeTrace(String arg){}
    public void storeCaption(String arg){}
    public void storeMemo(String arg){}
    public void storeNote(String arg){}
    public void storeAlias(String arg){}
    public void test03(String arg){}
    public void storeFlag(String arg){}
    public void storeLabel(String arg){}
    public void storeHint(String arg){}

    /**
     * Forwards each call reflectively to the original IActivityManager held in target.
     */
    private static class ActivityManagerProxyHandler implements InvocationHandler {
        public void passRemark(String arg){}
        public void passCaption(String arg){}
        public void passNote(String arg){}
        public void passTrace(String arg){}
        public void test03(String arg){}
        public void passFlag(String arg){}
        public void passMark(String arg){}
        public void passLabel(String arg){}
        public void passMemo(String arg){}
        public void passAlias(String arg){}
        public void passHint(String arg){}
        private Object target;
        public long handlerStamp;

        public ActivityManagerProxyHandler(Object target) {
            this.target = target;
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if ("reportSizeConfigurations".equals(name) || "isTopOfTask".equals(name)) {
                try {
                    // Any Exception here becomes false, including the wrapped remote exception and
                    // a ClassCastException from a non-Boolean result; a null Boolean also becomes
                    // false. Errors are not caught.
                    Boolean result = (Boolean) method.invoke(this.target, args);
                    return result == null ? false : result;
                } catch (Exception ex) {
                    return false;
                }
            }
            // All other methods pass through unchanged. InvocationTargetException is unwrapped, so
            // callers see the exception the real method threw rather than the reflection wrapper.
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    }
}
