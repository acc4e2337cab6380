/*
 * Entry screen of the profile-picture creator. A button opens the external image picker, limited
 * to one photo, and the picked file's path is forwarded to DpEditorActivity under the "uri" extra.
 * The night-mode flag from SharedPrefUtil repaints this screen and is also passed to the picker so
 * it can match. A private request code ties the picker launch to its result.
 */
package instagram.photo.video.downloader.repost.insta.dpCreator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.easyfilepicker.activity.ImagePickActivity2;
import com.easyfilepicker.filter.entity.ImageFile;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.utils.GlobalFunctionsKt;
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil;

import java.util.ArrayList;

public class DpCreatorActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PICK_IMAGE = 256;

    @Override
    protected void attachBaseContext(Context base) {
        // The context returned by updateBaseContextLocale replaces the base before attachment, so
        // this screen looks up its resources through it.
        super.attachBaseContext(GlobalFunctionsKt.updateBaseContextLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_creator);

        SharedPrefUtil sharedPref = SharedPrefUtil.Companion.getInstance();

        // If there is no SharedPrefUtil instance, the light layout stays in place instead of the
        // screen failing.
        if (sharedPref != null && sharedPref.getBoolean("IS_NIGHT_MODE", false))
            switchToDarkMode();

        findViewById(R.id.selectPhoto).setOnClickListener(v -> {
            Intent intent = new Intent(DpCreatorActivity.this, ImagePickActivity2.class);
            // Set the maximum number of pictures
            intent.putExtra("MaxNumber", 1);
            intent.putExtra("DARKMODE", sharedPref.getBoolean("IS_NIGHT_MODE", false));

            // The picker's answer comes back to onActivityResult tagged with
            // REQUEST_CODE_PICK_IMAGE (256).
            startActivityForResult(
                    intent,
                    REQUEST_CODE_PICK_IMAGE);
        });

        findViewById(story.reels.downloader.video.R.id.backArrow).setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    private void switchToDarkMode()
    {
        // Repaints the container with the dark colour and swaps the preview placeholder for its
        // dark drawable.
        findViewById(R.id.mainContainer).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color));
        ((ImageView)findViewById(R.id.previewImage)).setImageResource(R.drawable.group_2480);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while reading the result, such as get(0) on an empty list, is caught and
        // dropped, so the user simply stays on this screen.
        try
        {
            if(requestCode==REQUEST_CODE_PICK_IMAGE && data != null)
            {
                // The picker returns its selection as a parcelable list of ImageFile under
                // ResultPickImage; since MaxNumber was set to 1, only the first entry is read.
                ArrayList<ImageFile> originalPhotos = data.getParcelableArrayListExtra("ResultPickImage");
                if(originalPhotos != null)
                {
                    String imageUri = originalPhotos.get(0).getPath();

                    Intent intent = new Intent(DpCreatorActivity.this, DpEditorActivity.class);
                    intent.putExtra("uri",imageUri);
                    startActivity(intent);
                }
            }
        }
        catch (Exception e)
        {

        }
    }
}
