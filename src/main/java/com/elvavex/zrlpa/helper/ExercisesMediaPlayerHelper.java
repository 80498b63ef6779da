/*
 * Builds the player views used by exercises and points them at their media source: either a video
 * id with a play auth, or a plain play URL. Callers create a view with one of the init methods and
 * pass it with a response entity to a config method. The config method returns false when no
 * source is available, and a reset method is called before the player is reused. The
 * ExercisesMediaResponseEntity overloads stay silent on failure, while the
 * MediaPlayerInfoResponseEntity overloads pick the source by media type and show a toast when they
 * fail.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.common.ExercisesMediaType;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.entity.response.MediaPlayerInfoResponseEntity;
import com.elvavex.zrlpa.function.exam.adapter.AreaAudioAdapter;
import com.elvavex.zrlpa.widget.AliAnswerVoiceView;
import com.elvavex.zrlpa.widget.AliVideoView;
import com.elvavex.zrlpa.widget.AliVoiceView;

/**
 *  ExercisesMediaPlayer 的初始化帮助类
 */
public class ExercisesMediaPlayerHelper {

    /**
     * 初始化視頻播放器组件
     */
    public static AliVideoView initVideoView(Context context) {
        // The view is sized to fill its parent through FrameLayout params, and the two voice views
        // below are built the same way.
        AliVideoView view = new AliVideoView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * 初始化音頻播放器
     */
    public static AliVoiceView initVoiceView(Context context) {
        AliVoiceView view = new AliVoiceView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static AliAnswerVoiceView initAnswerVoiceView(Context context) {
        AliAnswerVoiceView view = new AliAnswerVoiceView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static boolean configVideoPlayer(ExercisesMediaResponseEntity bean, AliVideoView videoView) {
        // With both sources empty there is nothing to play, so it returns false and leaves the
        // view untouched. A non-empty playAuth wins over playUrl, so playUrl is used only when
        // playAuth is empty.
        if (TextUtils.isEmpty(bean.playAuth) && TextUtils.isEmpty(bean.playUrl)) {
            return false;
        } else {
            if (TextUtils.isEmpty(bean.playAuth)) {
                videoView.setDataSource(bean.playUrl);
            } else {
                videoView.setDataSource(bean.videoId, bean.playAuth);
            }
            if (!TextUtils.isEmpty(bean.coverUrl)) videoView.setCover(bean.coverUrl);
            return true;
        }
    }

    public static boolean configAudioPlayer(ExercisesMediaResponseEntity bean, AliAnswerVoiceView voiceView) {
        // Same source rule as the video overload, but the answer voice view gets no cover.
        if (TextUtils.isEmpty(bean.playAuth) && TextUtils.isEmpty(bean.playUrl)) {
            return false;
        } else {
            if (TextUtils.isEmpty(bean.playAuth)) {
                voiceView.setDataSource(bean.playUrl);
            } else {
                voiceView.setDataSource(bean.videoId, bean.playAuth);
            }
            return true;
        }
    }

    public static RecyclerView addAreaAudio(Context context, AreaAudioAdapter audioAdapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        // Builds a two-column grid of area audio items with the overscroll effect turned off. The
        // returned RecyclerView has no parent yet, so the caller must add it to a layout.
        recyclerView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(audioAdapter);
        return recyclerView;
    }


    public static void resetVideoPlayer(AliVideoView aliVideoView) {
        // Stops the player only if it is playing, then resets it in every case.
        if (aliVideoView.isPlaying()) aliVideoView.stop();
        aliVideoView.reset();
    }

    public static void resetAudioPlayer(AliVoiceView aliVoiceView) {
        if (aliVoiceView.isPlaying()) aliVoiceView.stop();
        aliVoiceView.reset();
        // Only the voice reset sets the restart flag; resetVideoPlayer has no such step.
        aliVoiceView.setRestart(true);
    }

    public static boolean configVideoPlayer(MediaPlayerInfoResponseEntity bean, AliVideoView videoView, ExercisesMediaType mediaType) {
        // Switching on a null mediaType throws NullPointerException, and any value other than the
        // two handled cases reaches default, shows a toast and returns false. Both branches read
        // bean.data, which must be non-null.
        switch (mediaType) {
            case QUESTION_VIDEO:
                /**
                 * 题干 视频
                 */
                if (null != bean.data.titleVideoInfoVOList && bean.data.titleVideoInfoVOList.size() > 0) {
                    /**
                     * 取第一个题干视频的播放信息
                     */
                    String playAuth = bean.data.titleVideoInfoVOList.get(0).titleVideoPlayAuth;
                    String cover = bean.data.titleVideoInfoVOList.get(0).titleVideoCoverUrl;
                    // An empty play auth falls back to the entry's play URL; otherwise the video
                    // id and auth are used. A null or empty list ends in a toast and false.
                    if (TextUtils.isEmpty(playAuth)) {
                        videoView.setDataSource(bean.data.titleVideoInfoVOList.get(0).titleVideoPlayUrl);
                    } else {
                        videoView.setDataSource(bean.data.titleVideoInfoVOList.get(0).titleVideoId, playAuth);
                    }
                    if (!TextUtils.isEmpty(cover)) videoView.setCover(cover);
                    return true;
                } else {
                    ToastUtils.show("初始化题干视频出错");
                    return false;
                }
            case ANSWER_VIDEO:
                /**
                 * 解析 视频
                 */
                String resolutionPlayAuth = bean.data.resolutionVideoPlayAuth;
                String resolutionCoverUrl = bean.data.resolutionVideoCoverUrl;
                String resolutionPlayUrl = bean.data.resolutionVideoPlayUrl;
                // The answer video is rejected only when both auth and URL are empty. For example,
                // an empty auth with a URL set plays from the URL, and with both set it plays by
                // id and auth.
                if (TextUtils.isEmpty(resolutionPlayAuth) && TextUtils.isEmpty(resolutionPlayUrl)) {
                    ToastUtils.show("初始化解析视频出错");
                    return false;
                }
                if (TextUtils.isEmpty(resolutionPlayAuth)) {
                    videoView.setDataSource(resolutionPlayUrl);
                } else {
                    videoView.setDataSource(bean.data.resolutionVideoId, resolutionPlayAuth);
                }
                if (!TextUtils.isEmpty(resolutionCoverUrl)) videoView.setCover(resolutionCoverUrl);
                return true;
            default:
                ToastUtils.show("初始化视频出错");
                return false;
        }

    }

    public static boolean configAudioPlayer(MediaPlayerInfoResponseEntity bean, AliVoiceView voiceView) {
        /**
         * 解析 音频
         */
        String resolutionAudioPlayAuth = bean.data.resolutionAudioPlayAuth;
        String resolutionAudioPlayUrl = bean.data.resolutionAudioPlayUrl;
        // Same precedence rule for the answer audio. With both auth and URL empty, a toast is
        // shown and setDataSource is not called.
        if (TextUtils.isEmpty(resolutionAudioPlayAuth) && TextUtils.isEmpty(resolutionAudioPlayUrl)) {
            ToastUtils.show("初始化解析音频出错");
            return false;
        }
        if (TextUtils.isEmpty(resolutionAudioPlayAuth)) {
            voiceView.setDataSource(resolutionAudioPlayUrl);
        } else {
            voiceView.setDataSource(bean.data.resolutionAudioId, resolutionAudioPlayAuth);
        }
        return true;
    }
}
