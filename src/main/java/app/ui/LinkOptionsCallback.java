/*
 * Acts as a one-argument callback whose behaviour depends on which constructor built it. In mode 0
 * the argument is an Activity, and a valid URL gets one of two bottom-sheet layouts, chosen by
 * whether the host contains one of the three listed host strings. The sheet is inflated, checked
 * for every required child view, shown with the URL as text, and wired to a
 * ClipboardOrDownloadHandler. In mode 1 the argument is a list of resolutions, and a non-empty
 * list starts a CollectResolutionsJob on the IO dispatcher in the fragment's lifecycle scope.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import ads.NegativeDismissClickListener;
import ads.PositiveDismissClickListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import coroutines.CoroutineLaunch;

public final class LinkOptionsCallback implements Function1 {
    // 0: shows the link options sheet for an activity, 1: collects the given resolutions
    public final int mode;
    public final MainFragment fragment;
    public final String url;

    /**
     * Argument order picks the mode: (String, MainFragment) gives mode 0.
     */
    public LinkOptionsCallback(String str, MainFragment mainFragment) {
        this.mode = 0;
        this.url = str;
        this.fragment = mainFragment;
    }

    /**
     * (MainFragment, String) gives mode 1.
     */
    public LinkOptionsCallback(MainFragment mainFragment, String str) {
        this.mode = 1;
        this.fragment = mainFragment;
        this.url = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Activity isLive = (Activity) obj;
                Intrinsics.checkNotNullParameter(isLive, "isLive");
                String str = this.url;
                // A null url becomes the text "null", which lacks any URL scheme prefix and fails
                // this check, like any other invalid URL. In that case no sheet is shown and the
                // method returns Unit.
                if (URLUtil.isValidUrl(String.valueOf(str))) {
                    URL url;
                    try {
                        url = new URL(String.valueOf(str));
                    } catch (MalformedURLException e) {
                        // A MalformedURLException propagates unchanged instead of being wrapped.
                        throw sneakyThrow(e);
                    }
                    String host = url.getHost();
                    Intrinsics.checkNotNull(host);
                    boolean isMetaHost = StringsKt.contains(host, "facebook.com", false) || StringsKt.contains(host, "fb.watch", false) || StringsKt.contains(host, "instagram.com", false);
                    MainFragment mainFragment = this.fragment;
                    if (isMetaHost) {
                        String urlText = String.valueOf(str);
                        ClipboardOrDownloadHandler clipboardOrDownloadHandler = new ClipboardOrDownloadHandler(mainFragment, isLive, str);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(isLive);
                        View rootView = isLive.getLayoutInflater().inflate(2131558483, null, false);
                        // missingId always holds the id currently being looked up. If a lookup
                        // fails, the nested checks fall through to the throw below, and its
                        // message names that id. Every listed child must exist, including two that
                        // are only checked and never used.
                        int missingId = 2131361989;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361989);
                        if (materialButton != null) {
                            missingId = 2131361990;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361990);
                            if (materialButton2 != null) {
                                missingId = 2131362394;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362394);
                                if (appCompatImageView != null) {
                                    missingId = 2131362529;
                                    if (ViewBindings.findChildViewById(rootView, 2131362529) != null) {
                                        missingId = 2131363166;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363166);
                                        if (appCompatTextView != null) {
                                            missingId = 2131363248;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363248);
                                            if (appCompatTextView2 != null) {
                                                missingId = 2131363279;
                                                if (ViewBindings.findChildViewById(rootView, 2131363279) != null) {
                                                    // The break leaves the switch and returns Unit; only
                                                    // a failed lookup reaches the throw after these
                                                    // nested blocks.
                                                    bottomSheetDialog.setContentView((ConstraintLayout) rootView);
                                                    bottomSheetDialog.show();
                                                    appCompatTextView.setText(urlText);
                                                    // Both buttons share the dialog and handler and
                                                    // differ only by listener mode (0 and 1). The image
                                                    // view gets a DownloadStartCallback in mode 3
                                                    // instead.
                                                    materialButton.setOnClickListener(new PositiveDismissClickListener(bottomSheetDialog, clipboardOrDownloadHandler, 0));
                                                    materialButton2.setOnClickListener(new PositiveDismissClickListener(bottomSheetDialog, clipboardOrDownloadHandler, 1));
                                                    appCompatImageView.setOnClickListener(new DownloadStartCallback(bottomSheetDialog, isLive, 3));
                                                    break;
                                                }
                                            } else {
                                                missingId = 2131363248;
                                            }
                                        } else {
                                            missingId = 2131363166;
                                        }
                                    }
                                }
                            }
                        }
                        // Resolves the numeric id to its resource name so the error identifies the
                        // missing view.
                        String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                        throw new NullPointerException(concat);
                    }
                    // Other hosts: a second layout with one button plus the image view, both wired
                    // through NegativeDismissClickListener. The handler here is constructed with
                    // the activity first and the fragment second.
                    String urlText2 = String.valueOf(str);
                    ClipboardOrDownloadHandler clipboardOrDownloadHandler2 = new ClipboardOrDownloadHandler(isLive, mainFragment, str);
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(isLive);
                    View rootView2 = isLive.getLayoutInflater().inflate(2131558488, null, false);
                    int missingId2 = 2131361997;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView2, 2131361997);
                    if (materialButton3 != null) {
                        missingId2 = 2131362394;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, 2131362394);
                        if (appCompatImageView2 != null) {
                            missingId2 = 2131362529;
                            if (ViewBindings.findChildViewById(rootView2, 2131362529) != null) {
                                missingId2 = 2131363166;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, 2131363166);
                                if (appCompatTextView3 != null) {
                                    missingId2 = 2131363248;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, 2131363248);
                                    if (appCompatTextView4 != null) {
                                        missingId2 = 2131363279;
                                        if (ViewBindings.findChildViewById(rootView2, 2131363279) != null) {
                                            bottomSheetDialog2.setContentView((ConstraintLayout) rootView2);
                                            bottomSheetDialog2.show();
                                            appCompatTextView3.setText(urlText2);
                                            materialButton3.setOnClickListener(new NegativeDismissClickListener(bottomSheetDialog2, clipboardOrDownloadHandler2, 0));
                                            appCompatImageView2.setOnClickListener(new NegativeDismissClickListener(bottomSheetDialog2, clipboardOrDownloadHandler2, 1));
                                            break;
                                        }
                                    } else {
                                        missingId2 = 2131363248;
                                    }
                                } else {
                                    missingId2 = 2131363166;
                                }
                            }
                        }
                    }
                    // Reached only when a required child of the second layout is missing; the
                    // message names the id that failed.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId2)));
                }
                // Reached only for an invalid URL.
                break;
            default:
                ArrayList resolutions = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(resolutions, "resolutions");
                // An empty list launches nothing.
                if (!resolutions.isEmpty()) {
                    MainFragment fragment = this.fragment;
                    // The job receives the fragment, the resolutions and this url, and runs on the
                    // IO dispatcher inside the fragment's lifecycle scope.
                    CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), new CollectResolutionsJob(fragment, resolutions, this.url, null), 2);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
