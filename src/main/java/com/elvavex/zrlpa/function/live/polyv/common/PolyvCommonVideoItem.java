package com.elvavex.zrlpa.function.live.polyv.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.elvavex.zrlpa.function.live.LiveVideoStartListener;

/**
 * A player with its loading image and controller bar. When the video starts or stops playing, or
 * cannot play, the page's {@link LiveVideoStartListener} is told (isLiveStart / netError). A tap
 * on the video shows or hides the controller.
 */
public abstract class PolyvCommonVideoItem<V extends PolyvCommonVideoView> extends FrameLayout {
    protected final V videoView;
    protected final PolyvLiveMediaController controller;
    protected final ImageView loadingImage;
    protected LiveVideoStartListener liveVideoStartListener;

    protected PolyvCommonVideoItem(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        videoView = createVideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingImage = new ImageView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(loadingImage, new LayoutParams(size, size, Gravity.CENTER));
        controller = new PolyvLiveMediaController(context);
        controller.setMediaPlayer(videoView);
        addView(controller.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        videoView.setOnClickListener(v -> {
            if (controller.isShowing()) controller.hide();
            else controller.show();
        });
        videoView.setOnPlayStateListener(playing -> {
            loadingImage.setVisibility(View.GONE);
            controller.updatePlayState(playing);
            if (liveVideoStartListener != null) liveVideoStartListener.isLiveStart(playing);
        });
        videoView.setOnPlayErrorListener(error -> {
            loadingImage.setVisibility(View.GONE);
            if (liveVideoStartListener != null) liveVideoStartListener.netError(error);
        });
    }

    protected abstract V createVideoView(Context context);

    public V getVideoView() {
        return videoView;
    }

    public PolyvLiveMediaController getController() {
        return controller;
    }

    public ImageView getLoadingImage() {
        return loadingImage;
    }

    public void setLiveVideoStartListener(LiveVideoStartListener listener) {
        liveVideoStartListener = listener;
    }

    public void destroy() {
        liveVideoStartListener = null;
        videoView.destroy();
        controller.destroy();
    }
}
