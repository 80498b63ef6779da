/*
 * Shows a countdown to an end time given as yyyy-MM-dd HH:mm:ss text, updated once a second by a
 * CountDownTimer as hours:minutes:seconds inside fixed text. Each setTime cancels the previous
 * timer so only one countdown drives the text, and when it runs out the finish is passed through a
 * Handler to the optional OnTimerFinishListener.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;

/**
 * 重写TextView作为用于倒计时，并可设置倒计时完成回调
 *
 */
public class CountdownTextView extends AppCompatTextView {

    /**
     * 倒计时工具类
     */
    private CountDownTimer mCountDownTimer;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置截止时间
     *
     * @param endTime yyyy-MM-dd HH:mm:ss格式文本
     */
    public void setTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) return;
        // An end time in the past, or one that fails to parse and gives 0, makes finishTime
        // negative, and parseTime then shows 00:00:00.
        long finishTime = transformTime(endTime) - System.currentTimeMillis();
        setText("剩余" + parseTime(finishTime) + "自动关闭");
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(finishTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText("剩余" + parseTime(millisUntilFinished) + "自动关闭");
            }

            @Override
            public void onFinish() {
                // Message code 1 is the only one sent, and handleMessage calls the listener only
                // for it.
                handler.sendMessage(handler.obtainMessage(1));
            }
        }.start();
    }

    /**
     * 倒计时结束时通过handler回调完成监听
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This Handler is created with the view, so it is bound to the Looper of the thread
            // that constructed it.
            if (msg.what == 1 && mListener != null) mListener.onFinish();
        }
    };

    /**
     * 取消定时器
     */
    public void cancel() {
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    /**
     * 解析时间
     *
     * @param finishTime 结束时间毫秒数
     * @return 格式化的时间字符串时：分：秒
     */
    private String parseTime(long finishTime) {
        // Example: 3725000 ms gives 3725 seconds, so hour 1 leaves 125 seconds, minute 2 leaves 5,
        // and the result is 01:02:05.
        int second = (int) (finishTime / 1000);
        int hour = 0;
        if (3600 <= second) {
            // 小时
            hour = second / 60 / 60;
            second = second - hour * 60 * 60;
        }
        int minute = 0;
        if (60 <= second) {
            // 分钟
            minute = second / 60;
            second = second - minute * 60;
        }
        // Negative input skips both branches, so hour and minute stay 0 and the seconds are
        // clamped here.
        if (second < 0) second = 0;
        StringBuilder builder = new StringBuilder();
        // Each field is padded to two digits; a value of 100 hours or more is printed in full.
        if (hour < 10) {
            builder.append("0").append(hour).append(":");
        } else {
            builder.append(hour).append(":");
        }
        if (minute < 10) {
            builder.append("0").append(minute).append(":");
        } else {
            builder.append(minute).append(":");
        }
        if (second < 10) {
            builder.append("0").append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }

    /**
     * 把字符串转成时间戳
     *
     * @param endTime yyyy-MM-dd HH:mm:ss格式文本
     * @return 时间戳，解析失败返回0
     */
    private long transformTime(String endTime) {
        SimpleDateFormat simpleDateFormat
                = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsing uses the device's default time zone, and any failure returns 0 instead of
            // throwing.
            return simpleDateFormat.parse(endTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * 定时器完成回调接口
     */
    public interface OnTimerFinishListener {
        /**
         * 倒计时完成
         */
        void onFinish();
    }

    // 定时器完成监听
    private OnTimerFinishListener mListener;

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        mListener = listener;
    }
}
