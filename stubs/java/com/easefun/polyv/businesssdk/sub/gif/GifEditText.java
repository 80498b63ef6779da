// Stand-in for com.easefun.polyv.businesssdk.sub.gif.GifEditText (Polyv live SDK, not served): an
// edit text (the SDK's animated emoji spans are not rebuilt).
package com.easefun.polyv.businesssdk.sub.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class GifEditText extends AppCompatEditText {

    public GifEditText(Context context) {
        super(context);
    }

    public GifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
