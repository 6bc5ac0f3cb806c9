package com.bytedance.sdk.dp.proguard.draw;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.BasePagerAdapter;
import com.bytedance.sdk.dp.proguard.video.PlayerFactory;

import unnamed.VideoInfo;
import unnamed.VideoInfo2;
import unnamed.VideoPlayer;

/**
 * The video page of the draw pager. Each time the page becomes the current one its video plays on
 * a new player from PlayerFactory, drawn on the page's TextureView; release() drops the player.
 * The listener hears when the video starts (onShow) and ends (onHide), and a tap on the comment
 * count (onAction with the item). Play, pause, continue, over (when the player is let go) and
 * comment taps are reported through VideoEventTracker, mode being the entrance type.
 */
class DrawVideoItem extends BasePagerAdapter.ViewHolder<VideoInfo2> {

    private final DrawPagerAdapter.ItemListener callback;
    private final int position;
    private final int mode;
    private final VideoEventTracker tracker = new VideoEventTracker();
    private long maxProgress;
    private VideoInfo2 item;
    private Surface surface;
    VideoPlayer player;

    DrawVideoItem(int position, DrawPagerAdapter.ItemListener callback, DPWidgetDrawParams params, int mode) {
        this.callback = callback;
        this.position = position;
        this.mode = mode;
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video;
    }

    @Override
    protected void bindView(final VideoInfo2 item, int position, @NonNull View itemView) {
        this.item = item;
        ((TextView) itemView.findViewById(R.id.ttdp_draw_item_video_title)).setText(item.getDescription());
        TextView comment = (TextView) itemView.findViewById(R.id.ttdp_draw_item_video_comment);
        comment.setText(String.valueOf(item.getPosition()));
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.reportCommentEnter(item, mode, DrawVideoItem.this.position);
                if (callback != null) {
                    callback.onAction(v, item);
                }
            }
        });
        ((TextureView) itemView.findViewById(R.id.ttdp_draw_item_video_texture)).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                if (surface != null) {
                    surface.release();
                }
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });
    }

    @Override
    protected void onVisible(boolean reset, VideoInfo2 item, int position, @NonNull View itemView) {
        release();
        tracker.resetPlayState();
        maxProgress = 0;
        player = PlayerFactory.createPlayer(itemView.getContext());
        player.setListener(new VideoPlayer.Listener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onRenderStart() {
                tracker.reportPlay(item, mode, 0, DrawVideoItem.this.position);
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onInfo(int what, int extra) {
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onProgress(long position) {
                maxProgress = Math.max(maxProgress, position);
            }

            @Override
            public void onCompletion() {
                if (callback != null) {
                    callback.onHide();
                }
            }

            @Override
            public void onError(int code, String message, Throwable error) {
            }
        });
        VideoInfo video = new VideoInfo();
        video.setJson(item.getVideoModel());
        player.setVideoSource(video);
        if (surface != null) {
            player.setSurface(surface);
        }
        player.play();
    }

    @Override
    protected void onRecycle() {
        release();
    }

    void resume() {
        if (player != null && !player.isPlaying()) {
            player.play();
            tracker.reportContinue(item, mode, position);
        }
    }

    void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            tracker.reportPause(item, mode, position);
        }
    }

    void release() {
        if (player != null) {
            tracker.reportOver(item, mode, 0, player.getDuration(), player.getCurrentPosition(), maxProgress, position);
            player.release();
            player = null;
        }
    }
}
