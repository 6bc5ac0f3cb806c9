package unnamed;

/**
 * 权限时间戳统一管理类
 */
public class PermissionTimestamps {

    /**
     * 86,400,000 fits in an int, so the int product does not overflow.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;  // 一天的毫秒数

    /**
     * 保存权限记录的时间戳
     * @param sp 标记权限记录的SP键
     */
    public static void savePermissionRecordTimestamp(String sp) {
        SpUtils.writeLong(sp, System.currentTimeMillis());
    }

    /**
     * 获取权限记录的时间戳
     * @param sp 标记权限记录的SP键
     */
    public static long getPermissionRecordTimestamp(String sp) {
        return SpUtils.readLong(sp);
    }

    /**
     * 判断权限记录的时间戳合法性
     * @param sp 标记权限记录的SP键
     * @return true 合法  false 禁止操作
     */
    public static boolean isPermissionIntervalValid(String sp) {
        // Valid only when strictly more than one day has passed; exactly 86,400,000 ms still
        // returns false.
        if ((System.currentTimeMillis() - getPermissionRecordTimestamp(sp) > DAY_MILLIS)) {
            return true;
        }

        return false;
    }
}
