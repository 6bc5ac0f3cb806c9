package unnamed;

/**
 * Texts of the content SDK's error codes.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "网络异常";
            case -2:
                return "数据解析失败";
            case -3:
                return "暂无数据";
            default:
                return "未知错误";
        }
    }
}
