/*
 * Runs a camera2 camera for the face check. start waits for the TextureView's surface. openCamera
 * then picks a camera, works out the capture size and display orientation, and prepares a JPEG
 * ImageReader. When the device opens, startPreview builds one session that streams to the view and
 * can also feed the reader. takePhoto sends a single still request into that session, and the
 * reader's listener copies each JPEG out to CameraListener.onPreview. Camera and reader callbacks
 * run on one background HandlerThread; stop closes the camera but keeps that thread, and release
 * also ends it.
 */
package com.zalnoza.component.widget.facecheck.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Shows a camera2 preview on a TextureView and takes JPEG photos. start opens the camera (once the
 * view's surface exists), stop closes it, takePhoto captures a still whose bytes go to
 * CameraListener.onPreview. Built with CameraHelper.Companion.Builder.
 */
public class CameraHelper {

    private final Context context;
    private final CameraListener listener;
    /**
     * Camera id to prefer; when it is null or not in the device's id list, openCamera falls back
     * to the first id listed.
     */
    private final String specificCameraId;
    private final TextureView textureView;
    /**
     * Size of the on-screen preview view; only its long-side to short-side ratio is used, to pick
     * the capture size.
     */
    private final Point previewViewSize;
    /**
     * Display rotation in quarter turns, since openCamera multiplies it by 90; it is 0 when the
     * builder's rotation is never set.
     */
    private final int rotation;

    /**
     * Created once by start and kept across stop, so every camera and reader callback arrives on
     * this one thread until release quits it.
     */
    private HandlerThread thread;
    private Handler handler;
    /**
     * Live camera state, null while closed; stop clears all of it.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private ImageReader imageReader;
    private Size previewSize;
    private Surface previewSurface;

    /**
     * Only copies the builder's values; nothing is opened until start.
     */
    private CameraHelper(Companion.Builder builder) {
        context = builder.context;
        listener = builder.listener;
        specificCameraId = builder.specificCameraId;
        textureView = builder.textureView;
        previewViewSize = builder.previewViewSize;
        rotation = builder.rotation;
    }

    public synchronized void start() {
        // Returns early when a device is already stored or no TextureView was given.
        if (cameraDevice != null || textureView == null) {
            return;
        }
        // The thread survives stop, so a restart after stop reuses it; only release clears it.
        if (thread == null) {
            thread = new HandlerThread("CameraHelper");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // Preview needs the view's SurfaceTexture. If it does not exist yet, opening waits for
        // onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // The camera is closed when the surface goes away. Returning true lets the
                    // TextureView release the SurfaceTexture itself.
                    stop();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    public synchronized void stop() {
        // Read before anything is cleared, so onCameraClosed fires only when a device had been
        // stored, not when an idle helper is stopped.
        boolean wasOpen = cameraDevice != null;
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        // Setting the reader to null is also the signal that a still-pending onOpened checks: its
        // saved reader no longer matches, so that late device is closed at once.
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (wasOpen && listener != null) {
            listener.onCameraClosed();
        }
    }

    /**
     * Stops the camera, then ends the background thread; after this, start builds a fresh thread.
     */
    public void release() {
        stop();
        if (thread != null) {
            // quitSafely lets messages already queued on the thread run before the looper ends.
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    /**
     * Requests one still through the running preview session. The JPEG arrives later on the
     * handler thread, through the reader listener and CameraListener.onPreview. Does nothing until
     * onConfigured has stored the session.
     */
    public synchronized void takePhoto() {
        if (cameraDevice == null || session == null || imageReader == null) {
            return;
        }
        try {
            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The reader surface was made part of the session in startPreview, which is what
            // allows a request to target it here.
            request.addTarget(imageReader.getSurface());
            session.capture(request.build(), null, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            onError(e);
        }
    }

    /**
     * Chooses the camera, derives orientation and capture size, prepares the JPEG reader and asks
     * CameraManager to open the device. The result comes back on the handler thread. Access,
     * permission and argument exceptions thrown here are passed to onError.
     */
    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                onError(new IllegalStateException("no camera"));
                return;
            }
            // Arrays.asList(...).contains is false for a null id, so an unset specificCameraId
            // selects ids[0].
            String cameraId = Arrays.asList(ids).contains(specificCameraId) ? specificCameraId : ids[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            boolean front = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            Integer sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Example: rotation 1 gives 90 degrees. A front sensor at 270 yields (360 - (270 + 90)
            // % 360) % 360 = 0, and a back sensor at 90 yields (90 - 90 + 360) % 360 = 0. A
            // missing sensor orientation counts as 0.
            int degrees = rotation * 90;
            int displayOrientation = front ? (360 - ((sensor == null ? 0 : sensor) + degrees) % 360) % 360
                    : ((sensor == null ? 0 : sensor) - degrees + 360) % 360;
            previewSize = choosePreviewSize(characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP));
            // The reader makes JPEGs at the chosen size and holds at most two images at a time.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 2);
            // Remembers which reader belongs to this open request, so onOpened can tell whether
            // stop or another open replaced it in the meantime.
            ImageReader openReader = imageReader;
            imageReader.setOnImageAvailableListener(reader -> {
                // Takes the newest image and discards older ones; null when none is ready.
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                // A JPEG image carries its compressed bytes in one plane. They are copied out
                // before close because the buffer belongs to the image, and closing frees a slot
                // in the reader.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                image.close();
                if (listener != null) {
                    listener.onPreview(bytes);
                }
            }, handler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (CameraHelper.this) {
                        // A different or null reader means stop ran, or another open began, after
                        // this request, so the late device is closed instead of kept.
                        if (imageReader != openReader) {
                            camera.close();
                            return;
                        }
                        cameraDevice = camera;
                    }
                    // Preview is requested before the listener hears of the opening.
                    startPreview();
                    if (listener != null) {
                        listener.onCameraOpened(camera, cameraId, previewSize, displayOrientation, front);
                    }
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Closes the reported device directly, since it may not be stored in
                    // cameraDevice yet, then resets everything else through stop.
                    camera.close();
                    stop();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    stop();
                    CameraHelper.this.onError(new IllegalStateException("camera error " + error));
                }
            }, handler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            onError(e);
        }
    }

    /**
     * Points a preview request at the view's texture and creates a session with two outputs, the
     * view and the JPEG reader; the repeating preview only starts in onConfigured. Skipped when
     * the texture is gone or the device was already closed.
     */
    private void startPreview() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null || cameraDevice == null) {
            return;
        }
        // The texture's buffers take the chosen capture size rather than the view size, and the
        // TextureView scales them to fit.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface surface = new Surface(texture);
        previewSurface = surface;
        try {
            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession captureSession) {
                            synchronized (CameraHelper.this) {
                                // stop may have run while the session was being configured; the
                                // new session is then closed rather than stored.
                                if (cameraDevice == null) {
                                    captureSession.close();
                                    return;
                                }
                                session = captureSession;
                            }
                            try {
                                // Keeps sending preview frames to the view until the session
                                // closes; takePhoto's still requests go into this same session.
                                captureSession.setRepeatingRequest(request.build(), null, handler);
                            } catch (CameraAccessException | IllegalStateException e) {
                                onError(e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession captureSession) {
                            onError(new IllegalStateException("camera session not configured"));
                        }
                    }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            onError(e);
        }
    }

    /** The offered size whose shape is closest to the preview view's, preferring the smaller. */
    private Size choosePreviewSize(StreamConfigurationMap map) {
        // Used when the camera offers no stream configuration map or no JPEG sizes.
        Size fallback = new Size(640, 480);
        if (map == null) {
            return fallback;
        }
        Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
        if (sizes == null || sizes.length == 0) {
            return fallback;
        }
        // Wanted ratio is long side over short side, so portrait and landscape views give the same
        // value; 4:3 when no view size is known.
        float wanted = previewViewSize == null || previewViewSize.y == 0 ? 4f / 3
                : (float) Math.max(previewViewSize.x, previewViewSize.y) / Math.min(previewViewSize.x, previewViewSize.y);
        Size best = sizes[0];
        for (Size s : sizes) {
            float ratio = (float) s.getWidth() / s.getHeight();
            float bestRatio = (float) best.getWidth() / best.getHeight();
            float diff = Math.abs(ratio - wanted), bestDiff = Math.abs(bestRatio - wanted);
            // A size wins if its ratio is closer by more than 0.01, or is within 0.01 but smaller
            // and at least 480 wide. Example: a 1080x1920 view wants about 1.78. With sizes
            // 1920x1080, 1280x720 and 640x480, 1280x720 ties with 1920x1080 and is smaller, while
            // 640x480 is 0.44 away, so 1280x720 is chosen. The first size is the starting choice
            // even if it is narrower than 480.
            if (diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && s.getWidth() * s.getHeight() < best.getWidth() * best.getHeight()
                    && s.getWidth() >= 480)) {
                best = s;
            }
        }
        return best;
    }

    /**
     * Forwards a failure to the listener if one is set; otherwise the error is dropped.
     */
    private void onError(Exception e) {
        if (listener != null) {
            listener.onCameraError(e);
        }
    }

    /** Holds the Builder, so callers write CameraHelper.Companion.Builder(). */
    public static class Companion {

        /**
         * The private constructor keeps Companion from being created outside this class; it only
         * scopes the Builder.
         */
        private Companion() {
        }

        /**
         * Collects settings through chained calls; anything not set stays null, and rotation stays
         * 0. Without previewOn, start does nothing.
         */
        public static class Builder {
            private Context context;
            private CameraListener listener;
            private String specificCameraId;
            private TextureView textureView;
            private Point previewViewSize;
            private int rotation;

            public Builder cameraListener(CameraListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder specificCameraId(String cameraId) {
                this.specificCameraId = cameraId;
                return this;
            }

            public Builder mContext(Context context) {
                this.context = context;
                return this;
            }

            public Builder previewOn(TextureView textureView) {
                this.textureView = textureView;
                return this;
            }

            public Builder previewViewSize(Point size) {
                this.previewViewSize = size;
                return this;
            }

            public Builder rotation(int rotation) {
                this.rotation = rotation;
                return this;
            }

            /**
             * Each call makes a new helper from the current values, so the builder can be used
             * again.
             */
            public CameraHelper build() {
                return new CameraHelper(this);
            }
        }
    }
}
