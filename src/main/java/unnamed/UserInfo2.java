/*
 * Plain account profile record with public fields for identity, location and tokens; only
 * serveAccessToken is private, reached through its getter and setter.
 */
package unnamed;

public class UserInfo2 {
    public String name;
    public String gender;
    public String iconUrl;
    public String uid;
    public String refreshToken;
    public String prvinice;
    public String openid;
    public String expiration;
    public String country;
    private String serveAccessToken;
    public String accessToken;
    public long reserved;
    public String city;

    public String getServeAccessToken() {
        return serveAccessToken;
    }

    public void setServeAccessToken(String serveAccessToken) {
        this.serveAccessToken = serveAccessToken;
    }
}
