/*
 * Static mutable settings: a server host string and a debug flag, off by default.
 */
package unnamed;

public class ServerConfig2 {
  public static String serverHost = "10.237.14.141";
  public static boolean debugEnabled = false;
}
