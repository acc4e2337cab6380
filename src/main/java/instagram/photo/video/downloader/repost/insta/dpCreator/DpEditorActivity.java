/*
 * Crops the picked photo into a circle and decorates it with a chosen frame or badge before
 * saving. onCreate turns the frames and badges string arrays into drawable ids. initViews loads
 * the image into the CropImageView and wires two tabs that swap FramesAdapter instances over those
 * lists. Taps in the adapter come back through frameUpdatedListener, which records the chosen ids;
 * onCropImageComplete later draws them onto the cropped bitmap, saves it to a hidden local file
 * and sends that path to DpFinalActivity.
 */
package instagram.photo.video.downloader.repost.insta.dpCreator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.dpCreator.adapter.FramesAdapter;
import instagram.photo.video.downloader.repost.insta.dpCreator.cropper.CropImage;
import instagram.photo.video.downloader.repost.insta.dpCreator.cropper.CropImageView;
import instagram.photo.video.downloader.repost.insta.photoEditor.UtilsKt;
import instagram.photo.video.downloader.repost.insta.utils.GlobalFunctionsKt;
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil;

import java.io.File;
import java.util.ArrayList;

public class DpEditorActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener,
        CropImageView.OnCropImageCompleteListener, AdapterListener {

    /**
     * Ties the storage permission request to its handling in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 201;

    private CropImageView cropImageView;
    private RecyclerView recyclerView;
    private ImageView framesIv, badgeIv;
    private TextView frameTv, badgeTv;
    private ContentLoadingProgressBar progressBar;

    private FramesAdapter adapter;

    /**
     * Drawable id of the chosen badge; it stays -1 until a badge is tapped, the same value as the
     * leading entry of dataBadgesReal.
     */
    private int idVectorBadge = -1;
    /**
     * Set for the two badges drawn at the top-left corner; passed to toFrameBitmap together with
     * idVectorBadge.
     */
    private boolean isTopLeft = false;
    /**
     * Marks the active tab; frameUpdatedListener uses it to route a tapped id to the frame or to
     * the badge.
     */
    private boolean isFramesSelected = true;

    private String uri_image;

    /**
     * Set by switchToDarkMode, which runs before initViews, so every FramesAdapter is created with
     * the right theme flag.
     */
    private boolean isDark = false;

    /**
     * Drawable id of the chosen frame; it stays -1 until a frame is tapped.
     */
    private int idVector = -1;

    /**
     * Resolved drawable ids, built in onCreate and handed to each new adapter.
     */
    private ArrayList <Integer> dataFrames;
    private ArrayList<Integer> dataBadgesReal;


    private String[] dataArrayFrames;
    private String[] dataArrayBadgesReal;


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
        setContentView(R.layout.activity_dp_editor);


        Intent intent = getIntent();
        // finish does not end onCreate; with no extra, uri_image stays null and initViews skips
        // loading the image.
        if (!intent.hasExtra("uri")) {
            finish();
        }

        uri_image = intent.getStringExtra("uri");

        if (SharedPrefUtil.Companion.getInstance().getBoolean("IS_NIGHT_MODE", false)){
            switchToDarkMode();
        }

        dataArrayFrames = getResources().getStringArray(R.array.frames);
        dataArrayBadgesReal = getResources().getStringArray(R.array.badges_real);

         dataFrames = new ArrayList<>();
          dataBadgesReal = new ArrayList<>();

        // A leading -1 goes in before the resolved ids, so position 0 holds the same value the
        // selection fields start with; for example, frames named a and b give [-1, idA, idB].
        dataFrames.add(-1);
        dataBadgesReal.add(-1);

        for(String id : dataArrayFrames)
        {
            // getIdentifier looks the name up among this package's drawables and yields 0 when no
            // drawable has that name.
            dataFrames.add(getResources().getIdentifier(id,"drawable",getPackageName()));
        }

        for (String id : dataArrayBadgesReal){
            dataBadgesReal.add(getResources().getIdentifier(id,"drawable",getPackageName()));
        }


        // Must run after the lists and isDark are set, because it builds the first adapter from
        // them.
        initViews();
    }

    private void switchToDarkMode() {
        findViewById(R.id.recycler).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_card));
        findViewById(R.id.mainContainer).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color));
        findViewById(story.reels.downloader.video.R.id.tab_switcher_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.dark_mode_color));
        isDark = true;
    }

    private void initViews()
    {
        progressBar = findViewById(R.id.loadingBar);
        cropImageView = findViewById(R.id.cropView);
        // Listeners are registered here as well as in onStart, so they are in place for the image
        // load started just below.
        cropImageView.setOnCropImageCompleteListener(this);
        cropImageView.setOnSetImageUriCompleteListener(this);

        if (uri_image!=null)
        {
            Uri uri = Uri.parse(uri_image);
            // The string is parsed as a Uri only for the permission check; the load itself treats
            // it as a file path.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, uri))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
            else
                cropImageView.setImageUriAsync(Uri.fromFile(new File(uri_image)));
        }


        recyclerView = findViewById(R.id.recycler);

        framesIv = findViewById(R.id.framesIv);
        frameTv = findViewById(R.id.framesTv);

        badgeIv = findViewById(R.id.badgeIv);
        badgeTv = findViewById(R.id.badgeTv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The frames tab is the starting state, so the first adapter shows dataFrames with the
        // frame flag set.
        adapter = new FramesAdapter(dataFrames,this,this,true,uri_image,isDark);
        recyclerView.setAdapter(adapter);

        findViewById(story.reels.downloader.video.R.id.btnDone).setOnClickListener(v -> {
            findViewById(R.id.progressBackground).setVisibility(View.VISIBLE);
            progressBar.show();

            // The overlay and spinner stay up until onCropImageComplete hides them.
            cropImageView.getCroppedImageAsync();
        });


        findViewById(R.id.framesLayout).setOnClickListener(v -> {
            // Tapping the tab that is already active is ignored.
            if (!isFramesSelected) {
                isFramesSelected=true;
                framesIv.setImageResource(R.drawable.frames_selected);
                badgeIv.setImageResource(R.drawable.badge_unselected);

                badgeTv.setTextColor(ContextCompat.getColor(this,R.color.light_grey));
                frameTv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

                adapter = new FramesAdapter(dataFrames, this, this, true,uri_image,isDark);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.badgesLayout).setOnClickListener(v -> {
            if (isFramesSelected) {
                isFramesSelected = false;
                framesIv.setImageResource(R.drawable.frames_unselected);
                badgeIv.setImageResource(R.drawable.badge_selected);

                badgeTv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
                frameTv.setTextColor(ContextCompat.getColor(this,R.color.light_grey));

                adapter = new FramesAdapter(dataBadgesReal, this, this, false,uri_image,isDark);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });


        findViewById(story.reels.downloader.video.R.id.backArrow).setOnClickListener(v -> {
            finish();
        });
    }

    private String getUriForBitmap(Bitmap bitmap)
    {
        // Writes the bitmap through saveImageToHiddenLocal and returns the path string it gives;
        // DpFinalActivity reads that path as a file.
        return UtilsKt.saveImageToHiddenLocal(bitmap,this);
    }

    @Override
    public void onStart() {
        super.onStart();
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering while stopped detaches this activity from load and crop callbacks; onStart
        // registers it again.
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // The crop settings below are applied even when loading failed; the error is only logged.
        if (error != null)
            Log.e("Crop???????????????", error.toString());

        // An oval window with a 1:1 ratio gives a circular crop, and the guidelines appear only
        // while the user is touching it.
        cropImageView.setCropShape(CropImageView.CropShape.OVAL);
        cropImageView.setAspectRatio(1, 1);
        cropImageView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // Uses the ids stored by frameUpdatedListener; either one is still -1 if nothing was
        // picked in that tab.
        Bitmap bitmap = CropImage.toFrameBitmap(result.getBitmap(),this,idVector,idVectorBadge,isTopLeft);

        String uri_processed = getUriForBitmap(bitmap);

        Intent intent = new Intent(DpEditorActivity.this,DpFinalActivity.class);
        intent.putExtra("uri_image",uri_processed);
        intent.putExtra("uri_old",uri_image);
        progressBar.hide();
        findViewById(R.id.progressBackground).setVisibility(View.GONE);
        startActivity(intent);
    }


    @Override
    // checks if frames or badges is selected and passes the id to cropImageview
    public void frameUpdatedListener(int id,boolean isFrame) {
        Log.e("DpCreator", "FrameUpdatedListener called with id : " + id);

        // The active tab chooses the target, not the isFrame argument, which is only passed on to
        // the view.
        if(isFramesSelected) {
            if (cropImageView != null){
                idVector = id;
                cropImageView.setBorderVector(id,isFrame);
            }
        } else {
            if (cropImageView != null) {

                idVectorBadge = id;

                // Only these two badge drawables are placed top-left; isTopLeft records the
                // placement for the final bitmap.
                if(id == R.drawable.badge_151 || id == R.drawable.badge_152) {
                    cropImageView.setBorderBadgeVector(id,isFrame,true);
                    isTopLeft = true;
                }
                else
                {
                    cropImageView.setBorderBadgeVector(id,isFrame,false);
                    isTopLeft = false;
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if (requestCode == PERMISSIONS_REQUEST_CODE)
        {

            // Loads the image only if the first result is a grant; a denial or an empty result, as
            // from an interrupted request, shows a message and closes the screen.
            if (uri_image != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                cropImageView.setImageUriAsync(Uri.fromFile(new File(uri_image)));
            else
            {
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
