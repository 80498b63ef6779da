/*
 * Binds each media entry to a voice player row titled by its 1-based position, and keeps a map
 * from layout position to player so the host can reach the players after binding. A click on one
 * player stops a different player that is still playing, and lastPosition records the clicked row.
 * getCurrentPlayer and the bulk pause, stop and release methods all work from that map. Start
 * events from any row are forwarded to one adapter-level listener.
 */
package com.elvavex.zrlpa.function.exam.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ExercisesMediaResponseEntity;
import com.elvavex.zrlpa.widget.AliVoiceView;

import java.util.List;

/**
 * description: 区域音频适配器
 */

public class AreaAudioAdapter extends BaseQuickAdapter<ExercisesMediaResponseEntity, BaseViewHolder> {

    /**
     * Layout position of the most recently clicked player; -1 until the first click.
     */
    private int lastPosition = -1;
    /**
     * Entries are keyed by layout position and overwritten on rebind, so each key holds the view
     * most recently bound there.
     */
    private SparseArray<AliVoiceView> mSparseArray = new SparseArray<>();

    private OnStartListener startListener;

    public AreaAudioAdapter(int layoutResId, List<ExercisesMediaResponseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExercisesMediaResponseEntity bean) {
        AliVoiceView aliVoiceView = baseViewHolder.getView(R.id.ali_voice_view);
        mSparseArray.put(baseViewHolder.getLayoutPosition(), aliVoiceView);
        // Position 0 shows number 1, position 1 shows number 2, and so on.
        aliVoiceView.setTitle("区域" + (baseViewHolder.getLayoutPosition() + 1));
        // With neither auth nor URL, only a toast is shown and no source is set, but both
        // listeners below are still attached.
        if (TextUtils.isEmpty(bean.playAuth) && TextUtils.isEmpty(bean.playUrl)) {
            ToastUtils.show("加载区域音频" + (baseViewHolder.getLayoutPosition() + 1) + "失败");
        } else {
            setDataSource(bean, aliVoiceView);
        }
        aliVoiceView.setOnAliPlayerClickListener(new AliVoiceView.OnAliPlayerClickListener() {

            @Override
            public void onClick() {
                // The previous player is stopped, reset and flagged with setRestart(true) only if
                // it is at another position and still playing, so two rows never play together
                // through clicks.
                if (lastPosition != -1 && lastPosition != baseViewHolder.getLayoutPosition()) {
                    AliVoiceView aliVoiceView = mSparseArray.get(lastPosition);
                    if (aliVoiceView != null && aliVoiceView.isPlaying()) {
                        aliVoiceView.stop();
                        aliVoiceView.reset();
                        aliVoiceView.setRestart(true);
                    }
                }
                // Updated on every click, including repeated clicks on the same row.
                lastPosition = baseViewHolder.getLayoutPosition();
            }
        });
        aliVoiceView.setOnStartListener(() -> {
            if (startListener != null) {
                startListener.onStart();
            }
        });
    }

    private void setDataSource(ExercisesMediaResponseEntity bean, AliVoiceView aliVoiceView) {
        // A non-empty playAuth takes precedence and uses videoId with it; otherwise playUrl is
        // used.
        if (TextUtils.isEmpty(bean.playAuth)) {
            aliVoiceView.setDataSource(bean.playUrl);
        } else {
            aliVoiceView.setDataSource(bean.videoId, bean.playAuth);
        }
    }

    /**
     * Returns null before any click, because the key -1 is never stored.
     */
    public AliVoiceView getCurrentPlayer() {
        return mSparseArray.get(lastPosition);
    }

    /**
     * Only players reporting isPlaying are paused, while stopAllAudio and releaseAllAudio act on
     * every stored view; neither clears the map nor resets lastPosition.
     */
    public void pauseAllAudio() {
        if (mSparseArray.size() > 0) {
            for (int i = 0; i < mSparseArray.size(); i++) {
                AliVoiceView aliVoiceView = mSparseArray.valueAt(i);
                if (aliVoiceView != null && aliVoiceView.isPlaying()) {
                    aliVoiceView.pause();
                }
            }
        }
    }

    public void stopAllAudio() {
        if (mSparseArray.size() > 0) {
            for (int i = 0; i < mSparseArray.size(); i++) {
                AliVoiceView aliVoiceView = mSparseArray.valueAt(i);
                if (aliVoiceView != null) {
                    aliVoiceView.stop();
                }
            }
        }
    }

    public void releaseAllAudio() {
        if (mSparseArray.size() > 0) {
            for (int i = 0; i < mSparseArray.size(); i++) {
                AliVoiceView aliVoiceView = mSparseArray.valueAt(i);
                if (aliVoiceView != null) {
                    aliVoiceView.release();
                }
            }
        }
    }

    public void setOnStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public interface OnStartListener {
        void onStart();
    }
}
