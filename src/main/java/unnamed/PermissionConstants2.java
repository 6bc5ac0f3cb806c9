/*
 * Holds file names and JSON keys for reading permission-related configuration: ROM, app, rule,
 * process, intent and action data. It also holds numeric codes and a map from action words to
 * AccessibilityNodeInfo action ids. The map is filled once in a static initializer, and only on
 * API 16 or higher; on older devices it stays empty.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限相关常量
 */
public class PermissionConstants2 {

    /**
     * These file names have no "permission/" directory prefix, unlike the outer *_INFO_FILE and
     * RULES_CONFIG_FILE constants. Being compile-time constants, they are read as
     * PermissionConstants2.ConfigFileNames.X without any instance.
     */
    public class ConfigFileNames {
        public static final String ROM_MATCH_CONFIG_FILE = "rom_match_config.json"; // Rom匹配表配置文件名
        public static final String INTENT_FILE = "permission_intent.json";
        public static final String ACTION_FILE = "permission_action.json";
        public static final String RULES_FILE = "permission_rules.json"; // 权限弹框识别规则文件名
        public static final String PROCESS_FILE = "permission_process.json"; // 权限设置流程文件名
        public static final String PLUS_PACKAGE = "com.google.android.apps.plus";
        public static final String PHOTOS_PACKAGE = "com.google.android.apps.photos";

    }


    public static final String COMMON_PROBLEM_URL = "常见问题";

    public static final String SERVE_URL = "服务条款";

    /** 版本号 */
    public static final String VERSION_KEY = "version";


    /**
     * Inner class that only groups the broadcast action string. Its constant is reached through
     * the class name without any instance.
     */
    public class NotifyConstants {
        /**
         * 自动回复通知的广播action
         */
        public static final String AUTO_REPLY_BROADCAST_ACTION = "broadcast_notify_auto_reply";
    }



    /**
     * Each CODE_ constant has an ALT_CODE_ twin with the same value, so comparisons give the same
     * result whichever name is used.
     */
    public static final int CODE_ONE = 1;

    public static final int ALT_CODE_1 = 1;

    public static final int CODE_TWO = 2;

    public static final int ALT_CODE_2 = 2;

    public static final int CODE_THREE = 3;

    public static final int ALT_CODE_3 = 3;

    public static final int CODE_FOUR = 4;

    public static final int ALT_CODE_4 = 4;

    public static final int CODE_FIVE = 5;

    public static final int ALT_CODE_5 = 5;

    public static final int CODE_SIX = 6;

    public static final int ALT_CODE_6 = 6;

    public static final int CODE_SEVEN = 7;

    public static final int ALT_CODE_7 = 7;

    /**
     * 101 and 102 stand apart from the 1 to 7 run. Only 102 has no CODE_ name.
     */
    public static final int CODE_101 = 101;

    public static final int ALT_CODE_101 = 101;

    public static final int ALT_CODE_102 = 102;


    /** Rom信息配置文件名 */
    public static final String ROM_INFO_FILE = "rom_info_data.json";

    /** 文件中Rom数组的key */
    public static final String ROM_ITEMS_KEY = "rom_items";

    /** 文件中Rom特征数组的key */
    public static final String ROM_FEATURE_ITEMS_KEY = "feature_items";


    /** Rom id */
    public static final String ROM_ID_KEY = "rom_id";

    /** Rom name */
    public static final String ROM_NAME_KEY = "rom_name";

    /** Rom特征的key */
    public static final String KEY_FIELD = "key";

    /** Rom特征的value */
    public static final String VALUE_FIELD = "value";

    /** Rom特征的匹配条件 */
    public static final String CONDITION_FIELD = "condition";


    /** App信息配置文件名 */
    public static final String APP_INFO_FILE = "permission/app_info_data.json";

    /** 文件中所有app的数组的key */
    public static final String APP_ITEMS_KEY = "app_items";

    /** 文件中App特征数组的key */
    public static final String APP_FEATURE_ITEMS_KEY = "feature_items";

    /** app id */
    public static final String APP_ID_KEY = "app_id";

    /** app name */
    public static final String APP_NAME_KEY = "app_name";

    /** 包名 */
    public static final String PKG_NAME_KEY = "pkg_name";

    /** App特征的key */
    public static final String APP_KEY_FIELD = "key";

    /** App特征的value */
    public static final String APP_VALUE_FIELD = "value";

    /** App特征的匹配条件 */
    public static final String APP_CONDITION_FIELD = "condition";


    /** 规则配置文件名 */
    public static final String RULES_CONFIG_FILE = "permission/rules_config.json";

    /** 文件中有规则数组的key */
    public static final String RULE_ITEMS_KEY = "rule_items";

    /** 所属Rom的key */
    public static final String ROM_KEY = "rom";

    /** 所属APP的key */
    public static final String APP_KEY = "app";

    /** 所属标题的key */
    public static final String TITLE_KEY = "title";

    /** 类型的key */
    public static final String TYPE_KEY = "type";

    /** 所属流程的key */
    public static final String PROCESS_ID_KEY = "process_id";

    /** 优先级的key */
    public static final String PRIORITY_KEY = "priority";




    /** 配置文件名 */
    public static final String PROCESS_INFO_FILE = "permission/process_info_data.json";

    /** 流程数组的key */
    public static final String PROCESS_ITEMS_KEY = "process_items";

    /** 意图id的key */
    public static final String INTENT_ID_KEY = "intent_id";


    /**
     * Key of the action id field, kept next to INTENT_ID_KEY among the process-file keys.
     */
    public static final String ACTION_ID_KEY = "action_id";


    /**
     * 公用字段
     */
    public static final String ID_KEY = "id";

    /** 描述 */
    public static final String DESCRIBE_KEY = "describe";




    /** 配置文件名 */
    public static final String INTENT_INFO_FILE = "permission/intent_info_data.json";

    /** 意图数组的key */
    public static final String INTENT_ITEMS_KEY = "intent_items";

    /** 动作action的key */
    public static final String ACTION_KEY = "action";

    /** 组件的key */
    public static final String ACTIVITY_KEY = "activity";

    /** 包名的key */
    public static final String PACKAGE_KEY = "package";

    /** 包名一的key */
    public static final String PACKAGE1_KEY = "package1";

    /** 包名二的key */
    public static final String PACKAGE2_KEY = "package2";

    /** 数据的key */
    public static final String DATA_KEY = "data";

    /** 附加数据的key */
    public static final String EXTRA_KEY = "extra";

    /**
     * Equals-sign string, defined among the intent keys.
     */
    public static final String EQUALS_SIGN = "=";




    /** 配置文件名 */
    public static final String ACTION_INFO_FILE = "permission/action_info_data.json";

    /** 动作数组的key */
    public static final String ACTION_ITEMS_KEY = "action_items";

    /** 是否需要等待窗口的key */
    public static final String NEED_WAIT_WINDOW_KEY = "need_wait_window";

    /** 等待时长的key */
    public static final String NEED_WAIT_TIME_KEY = "need_wait_time";

    /** 通过id名查找的key */
    public static final String ID_NAME_KEY = "id_name";

    /** 节点文本的key */
    public static final String FIND_TEXTS_KEY = "find_texts";

    /** 节点关系的key */
    public static final String RELATION_KEY = "relation";

    /** 类名的key */
    public static final String CLASS_NAME_KEY = "class_name";

    /** 父节点深度的key */
    public static final String PARENT_DEEP_KEY = "parent_deep";

    /** childIndex的key */
    public static final String CHILD_INDEX_KEY = "child_index";

    /** 正确文本的key */
    public static final String CORRECT_TEXT_KEY = "correct_text";

    /** 识别节点的key */
    public static final String IDENTIFY_NODE_KEY = "identify_node";

    /** 是否允许跳过的key */
    public static final String ALLOW_SKIP_KEY = "allow_skip";




     /** 定位节点 */
    public static final String LOCATE_NODE_KEY = "locate_node";

    /** 滚动节点 */
    public static final String SCROLL_NODE_KEY = "scroll_node";

    /** 检查节点 */
    public static final String CHECK_NODE_KEY = "check_node";

    /** 正确状态的key */
    public static final String CORRECT_STATUS_KEY = "correct_status";

    /** 条目索引的key */
    public static final String ITEM_INDEX_KEY = "item_index";

    /** 滚动次数的key */
    public static final String SCROLL_TIMES_KEY = "scroll_times";

    /** 操作的节点key */
    public static final String OPERATION_NODE_KEY = "operation_node";

    /** 操作的行为key */
    public static final String BEHAVIOR_KEY = "behavior";



    /**
     * Keys are lower-case words with no separators: "longclick" maps to ACTION_LONG_CLICK, while
     * "long_click" or "LongClick" return null. The map is public and mutable.
     */
    public static final Map<String, Integer> mMap = new HashMap<String, Integer>();//存放action和actionid

    static {
        // ACTION_ACCESSIBILITY_FOCUS and ACTION_CLEAR_ACCESSIBILITY_FOCUS exist only from API 16.
        // Below that level the map stays empty and every lookup returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mMap.put("click", AccessibilityNodeInfo.ACTION_CLICK);
            mMap.put("select", AccessibilityNodeInfo.ACTION_SELECT);
            mMap.put("focus", AccessibilityNodeInfo.ACTION_FOCUS);
            mMap.put("clearfocus", AccessibilityNodeInfo.ACTION_CLEAR_FOCUS);
            mMap.put("clearselection", AccessibilityNodeInfo.ACTION_CLEAR_SELECTION);
            mMap.put("longclick", AccessibilityNodeInfo.ACTION_LONG_CLICK);
            mMap.put("accessibilityfocus", AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS);
            // Eighth and last entry, split over two lines.
            mMap.put("clearaccessibilityfocus",
                    AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
        }
    }



}
