/*
 * Collects six BrowserFragment callbacks in one Function1, picked by the kind passed to the
 * constructor. Kind 0 loads a URL string and kind 1 shows a count. Kinds 2 and 4 build bottom
 * sheets from an Activity, and kind 3 opens a selected tab or closes the browser. Any other kind
 * handles a Boolean. The sheet built by kind 4 hands its button a new kind-5 instance, which uses
 * that default branch. Every branch returns Unit and reads its argument through an unchecked cast,
 * so the caller must pass the type its kind expects.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.model.NewTabs;

import app.actions2.AppActions;
import app.download.ui.ObserverAdapter;
import app.splash.ClickHandler;
import kotlin.collections.ArraysKt;
import ads.IntegerCallbackClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.BrowserBinding;

public final class MainFragmentCallbacks implements Function1 {
    public final BrowserFragment fragment;

    public MainFragmentCallbacks(BrowserFragment fragment_, int i) {
        this.kind = i;
        this.fragment = fragment_;
    }

    @Override
    public final Object invoke(Object obj) {
        BrowserFragment browserFragment;
        switch (this.kind) {
            case 0:
                // A null string is ignored entirely, and tabsLiveData is not cleared in that case.
                String str = (String) obj;
                if (str != null) {
                    // These names are never loaded as URLs. tabsLiveData.setValue(null) still runs for
                    // them, and for every other non-null string.
                    boolean z = ArraysKt.asList(new String[]{"Home", "History", "Bookmark", "Settings", "Whatsapp", "MostVisited", "Facebook", "Twitter"}).contains(str);
                    BrowserFragment browserFragment_ = this.fragment;
                    // For a real URL the loaded flag is set before loading starts, and the WebView
                    // is resumed after loadUrl has been called.
                    if (!z) {
                        browserFragment_.loaded = true;
                        browserFragment_.loadUrl(str);
                        browserFragment_.resumeWebView();
                    }
                    browserFragment_.getClass();
                    browserFragment_.getViewModel().tabsLiveData.setValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                browserFragment = this.fragment;
                // Zero shows a fixed string resource in countView instead of the digit; any other
                // value, for example 3, is shown as "3".
                if (num != null && num.intValue() == 0) {
                    BrowserBinding browserBinding = browserFragment.binding;
                    if (browserBinding != null) {
                        // countView can be absent even when a binding exists, so both are checked
                        // before the text is set.
                        TextView textView = browserBinding.countView;
                        if (textView != null) {
                            textView.setText(browserFragment.getString(2132017153));
                        }
                    }
                } else {
                    BrowserBinding browserBinding2 = browserFragment.binding;
                    if (browserBinding2 != null) {
                        TextView textView2 = browserBinding2.countView;
                        if (textView2 != null) {
                            textView2.setText(num.toString());
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                browserFragment = this.fragment;
                Activity activity = (Activity) obj;
                // Throws if obj is null, and the message names the parameter "isLive".
                Intrinsics.checkNotNullParameter(activity, "isLive");
                // One BottomSheetClickHandler, built from this activity and fragment, serves all
                // six options; each option's listener also gets the dialog and its own index.
                BottomSheetClickHandler bottomSheetClickHandler = new BottomSheetClickHandler(0, activity, browserFragment);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View inflate = activity.getLayoutInflater().inflate(2131558698, (ViewGroup) null, false);
                // i tracks the ID being checked, so the exception after the lookups names the
                // first missing view. Five of the views and the last one are only checked for
                // presence.
                int i = 2131362532;
                if (ViewBindings.findChildViewById(inflate, 2131362532) != null) {
                    i = 2131362533;
                    if (ViewBindings.findChildViewById(inflate, 2131362533) != null) {
                        i = 2131362534;
                        if (ViewBindings.findChildViewById(inflate, 2131362534) != null) {
                            i = 2131362537;
                            if (ViewBindings.findChildViewById(inflate, 2131362537) != null) {
                                i = 2131362538;
                                if (ViewBindings.findChildViewById(inflate, 2131362538) != null) {
                                    i = 2131362856;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362856);
                                    if (appCompatTextView3 != null) {
                                        i = 2131362864;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362864);
                                        if (appCompatTextView4 != null) {
                                            i = 2131362868;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362868);
                                            if (appCompatTextView5 != null) {
                                                i = 2131362876;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362876);
                                                if (appCompatTextView6 != null) {
                                                    i = 2131362882;
                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362882);
                                                    if (appCompatTextView7 != null) {
                                                        i = 2131362884;
                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362884);
                                                        if (appCompatTextView8 != null) {
                                                            i = 2131363279;
                                                            if (ViewBindings.findChildViewById(inflate, 2131363279) != null) {
                                                                bottomSheetDialog.setContentView((ConstraintLayout) inflate);
                                                                bottomSheetDialog.show();
                                                                // Indexes 0 to 5 follow this listener order, not the
                                                                // lookup order above: for example, the fifth text
                                                                // view found gets 0 and the first gets 3.
                                                                appCompatTextView7.setOnClickListener(new IntegerCallbackClickListener(bottomSheetClickHandler, bottomSheetDialog, 0));
                                                                appCompatTextView4.setOnClickListener(new IntegerCallbackClickListener(bottomSheetClickHandler, bottomSheetDialog, 1));
                                                                appCompatTextView6.setOnClickListener(new IntegerCallbackClickListener(bottomSheetClickHandler, bottomSheetDialog, 2));
                                                                appCompatTextView3.setOnClickListener(new IntegerCallbackClickListener(bottomSheetClickHandler, bottomSheetDialog, 3));
                                                                appCompatTextView8.setOnClickListener(new IntegerCallbackClickListener(bottomSheetClickHandler, bottomSheetDialog, 4));
                                                                appCompatTextView5.setOnClickListener(new IntegerCallbackClickListener(bottomSheetClickHandler, bottomSheetDialog, 5));
                                                                return Unit.INSTANCE;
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
                // Reached only when a required view is absent; the dialog was created but never
                // gets content or is shown.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 3:
                // obj must be a NewTabs; its host URL is compared exactly, with case and
                // whitespace counting.
                NewTabs newTabs = (NewTabs) obj;
                browserFragment = this.fragment;
                // The exact host "Home" means leaving the browser; any other host URL is loaded in
                // the current WebView.
                if (!Intrinsics.areEqual(newTabs.getHostUrl(), "Home")) {
                    browserFragment.loadUrl(newTabs.getHostUrl());
                } else {
                    BrowserBinding browserBinding3 = browserFragment.binding;
                    if (browserBinding3 != null) {
                        // The WebView is destroyed before the fragment is removed, and a destroyed
                        // WebView cannot be used again.
                        browserBinding3.webView.destroy();
                    }
                    // postValue clears the selected tab later on the main thread. observeForever
                    // then registers an observer on tabsLiveData that is tied to no lifecycle, so
                    // it stays registered until it is removed.
                    browserFragment.getViewModel().selectedTab.postValue(null);
                    browserFragment.getViewModel().tabsLiveData.observeForever(new ObserverAdapter(4, new AppActions(6)));
                    // Same pattern as DownloadOptionsFragment.dismiss: only a MainActivity host,
                    // and only when the back stack is not empty.
                    FragmentActivity mainActivity = browserFragment.getActivity() instanceof MainActivity ? (MainActivity) browserFragment.getActivity() : null;
                    if (mainActivity != null) {
                        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        if (supportFragmentManager.getBackStackEntryCount() > 0) {
                            fragmentTransaction.remove(browserFragment);
                            // Unlike DownloadOptionsFragment.dismiss, this transaction also allows
                            // reordering before it is committed with state loss allowed and the
                            // top back stack entry is popped.
                            fragmentTransaction.setReorderingAllowed(true);
                            fragmentTransaction.commitAllowingStateLoss();
                            supportFragmentManager.popBackStack();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                browserFragment = this.fragment;
                Activity activity2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity2, "isLive");
                // A kind-5 instance, which takes the default branch of invoke, is handed to the
                // button's ClickHandler along with the dialog.
                MainFragmentCallbacks mainFragmentCallbacks = new MainFragmentCallbacks(browserFragment, 5);
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity2);
                View inflate2 = activity2.getLayoutInflater().inflate(2131558518, (ViewGroup) null, false);
                // As in kind 2, i2 names the view that failed the chain. Only the button is kept;
                // the image and text views are presence checks.
                int i2 = 2131361987;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, 2131361987);
                if (materialButton != null) {
                    i2 = 2131362464;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate2, 2131362464)) != null) {
                        i2 = 2131362529;
                        if (ViewBindings.findChildViewById(inflate2, 2131362529) != null) {
                            i2 = 2131363213;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, 2131363213)) != null) {
                                i2 = 2131363254;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, 2131363254)) != null) {
                                    i2 = 2131363279;
                                    if (ViewBindings.findChildViewById(inflate2, 2131363279) != null) {
                                        bottomSheetDialog2.setContentView((ConstraintLayout) inflate2);
                                        bottomSheetDialog2.show();
                                        materialButton.setOnClickListener(new ClickHandler(26, bottomSheetDialog2, mainFragmentCallbacks));
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown before setContentView, so a failed lookup leaves the dialog unshown.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            default:
                browserFragment = this.fragment;
                // true clears refreshPending and false leaves it as it was; an argument that is
                // not a Boolean throws ClassCastException.
                if (((Boolean) obj).booleanValue()) {
                    browserFragment.refreshPending = false;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixed at construction; 0 to 4 select the matching case, and every other value selects the
     * default branch.
     */
    public final int kind;

}
