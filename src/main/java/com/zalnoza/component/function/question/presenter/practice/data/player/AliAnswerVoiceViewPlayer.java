/*
 * Wraps an AliAnswerVoiceView as a BasePlayerBean, so a presenter can pause the view through
 * stop() and release it through destroy().
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.elvavex.zrlpa.widget.AliAnswerVoiceView;

public class AliAnswerVoiceViewPlayer extends BasePlayerBean<AliAnswerVoiceView> {
    public AliAnswerVoiceViewPlayer(AliAnswerVoiceView player) {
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
