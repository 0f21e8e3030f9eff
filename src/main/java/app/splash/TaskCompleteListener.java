/*
 * Resumes a waiting coroutine when a Play services Task completes, so suspending code can await
 * the task. Kind 0 looks at isSuccessful first and turns a failure without an exception into a
 * generic one. Any other kind looks at the exception first, cancels the continuation for a
 * canceled task, and otherwise resumes with the result.
 */
package app.splash;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;
    public final CancellableContinuation continuation;

    public TaskCompleteListener(CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onComplete(Task task) {
        CancellableContinuation cancellableContinuation;
        Object result;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    cancellableContinuation = this.continuation;
                    result = task.getResult();
                } else {
                    Exception exception = task.getException();
                    // Canceled tasks report no exception, so under kind 0 they resume with this
                    // Task failed error instead of cancelling.
                    if (exception == null) {
                        exception = new Exception("Task failed");
                    }
                    cancellableContinuation = this.continuation;
                    // createFailure wraps the exception so that resumeWith makes it rethrow at the
                    // suspension point.
                    result = ResultKt.createFailure(exception);
                }
                cancellableContinuation.resumeWith(result);
                return;
            default:
                Exception error = task.getException();
                CancellableContinuation pending = this.continuation;
                if (error != null) {
                    pending.resumeWith(ResultKt.createFailure(error));
                    return;
                } else if (task.isCanceled()) {
                    // Cancelling with a null cause hands the waiting coroutine a plain
                    // CancellationException.
                    pending.cancel(null);
                    return;
                } else {
                    pending.resumeWith(task.getResult());
                    return;
                }
        }
    }
}
