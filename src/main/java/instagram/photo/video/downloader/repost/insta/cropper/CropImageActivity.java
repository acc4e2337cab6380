package instagram.photo.video.downloader.repost.insta.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.databinding.CropImageActivityBinding;

/**
 * The crop screen opened by CropImage.activity(...).start(...). The menu's crop item writes the
 * cropped image to a cache file and returns its uri (RESULT_OK), with the int extra "state" for
 * the grid picked on the bottom navigation (1, 2, 3 for 3x3, 3x2, 3x1). A load or save failure
 * returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error; back returns RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity
        implements CropImageView.OnSetImageUriCompleteListener {

    private CropImageActivityBinding binding;
    private int state = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        CropImageView cropImageView = binding.cropImageView;
        int aspectX = intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_Y, 0);
        if (aspectX > 0 && aspectY > 0) cropImageView.setAspectRatio(aspectX, aspectY);
        CropImageView.Guidelines guidelines =
                (CropImageView.Guidelines) intent.getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_GUIDELINES);
        CropImageView.GridType gridType =
                (CropImageView.GridType) intent.getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_GRID_TYPE);
        if (guidelines != null) cropImageView.setGuidelines(guidelines);
        if (gridType != null) cropImageView.setGridType(gridType);

        // The grid choice serves the photo grid, the one caller that shows guidelines.
        if (guidelines == CropImageView.Guidelines.OFF) {
            binding.bottomNavigation.setVisibility(View.GONE);
        } else {
            Menu grids = binding.bottomNavigation.getMenu();
            if (grids.size() == 0) {
                grids.add(Menu.NONE, R.id.three_cross_three, 0, "3x3");
                grids.add(Menu.NONE, R.id.three_cross_two, 1, "3x2");
                grids.add(Menu.NONE, R.id.three_cross_one, 2, "3x1");
            }
            binding.bottomNavigation.setOnItemSelectedListener(item -> {
                int id = item.getItemId();
                if (id == R.id.three_cross_three) {
                    selectGrid(1, CropImageView.GridType.THREECROSSTHREE);
                } else if (id == R.id.three_cross_two) {
                    selectGrid(2, CropImageView.GridType.THREECROSSTWO);
                } else if (id == R.id.three_cross_one) {
                    selectGrid(3, CropImageView.GridType.THREECROSSONE);
                } else {
                    return false;
                }
                return true;
            });
        }

        cropImageView.setOnSetImageUriCompleteListener(this);
        Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source == null) {
            setResultError(new IllegalArgumentException("No image to crop"));
        } else {
            cropImageView.setImageUriAsync(source);
        }
    }

    /**
     * The grid's guide over the window the caller asked for: the photo grid crops a square and
     * splits it into 3 columns over the rows (PhotoGridActivity's cells take that shape).
     */
    private void selectGrid(int state, CropImageView.GridType gridType) {
        this.state = state;
        binding.cropImageView.setGridType(gridType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.crop, Menu.NONE, android.R.string.ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop) {
            cropImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) setResultError(error);
    }

    /** Writes the cropped image to the cache and returns its uri with the grid state. */
    void cropImage() {
        Bitmap cropped = binding.cropImageView.getCroppedImage();
        if (cropped == null) return;
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent result = new Intent();
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_URI, Uri.fromFile(file));
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_STATE, state);
            setResult(Activity.RESULT_OK, result);
            finish();
        } catch (IOException e) {
            setResultError(e);
        }
    }

    private void setResultError(Exception error) {
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT_ERROR, error);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
