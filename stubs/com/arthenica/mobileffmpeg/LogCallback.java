// Stand-in for com.arthenica.mobileffmpeg.LogCallback (mobile-ffmpeg, not obtainable here).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
