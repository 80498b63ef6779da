/*
 * Bottom-sheet picker for video playback speed, built around a RadioGroup with four fixed rates.
 * newBuilder sets the preselected id and the listener before build, because buildView reads both
 * while it creates the view. Each later change reports the checked id, its numeric rate and a
 * display label to the listener.
 */
package com.zalnoza.component.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;

public class VideoSpeedDialog extends BaseBottomSheetBuilder {

    private OnButtonCheckedListener onButtonCheckedListener;
    /**
     * Radio button id to preselect; zero or a negative value means unset and falls back to the
     * 1.0X button.
     */
    private int mCheckedId;
    /**
     * Last label sent to the listener; it keeps its value across changes.
     */
    private String mCheckedStr;

    public interface OnButtonCheckedListener {
        void onCheckedClick(int checkedID, float speed, String tag);
    }

    public static BaseBottomSheetDialog newBuilder(Context context, int checkedId, OnButtonCheckedListener buttonCheckedListener) {
        return new VideoSpeedDialog(context).setCheckedId(checkedId).setButtonCheckedListener(buttonCheckedListener).build();
    }


    public VideoSpeedDialog(Context context) {
        super(context);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View buildView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_play_speed, null);
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_327));

        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.speed_container);


        // The check is made before the change listener is attached, so preselecting never fires
        // onCheckedClick.
        if (mCheckedId > 0) {
            radioGroup.check(mCheckedId);
        } else {
            radioGroup.check(R.id.bt_speed_10);
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // For example, checking bt_speed_12 reports its id, 1.25f and "1.25X"; an id outside
            // the four cases keeps speed at 1 and resends the stored label, which is null if
            // nothing was picked yet.
            float speed = 1f;
            switch (checkedId) {
                case R.id.bt_speed_10:
                    mCheckedStr = "1.0X";
                    speed = 1f;
                    break;
                case R.id.bt_speed_12:
                    mCheckedStr = "1.25X";
                    speed = 1.25f;
                    break;
                case R.id.bt_speed_15:
                    mCheckedStr = "1.5X";
                    speed = 1.5f;
                    break;
                case R.id.bt_speed_20:
                    mCheckedStr = "2.0X";
                    speed = 2f;
                    break;
                default:
                    break;
            }
            if (onButtonCheckedListener != null) {
                onButtonCheckedListener.onCheckedClick(checkedId, speed, mCheckedStr);
            }
        });

        return view;

    }

    public VideoSpeedDialog setButtonCheckedListener(OnButtonCheckedListener onButtonCheckedListener) {
        this.onButtonCheckedListener = onButtonCheckedListener;
        return this;
    }

    public int getCheckedId() {
        return mCheckedId;
    }

    /**
     * Takes effect only if called before build, since the value is read just once, in buildView.
     */
    public VideoSpeedDialog setCheckedId(int checkedId) {
        mCheckedId = checkedId;
        return this;
    }
}
