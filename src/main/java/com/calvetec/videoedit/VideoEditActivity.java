/*
 * Runs a single-video editor screen. It loads the file named by the "path" intent extra into a
 * player, a trim slider and a crop overlay, and lets the user work with one tool panel at a time.
 * Tool buttons set currentTool and show one panel through hideAll plus a show method. The done
 * button copies that panel's slider into volumeVal, slowInt or rotateDegree, which the command
 * builders read at save time. The trim slider listener keeps videoStartPoint, videoEndPoint and
 * videoPlayerState in step with the selection. Saving builds an ffmpeg argument list for the last
 * chosen tool, and convertVideo runs it asynchronously, driving a progress ring and then showing
 * share, delete or finish actions.
 */
package com.calvetec.videoedit;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.calvetec.videoedit.customUi.TimeLineView;
import com.calvetec.videoedit.customUi.VideoSliceSeekBar;
import com.calvetec.videoedit.model.VideoPlayerState;
import com.calvetec.videoedit.utils.FfmpegUtils;
import com.calvetec.videoedit.utils.FileUtils;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.edmodo.cropper.CropImageView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.xw.repo.BubbleSeekBar;

import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener. The play/pause button is registered in onCreate, and onClick
 * also routes the share, delete and finish views by id.
 */
public class VideoEditActivity extends BaseSplitActivity implements View.OnClickListener {
    private final String TAG = VideoEditActivity.class.getSimpleName();
    private final String emptyString = "";
    /**
     * Read once from the system display metrics. It is the side of the square preview container
     * and the bound that setRatioView fits the crop view into.
     */
    private final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * The tool selected last in this editor; each video opened starts with TRIM.
     */
    public TOOL currentTool = TOOL.TRIM;
    /**
     * setCropPoints fills these at save time. The display values are the video size after a 90 or
     * 270 degree rotation swaps width and height. The crop view values are the overlay's on-screen
     * size, used to scale window edges into video pixels.
     */
    float displayWidth, displayHeight, cropViewWidth, cropViewHeight;
    LinearLayoutCompat time_cl;
    View video_save_cl;
    public String finalOPName;
    HorizontalScrollView ratio_ll;
    Button video_save_btn;
    TextView ratio_btn, volume_btn, volume_val_tv, speed_btn, rotate_btn, crop_btn, rotate_val_tv, durationTv;
    private TextView trim_btn;
    RelativeLayout speed_duration_layout, rlActions;
    BubbleSeekBar slowMoSeekBar;
    RadioGroup q_group, res_group;
    VideoView videoView;
    AppCompatImageView playPauseButton;
    TextView filename_tv;
    VideoSliceSeekBar seek_bar;
    MediaScannerConnection mediaScanner;
    TextView timer_left, timer_right;
    CropImageView cropImageView;
    /**
     * Polls playback every 50 ms while the video plays so the slider's playing thumb follows the
     * video and playback stops at the slice's right edge.
     */
    private final StateObserver videoStateObserver = new StateObserver();
    /**
     * Holds the source filename and the slice start and stop in milliseconds. initVideoPlayer may
     * replace it with the instance retained across a configuration change.
     */
    public VideoPlayerState videoPlayerState = new VideoPlayerState();
    ConstraintLayout rotate_cl, volume_cl;
    private AppCompatImageView ivActionDone, ivActionCancel;
    SeekBar volume_seekbar, rotate_seekbar;
    /**
     * Whole seconds of the slice edges: the slider's milliseconds divided by 1000 with integer
     * division, so 12999 ms becomes 12. trimCommand reads these; the crop, speed and rotate
     * commands read videoPlayerState instead.
     */
    int videoStartPoint = 0, videoEndPoint = 0;
    /**
     * Slow-motion factor committed from slowMoSeekBar by the done button. The default 1 is outside
     * 2..8, so both slowMotionCommand and convertVideo treat it as 2.
     */
    int slowInt = 1;
    String fileName, startTime, endTime, targetFile, initialTargetFile;
    private String fname;
    /**
     * Committed rotation in degrees, default 180. showRotate loads it into the slider, and
     * rotateCommand turns it into radians inside the filter expression.
     */
    int rotateDegree = 180;
    /**
     * Volume multiplier, where 1 means unchanged. trimCommand adds a volume filter only when this
     * differs from 1, and showVolume shows it as a percentage.
     */
    float volumeVal = 1f;
    /**
     * Set by setRatioView from the file's metadata. Missing or non-numeric values fall back to
     * 1080, 2336 and 0.
     */
    int videoHeightMeta, videoWidthMeta, videoRotationMeta;

    /**
     * Crop filter values in video pixels: x and y are the window's top-left corner, w and h its
     * size. setCropPoints computes them right before cropCommand formats them.
     */
    int xval_crop, yval_crop;
    private int wval_crop, hval_crop;
    int cropLeft, cropTop, cropRight, cropBottom;
    ImageView imgbtn_45, imgbtn_cland, imgbtn_port, imgbtn_square, imgbtn_five, imgbtn_three, imbtn_seven, imbtn_eight, imbtn_custom;
    /**
     * Source file size in KiB, used by cropCommand's free-space check.
     */
    long flength;
    /**
     * Reset to false before each ffmpeg run and set true on success. The statistics callback and
     * its posted UI updates check it so a late progress report cannot overwrite the finished 100%
     * state.
     */
    boolean completed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        LinearLayout banner_AdView = findViewById(R.id.banner_AdView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        TextView tvDone = toolbar.findViewById(R.id.tvEditingDone);
        tv.setText("Edit");//set title
        tvDone.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        // The done label opens the quality panel. Its close button listener is attached again on
        // every tap, which only replaces the previous one.
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.ivCloseQualitySelection).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_save_cl.setVisibility(View.GONE);
                    }
                });
                video_save_cl.setVisibility(View.VISIBLE);
            }
        });
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ratio_btn = findViewById(R.id.ratio_btn);
        ratio_ll = findViewById(R.id.ratio_ll);
        speed_duration_layout = findViewById(R.id.speedDurationLayout);
        playPauseButton = findViewById(R.id.playPauseButton);
        seek_bar = findViewById(R.id.seek_bar1);
        filename_tv = findViewById(R.id.Filename);
        timer_left = findViewById(R.id.left_pointer);
        TimeLineView timeLineView = findViewById(R.id.timeLineView);
        timer_right = findViewById(R.id.right_pointer);
        crop_btn = findViewById(R.id.crop_btn);
        rotate_btn = (TextView) findViewById(R.id.rotate_btn);
        rotate_seekbar = findViewById(R.id.rotate_seekbar);
        volume_seekbar = findViewById(R.id.volume_seekbar);
        video_save_cl = findViewById(R.id.video_save_cl);
        video_save_btn = findViewById(R.id.save_video_btn);
        res_group = findViewById(R.id.res_group);
        q_group = findViewById(R.id.q_group);
        speed_btn = findViewById(R.id.speed_btn);
        volume_btn = findViewById(R.id.volume_btn);
        ivActionDone = findViewById(R.id.ivActionDone);
        ivActionCancel = findViewById(R.id.ivActionCancel);
        trim_btn = findViewById(R.id.trim_btn);
        rotate_cl = findViewById(R.id.rotate_cl);
        volume_cl = findViewById(R.id.volume_cl);
        time_cl = findViewById(R.id.time_cl);
        rlActions = findViewById(R.id.rlActions);
        slowMoSeekBar = findViewById(R.id.slowMoSeekBar);
        rotate_val_tv = findViewById(R.id.rotate_val_tv);
        volume_val_tv = findViewById(R.id.volume_val_tv);
        durationTv = findViewById(R.id.dur);
        // Forces the preview container into a square with the screen's width as its side;
        // setRatioView then fits the crop overlay inside that square.
        FrameLayout mFrameLayout = findViewById(R.id.rl_container);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mFrameLayout.getLayoutParams();
        mLayoutParams.width = screenWidth;
        mLayoutParams.height = screenWidth;
        mFrameLayout.setLayoutParams(mLayoutParams);
        videoView = findViewById(R.id.videoview);
        cropImageView = findViewById(R.id.cropperView);


        playPauseButton.setOnClickListener(this);

        // Without a path nothing can be loaded, so the screen closes. The return stops the later
        // lines, which would otherwise build a File from null.
        fname = getIntent().getStringExtra("path");
        if (fname == null) {
            finish();
            return;
        }
        File mFile = new File(fname);
        timeLineView.setVideo(Uri.fromFile(mFile));
        filename_tv.setText(mFile.getName());
        videoView.setVideoPath(fname);
        // Seeking to 100 ms makes the player show a frame before playback starts; the prepared
        // listener seeks again once the media is ready.
        videoView.seekTo(100);
        initVideoPlayer();

        // When playback reaches the end of the file, the button goes back to the play icon.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playPauseButton.setImageResource(R.drawable.ic_play_24);
            }
        });
        // Must run after fname is set, since it reads the width, height and rotation from that
        // file.
        setRatioView();
        slowMoSeekBar.setTrackColor(ResourcesCompat.getColor(getResources(), R.color.progressTrackColor, null));
        slowMoSeekBar.setSecondTrackColor(ResourcesCompat.getColor(getResources(), R.color.progressColor, null));


        // Moving this slider only updates the label. The value reaches rotateDegree when the done
        // button is pressed, and cancel leaves the old value in place.
        rotate_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rotate_val_tv.setText(progress + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Shows 100 as keeping the volume and any lower value as a reduction. showVolume writes
        // the same text when the panel opens.
        volume_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 100) {
                    volume_val_tv.setText("Keep volume " + progress + "%");
                } else {
                    volume_val_tv.setText("Reduce volume to " + progress + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Cancel hides the panels without copying slider values, so volumeVal, slowInt and
        // rotateDegree keep their last committed values.
        ivActionCancel.setOnClickListener(v -> {
            hideAll();
            rlActions.setVisibility(View.GONE);

        });
        // Copies only the current tool's slider into its field. For example, volume progress 50
        // becomes volumeVal 0.5. Trim, crop and ratio have nothing to commit here: the slice comes
        // from the trim listener, and the crop window is read at save time.
        ivActionDone.setOnClickListener(v -> {
            hideAll();
            if (currentTool == TOOL.VOLUME) {
                volumeVal = (float) volume_seekbar.getProgress() / 100;
            } else if (currentTool == TOOL.SPEED) {
                slowInt = slowMoSeekBar.getProgress();
            } else if (currentTool == TOOL.ROTATE) {
                rotateDegree = rotate_seekbar.getProgress();
            }
            rlActions.setVisibility(View.GONE);

        });
        // Each tool button records its tool before showing its panel. The save button later
        // dispatches on that record, so only the last tool chosen produces output.
        crop_btn.setOnClickListener(v -> {
            currentTool = TOOL.CROP;
            rlActions.setVisibility(View.VISIBLE);
            showCrop();
        });
        ratio_btn.setOnClickListener(v -> {
            currentTool = TOOL.RATIO;
            rlActions.setVisibility(View.VISIBLE);
            showRatio();
        });
        speed_btn.setOnClickListener(v -> {
            currentTool = TOOL.SPEED;
            rlActions.setVisibility(View.VISIBLE);
            showSpeed();
        });
        trim_btn.setOnClickListener(v -> {
            currentTool = TOOL.TRIM;
            hideAll();
            rlActions.setVisibility(View.VISIBLE);
            showTrim();
        });
        rotate_btn.setOnClickListener(v -> {
            currentTool = TOOL.ROTATE;
            rlActions.setVisibility(View.VISIBLE);
            showRotate();
        });
        volume_btn.setOnClickListener(v -> {
            currentTool = TOOL.VOLUME;
            rlActions.setVisibility(View.VISIBLE);
            showVolume();
        });
        // Dispatches on the last selected tool. VOLUME goes through trimCommand because that
        // builder is the one that adds the volume filter. Crop and ratio share cropCommand, since
        // both are read from the same crop window.
        video_save_btn.setOnClickListener(v -> {
            video_save_cl.setVisibility(View.GONE);
            if (currentTool == TOOL.TRIM || currentTool == TOOL.VOLUME) {
                trimCommand();
            } else if (currentTool == TOOL.RATIO || currentTool == TOOL.CROP) {
                cropCommand();
            } else if (currentTool == TOOL.SPEED) {
                slowMotionCommand();
            } else if (currentTool == TOOL.ROTATE) {
                rotateCommand();
            } else {
                Toast.makeText(this, "Unknown Tool Selected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideTrim() {
        time_cl.setVisibility(View.GONE);
    }

    /**
     * Shows the trim time panel alone. The onCreate listener also calls hideAll first, so calling
     * it twice only hides views that are already hidden.
     */
    private void showTrim() {
        hideAll();
        time_cl.setVisibility(View.VISIBLE);
    }

    private void hideCrop() {
        cropImageView.setVisibility(View.GONE);
        time_cl.setVisibility(View.GONE);
    }

    /**
     * Frees the aspect ratio so the crop window can be dragged to any shape. A ratio button fixes
     * it again.
     */
    private void showCrop() {
        hideAll();
        cropImageView.setVisibility(View.VISIBLE);
        cropImageView.setFixedAspectRatio(false);
    }

    private void hideRatio() {
        ratio_ll.setVisibility(View.GONE);
    }

    /**
     * Shows the crop overlay together with the ratio button bar. The aspect ratio stays free until
     * one of the ratio buttons is tapped.
     */
    private void showRatio() {
        hideAll();
        cropImageView.setVisibility(View.VISIBLE);
        ratio_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the slider from the committed degree so a cancelled change is discarded. The label is
     * set here because setProgress reports a change only when the value actually changes.
     */
    private void showRotate() {
        hideAll();
        rotate_seekbar.setProgress(rotateDegree);
        rotate_val_tv.setText(rotateDegree + "°");
        rotate_cl.setVisibility(View.VISIBLE);

    }

    private void hideRotate() {
        rotate_cl.setVisibility(View.GONE);

    }

    /**
     * Hides the trim, speed, ratio bar, rotate and volume panels. Every show method calls this
     * first so only one panel is visible at a time.
     */
    private void hideAll() {
        hideTrim();
        hideSpeed();
        hideRatio();
        hideRotate();
        hideVolume();
    }

    /**
     * Turns the multiplier back into a slider percentage, so 0.75 becomes 75. The label is written
     * here because setProgress reports a change only when the value differs.
     */
    private void showVolume() {
        hideAll();
        int vol = (int) (volumeVal * 100);
        volume_seekbar.setProgress(vol);

        if (vol == 100) {
            volume_val_tv.setText("Keep volume " + vol + "%");
        } else {
            volume_val_tv.setText("Reduce volume to " + vol + "%");
        }
        volume_cl.setVisibility(View.VISIBLE);

    }

    private void hideVolume() {
        volume_cl.setVisibility(View.GONE);
    }

    /**
     * Restores the committed slow-motion factor into the bubble slider before showing the panel.
     */
    private void showSpeed() {
        hideAll();
        slowMoSeekBar.setProgress(slowInt);
        speed_duration_layout.setVisibility(View.VISIBLE);
    }

    private void hideSpeed() {
        speed_duration_layout.setVisibility(View.GONE);

    }

    /**
     * Reads the video's width, height and rotation, then sizes the crop overlay to fit a
     * screenWidth square while keeping the picture's aspect ratio. If setDataSource or any later
     * step throws, the rest is skipped, including wiring the ratio buttons, and a toast is shown.
     */
    private void setRatioView() {
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(fname);
            try {
                // extractMetadata returns a string; parseInt throws on null or non-numeric text,
                // and each catch then supplies the fallback value.
                videoWidthMeta = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            } catch (Exception e) {
                videoWidthMeta = 1080;
            }
            try {
                videoHeightMeta = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception e) {
                videoHeightMeta = 2336;
            }
            try {
                videoRotationMeta = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } catch (Exception e) {
                videoRotationMeta = 0;
            }
            metaRetriever.release();
            Log.d(TAG, "setRatioView: " + videoWidthMeta + " " + videoHeightMeta + " " + videoRotationMeta);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cropImageView.getLayoutParams();
            // A 90 or 270 degree rotation means the picture is shown with width and height
            // swapped, so the stored width decides the overlay's height. For example, a stored
            // 1920x1080 with rotation 90 on a 1080 px screen gives a height of 1080 and a width of
            // 1080/(1920/1080) = 607, a portrait overlay.
            if (videoRotationMeta == 90 || videoRotationMeta == 270) {
                if (videoWidthMeta >= videoHeightMeta) {
                    if (videoWidthMeta >= screenWidth) {
                        params.height = screenWidth;
                        params.width = (int) ((float) screenWidth / ((float) videoWidthMeta / (float) videoHeightMeta));
                    } else {
                        params.width = (int) (((float) screenWidth / (float) videoWidthMeta) * videoHeightMeta);
                        params.height = screenWidth;
                    }
                } else {
                    if (videoHeightMeta >= screenWidth) {
                        params.height = (int) ((float) screenWidth / ((float) videoHeightMeta / (float) videoWidthMeta));
                        params.width = screenWidth;
                    } else {
                        params.height = (int) (((float) screenWidth / (float) videoHeightMeta) * videoWidthMeta);
                        params.width = screenWidth;
                    }

                }
            } else {
                // Unrotated: the longer side is set to screenWidth and the other side scaled to
                // match. For example, 1920x1080 on a 1080 px screen gives 1080x607, and 1080x1920
                // gives 607x1080. A smaller 640x360 is scaled up to 1080 by (1080/640)*360 = 607.
                if (videoWidthMeta >= videoHeightMeta) {
                    if (videoWidthMeta >= screenWidth) {
                        params.width = screenWidth;
                        params.height = (int) ((float) screenWidth / ((float) videoWidthMeta / (float) videoHeightMeta));
                    } else {
                        params.width = screenWidth;
                        params.height = (int) (((float) screenWidth / (float) videoWidthMeta) * videoHeightMeta);
                    }
                } else {
                    if (videoHeightMeta >= screenWidth) {
                        params.width = (int) ((float) screenWidth / ((float) videoHeightMeta / (float) videoWidthMeta));
                        params.height = screenWidth;
                    } else {
                        params.width = (int) (((float) screenWidth / (float) videoHeightMeta) * videoWidthMeta);
                        params.height = screenWidth;
                    }
                }
            }


            cropImageView.setLayoutParams(params);
            // Gives the crop view a transparent bitmap the same size as the overlay, so the crop
            // window is framed over the playing video rather than over a picture.
            cropImageView.setImageBitmap(Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888));
            try {
                SearchVideo(getApplicationContext(), fname, params.width, params.height);
            } catch (Exception ignored) {

            }

            // Wires the nine ratio buttons. setCropIcon reads all of these fields, so it works
            // only after this block has assigned every one.
            imbtn_custom = findViewById(R.id.imbtn_custom);
            imbtn_custom.setOnClickListener(setRatioOriginal());

            imbtn_eight = findViewById(R.id.imgbtn_eight);
            imbtn_eight.setOnClickListener(setRatioEight());
            imbtn_seven = findViewById(R.id.imgbtn_seven);
            imbtn_seven.setOnClickListener(setRatioSeven());
            imgbtn_five = findViewById(R.id.imgbtn_five);
            imgbtn_five.setOnClickListener(setRatioFive());
            imgbtn_three = findViewById(R.id.imgbtn_three);
            imgbtn_three.setOnClickListener(setRatioThree());
            imgbtn_square = findViewById(R.id.imgbtn_square);
            imgbtn_square.setOnClickListener(setRatioSquare());
            imgbtn_port = findViewById(R.id.imgbtn_port);
            imgbtn_port.setOnClickListener(setRatioPort());
            imgbtn_cland = findViewById(R.id.imgbtn_cland);
            imgbtn_cland.setOnClickListener(setRatioLand());
            imgbtn_45 = findViewById(R.id.imgbtn_45);
            imgbtn_45.setOnClickListener(setRatioNine());

        } catch (Exception e) {
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }

    }

    public void SearchVideo(Context context, String path, int width, int heigh) {
        String selection = MediaStore.Video.Media.DATA + "  like ?";
        String[] selectionArgs = new String[]{"%" + path + "%"};
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
        Cursor cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, " _id DESC");
        int imagecount = cursor.getCount();
        Log.e("", "count" + imagecount);
        Long id;
        if (imagecount > 0) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            cursor.moveToNext();
        }
    }

    public View.OnClickListener setRatioOriginal() {

        // Unlocks the aspect ratio. Each listener calls setCropIcon to turn every button black and
        // only then highlights its own button; in the other order the highlight would be painted
        // over.
        return view -> {
            cropImageView.setFixedAspectRatio(false);
            setCropIcon();
            imbtn_custom.setBackgroundColor(Color.parseColor("#80FFFFFF"));

        };

    }

    public View.OnClickListener setRatioSquare() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            // 10:10 is a square window.
            cropImageView.setAspectRatio(10, 10);
            setCropIcon();
            imgbtn_square.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    public View.OnClickListener setRatioPort() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            // 8:16 reduces to a 1:2 portrait window; setRatioLand uses the opposite, 2:1.
            cropImageView.setAspectRatio(8, 16);
            setCropIcon();
            imgbtn_port.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    public View.OnClickListener setRatioLand() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(16, 8);
            setCropIcon();
            imgbtn_cland.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    /**
     * Resets the highlight on all nine ratio buttons so the tapped one can be marked afterwards.
     */
    public void setCropIcon() {

        imbtn_custom.setBackgroundColor(Color.BLACK);
        imbtn_eight.setBackgroundColor(Color.BLACK);
        imbtn_seven.setBackgroundColor(Color.BLACK);
        imgbtn_five.setBackgroundColor(Color.BLACK);
        imgbtn_three.setBackgroundColor(Color.BLACK);
        imgbtn_square.setBackgroundColor(Color.BLACK);
        imgbtn_port.setBackgroundColor(Color.BLACK);
        imgbtn_cland.setBackgroundColor(Color.BLACK);
        imgbtn_45.setBackgroundColor(Color.BLACK);
    }

    public View.OnClickListener setRatioThree() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            // 3:2 landscape; setRatioFive uses the same shape turned to 2:3 portrait.
            cropImageView.setAspectRatio(3, 2);
            setCropIcon();
            imgbtn_three.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    public View.OnClickListener setRatioFive() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 3);
            setCropIcon();
            imgbtn_five.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    public View.OnClickListener setRatioSeven() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            // 4:3 landscape window.
            cropImageView.setAspectRatio(4, 3);
            setCropIcon();
            imbtn_seven.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    public View.OnClickListener setRatioEight() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            // 5:3 landscape window.
            cropImageView.setAspectRatio(5, 3);
            setCropIcon();
            imbtn_eight.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    public View.OnClickListener setRatioNine() {

        return view -> {
            cropImageView.setFixedAspectRatio(true);
            // 5:4 landscape window.
            cropImageView.setAspectRatio(5, 4);
            setCropIcon();
            imgbtn_45.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        };

    }

    /**
     * Editor tools. The save button maps TRIM and VOLUME to trimCommand, RATIO and CROP to
     * cropCommand, SPEED to slowMotionCommand and ROTATE to rotateCommand.
     */
    public enum TOOL {
        TRIM, RATIO, CROP, SPEED, ROTATE, VOLUME
    }

    /**
     * Cuts the selected slice and re-encodes it at the chosen width and bitrate, adding a volume
     * filter when volumeVal is not 1. It writes to the name from FileUtils, which also becomes
     * finalOPName for later sharing and deletion.
     */
    private void trimCommand() {
        startTime = String.valueOf(videoStartPoint);
        endTime = String.valueOf(videoEndPoint);
        // ffmpeg's -t takes a length, not an end time, so endTime is replaced by the difference. A
        // slice from 12 s to 30 s gives -ss 12 -t 18.
        int duration = videoEndPoint - videoStartPoint;
        endTime = String.valueOf(duration);
        // The default scales to 1920 px wide, with -1 letting ffmpeg keep the aspect ratio. The
        // r1, r2 and r3 radios pick 240, 480 or 720 instead.
        String scaleBy = "scale=1920:-1";

        this.fileName = fname;
        finalOPName = FileUtils.getTargetFileName(this, fileName);
        switch (res_group.getCheckedRadioButtonId()) {
            case R.id.r1: {
                scaleBy = "scale=240:-1";
                break;
            }
            case R.id.r2: {
                scaleBy = "scale=480:-1";
                break;
            }
            case R.id.r3: {
                scaleBy = "scale=720:-1";
                break;
            }
        }
        // Quality drives both bitrates: the default 20 gives "20M" video and 48000 b/s audio,
        // mediumQ gives 10M and 24000, and lowestQ gives 5M and 12000.
        int quality = 20;
        switch (q_group.getCheckedRadioButtonId()) {
            case R.id.lowestQ:
                quality = 5;
                break;
            case R.id.mediumQ:
                quality = 10;
                break;
        }

        String bitRateV = quality + "M";
        String bitRateA = 2400 * quality + "";
        if (volumeVal != 1f) {
            // -ss placed before -i seeks the input before decoding. The audio is forced to two
            // channels at 22050 Hz whatever the source has.
            String[] cmd = {"-ss", startTime, "-y", "-i", fname, "-vf", scaleBy, "-filter:a", "volume=" + volumeVal, "-t", endTime, "-vcodec", "mpeg4", "-b:v", bitRateV, "-b:a", bitRateA, "-ac", "2", "-ar", "22050", finalOPName};
            Log.d(TAG, "trimCommand: " + Arrays.toString(cmd));
            convertVideo(cmd, finalOPName);

        } else {
            String[] cmd = {"-ss", startTime, "-y", "-i", fname, "-vf", scaleBy, "-t", endTime, "-vcodec", "mpeg4", "-b:v", bitRateV, "-b:a", bitRateA, "-ac", "2", "-ar", "22050", finalOPName};
            convertVideo(cmd, finalOPName);

        }

    }


    /**
     * Converts the crop window's edges from overlay coordinates to video pixels and stores them as
     * x, y, width and height. It reads the overlay's laid-out size, so it runs at save time, once
     * the view has been measured.
     */
    private void setCropPoints() {
        if (videoRotationMeta == 90 || videoRotationMeta == 270) {
            displayWidth = videoHeightMeta;
            displayHeight = videoWidthMeta;
        } else {
            displayWidth = videoWidthMeta;
            displayHeight = videoHeightMeta;
        }


        cropViewWidth = cropImageView.getWidth();
        cropViewHeight = cropImageView.getHeight();
        // Each edge is scaled by video size over overlay size. For a 1920x1080 video in a 1080x607
        // overlay, a left edge at 108 and a right edge at 972 give 192 and 1728, so a crop width
        // of 1536.
        cropLeft = (int) (Edge.LEFT.getCoordinate() * displayWidth / cropViewWidth);

        cropRight = (int) (Edge.RIGHT.getCoordinate() * displayWidth / cropViewWidth);

        cropTop = (int) (Edge.TOP.getCoordinate() * displayHeight / cropViewHeight);
        cropBottom = (int) (Edge.BOTTOM.getCoordinate() * displayHeight / cropViewHeight);

        // ffmpeg turns a rotated video upright before its filters, so the crop filter takes the
        // window as the crop view shows it, whatever the rotation.
        try {
            xval_crop = cropLeft;
            yval_crop = cropTop;
            wval_crop = cropRight - cropLeft;
            hval_crop = cropBottom - cropTop;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the saving overlay, runs the joined ffmpeg command asynchronously, and maps ffmpeg's
     * reported time against the expected length to a percentage on the progress ring. When it
     * finishes, it shows the done views and adds the file to the media store on success, or
     * deletes the output and its media store entry on cancel or failure. Each caller sets
     * finalOPName to the same path it passes as oFile.
     */
    private void convertVideo(String[] cmd, String oFile) {
        // Expected output length in milliseconds. It is the selected slice times the slow-motion
        // factor when the speed tool is used, because that factor stretches the output. For
        // example, a 10000 ms slice at slowInt 2 gives 20000, so a reported time of 5000 shows 25%.
        int seekBarInMillis = (seek_bar.getRightProgress() - seek_bar.getLeftProgress()) * (currentTool == TOOL.SPEED ? (slowInt >= 2 && slowInt <= 8 ? slowInt : 2) : 1);
        String command = FfmpegUtils.makeCommand(cmd);
        View saving_p_view = findViewById(R.id.saving_progress_view);
        AppCompatImageView ivCloseSavedView = findViewById(R.id.ivCloseSavedView);
        saving_p_view.setVisibility(View.VISIBLE);
        CircularProgressIndicator circularProgressBar = findViewById(R.id.cprogress);
        View onDoneView = findViewById(R.id.on_done_view);
        TextView tvProcessStatus = findViewById(R.id.tvProcessStatus);
        TextView tvProcessDesc = findViewById(R.id.tvProcessDesc);
        View finishEditView = findViewById(R.id.finishEdit);
        // The ring starts at 0 out of 100 for every run, since the same views are reused across
        // saves.
        circularProgressBar.setProgress(0, 100);
        ivCloseSavedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saving_p_view.setVisibility(View.GONE);
            }
        });

        runOnUiThread(() -> {
            circularProgressBar.setDirection(0);
            circularProgressBar.setProgressStrokeWidthDp(6);
            circularProgressBar.setGradient(1, Color.parseColor("#fa9441"));
        });
        // Statistics from an earlier run would otherwise feed this run's first progress values.
        Config.resetStatistics();
        completed = false;
        Config.enableStatisticsCallback(statistics -> {
            try {
                if (!completed) {
                    // getTime is in milliseconds of output produced. Dividing by the expected
                    // length and multiplying by 100 gives the percentage, clamped at 100. A 100
                    // value is not posted, so only the success branch shows the final state.
                    float progress = Float.parseFloat(String.valueOf(statistics.getTime())) / seekBarInMillis;
                    float temp = progress * 100;
                    if (temp > 100f)
                        temp = 100f;
                    if (temp != 100f) {
                        Log.d(TAG, "convertVideo: P -> " + progress + " T -> " + statistics.getTime() + " L -> " + seekBarInMillis);
                        float finalTemp = temp;
                        runOnUiThread(() -> {
                            if (!completed) {
                                Log.d(TAG, "convertVideo: " + finalTemp);
                                circularProgressBar.setProgress(finalTemp, 100);
                                // Math.ceil rounds up, so 42.1 is shown as 43.0%.
                                circularProgressBar.setProgressTextAdapter(value -> Math.ceil(finalTemp) + "%");
                            }
                        });
                    }
                }


            } catch (Exception e) {
                Log.d(TAG, "convertVideo: " + e.getLocalizedMessage());
            }

        });
        FFmpeg.executeAsync(command, (executionId, rc) -> {
            Log.d(TAG, String.format("FFmpeg process exited with rc %d.", rc));
            Log.d(TAG, "FFmpeg process output:");
            Config.printLastCommandOutput(Log.INFO);
            // On success, completed blocks any queued progress updates. The ring is set to 100 and
            // the share and finish actions appear.
            if (rc == Config.RETURN_CODE_SUCCESS) {
                completed = true;
                File file = new File(finalOPName);
                video_save_cl.setVisibility(View.GONE);
                Log.d(TAG, "convertVideo: DONE");
                circularProgressBar.setProgress(100, 100);
                circularProgressBar.setProgressTextAdapter(value -> 100 + "%");
                tvProcessStatus.setText("Video is ready!");
                tvProcessDesc.setText("Share this video with one click");
                ivCloseSavedView.setVisibility(View.VISIBLE);
                onDoneView.setVisibility(View.VISIBLE);
                finishEditView.setVisibility(View.VISIBLE);
                // Asks the media scanner to index the new file so gallery apps can list it;
                // nothing is done once the scan completes.
                MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                Log.d(TAG, "convertVideo: " + fileName + " " + fname + " " + finalOPName);
                Log.d(TAG, "convertVideo: " + oFile);
            } else if (rc == Config.RETURN_CODE_CANCEL) {
                Log.d("ffmpegfailure", oFile);
                try {
                    new File(oFile).delete();
                    deleteFromGallery(oFile);
                    Toast.makeText(this, "Error Creating Video", Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                Log.i(TAG, "Async command execution cancelled by user.");
            } else {
                try {
                    new File(oFile).delete();
                    deleteFromGallery(oFile);
                    Toast.makeText(this, "Error Creating Video", Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                Log.i(TAG, String.format("Async command execution failed with rc=%d.", rc));
            }
        });


    }


    /**
     * Shares the output file with a single app by package name, granting it read access through a
     * FileProvider content URI. If that app is missing, startActivity throws with a "No Activity
     * found" message, which is matched to show a toast.
     */
    public void shareVideoWhatsApp(String path) {

        try {
            File sendfile = new File(path);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "story.reels.downloader.video.easyfile.fileprovider", sendfile);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("*/*");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getLocalizedMessage().contains("No Activity found")) {
                Toast.makeText(getApplicationContext(), "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Restores the player state retained across a configuration change, or starts a fresh one for
     * fname. The prepared listener then sets the trim slider's range to the video's duration and
     * keeps the slice fields in step with the thumbs. A retained object of the wrong type closes
     * the screen.
     */
    private void initVideoPlayer() {
        Object object = getLastNonConfigurationInstance();

        if (object != null) {
            try {
                videoPlayerState = (VideoPlayerState) object;
            } catch (Exception e) {
                finish();
            }
        } else {
            videoPlayerState.setFilename(fname);
        }

        if (videoPlayerState != null) {
            videoView.setOnPreparedListener(mp -> {
                videoView.seekTo(100);
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(fname);
                try {
                    metaRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                seek_bar.setThumbPadding(0);
                seek_bar.setSeekBarChangeListener((left, right) -> {
                    try {
                        Log.d(TAG, "e: left - " + left + " right - " + right);
                        // If the left thumb passes the right one, it is put back 1000 ms before
                        // the right. For example, left 9000 and right 8000 move left to 7000.
                        if (left > right) {
                            seek_bar.setLeftProgress(right - 1000);
                        }
                        // Only dragging the left thumb seeks the preview, so the user sees the
                        // frame the slice starts on.
                        if (seek_bar.getSelectedThumb() == 1)
                            videoView.seekTo(seek_bar.getLeftProgress());
                        timer_left.setText(formatTimeUnit(left));
                        timer_right.setText(formatTimeUnit(right));
                        videoPlayerState.setStart(left);
                        videoPlayerState.setStop(right);
                        // The duration text uses whole seconds. Left 65000 and right 3725000 give
                        // 65 and 3725, a difference of 3660, shown as 01:01:00.
                        videoStartPoint = left / 1000;
                        videoEndPoint = right / 1000;
                        durationTv.setText("duration : " +
                                String.format("%02d:%02d:%02d", ((videoEndPoint - videoStartPoint) / 3600),
                                        ((videoEndPoint - videoStartPoint) % 3600 / 60),
                                        ((videoEndPoint - videoStartPoint) % 60)));
                    } catch (Exception e) {
                        Log.d(TAG, "e: " + e.getLocalizedMessage());
                    }
                });

                try {
                    // getDuration is in milliseconds, so the slider's units are milliseconds. The
                    // slice starts as the whole video, and a zero minimum difference lets the
                    // thumbs meet.
                    int rightRange = mp.getDuration();
                    seek_bar.setMaxValue(rightRange);
                    seek_bar.setLeftProgress(0);
                    seek_bar.setRightProgress(rightRange);
                    seek_bar.setProgressMinDiff(0);
                    seek_bar.setProgressMaxDiff(rightRange);

                } catch (Exception e) {
                    Log.d(TAG, "e: " + e.getLocalizedMessage());
                }
            });

        }
    }

    /**
     * Formats milliseconds as minutes, seconds and milliseconds. For example, 125678 gives 2, 5
     * and 678, so "02:05:678". Minutes are not wrapped into hours, so 75 minutes prints as 75.
     */
    public static String formatTimeUnit(long millis) throws ParseException {

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        long mills = millis - TimeUnit.SECONDS.toMillis(seconds) - TimeUnit.MINUTES.toMillis(minutes);
        return String.format(Locale.getDefault(), "%02d:%02d:%03d", minutes, seconds, mills);
    }


    /**
     * Toggles playback within the slice. Play always restarts from the left edge and locks the
     * slice thumbs while the observer tracks progress. Pause removes the playing thumb and unlocks
     * them.
     */
    private void playOrPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            seek_bar.removeVideoStatusThumb();
            seek_bar.setSliceBlocked(false);
            playPauseButton.setImageResource(R.drawable.ic_play_24);
        } else {
            videoView.seekTo(seek_bar.getLeftProgress());
            videoView.start();
            seek_bar.videoPlayingProgress(seek_bar.getLeftProgress());
            videoStateObserver.startVideoProgressObserving();
            seek_bar.setSliceBlocked(true);
            playPauseButton.setImageResource(R.drawable.ic_pause_24);
        }
    }

    /**
     * Dispatches the play button by reference and the other actions by view id. The share and
     * delete actions use finalOPName, which is set only once a save has started.
     */
    @Override
    public void onClick(View v) {
        if (v == playPauseButton) {
            playOrPause();
        } else if (v.getId() == R.id.wp_share) {
            shareVideoWhatsApp(finalOPName);
        } else if (v.getId() == R.id.more_share) {
            shareVideoAll(finalOPName);
        } else if (v.getId() == R.id.del_vid) {
            try {
                Log.d(TAG, "onClick: " + finalOPName);
                // The screen closes only when File.delete reports success; otherwise it stays open
                // and only the result is logged.
                boolean fil = new File(finalOPName).delete();
                Log.d(TAG, "onClick: deleted " + fil);
                if (fil)
                    finish();
            } catch (Exception e) {
                Log.d(TAG, "onClick: " + e.getLocalizedMessage());
            }

        } else if (v.getId() == R.id.finishEdit) {
            finish();
        }
    }

    /**
     * Offers the output to any app that accepts video through the system share flow, using the
     * same FileProvider content URI approach as the single-app share.
     */
    private void shareVideoAll(String path) {
        try {
            File sendfile = new File(path);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "story.reels.downloader.video.easyfile.fileprovider", sendfile);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getLocalizedMessage().contains("No Activity found")) {
                Toast.makeText(getApplicationContext(), "No app found to share", Toast.LENGTH_SHORT).show();

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Returns the player to the position saved in the state object; any exception from the
            // seek is ignored.
            videoView.seekTo(videoPlayerState.getCurrentTime());
        } catch (Exception ignore) {

        }

    }


    @Override
    protected void onPause() {
        // Resets the button to the play icon so it matches a paused player when the screen
        // returns.
        playPauseButton.setImageResource(R.drawable.ic_play_24);
        super.onPause();
    }

    /**
     * Removes a video's media store entry by exact path match. If no row matches, it deletes the
     * file itself and broadcasts a scan so gallery apps drop it. The cursor is closed after either
     * branch.
     */
    public void deleteFromGallery(String filePath) {
        String where = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = {filePath};
        String[] projection = {MediaStore.Video.Media._ID};

        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor c = contentResolver.query(queryUri, projection, where, selectionArgs, null);
        if (c.moveToFirst()) {
            // deleting the media store entry
            try {
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(deleteUri, null, null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            try {
                File file = new File(filePath);
                file.delete();
                refreshGallery(filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        c.close();
    }

    public void refreshGallery(String path) {
        // The legacy scan broadcast takes a file URI and asks the media scanner to recheck that
        // path.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Crops the slice to the window drawn on the overlay and re-encodes it as mpeg4 at 15 fps. For
     * .3gp, .flv, .mov and .wmv sources, the lower-case extension is replaced with .mp4 before the
     * target name is built. The command runs only when free space in the public Movies directory
     * is at least the source size.
     */
    public void cropCommand() {
        // Must come first, because the crop filter below formats the x, y, w and h values that
        // this call computes.
        setCropPoints();
        startTime = String.valueOf(videoPlayerState.getStart() / 1000);
        endTime = String.valueOf(videoPlayerState.getDuration() / 1000);

        VideoEditActivity.this.fileName = fname;
        if (fileName.contains(".3gp") || fileName.contains(".3GP")) {
            try {
                initialTargetFile = FileUtils.getTargetFileName(this, fileName.replace(".3gp", ".mp4"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (fileName.contains(".flv") || fileName.contains(".FLV")) {
            try {
                initialTargetFile = FileUtils.getTargetFileName(this, fileName.replace(".flv", ".mp4"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (fileName.contains(".mov") || fileName.contains(".MOV")) {
            try {
                initialTargetFile = FileUtils.getTargetFileName(this, fileName.replace(".mov", ".mp4"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (fileName.contains(".wmv") || fileName.contains(".WMV")) {
            try {
                initialTargetFile = FileUtils.getTargetFileName(this, fileName.replace(".wmv", ".mp4"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                initialTargetFile = FileUtils.getTargetFileName(this, fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        targetFile = initialTargetFile;
        StatFs stat = new StatFs(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());

        // Free bytes are compared in MiB against the file size, also reduced to MiB. A
        // 52428800-byte file gives flength 51200 KiB, or 50 MiB, so at least 50 MiB must be free.
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        File lengthFile = new File(videoPlayerState.getFilename());
        flength = 0;
        flength = lengthFile.length() / 1024;
        if (bytesAvailable / (1024 * 1024) >= flength / 1024) {
            PowerManager pw = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl =

                    pw.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK:");

            // A partial wake lock keeps the CPU running; with this timeout it is released
            // automatically after ten minutes.
            wl.acquire(10 * 60 * 1000L);
            try {
                finalOPName = targetFile;
                String buildCommand;
                // Produces an ffmpeg crop filter such as crop=w=1536:h=864:x=192:y=108, with all
                // values in video pixels.
                buildCommand = "crop=w=" + wval_crop + ":h=" + hval_crop + ":x=" + xval_crop + ":y=" + yval_crop;

                String[] cmd = {"-y", "-ss", startTime, "-t", endTime, "-i", fileName, "-strict", "experimental", "-vf", buildCommand, "-r", "15", "-ab", "128k", "-vcodec", "mpeg4", "-acodec", "copy", "-b:v", "2500k", "-sample_fmt", "s16", "-ss", "0", "-t", endTime, targetFile};
                convertVideo(cmd, targetFile);
            } catch (Exception e) {
                // If building or starting the command throws, an existing target file is deleted
                // and the screen closes; otherwise only a toast is shown.
                File file = new File(targetFile);
                if (file.exists()) {
                    file.delete();
                    finish();
                } else {
                    Toast.makeText(this, "Please select any option!", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Out of Memory!......", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Slows the selected slice by stretching video timestamps and drops the audio track. The
     * factor comes from slowInt, and convertVideo uses the same factor to scale the expected
     * length for its progress bar.
     */
    public void slowMotionCommand() {

        // Values 2 to 8 are used as they are; anything else, including the default 1, becomes 2.
        float value = 2;
        if (slowInt == 2) {
            value = 2;
        } else if (slowInt == 3) {
            value = 3;
        } else if (slowInt == 4) {
            value = 4;
        } else if (slowInt == 5) {
            value = 5;
        } else if (slowInt == 6) {
            value = 6;
        } else if (slowInt == 7) {
            value = 7;
        } else if (slowInt == 8) {
            value = 8;
        }
        startTime = String.valueOf(videoPlayerState.getStart() / 1000);
        endTime = String.valueOf(videoPlayerState.getDuration() / 1000);

        this.fileName = fname;

        targetFile = FileUtils.getTargetFileName(this, fileName);
        try {

            // setpts multiplies each frame's timestamp, so a factor of 3 makes the filter
            // "setpts=3.0*PTS" and the clip three times longer. -an removes audio because it would
            // no longer match the video.
            String[] cmd = {"-y", "-ss", startTime, "-t", endTime, "-i", fileName, "-filter:v", "setpts=" + value + "*PTS", "-an", "-r", "15", "-ab", "128k", "-vcodec", "mpeg4", "-b:v", "2500k", "-sample_fmt", "s16", "-strict", "experimental", targetFile};
            Log.d(TAG, "SlowMotionCommand: " + Arrays.toString(cmd));
            finalOPName = targetFile;
            convertVideo(cmd, finalOPName);

        } catch (Exception e) {

            File file = new File(targetFile);
            if (file.exists()) {
                file.delete();
                finish();
            } else {
                Toast.makeText(this, "Please select quality", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Rotates the selected slice by rotateDegree using ffmpeg's rotate filter and copies the audio
     * stream unchanged.
     */
    public void rotateCommand() {
        startTime = String.valueOf(videoPlayerState.getStart() / 1000);
        endTime = String.valueOf(videoPlayerState.getDuration() / 1000);
        Log.e("start", startTime);
        Log.e("end", endTime);

        this.fileName = fname;

        targetFile = FileUtils.getTargetFileName(this, fileName);
        finalOPName = targetFile;
        // The filter takes radians, so degrees are converted inside the expression: 90 becomes
        // "rotate=90*PI/180".
        String buildRotateString = "rotate=" + rotateDegree + "*PI/180";
        String[] rotateCmd = {"-y", "-ss", startTime, "-t", endTime, "-i", fileName, "-filter_complex", buildRotateString, "-c:a", "copy", "-t", endTime, targetFile};
        Log.d(TAG, "rotateCommand: rotateCmd " + Arrays.toString(rotateCmd));

        convertVideo(rotateCmd, targetFile);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handler bound to the looper of the thread that constructs the activity. It runs a 50 ms
     * polling loop while the video plays, and alreadyStarted stops a second loop from being
     * started while one is already queued.
     */
    private class StateObserver extends Handler {

        private boolean alreadyStarted = false;

        private Runnable observerWork = new Runnable() {
            @Override
            public void run() {
                startVideoProgressObserving();
            }
        };

        /**
         * Queues one poll unless one is already pending; both playOrPause and the delayed runnable
         * come in here.
         */
        private void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            alreadyStarted = false;
            seek_bar.videoPlayingProgress(videoView.getCurrentPosition());

            if (videoView.isPlaying() && videoView.getCurrentPosition() < seek_bar.getRightProgress()) {
                postDelayed(observerWork, 50);
            } else {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseButton.setImageResource(R.drawable.ic_play_24);
                }
                seek_bar.setSliceBlocked(false);
                seek_bar.removeVideoStatusThumb();
            }
        }
    }

}
