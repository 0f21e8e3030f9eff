/*
 * Reacts to each edit of a search field in a BrowserFragment by running an ActionDispatcher action
 * with code 2, built from the fragment, the changed text and the stored view. Only onTextChanged
 * does any work; the before and after callbacks are empty.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.splash.ActionDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final BrowserFragment fragment;
    public final View view;

    public SearchTextWatcher(BrowserFragment browserFragment, View view) {
        this.fragment = browserFragment;
        this.view = view;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A new dispatcher is built on every change and captures the text as it stands at that
        // moment.
        Function1 function1ActionDispatcher = new ActionDispatcher(this.fragment, charSequence, this.view, 2);
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Activity activity = fragment.getActivity();
        // The action runs only while the fragment is added and not detached and its activity is
        // alive; any exception it throws is printed and swallowed, so typing never crashes on it.
        if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
            try {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    function1ActionDispatcher.invoke(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
