/*
 * Switches the device flashlight on and off through one shared object, and init must run first to
 * store the context and, on Lollipop and later, the CameraManager. On Marshmallow and later, open
 * and close set torch mode on camera id "0". On older releases, open uses the legacy Camera with
 * torch flash mode and a running preview, and close stops and releases it. The torchOn flag makes
 * a repeated open or close return early.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build

@SuppressLint("StaticFieldLeak")
object TorchController {
    private lateinit var mContext: Context
    private lateinit var manager: CameraManager
    private lateinit var mCamera: Camera
    /**
     * Stays false when opening fails, so a later open tries again.
     */
    private var torchOn = false

    fun init(context: Context) {
        this.mContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = mContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }
    }

    fun open() {
        if (torchOn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", true)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        } else {
            val pm: PackageManager = mContext.packageManager
            for (f in pm.systemAvailableFeatures) {
                if (PackageManager.FEATURE_CAMERA_FLASH == f.name) {
                    mCamera = Camera.open()
                    val p = mCamera.parameters
                    p.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    mCamera.parameters = p
                    mCamera.startPreview()
                    torchOn = true
                }
            }
            if (!torchOn) return
        }
        torchOn = true
    }

    fun close() {
        if (!torchOn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            // mCamera is set here only when the legacy open found a flash.
            mCamera.stopPreview()
            mCamera.release()
        }
        torchOn = false
    }
}
