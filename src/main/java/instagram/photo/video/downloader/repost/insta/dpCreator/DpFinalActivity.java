/*
 * Shows the finished picture from the file path in the uri_image extra and offers two actions:
 * sharing it through shareImageToInsta or copying it to the gallery. Either action sets takeBack,
 * after which both the back arrow and system back go to HomeActivity in a new task instead of
 * returning to the editor. The first successful gallery save also deletes the hidden temp file and
 * points uri_image at the gallery copy.
 */
package instagram.photo.video.downloader.repost.insta.dpCreator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bumptech.glide.Glide;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager;
import instagram.photo.video.downloader.repost.insta.home.HomeActivity;
import instagram.photo.video.downloader.repost.insta.photoEditor.UtilsKt;
import instagram.photo.video.downloader.repost.insta.utils.GlobalFunctionsKt;
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil;

import java.io.File;

public class DpFinalActivity extends AppCompatActivity {

    private String uri_image,uri_old;
    private ImageView finalDpView;
    private ContentLoadingProgressBar progressBar;

    private TextView saveToInsta, saveToGallery;

    /**
     * False until the image is shared or saved; onBackPressed reads it to choose between finish
     * and goToHome.
     */
    private boolean takeBack = false;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(GlobalFunctionsKt.updateBaseContextLocale(base));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            getResources();
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_final);


        // Runs before init, so switchToDarkMode looks up the gallery button itself rather than
        // using the field that init assigns later.
        if (SharedPrefUtil.Companion.getInstance().getBoolean("IS_NIGHT_MODE",false)){
            switchToDarkMode();
        }

        Intent intent = getIntent();
        if (!intent.hasExtra("uri_image")) {
            finish();
        }

        uri_image = intent.getStringExtra("uri_image");
        uri_old = intent.getStringExtra("uri_old");

        init();
    }

    private void switchToDarkMode(){
        TextView saveToGallery = findViewById(R.id.saveToGallery);
        findViewById(R.id.mainContainer).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color));
        saveToGallery.setBackgroundResource(R.drawable.gradient_bordered_button_bg_dark);
    }

    private void init()
    {
        finalDpView =  findViewById(R.id.finalDpView);
        progressBar =  findViewById(R.id.loadingBar);
        // Glide loads the image from the local file the editor saved.
        Glide.with(this).load(Uri.fromFile(new File(uri_image))).into(finalDpView);

        saveToInsta = findViewById(R.id.saveToInsta);
        saveToGallery = findViewById(R.id.saveToGallery);



        saveToInsta.setOnClickListener(v -> {
            takeBack = true;
            // takeBack is set before sharing, so pressing back after returning from the share goes
            // home.
            UtilsKt.shareImageToInsta(uri_image, this);
        });

        saveToGallery.setOnClickListener(v -> {
            findViewById(R.id.progressBackground).setVisibility(View.VISIBLE);
            progressBar.show();

            File file = new File(uri_image);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With default decode options the file is read at full size; a missing or undecodable
            // file gives a null bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);


            if(bitmap != null) {
                // saveImageToLocal returns a path string, which is checked below as a file.
                final String localPath = UtilsKt.saveImageToLocal(bitmap,DpFinalActivity.this);
                // The hidden temp file is deleted only after the gallery copy exists as a file, so
                // a failed save keeps the image. The gallery copy then serves the share and any
                // further save.
                if (new File(localPath).isFile() && uri_image.equals(getIntent().getStringExtra("uri_image"))) {
                    file.delete();
                    // From here on uri_image names the gallery copy, so later saves fail the
                    // equality check above and never delete it.
                    uri_image = localPath;
                }
            }
            else
            {
                Bundle bundle = new Bundle();
                bundle.putString("uri_image", uri_image);
                // A failed decode is only reported to analytics with the path; nothing is written.
                AnalyticsManager.INSTANCE.logEvent("nullBitmap", bundle, false);
            }

            // Runs after either branch: it hides the overlay, shows the saved toast and sets
            // takeBack.
            findViewById(R.id.progressBackground).setVisibility(View.GONE);
            progressBar.hide();
            Toast.makeText(this,getString(R.string.image_saved_1),Toast.LENGTH_SHORT).show();
            takeBack = true;
        });

        // The arrow reuses onBackPressed, so both ways out follow the takeBack rule.
        findViewById(story.reels.downloader.video.R.id.backArrow).setOnClickListener(v -> onBackPressed());
    }


    // to directly go to the Home screen from this activity
    private void goToHome(){
        // NEW_TASK with CLEAR_TASK removes every activity of the current task, so the creator
        // screens are gone and HomeActivity becomes the root; finish then closes this one.
        Intent intent = new Intent(this,HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("POST_URL","");
        startActivity(intent);
        finish();
    }


    // Go to Home once the image was shared or saved, otherwise just close this screen
    @Override
    public void onBackPressed() {
        if (!takeBack) {
            finish();
        }
        else
        {
            goToHome();
        }
    }
}
