/** Stand-in for the video SDK's playback parameters (com.ss.ttm.player.PlaybackParams): the speed. */
package com.ss.ttm.player;

public class PlaybackParams {

    private float speed = 1.0f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
