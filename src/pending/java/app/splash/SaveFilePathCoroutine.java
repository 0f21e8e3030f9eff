/*
 * Coroutine body that passes the absolute path of the held file to the activity's view model
 * through setFilePath. It finishes without suspending; invoke builds a fresh instance with create,
 * runs it at once and returns Unit.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.instagram.DownloadViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.File;

public final class SaveFilePathCoroutine extends SuspendLambda implements Function2 {
    public final ShowWhatsappData activity;
    public final File file;

    public SaveFilePathCoroutine(ShowWhatsappData showWhatsappData, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = showWhatsappData;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its first argument and copies both fields into an instance bound to the
        // new continuation.
        return new SaveFilePathCoroutine(this.activity, this.file, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        SaveFilePathCoroutine saveFilePathCoroutine = (SaveFilePathCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        saveFilePathCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = ShowWhatsappData.defaultPosition;
        DownloadViewModel viewModel = this.activity.getViewModel();
        // For a relative file, getAbsolutePath resolves it against the current working directory.
        // java.io.File returns a non-null string here, so the check below does not throw.
        String absolutePath = this.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        viewModel.setFilePath(absolutePath);
        return Unit.INSTANCE;
    }
}
