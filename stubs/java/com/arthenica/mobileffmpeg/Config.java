// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): return codes, the statistics callback and the
// output of the last run.
package com.arthenica.mobileffmpeg;

import android.util.Log;

public class Config {
    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile StatisticsCallback statisticsCallback;
    private static volatile String lastCommandOutput = "";

    private Config() {}

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void resetStatistics() {
        lastCommandOutput = "";
    }

    /** Writes what ffmpeg printed in the last run to the log at this priority. */
    public static void printLastCommandOutput(int logPriority) {
        for (String line : lastCommandOutput.split("\n")) Log.println(logPriority, TAG, line);
    }

    static void statistics(Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) callback.apply(statistics);
    }

    static void lastCommandOutput(String output) {
        lastCommandOutput = output;
    }
}
