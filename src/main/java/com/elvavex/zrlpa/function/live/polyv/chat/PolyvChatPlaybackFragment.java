package com.elvavex.zrlpa.function.live.polyv.chat;

/**
 * The chat shown with a live class's playback: the same room as the live.
 */
public class PolyvChatPlaybackFragment extends PolyvChatBaseFragment {
}
