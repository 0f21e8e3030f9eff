/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer: every onChanged value goes
 * unchanged to the delegate's invoke. It also implements FunctionAdapter, and equals and hashCode
 * defer to the wrapped function. So two wrappers around the same function compare equal and hash
 * alike, and collections that look observers up by equals treat them as one. Kind only chooses the
 * cast applied before each call; every branch uses the same field, so kinds differ only in which
 * cast may fail.
 */
package app.splash;

import app.actions2.ObserverCallback;
import app.download.ui.SheetCallback;
import app.download.ui.DispatchLambda;
import app.download.ui.DownloadResultHandler;
import app.download.ui.VideoListUpdater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import app.ui.BookmarkObserver;

// Observer that hands each value to the wrapped function; kind tells which function type it holds.
public final class DelegatingObserver implements androidx.lifecycle.Observer, FunctionAdapter {
    /**
     * Values 0 to 9 have their own cast, and any other value takes the default BookmarkObserver
     * cast. Kinds 2, 3 and 8 share the ObserverCallback cast and kinds 7 and 9 share
     * DispatchLambda, so the kinds within each group behave the same.
     */
    public final int kind;
    /**
     * The wrapped function, which is also the identity used by equals and hashCode. If its runtime
     * type does not match the cast for kind, each of the four methods throws ClassCastException on
     * first use.
     */
    public final Function1 delegate;

    /**
     * The delegate is not checked for null here. With a null delegate, onChanged and hashCode
     * throw NullPointerException, and so does equals once the other object passes its type checks.
     */
    public DelegatingObserver(int i, Function1 function1) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((ActionDispatcher) this.delegate).invoke(obj);
                return;
            case 1:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 2:
                ((ObserverCallback) this.delegate).invoke(obj);
                return;
            case 3:
                ((ObserverCallback) this.delegate).invoke(obj);
                return;
            case 4:
                ((SheetCallback) this.delegate).invoke(obj);
                return;
            case 5:
                ((DownloadResultHandler) this.delegate).invoke(obj);
                return;
            case 6:
                ((VideoListUpdater) this.delegate).invoke(obj);
                return;
            case 7:
                ((DispatchLambda) this.delegate).invoke(obj);
                return;
            case 8:
                ((ObserverCallback) this.delegate).invoke(obj);
                return;
            case 9:
                ((DispatchLambda) this.delegate).invoke(obj);
                return;
            default:
                ((BookmarkObserver) this.delegate).invoke(obj);
                return;
        }
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (ActionDispatcher) this.delegate;
            case 1:
                return (Function1) this.delegate;
            case 2:
                return (ObserverCallback) this.delegate;
            case 3:
                return (ObserverCallback) this.delegate;
            case 4:
                return (SheetCallback) this.delegate;
            case 5:
                return (DownloadResultHandler) this.delegate;
            case 6:
                return (VideoListUpdater) this.delegate;
            case 7:
                return (DispatchLambda) this.delegate;
            case 8:
                return (ObserverCallback) this.delegate;
            case 9:
                return (DispatchLambda) this.delegate;
            default:
                return (BookmarkObserver) this.delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ActionDispatcher) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((Function1) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ObserverCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ObserverCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((SheetCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((DownloadResultHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((VideoListUpdater) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((DispatchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 8:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ObserverCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((DispatchLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((BookmarkObserver) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((ActionDispatcher) this.delegate).hashCode();
            case 1:
                return ((Function1) this.delegate).hashCode();
            case 2:
                return ((ObserverCallback) this.delegate).hashCode();
            case 3:
                return ((ObserverCallback) this.delegate).hashCode();
            case 4:
                return ((SheetCallback) this.delegate).hashCode();
            case 5:
                return ((DownloadResultHandler) this.delegate).hashCode();
            case 6:
                return ((VideoListUpdater) this.delegate).hashCode();
            case 7:
                return ((DispatchLambda) this.delegate).hashCode();
            case 8:
                return ((ObserverCallback) this.delegate).hashCode();
            case 9:
                return ((DispatchLambda) this.delegate).hashCode();
            default:
                return ((BookmarkObserver) this.delegate).hashCode();
        }
    }
}
