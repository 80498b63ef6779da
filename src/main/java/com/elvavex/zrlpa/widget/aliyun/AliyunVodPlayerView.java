package com.elvavex.zrlpa.widget.aliyun;

import android.content.Context;
import android.util.AttributeSet;

import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.component.dialog.VideoSpeedDialog;

/**
 * The lesson video screen's player view: the same player as AliVideoPlayerView (sources,
 * controls, listeners), under the name that screen uses. When the screen's listener leaves
 * speedChecked alone, the speed button offers the speeds here, as AliVideoView offers them.
 */
public class AliyunVodPlayerView extends AliVideoPlayerView {

    private int mSpeedCheckedId = 0;
    private BaseBottomSheetDialog speedCheckedDialog;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setReTryOnListener(ReTryOnListener listener) {
        super.setReTryOnListener(listener);
        if (listener != null && leavesSpeedCheckedAlone(listener)) {
            getmControlView().speed.setOnClickListener(v -> speedChecked());
        }
    }

    private static boolean leavesSpeedCheckedAlone(ReTryOnListener listener) {
        try {
            return listener.getClass().getMethod("speedChecked").isDefault();
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private void speedChecked() {
        speedCheckedDialog = VideoSpeedDialog.newBuilder(getContext(), mSpeedCheckedId, (speedId, speed, speedStr) -> {
            speedCheckedDialog.dismiss();
            mSpeedCheckedId = speedId;
            setSpeedStr(speed, speedStr);
        });
        speedCheckedDialog.show();
    }
}
