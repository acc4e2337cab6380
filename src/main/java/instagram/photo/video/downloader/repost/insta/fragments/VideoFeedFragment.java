/*
 * Hosts a VideoFeed view inflated from fragment_video_feed and forwards lifecycle and popup calls
 * to it. The host records tab selection through setVideoTabSelected; onResume passes true to
 * setIsVideoFeedsVisible only when that flag is set, while onPause always passes false.
 */
package instagram.photo.video.downloader.repost.insta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calvetec.newsfeedsdk.customview.VideoFeed;

import instagram.photo.video.downloader.repost.insta.R;

public class VideoFeedFragment extends Fragment {
    private VideoFeed videoFeed;
    /**
     * Defaults to false, so a resume before the host calls setVideoTabSelected passes nothing to
     * setIsVideoFeedsVisible.
     */
    private boolean isVideoTabSelected= false;
    private boolean isFirst = true;

    public VideoFeedFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return  getLayoutInflater().inflate(R.layout.fragment_video_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // videoFeed stays null until this runs, which is why onResume and showPersonalizePopup
        // check it first.
        videoFeed = view.findViewById(R.id.video_feed);
    }

    @Override
    public void onPause() {
        super.onPause();
        setIsVideoFeedsVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoFeed != null) {
            videoFeed.onResume();
        }
        if(isVideoTabSelected())
            setIsVideoFeedsVisible(true);
    }

    public void showPersonalizePopup(){
        if (videoFeed != null) {
            videoFeed.showPersonalizePopup();
        }
    }

    public boolean isVideoTabSelected() {
        return isVideoTabSelected;
    }

    public void setVideoTabSelected(boolean videoTabSelected) {
        isVideoTabSelected = videoTabSelected;
    }

    public void setIsVideoFeedsVisible(boolean isVideoFeedsVisible) {
    }


}
