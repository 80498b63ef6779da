/*
 * Shows a round front-facing preview and captures a face photo, then confirms it with the server
 * and returns the outcome to the caller. After the first layout pass, the preview is sized to a
 * square, permissions are requested, and initCamera builds the CameraHelper and starts it. The
 * submit button calls takePhoto. The helper's onPreview bytes are Base64-encoded, and detectFace
 * then calls updateFace. A successful server reply finishes the activity with a result.
 * mIsTakingPhoto is shared by the click handlers, the lifecycle methods and the server callbacks,
 * and it decides whether onResume and onPause restart or stop the camera.
 */
package com.zalnoza.component.function.study.activity

import android.Manifest
import android.graphics.Point
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.zalnoza.component.widget.facecheck.helper.CameraHelper
import com.zalnoza.component.widget.facecheck.helper.CameraListener
import com.zalnoza.component.widget.facecheck.widget.CircleTextureBorderView
import com.zalnoza.component.widget.facecheck.widget.RoundTextureView
import com.elvavex.zrlpa.R
import com.elvavex.zrlpa.bean.response.BaseResponse
import com.elvavex.zrlpa.helper.GsonHelper
import com.elvavex.zrlpa.http.RxHttpConfig
import com.elvavex.zrlpa.http.RxHttpListener
import com.zalnoza.component.helper.PermissionHelper
import com.zalnoza.component.listener.HasStoragePermissionListener
import com.zalnoza.component.widget.facecheck.util.Base64Util

class CheckFaceActivity : AppCompatActivity(), CameraListener {

    /**
     * True from the submit tap until the preview is restarted or the server rejects or fails the
     * check. While true, onResume and onPause leave the camera alone.
     */
    private var mIsTakingPhoto = false

    private lateinit var mBtnSubmit: Button

    /**
     * Stays null until initCamera runs after a permission callback, so every ?. call before then
     * does nothing.
     */
    private var mCameraHelper: CameraHelper? = null

    companion object{
        private const val CAMERA_ID = "1"

        private const val TAG = "MainActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_face)
        initViews()
    }

    private fun initViews(){
        mTextureView = findViewById(R.id.round_texture_view)!!
        mBorderView = findViewById(R.id.border_view)!!
        mBtnSubmit = findViewById(R.id.btn_submit)!!
        mBorderView.setScanEnabled(true)
        mBtnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Set before takePhoto, so a pause or resume during capture does not stop or
                // restart the camera.
                mIsTakingPhoto = true
                mBorderView.setTipsText("提交数据中...", true)
                mCameraHelper?.takePhoto()
                // Disabled so the photo is not submitted twice. A tap on the preview or a failed
                // server check enables it again.
                mBtnSubmit.isEnabled = false
            }
        })
        // Tapping the preview is the retake path: it clears the capture flag, resets the tip and
        // restarts the camera.
        mTextureView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mBtnSubmit.isEnabled = true
                setResumePreview()
            }
        })

        mTextureView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first because the resize below triggers another layout
                // pass, which would otherwise rerun this block and ask for permissions again.
                mTextureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutParams = mTextureView.layoutParams
                // Picks a square side no larger than the width or three quarters of the height,
                // using integer math. For example, 1080x1600 gives min(1080, 1200) = 1080.
                val min =
                    Math.min(mTextureView.width, mTextureView.height * 3 / 4)
                layoutParams.width = min
                layoutParams.height = min
                mTextureView.layoutParams = layoutParams
                mTextureView.turnRound()
                // The border circle gets the same diameter, so it lines up with the rounded
                // preview.
                mBorderView.setCircleTextureWidth(min)
                val permissions : Array<String>
                permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                // Permissions are requested only after the resize, so initCamera reads the final
                // square layoutParams as the preview size.
                PermissionHelper.checkMyPermission(
                    this@CheckFaceActivity,
                    object : HasStoragePermissionListener {
                        override fun hasPermission(isAll: Boolean) {
                            // isAll is ignored here, so the camera is built whenever this callback
                            // fires.
                            initCamera()
                        }

                        override fun noPermission() {
                            // Also called when only storage is denied; the camera then already started.
                            if (!PermissionHelper.hasPermission(this@CheckFaceActivity, Manifest.permission.CAMERA)) {
                                switchText("未获得相机权限，无法拍照", true)
                            }
                        }

                        override fun cancel() {

                        }

                    },
                    *permissions
                )
            }
        })
    }

    /**
     * The helper is stopped before it is started again, so the preview reopens from a stopped
     * state.
     */
    fun setResumePreview() {
        mIsTakingPhoto = false
        switchText("请点击按钮拍照")
        mCameraHelper?.stop()
        mCameraHelper?.start()
    }

    override fun onResume() {
        super.onResume()
        val thread = Thread.currentThread()
        Log.e(TAG, "main currentThread = " + thread.name)
        // While a capture is in progress the camera is not restarted, because onPause skipped
        // stopping it.
        if (!mIsTakingPhoto) {
            mCameraHelper?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!mIsTakingPhoto) {
            mCameraHelper?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraHelper?.release()
        mBorderView.stop()
    }

    internal lateinit var mTextureView: RoundTextureView
    internal lateinit var mBorderView : CircleTextureBorderView
    /**
     * Hands the helper the square layout size as the preview size and the display rotation. The
     * rotation falls back to 0 when the window manager or display is null.
     */
    internal fun initCamera() {
        if (mTextureView != null) {
            mCameraHelper = CameraHelper.Companion.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID)
                .mContext(applicationContext)
                .previewOn(mTextureView)
                .previewViewSize(
                    Point(
                        mTextureView.layoutParams.width,
                        mTextureView.layoutParams.height
                    )
                )
                .rotation(windowManager?.defaultDisplay?.rotation ?:0)
                .build()
            mCameraHelper?.start()
            switchText("请点击按钮拍照")
        }
    }

    override fun onCameraOpened(
        cameraDevice: CameraDevice,
        cameraId: String, previewSize: Size,
        displayOrientation: Int, isMirror: Boolean
    ) {
        Log.i(
            TAG, ("onCameraOpened:  previewSize = " + previewSize.width + " " +
                    " x " + " " + previewSize.height)
        )
        runOnUiThread(object : Runnable {
            override fun run() {
                var layoutParams = mTextureView.layoutParams
                // Only the width is kept; the height is rebuilt from the preview's aspect ratio,
                // swapped for 90 and 270. For width 1080 and a 1920x1080 preview, 0° gives
                // 1080*1080/1920 = 607 and 90° gives 1080*1920/1080 = 1920.
                if (displayOrientation % 180 == 0) {
                    layoutParams.height =
                        layoutParams.width * previewSize.height / previewSize.width
                } else {
                    layoutParams.height = layoutParams.width * previewSize.width / previewSize.height
                }
                mTextureView.layoutParams = layoutParams
            }
        })
    }

    override fun onCameraClosed() {
    }

    override fun onCameraError(e: Exception) {
    }

    override fun onPreview(byteArray: ByteArray) {
        Log.i(TAG, "onPreview: ")
        // The tip is posted to the UI thread, so this callback can arrive on any thread.
        runOnUiThread(object : Runnable {
            override fun run() {
                switchText("检测人脸中..",true)
            }
        })
        // After 1500 ms the bytes are encoded on the main thread, because the runnable is posted
        // to the view. The encoded string is then handed to a new thread that calls detectFace.
        mTextureView.postDelayed(object : Runnable {
            override fun run() {
                val s = Base64Util.encode(byteArray)
                Thread(object : Runnable {
                    override fun run() {
                        detectFace(s)
                    }

                }).start()
            }

        }, 1500)
    }

    /**
     * Posts to the UI thread, so callers on worker threads can use it. An empty string leaves the
     * current tip unchanged, and stopAnim defaults to false.
     */
    private fun switchText(shadowContent: String, stopAnim: Boolean = false) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (shadowContent.length > 0) {
                    mBorderView.setTipsText(shadowContent, stopAnim)
                }
            }
        })
    }

    // Detection is not performed; the face is always reported as found
    internal fun detectFace(postImage: String): Boolean{
        // postImage is never read. The call always posts updateFace and the success tip to the UI
        // thread and returns true.
        var shadowText = "成功检测到人脸"
        runOnUiThread(object : Runnable {
            override fun run() {
                updateFace()
                switchText(shadowText, true)
            }

        })
        return true
    }

    fun updateFace() {
        // Sends a GET with no image data. Only the listener callbacks below change the activity's
        // state.
        RxHttpConfig.get(
            "/app/face/code/valid",
            object : RxHttpListener {
                // The face counts as checked only once the server accepts it; else the photo can be taken again.
                override fun onSuccess(result: String) {
                    // A reply that fails to parse, or whose isSuccess is null or false, is treated
                    // as rejected. The server's msg is shown, or a fixed message when msg is null.
                    val response = GsonHelper.toBean(result, BaseResponse::class.java)
                    if (response?.isSuccess != true) {
                        mIsTakingPhoto = false
                        mBtnSubmit.isEnabled = true
                        switchText(response?.msg ?: "人脸验证失败，请重新拍照", true)
                        return
                    }
                    // The success tip stays visible for 800 ms. The activity then returns result
                    // code 1 with face_checked set to true and finishes.
                    mTextureView.postDelayed(object : Runnable {
                        override fun run() {
                            var intent = Intent()
                            intent.putExtra("face_checked",true)
                            setResult(1,intent)
                            finish()
                        }

                    },800)
                }

                // RxHttpConfig has already toasted the network error.
                override fun onError(throwable: Throwable) {
                    // Puts the screen back into the ready-to-submit state, just like a rejected
                    // reply.
                    mIsTakingPhoto = false
                    mBtnSubmit.isEnabled = true
                    switchText("人脸验证失败，请重新拍照", true)
                }

            }
        )
    }
}
