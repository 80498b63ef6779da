package com.zalnoza.component.widget.facecheck.helper;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

/**
 * Told by CameraHelper when the camera opens (with the preview size and how the preview is turned),
 * closes or fails, and when a photo has been taken (its JPEG bytes).
 */
public interface CameraListener {
    void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int displayOrientation, boolean isMirror);

    void onCameraClosed();

    void onCameraError(Exception e);

    void onPreview(byte[] data);
}
