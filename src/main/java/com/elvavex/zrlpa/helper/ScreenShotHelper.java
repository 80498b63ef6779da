package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import com.hjq.toast.ToastUtils;

/**
 * Saves pictures of views to the device's gallery.
 */
public class ScreenShotHelper {

    /**
     * Draws the view on a white background, saves it to the gallery and tells the user the result.
     */
    public static void takeScreenShotOfView(Context context, View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.show("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        boolean saved = saveBitmap(context, bitmap, String.format("ScreenShot_%s.jpg", System.currentTimeMillis()));
        ToastUtils.show(saved ? "保存成功" : "保存失败");
    }

    /**
     * Saves the bitmap to the gallery under the file name; true when it was saved.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return false;
        }
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
