/*
 * Wraps an AreaAudioAdapter as a BasePlayerBean and sends stop() and destroy() to whichever player
 * the adapter reports as current.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;

public class AreaAudioAdapterPlayer extends BasePlayerBean<AreaAudioAdapter> {
    public AreaAudioAdapterPlayer(AreaAudioAdapter player) {
        super(player);
    }

    @Override
    public void stop() {
        // The adapter may have no current player yet, so both calls skip quietly when either
        // reference is null.
        if (player != null && player.getCurrentPlayer() != null){
            player.getCurrentPlayer().pause();
        }
    }

    @Override
    public void play() {

    }

    @Override
    public void destroy() {
        if (player != null && player.getCurrentPlayer() != null){
            player.getCurrentPlayer().release();
        }
    }
}
