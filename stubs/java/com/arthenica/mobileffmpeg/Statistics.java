// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): progress of a run, read from ffmpeg's status line.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    /** Position in the output written so far, in milliseconds. */
    public int getTime() { return time; }
}
