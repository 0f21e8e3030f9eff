package utils;

import android.os.Handler;
import android.os.Looper;

import async.AsyncContext;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * Runs a task off the main thread with its receiver (doAsync), and posts a follow-up step back to
 * the main thread (uiThread). A task's exception is printed and goes no further.
 */
public final class ExecutorUtils {
    private static final ExecutorService executor =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ExecutorUtils() {
    }

    public static <T> Future<?> execute(T receiver, final Function1<? super AsyncContext<T>, ?> task) {
        final AsyncContext<T> context = new AsyncContext<>(new WeakReference<>(receiver));
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.invoke(context);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public static <T> Future<?> launch(T receiver, Function1<? super AsyncContext<T>, ?> task) {
        return execute(receiver, task);
    }

    public static <T> Future<?> runInBackground(T receiver, Function1<? super AsyncContext<T>, ?> task) {
        return execute(receiver, task);
    }

    /**
     * Runs f with the receiver on the main thread: at once when already there, otherwise posted.
     * Returns false, and runs nothing, when the receiver has been collected.
     */
    public static <T> boolean uiThread(AsyncContext<T> context, final Function1<? super T, ?> f) {
        final T receiver = context.weakRef.get();
        if (receiver == null) {
            return false;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            f.invoke(receiver);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    f.invoke(receiver);
                }
            });
        }
        return true;
    }
}
