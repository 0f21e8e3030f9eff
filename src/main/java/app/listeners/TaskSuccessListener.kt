package app.listeners

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a Kotlin callback (the Firestore reads and writes of the
 * app-suggestion save). kind only tells the call sites apart: 0 and 1 the counter update and
 * create, 2 the "Others" read, 3 the counter read.
 */
class TaskSuccessListener(val callback: Function1<Any?, Any?>, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
