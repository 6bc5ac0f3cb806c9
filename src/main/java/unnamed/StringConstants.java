/*
 * Holds a public static String field that is not final, so any code can reassign it.
 */
package unnamed;

public class StringConstants {
    
    public static String empty = "";
    
}
