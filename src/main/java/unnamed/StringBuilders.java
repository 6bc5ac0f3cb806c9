/*
 * Returns a new StringBuilder that already contains str; a null str appends "null".
 */
package unnamed;

public class StringBuilders {

    /**
     * 创建StringBuilder
     */
    public static StringBuilder from(String str) {
        return new StringBuilder()
                .append(str);
    }
}
