// Stand-in for easyfilepicker (com.easyfilepicker): file helpers.
package com.easyfilepicker;

import java.text.DecimalFormat;

public final class FileUtils {
    private FileUtils() {}

    /** A byte count for people: "0 B", "532 B", "1.2 KB", "3.45 MB"... */
    public static String getReadableFileSize(int size) {
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
