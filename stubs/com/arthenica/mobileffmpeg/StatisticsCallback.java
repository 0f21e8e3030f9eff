// Stand-in for com.arthenica.mobileffmpeg.StatisticsCallback (mobile-ffmpeg, not obtainable here).
// No execution runs in this build, so it is never called.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
