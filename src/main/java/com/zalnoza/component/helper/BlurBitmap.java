/*
 * Produces a Gaussian-blurred copy of a bitmap: the image is first shrunk, then run once through
 * RenderScript's blur intrinsic, and the native resources are released before the result is
 * returned.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmap {
    /**
     * Scale applied to both sides before blurring; a 1000x500 image is blurred at 400x200, and the
     * returned bitmap keeps that reduced size.
     */
    private static final float BITMAP_SCALE = 0.4f;
    private static final float BLUR_RADIUS = 25f;
    //使用RenderScript对图像进行高斯模糊
    public static Bitmap blur(Context context, Bitmap image) {
        //计算图像缩小后的长宽
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        //将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        //创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        //创建一个模糊效果的内核脚本
        ScriptIntrinsicBlur blurIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //由于RenderScript并没有使用VM分配内存，所以需要使用Allocation类来分配
        Allocation mInAllocation = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation mOutAllocation = Allocation.createFromBitmap(rs, outputBitmap);

        //设置渲染的模糊程度，25f是最大模糊度
        blurIntrinsic.setRadius(BLUR_RADIUS);
        //设置blurIntrinsic的输入内容
        blurIntrinsic.setInput(mInAllocation);

        // Perform the Renderscript
        blurIntrinsic.forEach(mOutAllocation);
        // Copy the final bitmap created by the out Allocation to the outBitmap
        mOutAllocation.copyTo(outputBitmap);
        // Destroy only after copyTo has filled the output bitmap; the bitmap itself is not tied to
        // these allocations and stays usable.
        mInAllocation.destroy();
        mOutAllocation.destroy();
        blurIntrinsic.destroy();
        rs.destroy();

        return outputBitmap;
    }
}
