/*
 * Wraps a red-packet doubling call as an AdRequest: doRequest sends the game id and key to the
 * BaoQuGameManager singleton and, when the network call answers, reports the reward amount fixed
 * at construction on success or passes the error text through on failure.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.common.ad.AdRequest;
import com.obraren.sceneadsdk.base.common.ad.AdRequestCallback;
import com.obraren.sceneadsdk.base.net.NetCallback;

/**
 * 红包双倍广告
 */
public class BaoQuDoubleRedPacketRequest implements AdRequest {

    public long loadedAt;

    private int rewardAmount;

    private String key;

    private String gameId;

    public BaoQuDoubleRedPacketRequest(String gameId, String key, int rewardAmount) {
        this.gameId = gameId;
        this.key = key;
        this.rewardAmount = rewardAmount;

    }

    @Override
    public void doRequest(final AdRequestCallback callback) {
        BaoQuGameManager.getInstance().doubleRedPacket(gameId,key, new NetCallback<BaoQuGameResponse>() {
            @Override
            public void onSuccess(BaoQuGameResponse response) {

                if (callback != null) {
                    // Reports the amount given to the constructor; the response content is not
                    // read.
                    callback.onSuccess(rewardAmount);
                }
            }

            @Override
            public void onFail(String error) {

                if (callback != null) {
                    callback.onFail(error);
                }
            }

            @Override
            public void test03(String s) {
            }

        });

    }

    @Override
    public void test03(String s) {
    }

}
