package com.elvavex.zrlpa.function.live.polyv.player;

import android.app.Activity;
import android.text.TextUtils;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvLiveMediaController;
import com.elvavex.zrlpa.function.live.polyv.ppt.PolyvPPTItem;

/**
 * The live page's player: plays the channel, keeps the sound setting while the page is away, shows
 * bullet comments, and keeps the viewer's voice-link state (applied, joined). The live service here
 * links no voice, so a link is only ever asked for, never joined by the teacher.
 */
public class PolyvCloudClassVideoHelper extends PolyvCommonVideoHelper {
    private final PolyvCloudClassVideoItem item;
    private String channelId;
    private boolean waitingLink;
    private boolean joinedLink;
    private int savedVolume = -1;

    public PolyvCloudClassVideoHelper(Activity activity, PolyvCloudClassVideoItem item,
                                      PolyvPPTItem<PolyvLiveMediaController> pptItem, PolyvChatManager chatManager) {
        super(item, pptItem);
        this.item = item;
    }

    @Override
    public MyPolyvCloudClassVideoView getVideoView() {
        return item.getVideoView();
    }

    public void startPlay(String channelId, String userId, String viewerId, String viewerName) {
        this.channelId = channelId;
        if (TextUtils.isEmpty(nickName)) nickName = viewerName;
        getVideoView().playByMode(channelId);
    }

    /** Asks the channel again whether it streams (after the page learns the live has started). */
    public void restart() {
        if (channelId != null) getVideoView().playByMode(channelId);
    }

    public void saveMuteVideoView() {
        savedVolume = getVideoView().getVolume();
    }

    public void muteVideoView() {
        if (savedVolume < 0) savedVolume = getVideoView().getVolume();
        getVideoView().setVolume(0);
    }

    @Override
    public void resume() {
        if (savedVolume >= 0) {
            getVideoView().setVolume(savedVolume);
            savedVolume = -1;
        }
        super.resume();
    }

    public void sendDanmuMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        item.showDanmu(message);
    }

    public void joinLink(boolean join) {
        waitingLink = join;
    }

    public void applyJoinLink() {
        waitingLink = true;
    }

    public void cancelWaitLink() {
        waitingLink = false;
        joinedLink = false;
    }

    public boolean isWaitingLink() {
        return waitingLink;
    }

    public boolean isJoinLinkMick() {
        return joinedLink;
    }

    /** Slide control while linked: the main window follows the teacher's choice of PPT or video. */
    public void updateMainScreenStatus(String message, String event) {
        if ("onSliceControl".equals(event) && message != null) {
            changeView(message.contains("\"isCamClosed\":1") || message.contains("\"pptAndVedioPosition\":0"));
        }
    }

    @Override
    public void destroy() {
        cancelWaitLink();
        super.destroy();
    }
}
