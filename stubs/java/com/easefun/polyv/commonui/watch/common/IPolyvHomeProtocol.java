// Stand-in for com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol (Polyv live SDK's
// commonui, not served): what a live page offers its chat fragments.
package com.easefun.polyv.commonui.watch.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;

public interface IPolyvHomeProtocol {
    Activity getThisActivity();

    boolean isSelectedChat();

    String getSessionId();

    PolyvCommonVideoView getVideoView();

    void sendDanmu(CharSequence msg);

    ViewGroup getImageViewerContainer();

    ViewGroup getChatEditContainer();

    PolyvChatManager getChatManager();

    boolean isShowInput();

    GifEditText getPageInputText();

    void addUnreadChat(int count);

    void updatePaintStatus(boolean isLiveStart);

    void moveChatLocation(boolean downChat);
}
