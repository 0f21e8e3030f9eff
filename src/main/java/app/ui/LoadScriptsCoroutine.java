/*
 * Reads script text from the app's external documents directory into fields of a BrowserFragment.
 * create builds a fresh instance around the same fragment, invoke runs it once, and invokeSuspend
 * does all file work synchronously without suspending. Each of five recognised file names fills
 * one fragment field, and files with any other name are ignored. A field keeps its earlier value
 * when its file is absent, so a missing script leaves no trace. Nothing happens at all when the
 * fragment has no context or storage is unavailable.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import files.ScriptFileFilter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class LoadScriptsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment fragment;

    public LoadScriptsCoroutine(BrowserFragment browserFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = browserFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadScriptsCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadScriptsCoroutine loadScriptsCoroutine = (LoadScriptsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadScriptsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        File[] fileArrListFiles;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getContext returns null once the fragment is detached, and then nothing is read.
        Context context = this.fragment.getContext();
        if (context != null) {
            // getExternalFilesDir can return null when shared storage is not available; that case
            // is skipped as well.
            File fileExternalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (fileExternalFilesDir != null) {
                // The result of mkdir is not used; the exists and isDirectory test that follows
                // catches a failed creation.
                if (!fileExternalFilesDir.exists()) {
                    fileExternalFilesDir.mkdir();
                }
                // listFiles returns null on an I/O error or when the path is not a directory, so
                // the null result is tested in the same condition. ScriptFileFilter decides which
                // entries come back.
                if (fileExternalFilesDir.exists() && fileExternalFilesDir.isDirectory() && (fileArrListFiles = fileExternalFilesDir.listFiles(new ScriptFileFilter(4))) != null) {
                    // filterNotNull builds a new list with the null entries removed before
                    // looping.
                    for (File file : ArraysKt.filterNotNull(fileArrListFiles)) {
                        String name = file.getName();
                        if (name != null) {
                            // Names are matched exactly and case-sensitively, so a file whose name
                            // differs only in case is skipped. Each match is read whole as UTF-8
                            // and replaces the field's value; a read error throws out of
                            // invokeSuspend and stops the remaining files.
                            switch (name) {
                                case "xnxx.js":
                                    this.fragment.mediaThumb = FilesKt.readText(file, Charsets.UTF_8);
                                    break;
                                case "common.js":
                                    this.fragment.lastReferer = FilesKt.readText(file, Charsets.UTF_8);
                                    break;
                                case "xvideos.js":
                                    this.fragment.downloadFolder = FilesKt.readText(file, Charsets.UTF_8);
                                    break;
                                case "xhamster.js":
                                    this.fragment.mediaType = FilesKt.readText(file, Charsets.UTF_8);
                                    break;
                                case "youporn.js":
                                    this.fragment.mediaTitle = FilesKt.readText(file, Charsets.UTF_8);
                                    break;
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
