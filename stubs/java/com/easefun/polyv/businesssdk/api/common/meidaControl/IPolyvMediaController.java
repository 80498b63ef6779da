// Stand-in for com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController (Polyv
// live SDK, not served): what a player's controller offers.
package com.easefun.polyv.businesssdk.api.common.meidaControl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO;

import java.util.List;

public interface IPolyvMediaController<T extends PolyvCommonVideoView> {
    T getMediaPlayer();

    void setMediaPlayer(T player);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void initialConfig(ViewGroup videoView);

    boolean isShowing();

    void show();

    void show(int timeout);

    void showOnce(View view);

    void hide();

    void destroy();

    void release();

    void setEnabled(boolean enabled);

    void setViewBitRate(String vid, int bitRate);

    void initialBitrate(PolyvBitrateVO polyvBitrateVO);

    void initialLines(List<PolyvLiveLinesVO> lines);

    void updateControllerWithCloseSubView();

    void onLongBuffering(String tip);

    void onPrepared(T mediaPlayer);

    void changeToLandscape();

    void changeToPortrait();
}
