/*
 * Base for restricted-suspension continuations: construction rejects a non-null completion whose
 * context is not j.t, and getContext returns j.t whatever the completion held.
 */
package F9;

import D9.j;

public abstract class h_2 extends a_2 {
    public h_2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != j.t) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return j.t;
    }
}
