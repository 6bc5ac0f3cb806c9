/*
 * Adds to ApiResponse2 a CmGameSdkInfo that Gson reads from the JSON "data" field.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏SDK信息响应
 */
public class GameSdkInfoResponse extends ApiResponse2 {

    @SerializedName("data")
    private CmGameSdkInfo sdkInfo;  // 游戏SDK信息

    public CmGameSdkInfo getSdkInfo() {
        return sdkInfo;
    }
}
