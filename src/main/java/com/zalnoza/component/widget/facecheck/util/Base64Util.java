package com.zalnoza.component.widget.facecheck.util;

import android.util.Base64;

/**
 * Base64 text of a captured picture, for sending it to the face check.
 */
public class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
