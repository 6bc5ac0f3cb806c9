/*
 * Decides whether the running device belongs to a hard-coded set of manufacturer and ROM builds,
 * and from that whether dialer replacement applies. getCanUseRom builds the candidate list in code
 * on each call. findMatchingRom walks that list, reads each entry's system property through
 * getSystemProperty by reflection, and checks it with isValueMatch plus an exact SDK level.
 * isCanSettingDevice and isReplaceDialer turn that result into booleans. The Gson annotations map
 * each field to a JSON key, and RomListType describes a list of these configs for deserialization.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One manufacturer and the ROM builds listed for it; a match returns this whole object, not the
 * single entry that hit.
 */
public class RomConfig {
    //厂商
    @SerializedName("manufacturer")
    public String manufacturer;
    /**
     * Starts as an empty list so that entries can be added right after construction, as
     * getCanUseRom does.
     */
    @SerializedName("rom")
    public List<RomEntry> rom=new ArrayList<>();

   /**
    * Captures the generic type List<RomConfig> at runtime, which Gson needs because erasure
    * removes it from a plain List class.
    */
   static class RomListType extends TypeToken<List<RomConfig>> {
    }

    /**
     * One property test: the system property named by ro_key is compared with ro_value, and the
     * SDK level must equal os_version.
     */
    private static class RomEntry {

        @SerializedName(value = "ro_key")
        public String ro_key;
        @SerializedName(value = "ro_value")
        public String ro_value;
        /**
         * This is an int, so an entry without this key gets 0, which no SDK level equals.
         */
        @SerializedName(value = "os_version")
        public int os_version;

    }

    /**
     * Holds two arrays in the RomConfig JSON shape, under the keys callreplace and
     * callreplace_2nd; an empty object inside them deserializes to an entry with no key, which
     * findMatchingRom skips.
     */
    static String romConfigJson = "{\"callreplace\":\"[{ \\\"manufacturer\\\": \\\"vivo\\\", \\\"rom\\\": [{}, { \\\"ro_key\\\": \\\"ro.vivo.os.build.display.id\\\", \\\"ro_value\\\": \\\"Funtouch OS_3.1\\\", \\\"os_version\\\": 25 }, { \\\"ro_key\\\": \\\"ro.vivo.os.build.display.id\\\", \\\"ro_value\\\": \\\"Funtouch OS_3.2\\\", \\\"os_version\\\": 25 }] }, { \\\"manufacturer\\\": \\\"HUAWEI\\\", \\\"rom\\\": [{ \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.0.1\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.0.2\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.0.3\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.1\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.1.3\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.1.2\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.0\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.0.4\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_5.1.1\\\", \\\"os_version\\\": 24 }, { \\\"ro_key\\\": \\\"ro.build.version.emui\\\", \\\"ro_value\\\": \\\"EmotionUI_8.0.0\\\", \\\"os_version\\\": 26 }] }, { \\\"manufacturer\\\": \\\"xiaomi\\\", \\\"rom\\\": [{ \\\"ro_key\\\": \\\"ro.miui.ui.version.name\\\", \\\"ro_value\\\": \\\"V9\\\", \\\"os_version\\\": 26 }]  }]\",\"callreplace_2nd\":\"[{ \\\"manufacturer\\\": \\\"vivo\\\", \\\"rom\\\": [{}, { \\\"ro_key\\\": \\\"ro.vivo.os.build.display.id\\\", \\\"ro_value\\\": \\\"Funtouch OS_2.6\\\", \\\"os_version\\\": 23 }, { \\\"ro_key\\\": \\\"ro.vivo.os.build.display.id\\\", \\\"ro_value\\\": \\\"Funtouch OS_3.0\\\", \\\"os_version\\\": 23 }] }, { \\\"manufacturer\\\": \\\"OPPO\\\", \\\"rom\\\": [{ \\\"ro_key\\\": \\\"ro.build.version.opporom\\\", \\\"ro_value\\\": \\\"3.0\\\", \\\"os_version\\\": 23 }] }]\"}";

   /**
    * Builds a fresh list on every call: three configs holding two, eight and one entries, in the
    * order they are tried. The raw List return type leaves callers with an unchecked conversion.
    */
   public static List getCanUseRom (){
        List<RomConfig> canuseCallReplaceList = new ArrayList<>();
        //************ Vivo start ************
        //添加vivo支持的机型
        RomConfig romConfigVivo = new RomConfig();
        // Both entries of this config use the same property key and SDK level 25, differing only
        // in the value.
        romConfigVivo.manufacturer = "vivo";
        RomEntry romVivo2 = new RomEntry();
        romVivo2.ro_key = "ro.vivo.os.build.display.id";
        romVivo2.ro_value = "Funtouch OS_3.1";
        romVivo2.os_version = 25;
        romConfigVivo.rom.add(romVivo2);
        RomEntry romVivo3 = new RomEntry();
        romVivo3.ro_key = "ro.vivo.os.build.display.id";
        romVivo3.ro_value = "Funtouch OS_3.2";
        romVivo3.os_version = 25;
        romConfigVivo.rom.add(romVivo3);
        canuseCallReplaceList.add(romConfigVivo);
        //************ Vivo end ************

        //************ 华为 start ************
        //添加华为所有支持的机型
        RomConfig romConfigHuawei = new RomConfig();
        romConfigHuawei.manufacturer = "HUAWEI";
        // All eight entries read the same property key; only the value and the SDK level differ,
        // with 24 for the 5.x values and 26 for the last.
        RomEntry romHuawei1 = new RomEntry();
        romHuawei1.ro_key = "ro.build.version.emui";
        romHuawei1.ro_value = "EmotionUI_5.0.1";
        romHuawei1.os_version = 24;
        romConfigHuawei.rom.add(romHuawei1);
        RomEntry romHuawei2 = new RomEntry();
        romHuawei2.ro_key = "ro.build.version.emui";
        romHuawei2.ro_value = "EmotionUI_5.0.2";
        romHuawei2.os_version = 24;
        romConfigHuawei.rom.add(romHuawei2);
        RomEntry romHuawei3 = new RomEntry();
        romHuawei3.ro_key = "ro.build.version.emui";
        romHuawei3.ro_value = "EmotionUI_5.0.3";
        romHuawei3.os_version = 24;
        romConfigHuawei.rom.add(romHuawei3);
        RomEntry romHuawei4 = new RomEntry();
        romHuawei4.ro_key = "ro.build.version.emui";
        romHuawei4.ro_value = "EmotionUI_5.1";
        romHuawei4.os_version = 24;
        romConfigHuawei.rom.add(romHuawei4);
        RomEntry romHuawei5 = new RomEntry();
        romHuawei5.ro_key = "ro.build.version.emui";
        romHuawei5.ro_value = "EmotionUI_5.1.3";
        romHuawei5.os_version = 24;
        romConfigHuawei.rom.add(romHuawei5);
        RomEntry romHuawei6 = new RomEntry();
        romHuawei6.ro_key = "ro.build.version.emui";
        romHuawei6.ro_value = "EmotionUI_5.1.2";
        romHuawei6.os_version = 24;
        romConfigHuawei.rom.add(romHuawei6);
        RomEntry romHuawei7 = new RomEntry();
        romHuawei7.ro_key = "ro.build.version.emui";
        romHuawei7.ro_value = "EmotionUI_5.0";
        romHuawei7.os_version = 24;
        romConfigHuawei.rom.add(romHuawei7);
        RomEntry romHuawei8 = new RomEntry();
        romHuawei8.ro_key = "ro.build.version.emui";
        romHuawei8.ro_value = "EmotionUI_8.0.0";
        romHuawei8.os_version = 26;
        romConfigHuawei.rom.add(romHuawei8);
        canuseCallReplaceList.add(romConfigHuawei);
        //************ 华为 end ************

        //************ 小米 start ************
        //添加小米所有支持的机型
        RomConfig romConfigXiaomi = new RomConfig();
        romConfigXiaomi.manufacturer = "xiaomi";
        // A single entry, tied to SDK level 26.
        RomEntry romXiaomi1 = new RomEntry();
        romXiaomi1.ro_key = "ro.miui.ui.version.name";
        romXiaomi1.ro_value = "V9";
        romXiaomi1.os_version = 26;
        romConfigXiaomi.rom.add(romXiaomi1);

        canuseCallReplaceList.add(romConfigXiaomi);
        //************ 小米 end ************


        return canuseCallReplaceList;
    }

    /**
     * Returns the first config whose manufacturer equals Build.MANUFACTURER, ignoring case, and
     * which has an entry passing every check; otherwise it returns null. A config that fails does
     * not end the search, so a later config with the same manufacturer would still be tried.
     */
    public static RomConfig findMatchingRom(){
        List<RomConfig> callReplaceData = getCanUseRom();

        if (callReplaceData != null && callReplaceData.size() >= 0) {
            for (int i = 0; i < callReplaceData.size(); i++) {
                RomConfig android2 = callReplaceData.get(i);
                // Configs with an empty manufacturer are skipped before the comparison.
                if (!TextUtils.isEmpty(android2.manufacturer) && Build.MANUFACTURER.equalsIgnoreCase(android2.manufacturer)) {
                    List<RomEntry> rom = android2.rom;
                    if (rom != null && rom.size() >= 0) {
                        for (int j = 0; j < rom.size(); j++) {
                            RomEntry xrom= rom.get(j);
                            // Null entries and entries missing a key or value are passed over
                            // rather than ending the scan.
                            if (xrom != null && !TextUtils.isEmpty(xrom.ro_key)
                                    && !TextUtils.isEmpty(xrom.ro_value)) {
                                // Only keys in the read-only "ro." namespace are queried.
                                if (xrom.ro_key.startsWith("ro.")) {
                                    String propertyValue = getSystemProperty(xrom.ro_key);
                                    // Both conditions must hold, and the SDK check is equality, so
                                    // an entry for level 24 does not match a device on level 25.
                                    if (isValueMatch(xrom.ro_value, propertyValue) && Build.VERSION.SDK_INT == xrom.os_version) {
                                            // Logs the matched manufacturer and its whole entry
                                            // list before returning the config.
                                            PermissionLog.d("RomConfig", "callReplaceData :" + android2.manufacturer + "  rom  " + android2.rom);
                                            return android2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    // Always reports no match
    private static boolean isValueMatch(String ro_value, String ro_value2) {
        return false;
    }

    /**
     * True exactly when findMatchingRom finds a config; each call rebuilds the list and rereads
     * the properties.
     */
    public static boolean isCanSettingDevice() {
        RomConfig rom = RomConfig.findMatchingRom();

        return rom != null;

    }
    public static boolean isReplaceDialer() {
        // Below API 23 (M) this is true without any scan; from 23 up it depends on the device
        // match.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || RomConfig.isCanSettingDevice();
    }



    /**
     * Calls SystemProperties.get(String) by reflection. Each of the six caught reflective failures
     * prints a stack trace and yields an empty string, while other exceptions are not caught here.
     */
    private static String getSystemProperty(String key) {
        String p = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", new Class<?>[]{String.class});
            // get is invoked on an instance created by reflection, so instantiation must succeed
            // before the property is read.
            p = (String) get.invoke(c.newInstance(), new Object[]{key});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return "";
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return "";
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        } catch (InstantiationException e) {
            e.printStackTrace();
            return "";
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return "";
        }
        return p;
    }


}
