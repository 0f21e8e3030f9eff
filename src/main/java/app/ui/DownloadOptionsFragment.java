/*
 * Shows a form with a URL input, eight checkboxes and a download button, and wires their listeners
 * to this fragment. onCreateView inflates the layout and builds the binding, failing fast if a
 * required child is absent. onViewCreated then reads the "url" argument and attaches the click and
 * text listeners. resetInputs unchecks the boxes and empties the input. dismiss either finishes
 * the host activity or pops this fragment, depending on the url argument. Every helper null-checks
 * binding, so calls made before the view exists do nothing.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.teldeto.allsocial.fastsave.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.click.ActionClickListener;
import app.splash.ClickHandler;
import app.splash.TextWatcherAdapter;
import ui.layout.DownloadOptionsBinding;

public final class DownloadOptionsFragment extends Fragment {
    /**
     * Set only in onCreateView and null until then, which is why every access in this class is
     * guarded.
     */
    public DownloadOptionsBinding binding;
    public long timestamp;
    public final int delayMs = 1000;
    /**
     * Defaults to "no" and is replaced in onViewCreated; only the exact value "yes" makes dismiss
     * finish the activity.
     */
    public String url = "no";

    // Unchecks every option and clears the text input.
    public static final void resetInputs(DownloadOptionsFragment fragment) {
        // The method is static and takes the fragment, so listener objects that hold a fragment
        // reference can call it. binding is re-read and null-checked for each control, so a
        // missing view or a null binding skips only that one step.
        DownloadOptionsBinding binding = fragment.binding;
        if (binding != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding.firstCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding2 = fragment.binding;
        if (binding2 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding2.eighthCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding3 = fragment.binding;
        if (binding3 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding3.fifthCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding4 = fragment.binding;
        if (binding4 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding4.seventhCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding5 = fragment.binding;
        if (binding5 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding5.fourthCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding6 = fragment.binding;
        if (binding6 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding6.thirdCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding7 = fragment.binding;
        if (binding7 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding7.secondCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding8 = fragment.binding;
        if (binding8 != null) {
            MaterialCheckBox checkBox = (MaterialCheckBox) binding8.sixthCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
        }
        DownloadOptionsBinding binding9 = fragment.binding;
        if (binding9 != null) {
            // Focus is dropped from the input first. Setting the text to empty afterwards also
            // notifies any TextWatcher attached in onViewCreated.
            AppCompatEditText editText = (AppCompatEditText) binding9.urlInput;
            if (editText != null) {
                editText.clearFocus();
            }
        }
        DownloadOptionsBinding binding10 = fragment.binding;
        if (binding10 != null) {
            AppCompatEditText editText = (AppCompatEditText) binding10.urlInput;
            if (editText != null) {
                editText.setText("");
            }
        }
    }

    public final void dismiss() {
        // areEqual is null-safe and exact, so a url of "YES" or "null" takes the fragment-removal
        // branch.
        if (!Intrinsics.areEqual(this.url, "yes")) {
            // Only a MainActivity host is handled; any other host, or no host, makes this branch
            // do nothing.
            FragmentActivity fragmentActivity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
            if (fragmentActivity != null) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // With an empty back stack nothing is removed and the fragment stays. When entries
                // exist, the removal is committed with state loss allowed, which avoids the
                // exception a plain commit throws after the activity has saved its state, and the
                // top entry is then popped.
                if (supportFragmentManager.getBackStackEntryCount() > 0) {
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commitAllowingStateLoss();
                    // popBackStack is asynchronous, so the pop runs after this method returns,
                    // together with the queued removal.
                    supportFragmentManager.popBackStack();
                }
            }
        } else {
            // With url "yes" the whole host activity is finished rather than just this fragment; a
            // detached fragment has no activity, and then nothing happens.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned root itself.
        View inflate = inflater.inflate(2131558544, container, false);
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int i = 2131362007;
        // findChildViewById searches the descendants of the inflated root by ID and returns null
        // rather than throwing when none matches.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362007);
        if (materialButton != null) {
            i = 2131362036;
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362036);
            if (materialCheckBox != null) {
                i = 2131362038;
                MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362038);
                if (materialCheckBox2 != null) {
                    i = 2131362041;
                    MaterialCheckBox materialCheckBox3 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362041);
                    if (materialCheckBox3 != null) {
                        i = 2131362042;
                        MaterialCheckBox materialCheckBox4 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362042);
                        if (materialCheckBox4 != null) {
                            i = 2131362043;
                            MaterialCheckBox materialCheckBox5 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362043);
                            if (materialCheckBox5 != null) {
                                i = 2131362044;
                                MaterialCheckBox materialCheckBox6 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362044);
                                if (materialCheckBox6 != null) {
                                    i = 2131362045;
                                    MaterialCheckBox materialCheckBox7 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362045);
                                    if (materialCheckBox7 != null) {
                                        i = 2131362046;
                                        MaterialCheckBox materialCheckBox8 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131362046);
                                        if (materialCheckBox8 != null) {
                                            i = 2131362084;
                                            // The constraint layout, both linear layouts and two
                                            // of the three text views are only checked for
                                            // presence. The binding keeps the root, the button,
                                            // the eight checkboxes, the input, the image view and
                                            // the second text view found.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362084);
                                            if (constraintLayout != null) {
                                                i = 2131362212;
                                                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131362212);
                                                if (appCompatEditText != null) {
                                                    i = 2131362272;
                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362272);
                                                    if (appCompatImageView != null) {
                                                        i = 2131362555;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362555);
                                                        if (linearLayout != null) {
                                                            i = 2131362572;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362572);
                                                            if (linearLayout2 != null) {
                                                                i = 2131363102;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363102);
                                                                if (appCompatTextView != null) {
                                                                    i = 2131363176;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363176);
                                                                    if (appCompatTextView2 != null) {
                                                                        i = 2131363207;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363207);
                                                                        if (appCompatTextView3 != null) {
                                                                            this.binding = new DownloadOptionsBinding((ConstraintLayout) inflate, materialButton, materialCheckBox, materialCheckBox2, materialCheckBox3, materialCheckBox4, materialCheckBox5, materialCheckBox6, materialCheckBox7, materialCheckBox8, appCompatEditText, appCompatImageView, appCompatTextView2);
                                                                            return (ConstraintLayout) inflate;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed, so a layout that lacks any of these children cannot
        // be shown by this fragment.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatImageView appCompatImageView;
        MaterialButton materialButton;
        AppCompatEditText appCompatEditText;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // String.valueOf turns a missing bundle or a missing key into the text "null", so url is
        // never null after this line.
        this.url = String.valueOf(arguments != null ? arguments.getString("url") : null);
        DownloadOptionsBinding downloadOptionsBinding = this.binding;
        if (downloadOptionsBinding != null && (appCompatImageView = (AppCompatImageView) downloadOptionsBinding.clearIcon) != null) {
            // The clear icon, the download button and the input each get a listener that holds
            // this fragment, and the download handler also gets the root view. Each listener is
            // skipped if binding or its view is null.
            appCompatImageView.setOnClickListener(new ActionClickListener(this, 17));
        }
        DownloadOptionsBinding downloadOptionsBinding2 = this.binding;
        if (downloadOptionsBinding2 != null && (materialButton = (MaterialButton) downloadOptionsBinding2.downloadButton) != null) {
            materialButton.setOnClickListener(new ClickHandler(20, this, view));
        }
        DownloadOptionsBinding downloadOptionsBinding3 = this.binding;
        // The early return skips only the text watcher; the two click listeners above are already
        // attached.
        if (downloadOptionsBinding3 == null || (appCompatEditText = (AppCompatEditText) downloadOptionsBinding3.urlInput) == null) {
            return;
        }
        appCompatEditText.addTextChangedListener(new TextWatcherAdapter(this, 2));
    }
}
