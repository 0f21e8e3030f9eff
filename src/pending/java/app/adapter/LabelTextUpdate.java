/*
 * Holds a VideoViewHolder and a string fixed at construction, and writes the string into the same
 * fourth text view that CaptionTextUpdate uses. create gives each continuation its own copy, and
 * invoke runs the body immediately. The body rethrows a failed result, sets the text and finishes
 * without suspending.
 */
package app.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine body that shows the given text in the video holder's fourth view.
public final class LabelTextUpdate extends SuspendLambda implements Function2 {
    public final VideoViewHolder holder;
    public final String text;

    public LabelTextUpdate(VideoViewHolder videoViewHolder, String text, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.holder = videoViewHolder;
        this.text = text;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelTextUpdate(holder, text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LabelTextUpdate labelTextUpdate = (LabelTextUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        labelTextUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // On a failed resume the exception is rethrown and the text view keeps its old text.
        ResultKt.throwOnFailure(result);
        ((AppCompatTextView) holder.binding.fourth).setText(text);
        return Unit.INSTANCE;
    }
}
