package com.calvetec.videoedit.model;

/**
 * The file being edited and the selected slice, in milliseconds; kept across configuration
 * changes by VideoEditActivity.
 */
public class VideoPlayerState {
    private String filename;
    private int start;
    private int stop;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    /** Length of the selected slice. */
    public int getDuration() {
        return stop - start;
    }

    /** The player goes back to the start of the slice. */
    public int getCurrentTime() {
        return start;
    }
}
