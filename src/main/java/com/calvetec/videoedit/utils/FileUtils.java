package com.calvetec.videoedit.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Output names for edited videos: the source's name with a time stamp, in Movies/VideoEditor
 * (the folder whose free space VideoEditActivity checks).
 */
public class FileUtils {
    public static String getTargetFileName(Context context, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoEditor");
        dir.mkdirs();
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : ".mp4";
        return new File(dir, base + "_" + System.currentTimeMillis() + ext).getAbsolutePath();
    }
}
