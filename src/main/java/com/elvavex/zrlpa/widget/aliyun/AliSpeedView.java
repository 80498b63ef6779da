package com.elvavex.zrlpa.widget.aliyun;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The player's speed button: shows the current speed ("1.0X") and stands for one of the offered
 * speeds (SpeedValue).
 */
public class AliSpeedView extends AppCompatTextView {

    /** The offered speeds: 1.0, 1.25, 1.5 and 2.0 times. */
    public enum SpeedValue {
        Normal(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

        public final float speed;

        SpeedValue(float speed) {
            this.speed = speed;
        }

        /** The offered speed nearest to the given one. */
        public static SpeedValue of(float speed) {
            SpeedValue best = Normal;
            for (SpeedValue v : values()) {
                if (Math.abs(v.speed - speed) < Math.abs(best.speed - speed)) {
                    best = v;
                }
            }
            return best;
        }
    }

    public AliSpeedView(Context context) {
        this(context, null);
    }

    public AliSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("1.0X");
    }

    /** Shows the speed under the given label, or as "1.25X" when the label is empty. */
    public void setSpeed(float speed, String label) {
        setText(label == null || label.isEmpty() ? speed + "X" : label);
    }
}
