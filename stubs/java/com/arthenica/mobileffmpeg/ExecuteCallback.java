// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): told on the main thread when a run ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
