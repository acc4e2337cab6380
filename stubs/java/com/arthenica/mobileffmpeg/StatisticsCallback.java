// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): told as a run reports its progress.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
