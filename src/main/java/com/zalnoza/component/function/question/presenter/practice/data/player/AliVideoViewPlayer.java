/*
 * Wraps an AliVideoView as a BasePlayerBean: stop() pauses the video view and destroy() releases
 * it, alongside the presenter's other players.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.elvavex.zrlpa.widget.AliVideoView;

public class AliVideoViewPlayer extends BasePlayerBean<AliVideoView> {
    public AliVideoViewPlayer(AliVideoView player) {
        super(player);
    }

    @Override
    public void stop() {
        player.pause();
    }

    @Override
    public void play() {

    }

    @Override
    public void destroy() {
        player.release();
    }
}
