package unnamed;

import android.text.TextUtils;

/**
 * 例：
 *          [common]\r\n
 *          result=0\r\n
 *          time=1507936113177\r\n
 *
 * 说明：
 *  1、第一行必须包含 [common]；否则 parse 失败返回空
 *  2、第二行必须以 result= 开头，否则返回空；其后的值不是整数时 result 保持 0；
 *  3、第三行必须以 time= 开头，否则返回空；其后的值不是 long 类型时 time 保持 0；
 */
public final class CommonResult {
    public long timeMillis = 0L;
    public int result = 0;

    public static CommonResult parse(String metaTxt) {
        if (TextUtils.isEmpty(metaTxt)) {
            return null;
        }
        // Only "\r\n" separates lines; text using bare "\n" yields one line.
        String[] lines = metaTxt.split("\r\n");
        CommonResult commonResult = new CommonResult();
        // With fewer than three lines the text is malformed and null is returned.
        if (lines == null || lines.length < 3) {
            return null;
        }
        if (lines != null && lines.length >= 3) {
            if (!lines[0].contains("[common]")) {
                return null;
            }
            if (!lines[1].startsWith("result=")) {
                return null;
            }
            // Example: "result= 12 " trims to "12" and gives 12.
            String strResult = lines[1].substring("result=".length()).trim();
            try {
                commonResult.result = Integer.parseInt(strResult);
            } catch (NumberFormatException e) {
                // A bad number leaves result at 0, so 0 is ambiguous.
                SdkLogger.printException(e);
            }

            if (!lines[2].startsWith("time=")) {
                return null;
            }
            String strTime = lines[2].substring("time=".length()).trim();
            try {
                commonResult.timeMillis = Long.parseLong(strTime);
            } catch (NumberFormatException e) {
                SdkLogger.printException(e);
            }
        }
        return commonResult;
    }
}
