package async;

import java.lang.ref.WeakReference;

/**
 * What a background task started by ExecutorUtils receives: a weak reference to the receiver it
 * was started on, so ExecutorUtils.uiThread can skip the UI step once the receiver is gone.
 */
public final class AsyncContext<T> {
    public final WeakReference<T> weakRef;

    public AsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
