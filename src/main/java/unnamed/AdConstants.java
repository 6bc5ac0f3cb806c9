/*
 * String keys shared by ad code: two method names and one ECPM key.
 */
package unnamed;

public interface AdConstants {
    String SET_VIDEO_TIP_VIEW = "setVideoTipView";
    String PLAY_VIDEO_AND_GET_ECPM = "playVideoAndGetEcpm";

    interface EcpmKeys {

        String AppReturnEcpm = "AppReturnEcpm";
    }
}
