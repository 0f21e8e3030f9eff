/*
 * Click handler for the PinLockFragment screen that picks its action from kind and reads and
 * writes the fragment's state through the login form binding. Kinds 0 to 4 open settings behind a
 * click debounce, toggle select-all, dispatch an action on the selection, switch to a recovery
 * form, and reset the attempt count before posting two delayed tasks. Any other kind saves the
 * setup chosen in the type spinner. The fields touched here, such as timestamp, the selection
 * lists and attemptCount, live on the fragment, so every listener built on the same fragment sees
 * the same values.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.teldeto.allsocial.fastsave.activity.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import ads.DownloadUtils;
import app.actions.FlagActionRunnable;
import app.splash.ActionDispatcher;
import ui.layout.LoginFormBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 to 4 takes the default branch.
     */
    public final int kind;
    public final LoginFormBinding binding;
    public final PinLockFragment fragment;

    /**
     * Always builds a kind-5 listener, which takes the default branch driven by the type spinner.
     */
    public ActionClickListener(LoginFormBinding loginFormBinding, PinLockFragment homeFragment) {
        this.kind = 5;
        this.binding = loginFormBinding;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // elapsedRealtime counts from boot and does not follow wall-clock changes, so the
                // debounce ignores clock adjustments.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PinLockFragment fragment = this.fragment;
                // ignore clicks that come faster than the retry delay
                if (elapsedRealtime - fragment.timestamp > fragment.retryDelay) {
                    SettingsFragment settingsFragment = new SettingsFragment();
                    LoginFormBinding binding = this.binding;
                    binding.fragmentContainer.setVisibility(0);
                    binding.contentLayout.setVisibility(8);
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity;
                    // The settings fragment is loaded only when the host is MainActivity;
                    // otherwise the container is still shown and the content hidden, but nothing
                    // is loaded into it.
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        DownloadUtils.loadWebFragment(mainActivity, binding.fragmentContainer, settingsFragment, true, "addprivate", "loadAddPrivate");
                    }
                    // Taken after loading, so the next accepted click must come more than
                    // retryDelay after this load finished.
                    fragment.timestamp = SystemClock.elapsedRealtime();
                }
                return;
            }
            case 1: {
                PinLockFragment fragment = this.fragment;
                // With no items, the branch shows a short toast instead (duration 0 is
                // LENGTH_SHORT).
                if (!fragment.allItems.isEmpty()) {
                    ArrayList selected = fragment.selected;
                    selected.clear();
                    // The flag flips and selected is rebuilt from empty: with 5 items and the flag
                    // false, selected becomes all 5 and the title shows 5; a second click leaves
                    // it empty and the title shows 0.
                    boolean wasAllSelected = fragment.allSelected;
                    fragment.allSelected = !wasAllSelected;
                    if (!wasAllSelected) {
                        selected.addAll(fragment.allItems);
                    }
                    this.binding.toolbar.setTitle(selected.size() + " " + fragment.getString(2132017771));
                    // The adapter gets the new flag, so its rows match the selection.
                    fragment.getAdapter().setAllSelected(fragment.allSelected);
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    String string = fragment.getString(2132017718);
                    Toast.makeText(activity, string, 0).show();
                }
                return;
            }
            case 2: {
                PinLockFragment fragment = this.fragment;
                // Works on a list made by z9.i.u0 from selected, and does nothing when that list
                // is empty.
                ArrayList selection = z9.i.u0(fragment.selected);
                if (selection.size() > 0) {
                    ActionDispatcher actionDispatcher = new ActionDispatcher(fragment, selection, this.binding, 5);
                    Activity activity = fragment.getActivity();
                    // The dispatcher runs only while the fragment is added and not detached and
                    // the activity is alive; exceptions are printed rather than rethrown.
                    if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                actionDispatcher.invoke(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 3: {
                PinLockFragment fragment = this.fragment;
                // Leaving the lockout also clears the typed password before choosing which
                // recovery form to show.
                fragment.isLockedOut = false;
                LoginFormBinding binding = this.binding;
                binding.toolbar.setTitle(fragment.getString(2132017425));
                binding.lockLayout.setVisibility(8);
                TextInputEditText textInputEditText = binding.passwordInput;
                textInputEditText.setText("");
                // The form depends on the passwordRetrieveType preference; any value other than
                // QuestionAnswer, including the empty default, shows the password form.
                boolean isQuestionAnswer = Objects.equals(fragment.getPrefs().preferences.getString("passwordRetrieveType", ""), "QuestionAnswer");
                TextView textView = binding.hintText;
                View passwordLayout = binding.passwordLayout;
                View answerInput = binding.answerInput;
                View answerLayout = binding.answerLayout;
                View recoveryLayout = binding.recoveryLayout;
                AppCompatTextView questionText = binding.questionText;
                if (isQuestionAnswer) {
                    recoveryLayout.setVisibility(0);
                    answerLayout.setVisibility(0);
                    answerInput.setVisibility(0);
                    questionText.setVisibility(0);
                    passwordLayout.setVisibility(8);
                    // Shows the stored forgetQuestion after a Q. prefix; an unset question shows
                    // just the prefix.
                    questionText.setText("Q. " + fragment.getPrefs().preferences.getString("forgetQuestion", ""));
                    textView.setText(fragment.getString(2132017433));
                } else {
                    textView.setText(fragment.getString(2132017339));
                    recoveryLayout.setVisibility(0);
                    passwordLayout.setVisibility(0);
                    answerInput.setVisibility(8);
                    questionText.setVisibility(8);
                    answerLayout.setVisibility(8);
                    // Focus is requested before the keyboard is shown so it opens on the password
                    // field; flag 1 is InputMethodManager.SHOW_IMPLICIT, and a missing context or
                    // service skips the keyboard.
                    textInputEditText.requestFocus();
                    Context context = fragment.getContext();
                    InputMethodManager inputMethodManager = null;
                    Object systemService;
                    if (context != null) {
                        systemService = context.getSystemService("input_method");
                    } else {
                        systemService = null;
                    }
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(textInputEditText, 1);
                    }
                }
                return;
            }
            case 4: {
                PinLockFragment fragment = this.fragment;
                // Both runnables are posted with the same 300 ms delay on the main looper, so they
                // run in posting order after the fields here are set.
                fragment.hasSelection = true;
                fragment.attemptCount = 0;
                new Handler(Looper.getMainLooper()).postDelayed(new BannerInfo(7, this.binding, fragment), 300L);
                new Handler(Looper.getMainLooper()).postDelayed(new FlagActionRunnable(3, fragment, false), 300L);
                return;
            }
            default: {
                int selectedItemPosition = this.binding.typeSpinner.getSelectedItemPosition();
                PinLockFragment fragment = this.fragment;
                // Spinner position 1 calls markPermissionsGranted; every other position, including
                // none selected (-1), calls saveSecurityQuestion.
                if (selectedItemPosition == 1) {
                    fragment.markPermissionsGranted();
                } else {
                    fragment.saveSecurityQuestion();
                }
                return;
            }
        }
    }

    /**
     * General constructor; kind picks the onClick branch.
     */
    public ActionClickListener(PinLockFragment homeFragment, LoginFormBinding loginFormBinding, int n10) {
        this.kind = n10;
        this.fragment = homeFragment;
        this.binding = loginFormBinding;
    }
}
