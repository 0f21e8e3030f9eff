/*
 * Continuation base that carries a coroutine context and lazily wraps itself for interception. The
 * context comes from the constructor, or from the completion when only that is given. intercepted
 * looks up the element under D9.e_2.t and caches a ca.h_2 built from it and this, or this itself
 * when there is none. releaseIntercepted undoes that cache and leaves b_2.t in the field, so a
 * later intercepted call returns b_2.t rather than building a new wrapper.
 */
package F9;

import kotlin.jvm.internal.Intrinsics;
import X9.k_2;
import X9.y_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class c_2 extends a_2 {
    private final kotlin.coroutines.CoroutineContext _context;
    private transient kotlin.coroutines.Continuation<Object> intercepted;

    public c_2(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        // A null context, as when the one-argument constructor gets a null completion, makes
        // checkNotNull throw here.
        kotlin.coroutines.CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final kotlin.coroutines.Continuation<Object> intercepted() {
        kotlin.coroutines.Continuation continuation = this.intercepted;
        if (continuation == null) {
            D9.f_2 interceptor = (D9.f_2) getContext().f(D9.e_2.t);
            if (interceptor != null) {
                continuation = new ca.h_2((y_2) interceptor, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        kotlin.coroutines.Continuation<Object> continuation = this.intercepted;
        // Nothing to release when intercepted was never called or resolved to this.
        if (continuation != null && continuation != this) {
            D9.g_2 element = getContext().f(D9.e_2.t);
            Intrinsics.checkNotNull(element);
            ca.h_2 dispatchedContinuation = (ca.h_2) continuation;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // busy-wait until the state leaves the ca.a_2.d marker
            do {
                atomicReferenceFieldUpdater = ca.h_2.A;
            } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == ca.a_2.d);
            // After the wait the state is read again, and only a k_2 found there has o called on
            // it.
            Object obj = atomicReferenceFieldUpdater.get(dispatchedContinuation);
            k_2 cancellableContinuation = null;
            if (obj instanceof k_2) {
                cancellableContinuation = (k_2) obj;
            }
            if (cancellableContinuation != null) {
                cancellableContinuation.o();
            }
        }
        this.intercepted = b_2.t;
    }

    public c_2(kotlin.coroutines.Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
}
