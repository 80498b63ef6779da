/*
 * Shows skeleton placeholders over views using the Broccoli library, keeping the most recently
 * created Broccoli in one static field so a later clearAllPlaceholders call can remove it.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class BroccoliUtil {
    /**
     * Replaced on every set call, so clearAllPlaceholders reaches only the latest batch.
     */
    static Broccoli mBroccoli;
    public static void setBackground( View ...view){
        mBroccoli = new Broccoli();
        PlaceholderParameter[] parameters = new PlaceholderParameter[view.length];
        for (int i = 0; i < view.length; i++) {
            View v = view[i];
            Log.d("yxm","------------"+i+"--------------");
            parameters[i] = PlaceholderHelper.getParameter(v);
        }
        mBroccoli.addPlaceholders(parameters);
        mBroccoli.show();
    }
    /**
     * Same as setBackground but returns the instance, letting the caller clear this batch even
     * after another call replaces the static field.
     */
    public static Broccoli setPerBackground( View ...view){
        mBroccoli = new Broccoli();
        PlaceholderParameter[] parameters = new PlaceholderParameter[view.length];
        for (int i = 0; i < view.length; i++) {
            View v = view[i];
            Log.d("yxm","------------"+i+"--------------");
            parameters[i] = PlaceholderHelper.getParameter(v);
        }
        mBroccoli.addPlaceholders(parameters);
        mBroccoli.show();
        return mBroccoli;
    }
    /**
     * Placeholders here are looked up by view id inside the given activity instead of being passed
     * as views.
     */
    public static void setBackgroundSimple(Activity activity,   int...integers){
        mBroccoli = new Broccoli();
        mBroccoli.addPlaceholders(activity,integers);
        mBroccoli.show();
    }

    public static void clearAllPlaceholders(){
        if (mBroccoli != null){
            mBroccoli.clearAllPlaceholders();
        }
    }


}
