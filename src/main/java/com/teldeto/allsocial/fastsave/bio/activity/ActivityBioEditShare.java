/*
 * Builds the edit-and-share screen for a bio text. It inflates the layout, checks each required
 * view, and builds a SearchBinding that holds the text input, the ad container, the back button
 * and four option rows. It copies the intent's SHARE_TEXT into the input and records IS_FROM_EDIT.
 * It then schedules an ActionRunnable on the main thread after 500 ms and, if the config enables
 * ads, requests a native ad. Finally it attaches a ShareOptionClickListener with its own code to
 * the back button and to each option. onDestroy releases the static native ad held by AdManager.
 */
package com.teldeto.allsocial.fastsave.bio.activity;

import app.dispatch2.ActionRunnable;
import app.factory.NavigationTask;
import app.share.ShareOptionClickListener;

import app.binding.SearchBinding;

import ads.AdManager;
import ads.PrefsHolder;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

public final class ActivityBioEditShare extends AppCompatActivity {
    public SearchBinding binding;
    /**
     * Stays false unless the launching intent carries IS_FROM_EDIT set to true, because onCreate
     * is the only place that writes it.
     */
    public boolean isFromEdit;
    public static final int DEFAULT_CODE = 0;
    public final NavigationTask navigationTask = new NavigationTask(8, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated detached, with a null parent, and attached by setContentView once
        // every required view has been found.
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // Bind the layout's views; the first one missing is reported by its resource name.
        int missingId = 2131362213;
        // missingId is updated before each lookup, in order. If, for example, the first option row
        // is missing, the throw reports 2131362518 and the remaining lookups never run.
        EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131362213);
        if (searchInput != null) {
            missingId = 2131362292;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362292);
            if (adContainer != null) {
                missingId = 2131362387;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
                if (backButton != null) {
                    missingId = 2131362518;
                    LinearLayout optionLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362518);
                    if (optionLayout1 != null) {
                        missingId = 2131362519;
                        LinearLayout optionLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362519);
                        if (optionLayout2 != null) {
                            missingId = 2131362526;
                            LinearLayout optionLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362526);
                            if (optionLayout3 != null) {
                                missingId = 2131362527;
                                // Several views, this one included, are only checked for presence;
                                // they are not passed into SearchBinding.
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362527) != null) {
                                    missingId = 2131362528;
                                    LinearLayout optionLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362528);
                                    if (optionLayout4 != null) {
                                        missingId = 2131362567;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362567) != null) {
                                            missingId = 2131362703;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362703) != null) {
                                                missingId = 2131363096;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363096) != null) {
                                                    missingId = 2131363248;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363248) != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // The binding's fields are read below through casts
                                                        // to EditText, AppCompatImageView and LinearLayout,
                                                        // so each cast has to match the view type stored
                                                        // here. Otherwise a ClassCastException occurs while
                                                        // the listeners are being wired.
                                                        this.binding = new SearchBinding(root, searchInput, adContainer,
                                                                backButton, optionLayout1, optionLayout2, optionLayout3,
                                                                optionLayout4, 1);
                                                        setContentView(root);
                                                        // getExtras returns null when the intent carries no
                                                        // extras. In that case the input keeps its layout
                                                        // text and isFromEdit stays false.
                                                        Bundle extras = getIntent().getExtras();
                                                        if (extras != null) {
                                                            SearchBinding inputBinding = this.binding;
                                                            if (inputBinding != null) {
                                                                ((EditText) inputBinding.searchInput).setText(extras.getString("SHARE_TEXT"));
                                                            }
                                                            // getBoolean returns false when the key is absent,
                                                            // so an intent without IS_FROM_EDIT counts as not
                                                            // coming from edit.
                                                            this.isFromEdit = extras.getBoolean("IS_FROM_EDIT");
                                                        }
                                                        // The runnable is posted to the main looper and runs
                                                        // no earlier than 500 ms from now. By then onCreate
                                                        // has returned and all the click listeners below are
                                                        // attached.
                                                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 13), 500L);
                                                        if (ActivitySplash.bioEditShareAdConfig.getEnableAds()) {
                                                            SearchBinding adBinding = this.binding;
                                                            SharedPreferences prefs = PrefsHolder.prefs;
                                                            // The last argument comes from the
                                                            // nativeBioShareEditAdInstaDownload preference, or 0
                                                            // when the preferences holder is null or the key is
                                                            // missing. The container is cast to FrameLayout
                                                            // because the binding field is read through a cast.
                                                            AdManager.loadNativeAd(this, adBinding != null ? (FrameLayout) adBinding.adContainer : null, null, ActivitySplash.bioEditShareAdConfig, prefs != null ? prefs.getInt("nativeBioShareEditAdInstaDownload", 0) : 0);
                                                        }
                                                        SearchBinding backBinding = this.binding;
                                                        // ShareOptionClickListener picks its action from the
                                                        // int code. 0 is used for the back button, and 1 to
                                                        // 4 for the four option rows in the order they are
                                                        // bound below.
                                                        if (backBinding != null) {
                                                            ((AppCompatImageView) backBinding.backButton).setOnClickListener(new ShareOptionClickListener(this, 0));
                                                        }
                                                        SearchBinding firstBinding = this.binding;
                                                        if (firstBinding != null) {
                                                            ((LinearLayout) firstBinding.firstOption).setOnClickListener(new ShareOptionClickListener(this, 1));
                                                        }
                                                        SearchBinding secondBinding = this.binding;
                                                        if (secondBinding != null) {
                                                            ((LinearLayout) secondBinding.secondOption).setOnClickListener(new ShareOptionClickListener(this, 2));
                                                        }
                                                        SearchBinding thirdBinding = this.binding;
                                                        if (thirdBinding != null) {
                                                            ((LinearLayout) thirdBinding.thirdOption).setOnClickListener(new ShareOptionClickListener(this, 3));
                                                        }
                                                        SearchBinding fourthBinding = this.binding;
                                                        if (fourthBinding != null) {
                                                            ((LinearLayout) fourthBinding.fourthOption).setOnClickListener(new ShareOptionClickListener(this, 4));
                                                        }
                                                        // Leaving here skips the missing-view throw, which
                                                        // is reached only when some lookup failed.
                                                        return;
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
        // missingId holds the id of the first lookup that returned null. getResourceName converts
        // it to its resource name for the message, or throws Resources.NotFoundException if the id
        // is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This reads the same static AdManager.nativeAd that the other bio screens destroy in
        // their onDestroy. The field keeps its reference after destroy.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
