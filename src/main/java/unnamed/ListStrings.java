package unnamed;

import java.util.List;

public class ListStrings {
    /**
     * 这个不支持个性化啊
     *
     * @param strings 多个字符串啊
     * @return 字符串啊
     */
    public static String toString(List<String> strings) {
        // Each string is followed by CRLF, so the result ends with one. An empty list gives "".
        StringBuilder sbSql = new StringBuilder();
        for (String sql : strings) {
            sbSql.append(sql);
            sbSql.append("\r\n");
        }
        return sbSql.toString();
    }

    /**
     * 将LIST歌实体转化为字符串啊
     *
     * @param list                 实体
     * @param listObjectStringable 旋转字符串的格式啊
     * @param <T>                  实体
     * @return 字符串
     */
    public static <T> String objectToString(List<T> list, StringParser<T> listObjectStringable) {
        // The parser is checked before the list, so a null parser returns null even for a null
        // list. An empty list gives "".
        if (listObjectStringable == null) {
            return null;
        }
        StringBuilder sbSql = new StringBuilder();
        for (T sql : list) {
            sbSql.append(listObjectStringable.parseString(sql));
            sbSql.append("\r\n");
        }
        return sbSql.toString();
    }


    public interface StringParser<T> {
        /**
         * 解析得到相应的字符串啊
         *
         * @param t 对应的实体啊
         * @return 字符串啊
         */
        String parseString(T t);
    }
}
