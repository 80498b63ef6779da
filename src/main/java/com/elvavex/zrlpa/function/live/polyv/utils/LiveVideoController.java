/*
 * Media controller for PolyvCommonVideoView players that keeps no state and reacts to no call:
 * each query returns a fixed default and each command returns at once.
 */
package com.elvavex.zrlpa.function.live.polyv.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO;

import java.util.List;

public class LiveVideoController<T extends PolyvCommonVideoView> implements IPolyvMediaController<T> {

    //获取视频播放器
    @Override
    public T getMediaPlayer() {
        // No player is stored, so this is null even after either setMediaPlayer overload has been
        // called; callers must handle null.
        return null;
    }

    /**
     * The player passed in is dropped rather than kept for getMediaPlayer.
     */
    @Override
    public void setMediaPlayer(T player) {

    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {

    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void initialConfig(ViewGroup videoView) {

    }

    @Override
    public boolean isShowing() {
        // Always false, because show and hide change nothing, so the controller never reports
        // itself as visible.
        return false;
    }

    @Override
    public void show() {
    }

    @Override
    public void show(int timeout) {
    }

    @Override
    public void showOnce(View view) {

    }

    @Override
    public void hide() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setViewBitRate(String vid, int bitRate) {

    }

    /**
     * Bitrate and line data are ignored here, so no quality or line choices are built from them.
     */
    @Override
    public void initialBitrate(PolyvBitrateVO polyvBitrateVO) {

    }

    @Override
    public void initialLines(List<PolyvLiveLinesVO> polyvLiveLinesVOS) {

    }

    @Override
    public void updateControllerWithCloseSubView() {

    }

    @Override
    public void onLongBuffering(String tip) {

    }

    @Override
    public void onPrepared(T mediaPlayer) {

    }

    /**
     * Orientation calls leave this controller unchanged.
     */
    @Override
    public void changeToLandscape() {

    }

    @Override
    public void changeToPortrait() {

    }
}
