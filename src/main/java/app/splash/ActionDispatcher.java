package app.splash;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

import app.ui.AudioExtractionJob;
import app.ui.SearchResultsFragment;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * An answer handler built with three values and a kind. 6: the search results' "save as audio"
 * question (first = the fragment, second = the output file, third = the name holder); the answer
 * is handed to AudioExtractionJob, which writes the audio and records it.
 */
public final class ActionDispatcher implements Function1<Object, Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActionDispatcher(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object answer) {
        switch (this.kind) {
            case 6: {
                SearchResultsFragment fragment = (SearchResultsFragment) this.first;
                boolean replaceOriginal = Boolean.TRUE.equals(answer);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new AudioExtractionJob(fragment, (File) this.second, replaceOriginal, (Ref.ObjectRef) this.third, null));
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
