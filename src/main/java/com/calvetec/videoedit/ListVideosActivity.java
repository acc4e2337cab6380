/*
 * Queries the media store for videos, newest first, and shows their display names in a list; a tap
 * opens VideoEditActivity with that video's file path as extra "path". Two lists filled side by
 * side keep each video's name and path at the same index.
 */
package com.calvetec.videoedit;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import instagram.photo.video.downloader.repost.insta.utils.BaseSplitActivity;

import java.util.ArrayList;

/**
 * The video editor's entry: lists the device's videos, newest first; a tap opens
 * VideoEditActivity on that file.
 */
public class ListVideosActivity extends BaseSplitActivity {
    /**
     * Filled in step with names, so index i in both lists is the same video; the adapter shows
     * names while the click handler reads paths.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_videos);
        ListView listView = findViewById(R.id.video_list);
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        // try-with-resources closes the cursor; if the query throws a SecurityException both lists
        // stay empty and the screen shows an empty list.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once; columns 0 and 1 follow the projection order,
            // DATA then DISPLAY_NAME.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                names.add(cursor.getString(1));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The clicked row's position indexes paths directly because both lists share one order.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, VideoEditActivity.class).putExtra("path", paths.get(position))));
    }
}
