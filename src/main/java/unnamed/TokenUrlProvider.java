/*
 * Returns one fixed HTTPS endpoint string; there is no per-environment switch.
 */
package unnamed;

public class TokenUrlProvider {

    public static String getTokenUrl(){
        return "https://payments.example/v1/thirdgame/getToken";
    }
}
