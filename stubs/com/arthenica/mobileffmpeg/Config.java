// Stand-in for com.arthenica.mobileffmpeg.Config (mobile-ffmpeg, not obtainable here): the return
// codes and the log and statistics callbacks. No execution runs in this build (see FFmpeg), so
// statistics never come; the log callback gets the reason each execution failed.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile LogCallback logCallbackFunction;
    private static volatile StatisticsCallback statisticsCallbackFunction;

    private Config() {
    }

    public static void enableLogCallback(LogCallback logCallback) {
        logCallbackFunction = logCallback;
    }

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        statisticsCallbackFunction = statisticsCallback;
    }

    static void log(LogMessage message) {
        LogCallback callback = logCallbackFunction;
        if (callback != null) {
            callback.apply(message);
        }
    }
}
