/*
 * Owns two views, the video item and the optional PPT root, and two containers handed over by the
 * page; pptMain decides which view goes into which container. The page first hands over containers
 * through addVideoPlayer and addPPT, and every later swap goes through changeView, which pulls
 * both views out and re-attaches them crosswise. The controller's switch button calls back into
 * changeView, and the same controller is also given to the PPT item when there is one. pause and
 * resume share a flag so that resume restarts only a player that the page itself paused.
 */
package com.elvavex.zrlpa.function.live.polyv.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.elvavex.zrlpa.function.live.polyv.ppt.PolyvPPTItem;

/**
 * What the live and playback pages share: puts the player and the PPT into the page's containers
 * (and back out), swaps them between the main and the small window, carries the controller and
 * its button listener, and pauses/resumes/destroys the player with the page.
 */
public abstract class PolyvCommonVideoHelper {

    public interface MoreClickListener {
        void onMoreClickListener();

        void onLectureNotesClickListener();

        void onSpeedClickListener();

        void onControllerIsShow(boolean visible);

        void isClickLand(boolean isClickLand);
    }

    protected final PolyvCommonVideoItem<?> videoItem;
    protected final PolyvPPTItem<PolyvLiveMediaController> pptItem;
    protected String nickName;
    private ViewGroup videoContainer;
    private ViewGroup pptContainer;
    /**
     * Never becomes true without a PPT item, since changeView returns early in that case.
     */
    private boolean pptMain;
    /**
     * Set only when pause() stopped a playing player, so resume() never starts a player the viewer
     * had paused.
     */
    private boolean pausedByPage;

    protected PolyvCommonVideoHelper(PolyvCommonVideoItem<?> videoItem, PolyvPPTItem<PolyvLiveMediaController> pptItem) {
        this.videoItem = videoItem;
        this.pptItem = pptItem;
        if (pptItem != null) pptItem.addMediaController(videoItem.getController());
        // The switch button swaps the main and small windows; visibility changes are ignored here.
        videoItem.getController().setCallback(new PolyvLiveMediaController.Callback() {
            @Override
            public void onSwitchClick() {
                changeView();
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
            }
        });
    }

    /** Normal (no PPT) classes have no video/PPT switch. */
    public void initConfig(boolean isNormal) {
        // Also hidden whenever there is no PPT item, whatever isNormal says.
        getController().hiddenSwitch(isNormal || pptItem == null);
    }

    public PolyvLiveMediaController getController() {
        return videoItem.getController();
    }

    public PolyvCommonVideoView getVideoView() {
        return videoItem.getVideoView();
    }

    public ImageView getShowLoadingImage(boolean show) {
        ImageView image = videoItem.getLoadingImage();
        image.setVisibility(show ? View.VISIBLE : View.GONE);
        return image;
    }

    public void setMoreClickListener(MoreClickListener listener) {
        getController().setMoreClickListener(listener);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSpeedText(String text) {
        getController().setSpeedText(text);
    }

    /**
     * Moves child into container at full size; a null child or container, or a child already in
     * that container, changes nothing. A view can have only one parent, so it is first removed
     * from its old one.
     */
    private static void attach(View child, ViewGroup container) {
        if (child == null || container == null) return;
        ViewParent parent = child.getParent();
        if (parent == container) return;
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(child);
        container.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Without a PPT item the main view is always the video and the small view is null.
     */
    private View mainView() {
        return pptMain && pptItem != null ? pptItem.getItemRootView() : videoItem;
    }

    private View smallView() {
        return pptMain ? videoItem : pptItem == null ? null : pptItem.getItemRootView();
    }

    /**
     * Swaps work only on the containers remembered here and in addPPT; with none remembered,
     * changeView leaves the views where they are.
     */
    public void addVideoPlayer(ViewGroup container) {
        videoContainer = container;
        attach(mainView(), container);
    }

    public void removeVideoPlayer(ViewGroup container) {
        if (container == null) return;
        container.removeView(mainView());
        if (videoContainer == container) videoContainer = null;
    }

    public void addPPT(ViewGroup container) {
        pptContainer = container;
        attach(smallView(), container);
    }

    public void removePptContainers(ViewGroup container) {
        if (container == null) return;
        View small = smallView();
        if (small != null) container.removeView(small);
        // The field is cleared only when this is the remembered container, so removing from
        // another group keeps later swaps working.
        if (pptContainer == container) pptContainer = null;
    }

    /** Puts the PPT (true) or the video (false) into the main window; without a PPT the video stays. */
    public void changeView(boolean pptIsMain) {
        // Example: pptMain false and the switch pressed calls changeView(true); the video leaves
        // the main container and the PPT leaves the small one, pptMain flips, then the PPT goes
        // into main and the video into small.
        if (pptItem == null || pptMain == pptIsMain) return;
        ViewGroup main = videoContainer;
        ViewGroup small = pptContainer;
        if (main != null) main.removeView(mainView());
        if (small != null) small.removeView(smallView());
        pptMain = pptIsMain;
        attach(mainView(), main);
        attach(smallView(), small);
    }

    public void changeView() {
        changeView(!pptMain);
    }

    public boolean isPPTMain() {
        return pptMain && pptItem != null;
    }

    public void changeToPortrait() {
        getController().changeToPortrait();
    }

    /** Pauses the player for the page; resume() starts it again only if it was playing. */
    public void pause() {
        PolyvCommonVideoView v = getVideoView();
        if (v.isPlaying()) {
            pausedByPage = true;
            v.pause();
        }
    }

    public void resume() {
        if (pausedByPage) {
            pausedByPage = false;
            getVideoView().start();
        }
    }

    /**
     * The item is destroyed first, then both views leave the remembered containers; the container
     * fields keep their values.
     */
    public void destroy() {
        videoItem.destroy();
        if (videoContainer != null) videoContainer.removeView(mainView());
        if (pptContainer != null && smallView() != null) pptContainer.removeView(smallView());
    }
}
