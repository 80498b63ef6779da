/*
 * Builds an Android CountDownTimer that runs for the given number of milliseconds with a
 * one-second tick, and keeps it in a package-visible field. The static factory only forwards to
 * the constructor.
 */
package com.zalnoza.component.widget.exercises;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownViewHelper {

    CountDownTimer timer;

    public CountDownViewHelper(TextView textView, long time) {
        // The second argument is the tick interval in milliseconds, so onTick is scheduled about
        // once per second until the time runs out.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        };
    }

    public static CountDownViewHelper getNewInstance(TextView textView, long time) {
        return new CountDownViewHelper(textView, time);
    }

}
