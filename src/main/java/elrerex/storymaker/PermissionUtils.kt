/*
 * Checks the read and write external storage permissions and requests only the ones not yet
 * granted.
 */
package elrerex.storymaker

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the storage permissions the story maker reads music and writes videos with.
 */
class PermissionUtils(private val activity: Activity) {
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun checkPermissionsGranted(): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            // Returns false once it has asked; the user's answer comes back to the activity's
            // onRequestPermissionsResult under REQUEST_CODE, where the caller can check again.
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
            return false
        }
        return true
    }

    companion object {
        const val REQUEST_CODE = 101
    }
}
