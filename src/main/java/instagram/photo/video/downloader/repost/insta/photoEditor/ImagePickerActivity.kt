/*
 * Hands off to the easyfilepicker ImagePickActivity as soon as it is created. The picker allows up
 * to 10 images, takes dark mode from the stored IS_NIGHT_MODE flag and reports back under request
 * code 256. The paths of the picked images are collected into images and passed to CollageActivity
 * as a Serializable list, and then this activity finishes. A failed result, for example one with
 * no data intent, just finishes this activity.
 */
package instagram.photo.video.downloader.repost.insta.photoEditor

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import java.io.Serializable

class ImagePickerActivity : AppCompatActivity() {
    /**
     * Set in onCreate before the picker intent reads the night-mode flag from it.
     */
    var sharedPrefUtil: SharedPrefUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        val intent = Intent(this, ImagePickActivity::class.java)
        intent.putExtra("MaxNumber", 10)
        intent.putExtra("DARKMODE", sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false))


        startActivityForResult(intent, 256)
    }

    override fun attachBaseContext(base: Context?) {
        // base!! throws if the system passes a null context; the attached context is the one
        // updateBaseContextLocale returns.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    override fun applyOverrideConfiguration(cfgOverride: Configuration?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    /**
     * Gathers the paths from the picker's result, and the whole list goes to CollageActivity in
     * one extra.
     */
    private var images: ArrayList<String> = ArrayList()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored.
        if (requestCode == 256) {
            try {
                val pickList = data!!.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                if (pickList != null) {
                    for (image in pickList) {
                        images.add(image.path)
                    }

                    val intent = Intent(this, CollageActivity::class.java)
                    // ArrayList is Serializable, so the receiver has to read "images" as a
                    // serializable extra.
                    intent.putExtra("images", images as Serializable)
                    startActivity(intent)
                    finish()
                }

            } catch (e: Exception) {
                finish()
            }
        }
    }
}
