/*
 * Lists status media files, copies them into the app's download folder, and shares or reposts them
 * through send intents. Below R, getFromSdcard reads a fixed folder on external storage; from R
 * on, it lists a document tree whose URI string is read from SharedPrefUtil under
 * WHATSAPP_SHARED_PREF_KEY. The grant methods open the system folder picker for that tree. Until a
 * tree string is stored under the key, the R-and-above listing is empty. Paths from getFromSdcard
 * feed copyFile, shareImage, repost and shareVideo, which accept either plain paths or content URI
 * strings as documented at each.
 */
package instagram.photo.video.downloader.repost.insta.whatsapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile

import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.Constant
import instagram.photo.video.downloader.repost.insta.utils.showToast
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

object WaUtils {
    /**
     * Request codes passed to startActivityForResult by the two grant methods, so the activity's
     * result handler can tell the two picker results apart.
     */
    const val REQUEST_WHATSAPP_STATUS = 998
    const val REQUEST_WHATSAPP_BIZ_STATUS = 999
    /**
     * Read by getDataFromWhatsAppFolder as the key of the stored tree URI string.
     */
    const val WHATSAPP_SHARED_PREF_KEY = "WAStatusDir"
    const val WHATSAPP_BIZ_SHARED_PREF_KEY = "WABStatusDir"
    /**
     * DOWNLOAD_PATH is joined with no separator, so it must end in one for this to be a subfolder
     * of it.
     */
    val whatsappDir = File(Constant.DOWNLOAD_PATH + "WhatsappStatus")


    /**
     * mkdirs also creates missing parents; its result is ignored, so a failed creation surfaces
     * only when a later write fails.
     */
    fun createFileFolder() {
        if (!whatsappDir.exists()) {
            whatsappDir.mkdirs()
        }
    }

    fun shareImage(context: Context, filePath: String?) {
    try {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_TEXT, context.resources.getString(R.string.share_text))
            var bmpUri: Uri? = null
            // insertImage copies the file into the MediaStore images collection and returns a
            // content URI string, so each share also adds a new gallery entry.
            bmpUri = Uri.parse(
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    filePath,
                    "", null
                )
            )
            share.putExtra(Intent.EXTRA_STREAM, bmpUri)
            share.type = "image/*"
            // Any exception, including one from insertImage or the chooser, is caught and only
            // printed.
            context.startActivity(
                Intent.createChooser(
                    share,
                    context.resources.getString(R.string.share_with)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun repost(context: Context, filePath: String?, isVideo: Boolean) {
        try {
            // getUriForFile throws IllegalArgumentException when the file is outside the paths
            // configured for this authority; that is caught below, so nothing is sent. A null
            // filePath throws NullPointerException, which is not caught.
            val uriToImage = FileProvider.getUriForFile(
                context,
                "story.reels.downloader.video.easyfile.fileprovider",
                File(filePath!!)
            )
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // setPackage limits delivery to com.whatsapp, so no chooser appears; if that package
            // has no matching activity, startActivity throws and the toast below is shown.
            shareIntent.setPackage("com.whatsapp")
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text))
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage)
            if (isVideo) {
                shareIntent.type = "video/*"
            } else {
                shareIntent.type = "image/*"
            }
            // Lets the receiving app open the FileProvider URI, which it could not read otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(shareIntent)
            } catch (ex: Exception) {
                Toast.makeText(context, "Whatsapp not installed", Toast.LENGTH_LONG).show();
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    fun shareVideo(context: Context, filePath: String?) {
        val mediaFile = File(filePath!!)
        // Unlike repost, an IllegalArgumentException from getUriForFile propagates to the caller
        // here.
        val contentUri = FileProvider.getUriForFile(
            context,
            "story.reels.downloader.video.easyfile.fileprovider",
            mediaFile
        )
        val share = Intent(Intent.ACTION_SEND)
        share.type = "video/mp4"
        share.putExtra(Intent.EXTRA_STREAM, contentUri)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(Intent.createChooser(share, "Share Video using"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No application found to open this file.", Toast.LENGTH_LONG)
                .show()
        }
    }


    fun copyFile(contentResolver: ContentResolver, sourceFile: String, destFile: String): Boolean {
        try {
            // A status below R, and a saved status on every version, is a plain file path (the
            // legacy branch of getFromSdcard, the saved tab's folder). From R on, a status is a
            // content URI string from the stored document tree. copyTo with overwrite set to true
            // replaces an existing destFile.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !sourceFile.startsWith("content:")) {
                File(sourceFile).copyTo(File(destFile),true)
                return true;
            }

            // Only content URI strings reach this point; FileOutputStream truncates an existing
            // destFile before writing.
            val `in`: InputStream? =
                contentResolver.openInputStream((Uri.parse(sourceFile)))
            `in`.use {
            FileOutputStream(destFile).use { out ->
                // Transfer bytes from in to out
                val buf = ByteArray(4096)
                var len: Int
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes actually read.
                while (`in`!!.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
                `in`.close()
                out.flush()
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException gives false; other exceptions propagate to the caller.
            return false
        }
        return true;
    }

    fun getFromSdcard(): ArrayList<String> {

        val arrayList = ArrayList<String>()
        // From R on, entries keep the order DocumentFile.listFiles returns; only the legacy branch
        // sorts newest first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val statusDocs = getDataFromWhatsAppFolder()
            if (statusDocs != null) {
                for (documentFile in statusDocs) {
                    // Substring match on the whole URI string, so any entry whose name contains
                    // .nomedia is dropped.
                    if (!documentFile.uri.toString().contains(".nomedia")) {
                        if (documentFile.uri.toString() != "") {
                            arrayList.add(documentFile.uri.toString())
                        }
                    }
                }
            }
        } else {
            val file: File = File(
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/.Statuses"
            )
            if (file.isDirectory) {
                val listFiles = file.listFiles()
                if (listFiles != null) {
                    // Newest files first
                    Arrays.sort(listFiles) { o1, o2 ->
                        when {
                            o1.lastModified() > o2.lastModified() -> {
                                -1
                            }
                            o1.lastModified() < o2.lastModified() -> {
                                +1
                            }
                            else -> {
                                0
                            }
                        }
                    }
                    for (i in listFiles.indices) {
                        // Same .nomedia substring filter as the R branch, applied to the absolute
                        // path.
                        if (!listFiles[i].absolutePath.contains(".nomedia")) {
                            arrayList.add(listFiles[i].absolutePath)
                        }
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Returns null when no string is stored, when the tree cannot be resolved, or when it is not a
     * readable and writable directory; getFromSdcard treats null as an empty list.
     */
    private fun getDataFromWhatsAppFolder(): Array<DocumentFile>? {
        var str: String? =
            SharedPrefUtil.getInstance().getString(WHATSAPP_SHARED_PREF_KEY)
        if (str == null) return null
        // App.appContext is used because this method takes no context.
        var file = DocumentFile.fromTreeUri(App.appContext, Uri.parse(str))
        return if (file != null && file.exists() && file.isDirectory && file.canRead() && file.canWrite()) {
            file.listFiles()
        } else null
    }

    @RequiresApi(Build.VERSION_CODES.R)
    fun grantAndroid11StorageAccessPermission(activity: Activity) {
        // Without the package, no picker is shown and the user only sees a toast.
        if (!isAppInstalled(activity, "com.whatsapp")) {
            showToast(activity, "Whats App Not installed")
            return
        }
        val sm = activity.applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        var androidDataDir= "";

        val fileDir = File(
            Environment.getExternalStorageDirectory()
                .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
        )
        // When the folder is missing, androidDataDir stays empty and only %3A is appended below,
        // so the picker starts at the volume's top.
        if (fileDir.isDirectory) {
            androidDataDir = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        }

        val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
        var uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
        var scheme = uri.toString()

        // EXTRA_INITIAL_URI holds a root URI; swapping /root/ for /document/ and appending an
        // encoded colon plus the encoded folder path turns it into a document URI for that folder,
        // e.g. .../root/X becomes .../document/X%3AAndroid%2Fmedia%2F...
        scheme = scheme.replace("/root/", "/document/")
        scheme += "%3A$androidDataDir"

        uri = Uri.parse(scheme)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)

        // Asks for persistable read and write access to the picked tree and everything under it,
        // so the grant can be reused later.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)

        // The chosen tree URI comes back in the activity's onActivityResult under
        // REQUEST_WHATSAPP_STATUS.
        activity.startActivityForResult(intent, REQUEST_WHATSAPP_STATUS)
    }


    @RequiresApi(Build.VERSION_CODES.R)
    fun grantAndroid11StorageAccessPermissionBusiness(activity: Activity) {
        // Unlike the first grant method, this returns without a toast when com.whatsapp.w4b is
        // absent.
        if (!isAppInstalled(activity, "com.whatsapp.w4b")) return
        val sm = activity.applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        var androidDataDir = "";

        val fileDir = File(
            Environment.getExternalStorageDirectory()
                .toString() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
        )
        if (fileDir.isDirectory) {
            // %20 encodes the space in the folder name, and %2F encodes each slash.
            androidDataDir = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses";
        }


        val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
        var uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
        var scheme = uri.toString()
        // Same root-to-document rewrite as grantAndroid11StorageAccessPermission.
        scheme = scheme.replace("/root/", "/document/")
        scheme += "%3A$androidDataDir"
        uri = Uri.parse(scheme)
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)

        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)

        // The result comes back under REQUEST_WHATSAPP_BIZ_STATUS.
        activity.startActivityForResult(intent, REQUEST_WHATSAPP_BIZ_STATUS)
    }


    private fun isAppInstalled(activity: Activity, packageName: String): Boolean {
        val pm = activity.packageManager
        var isInstalled: Boolean
        isInstalled = try {
            // getPackageInfo throws NameNotFoundException for a package it does not find; that
            // exception is the only way a false result is produced.
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return isInstalled
    }



}
