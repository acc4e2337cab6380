/*
 * Screen where the user types a caption, copies it, or picks a variant from a caption list dialog.
 * onCreate colors the layout from a night-mode preference, then starts a remote-config fetch whose
 * fonts JSON holds three groups, cool, fancy and formal, each an object of string entries. Each
 * group is flattened into a map, saved to preferences by setChache and read back by getChache to
 * call Functions with the three maps. Functions runs once straight from the cache and again when a
 * fetch succeeds. The list dialog reports the chosen caption through onItemClick, which replaces
 * the text.
 */
package instagram.photo.video.downloader.repost.insta.captioncreator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil
import instagram.photo.video.downloader.repost.insta.utils.updateBaseContextLocale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CaptionCreatorActivity : AppCompatActivity(), CaptionListAdapter.ItemListener {

    /**
     * Holds the dialog opened from the captions row so onItemClick can dismiss it; null until the
     * row is first tapped with non-empty text.
     */
    var captionListFragment: CaptionListFragment? = null
    private var remoteConfig: FirebaseRemoteConfig? = null

    var TAG: String = "CaptionCreatorActivity"
    /**
     * map1, map2 and map3 collect the cool, fancy and formal groups from the fetched JSON before
     * each is cached.
     */
    var map1: HashMap<String, String> = HashMap()
    var map2: HashMap<String, String> = HashMap()
    var map3: HashMap<String, String> = HashMap()

    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun applyOverrideConfiguration(cfgOverride: Configuration) {
        // On API 21 to 25 the resources getter is called before the override configuration is
        // applied; its value is discarded, so only the getter's side effect matters.
        if (Build.VERSION.SDK_INT in 21..25) {
            resources
        }
        super.applyOverrideConfiguration(cfgOverride)
    }

    override fun attachBaseContext(base: Context?) {
        // The base context goes through updateBaseContextLocale before anything uses it; a null
        // base throws here.
        super.attachBaseContext(updateBaseContextLocale(base!!))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_caption_creator)
        sharedPrefUtil = SharedPrefUtil.getInstance()
        // The flag defaults to false, so without a saved value the light colors in the else branch
        // are used.
        if (sharedPrefUtil!!.getBoolean("IS_NIGHT_MODE", false)) {
            findViewById<ConstraintLayout>(R.id.caption_creator_layout).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_mode_color
                )
            )
            findViewById<LinearLayout>(R.id.caption_text_layout).background =
                ContextCompat.getDrawable(this, R.drawable.caption_text_bg_dark)
            findViewById<EditText>(R.id.caption_text).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            findViewById<ConstraintLayout>(R.id.caption_creator_layout).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            findViewById<LinearLayout>(R.id.caption_text_layout).background =
                ContextCompat.getDrawable(this, R.drawable.caption_text_bg)
            findViewById<EditText>(R.id.caption_text).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
        }


        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Values from the remote_config XML serve any key that has not been fetched and activated.
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config)

        // The listener is bound to this activity, so it is removed if the activity stops before
        // the fetch completes; on a failed fetch nothing runs and the screen keeps the cached
        // values.
        remoteConfig!!.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    remoteConfig!!.activate()
                    try {
                        var jsonObject = JSONObject.NULL
                        // If fonts is not valid JSON or a group is missing, the JSONException
                        // skips the remaining groups; groups already saved keep their new cache
                        // and the rest keep their old one.
                        val font = JSONObject(remoteConfig!!.getString("fonts"))

                        jsonObject = font.getJSONObject("cool")
                        // names() returns null for an object with no keys, so the empty array
                        // skips the loop and setChache stores an empty array.
                        val arr1: JSONArray = jsonObject!!.names() ?: JSONArray()

                        val n1 = arr1.length()
                        for (i in 0 until n1) {
                            // For example, a cool group of {"a":"x","b":"y"} puts a=x and b=y into
                            // map1, which setChache stores as
                            // [{"id":"a","name":"x"},{"id":"b","name":"y"}] in whatever order the
                            // HashMap gives.
                            map1[arr1.getString(i)] =
                                jsonObject.getString(arr1.getString(i))
                            Log.d(arr1.getString(i), jsonObject.getString(arr1.getString(i)))
                        }
                        setChache("cool", map1)
                        jsonObject = font.getJSONObject("fancy")
                        val arr2: JSONArray = jsonObject!!.names() ?: JSONArray()

                        val n2 = arr2.length()
                        for (i in 0 until n2) {
                            map2[arr2.getString(i)] = jsonObject.getString(arr2.getString(i))
                            Log.d(arr2.getString(i), jsonObject.getString(arr2.getString(i)))
                        }
                        setChache("fancy", map2)

                        jsonObject = font.getJSONObject("formal")
                        val arr3: JSONArray = jsonObject!!.names() ?: JSONArray()

                        val n3 = arr3.length()
                        for (i in 0 until n3) {
                            map3[arr3.getString(i)] = jsonObject.getString(arr3.getString(i))
                            Log.d(arr3.getString(i), jsonObject.getString(arr3.getString(i)))
                        }
                        setChache("formal", map3)


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs after every successful fetch, even when parsing threw, rebuilding the
                    // maps from whatever the cache now holds.
                    Functions(getChache("cool"), getChache("fancy"), getChache("formal"))
                }
            }
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.copy_caption).setOnClickListener {
            // An empty caption is ignored silently here, while the captions row shows a hint toast
            // instead.
            if (findViewById<EditText>(R.id.caption_text).text.toString().isNotEmpty()) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "label",
                    findViewById<EditText>(R.id.caption_text).text.toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        findViewById<LinearLayout>(R.id.open_captions).setOnClickListener {
            if (findViewById<EditText>(R.id.caption_text).text.toString().isNotEmpty()) {
                captionListFragment = CaptionListFragment()
                captionListFragment!!.show(supportFragmentManager, "Captions")
                // Registering this activity as listener lets the dialog pass the chosen caption
                // back to onItemClick.
                captionListFragment?.setListener(this)

            } else {
                Toast.makeText(this, getString(R.string.enter_any_caption), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // This reads the cache synchronously, before the fetch above finishes. Values from this
        // launch's fetch are applied when the fetch completes, and until then on first launch all
        // three maps are empty.
        Functions(getChache("cool"), getChache("fancy"), getChache("formal"))

    }

    /**
     * Writes the map as a JSON array of id/name objects under the given preference key, replacing
     * the earlier value; nothing is written if a JSONException occurs or sharedPrefUtil is null.
     */
    private fun setChache(key: String, hash: HashMap<String, String>) {
        try {
            val myjsonarray = JSONArray()
            for (s in hash.keys) {
                val jo = JSONObject()
                jo.put("id", s)
                jo.put("name", hash[s])
                myjsonarray.put(jo)
            }
            sharedPrefUtil?.saveString(key, myjsonarray.toString())
        } catch (e: JSONException) {
        }
    }

    /**
     * Rebuilds a map from the array setChache wrote. Any failure, such as text that is not an
     * array of objects with id and name, is caught and the entries read so far are returned, so
     * callers get a map that may be empty.
     */
    fun getChache(key: String): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap()
        try {
            val jsonArray = JSONArray(sharedPrefUtil?.getString(key, ""))
            val length = jsonArray.length()
            for (i in 0 until length) {
                val json = jsonArray.getJSONObject(i)
                hashMap[json.getString("id")] = json.getString("name")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hashMap
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onItemClick(item: String) {
        // Clearing and then setting the text replaces the whole caption with the chosen one, after
        // which the dialog is closed if one was opened.
        findViewById<EditText>(R.id.caption_text).text.clear()
        findViewById<EditText>(R.id.caption_text).setText(item)
        captionListFragment?.dismiss()
        Log.d(TAG, "onItemClick: $item")
    }
}
