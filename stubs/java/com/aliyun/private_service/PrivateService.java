// Stand-in for com.aliyun.private_service.PrivateService (Aliyun SDK, not served): keeps the
// encryption file path the app registers; the stand-ins do no decryption.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {

    private static String sEncryptedFilePath;

    private PrivateService() {
    }

    public static void initService(Context context, String encryptedFilePath) {
        sEncryptedFilePath = encryptedFilePath;
    }

    public static String getEncryptedFilePath() {
        return sEncryptedFilePath;
    }
}
