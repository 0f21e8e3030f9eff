/*
 * Shows one hashtag group in detail: a title and a count taken from two intent extras, one chip
 * per space-separated tag, and four share actions. onCreate looks up each required view, throwing
 * if one is missing, then builds DetailsLayoutBinding and fills the screen. When ads are enabled
 * for this screen, the banner is kept in the adView field so that onPause, onResume and onDestroy
 * can pause, resume and destroy it. All four action buttons share one TagClickHelper and receive
 * the same "tag_name_detail" text, and they are told apart only by the mode number passed to
 * ShareClickListener.
 */
package com.teldeto.allsocial.fastsave.hashtag.activity;

import app.factory.NavigationTask;

import androidx.core.content.ContextCompat;
import layout.DetailsLayoutBinding;

import kotlin.text.StringsKt;

import hashtag.ShareClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ActionClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

import java.util.List;

import helpers.TagClickHelper;

import androidx.viewbinding.ViewBindings;

public final class ActivityHashTagDetails extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate after all required views are found; every later step reads it through a
     * local copy.
     */
    public DetailsLayoutBinding binding;
    /**
     * Stays null when ads are disabled for this screen, which is why each lifecycle method checks
     * it before use.
     */
    private BaseAdView adView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; the root is cast to ConstraintLayout below and becomes the
        // content view.
        View view = getLayoutInflater().inflate(2131558450, null, false);
        // binds the layout's views, failing with the id of the first missing one
        int missingId = 2131362098;
        // Only the presence of this view is required. It and the two other presence-only views
        // checked below are not stored in the binding.
        if (ViewBindings.findChildViewById(view, 2131362098) != null) {
            missingId = 2131362290;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362290);
            if (adFrame != null) {
                missingId = 2131362387;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
                if (backButton != null) {
                    missingId = 2131362518;
                    LinearLayout firstAction = (LinearLayout) ViewBindings.findChildViewById(view, 2131362518);
                    if (firstAction != null) {
                        missingId = 2131362525;
                        LinearLayout secondAction = (LinearLayout) ViewBindings.findChildViewById(view, 2131362525);
                        if (secondAction != null) {
                            missingId = 2131362526;
                            LinearLayout thirdAction = (LinearLayout) ViewBindings.findChildViewById(view, 2131362526);
                            if (thirdAction != null) {
                                missingId = 2131362528;
                                LinearLayout fourthAction = (LinearLayout) ViewBindings.findChildViewById(view, 2131362528);
                                if (fourthAction != null) {
                                    missingId = 2131362885;
                                    if (ViewBindings.findChildViewById(view, 2131362885) != null) {
                                        missingId = 2131363036;
                                        if (ViewBindings.findChildViewById(view, 2131363036) != null) {
                                            missingId = 2131363243;
                                            AppCompatTextView countView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363243);
                                            if (countView != null) {
                                                missingId = 2131363244;
                                                FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, 2131363244);
                                                if (tagLayout != null) {
                                                    missingId = 2131363248;
                                                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            2131363248);
                                                    if (titleView != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // Takes ten views, so the layout must provide all
                                                        // thirteen ids checked above before the screen can
                                                        // be shown.
                                                        binding = new DetailsLayoutBinding(root, adFrame, backButton,
                                                                firstAction, secondAction, thirdAction, fourthAction,
                                                                countView, tagLayout, titleView);
                                                        setContentView(root);
                                                        DetailsLayoutBinding titleBinding = binding;
                                                        if (titleBinding != null) {
                                                            // The title comes from the "tag_name" extra. When
                                                            // the extra is absent the result is null, and
                                                            // setText(null) leaves the view empty.
                                                            TextView titleText = (AppCompatTextView) titleBinding.titleText;
                                                            Intent intent = getIntent();
                                                            titleText.setText(intent != null ? intent.getStringExtra("tag_name")
                                                                    : null);
                                                        }
                                                        // hashTagDetailsAdConfig is read from ActivitySplash
                                                        // without a null check, so it must already be
                                                        // populated.
                                                        if (ActivitySplash.hashTagDetailsAdConfig.getEnableAds()) {
                                                            DetailsLayoutBinding adBinding = binding;
                                                            ViewGroup adContainer;
                                                            if (adBinding != null) {
                                                                adContainer = (FrameLayout) adBinding.adContainer;
                                                            } else {
                                                                adContainer = null;
                                                            }
                                                            String idAds = ActivitySplash.hashTagDetailsAdConfig.getIdAds();
                                                            // The ad view is stored in the field, not a local
                                                            // variable, so that the lifecycle overrides below
                                                            // can reach it.
                                                            adView = new AdView(this);
                                                            adView.setAdUnitId(idAds);
                                                            if (adContainer != null) {
                                                                adContainer.addView(adView);
                                                            }
                                                            // The screen width is converted to dp for the
                                                            // adaptive banner. For example, 720 px at density
                                                            // 2.0 gives 360 dp.
                                                            DisplayMetrics metrics = new DisplayMetrics();
                                                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                                                    (int) (metrics.widthPixels / metrics.density));
                                                            adView.setAdSize(adSize);
                                                            adView.loadAd(new AdRequest.Builder().build());
                                                        }
                                                        DetailsLayoutBinding countBinding = binding;
                                                        if (countBinding != null) {
                                                            TextView countText = (AppCompatTextView) countBinding.countText;
                                                            // getIntent() is not null-checked here, unlike the
                                                            // title lookup above. A missing extra yields null,
                                                            // which the count below handles.
                                                            String tagDetail = getIntent()
                                                                    .getStringExtra("tag_name_detail");
                                                            // counts the hashtags in the text
                                                            int length = tagDetail != null ? tagDetail.length() : 0;
                                                            // Every '#' character is counted, wherever it
                                                            // appears. For example, "#sun #sea beach" gives 2,
                                                            // "a#b" gives 1, and a null extra gives length 0,
                                                            // which skips the loop and shows 0.
                                                            int hashCount = 0;
                                                            for (int index = 0; index < length; index++) {
                                                                if (tagDetail.charAt(index) == '#') {
                                                                    hashCount++;
                                                                }
                                                            }
                                                            // The count is passed as a String format argument to
                                                            // the string resource, so that resource must contain
                                                            // one placeholder that accepts a string.
                                                            countText.setText(getString(2132017447, String.valueOf(hashCount)));
                                                        }
                                                        String tagText = getIntent()
                                                                .getStringExtra("tag_name_detail");
                                                        List tags;
                                                        if (tagText != null) {
                                                            // Splits on a single space with no limit (0). Each
                                                            // space is a separator, so "#a  #b" with two spaces
                                                            // yields "#a", "" and "#b", and the empty token
                                                            // still becomes a chip.
                                                            tags = StringsKt.split(tagText, new String[]{" "}, false, 0);
                                                        } else {
                                                            tags = null;
                                                        }
                                                        // A null extra leaves tags null, so no chips are
                                                        // added.
                                                        if (tags != null) {
                                                            for (String tag : (List<String>) tags) {
                                                                // A new chip is created for each token and added in
                                                                // split order, so the chips follow the order of the
                                                                // text.
                                                                AppCompatTextView tagView = new AppCompatTextView(this,
                                                                        null);
                                                                tagView.setText(tag);
                                                                // setPadding and setMargins take raw pixels, so
                                                                // these sizes look different across screen
                                                                // densities.
                                                                tagView.setPadding(35, 25, 35, 25);
                                                                tagView.setTextColor(ContextCompat.getColor(this, 2131099687));
                                                                tagView.setBackground(ContextCompat.getDrawable(this, 2131231320));
                                                                // -2 is WRAP_CONTENT for both width and height, so
                                                                // each chip is only as large as its text plus
                                                                // padding.
                                                                ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(-2,
                                                                        -2);
                                                                params.setMargins(10, 10, 10, 10);
                                                                tagView.setLayoutParams(params);
                                                                DetailsLayoutBinding tagBinding = binding;
                                                                if (tagBinding != null) {
                                                                    ((FlexboxLayout) tagBinding.tagContainer).addView(tagView);
                                                                }
                                                            }
                                                        }
                                                        // The same extra is read a third time. It may be
                                                        // null, and it is handed unchanged to all four share
                                                        // listeners.
                                                        String actionText = getIntent()
                                                                .getStringExtra("tag_name_detail");
                                                        // One TagClickHelper is shared by the four buttons.
                                                        // The last ShareClickListener argument, 0 to 3, is
                                                        // what tells the buttons apart.
                                                        TagClickHelper actionHandler = new TagClickHelper(24);
                                                        // The back button has its own ActionClickListener
                                                        // and is not one of the four ShareClickListener
                                                        // actions.
                                                        DetailsLayoutBinding backBinding = binding;
                                                        if (backBinding != null) {
                                                            ((AppCompatImageView) backBinding.backButton)
                                                                    .setOnClickListener(new ActionClickListener(this, 21));
                                                        }
                                                        DetailsLayoutBinding firstBinding = binding;
                                                        if (firstBinding != null) {
                                                            ((LinearLayout) firstBinding.firstActionLayout)
                                                                    .setOnClickListener(new ShareClickListener(actionHandler, this, actionText,
                                                                    0));
                                                        }
                                                        DetailsLayoutBinding secondBinding = binding;
                                                        if (secondBinding != null) {
                                                            ((LinearLayout) secondBinding.secondActionLayout)
                                                                    .setOnClickListener(new ShareClickListener(actionHandler, this, actionText,
                                                                    1));
                                                        }
                                                        DetailsLayoutBinding thirdBinding = binding;
                                                        if (thirdBinding != null) {
                                                            ((LinearLayout) thirdBinding.thirdActionLayout)
                                                                    .setOnClickListener(new ShareClickListener(actionHandler, this, actionText,
                                                                    2));
                                                        }
                                                        DetailsLayoutBinding fourthBinding = binding;
                                                        if (fourthBinding != null) {
                                                            ((LinearLayout) fourthBinding.fourthActionLayout)
                                                                    .setOnClickListener(new ShareClickListener(actionHandler, this, actionText,
                                                                    3));
                                                        }
                                                        // The system back callback is tied to this
                                                        // activity's lifecycle and is removed when the
                                                        // activity is destroyed.
                                                        getOnBackPressedDispatcher().addCallback(this, new NavigationTask(26, this, false));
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
        // The message names the first missing view by resource name. An exception is thrown
        // because the screen cannot be built without that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause(), so it stops while the activity is still in its
        // resumed state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The ad is resumed only after super.onResume() has run, the reverse of the order used in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // After destroying the ad the field is set to null, so the view is not kept and the ad is
        // never destroyed a second time.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }
}
