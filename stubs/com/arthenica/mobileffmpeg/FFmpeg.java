// Stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg, not obtainable here). There are no
// FFmpeg native libraries in this build, so no command can run: each execution is answered on the
// main thread with a failure return code (or RETURN_CODE_CANCEL when it was cancelled first), and
// the log callback is told why.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    /** The return code of an execution that could not run. */
    static final int RETURN_CODE_UNAVAILABLE = 1;

    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    private static final Set<Long> pending = new HashSet<>();
    private static final Set<Long> cancelled = new HashSet<>();

    private FFmpeg() {
    }

    /** Queues the command and returns its execution id; the callback gets the return code. */
    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = executionIdCounter.incrementAndGet();
        synchronized (pending) {
            pending.add(executionId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean wasCancelled;
            synchronized (pending) {
                pending.remove(executionId);
                wasCancelled = cancelled.remove(executionId);
            }
            int returnCode = wasCancelled ? Config.RETURN_CODE_CANCEL : RETURN_CODE_UNAVAILABLE;
            if (!wasCancelled) {
                String text = "FFmpeg is not available in this build; not run: ffmpeg " + String.join(" ", arguments);
                Log.w("mobile-ffmpeg", text);
                Config.log(new LogMessage(executionId, text));
            }
            if (executeCallback != null) {
                executeCallback.apply(executionId, returnCode);
            }
        });
        return executionId;
    }

    /** Cancels every execution that has not finished. */
    public static void cancel() {
        synchronized (pending) {
            cancelled.addAll(pending);
        }
    }

    public static void cancel(long executionId) {
        synchronized (pending) {
            if (pending.contains(executionId)) {
                cancelled.add(executionId);
            }
        }
    }
}
