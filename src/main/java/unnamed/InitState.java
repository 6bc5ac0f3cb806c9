/*
 * Integer codes for initialization stages, from not started (0) through started, failed and
 * succeeded to clearing (4).
 */
package unnamed;

public class InitState {

    public static int NO_INIT = 0;
    public static int START_INIT = 1;
    public static int INIT_FAIL = 2;
    public static int INIT_SUCCESS = 3;
    public static int START_CLEAR = 4;
}
