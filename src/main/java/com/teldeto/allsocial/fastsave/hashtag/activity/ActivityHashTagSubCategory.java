/*
 * Builds a hashtag subcategory screen. onCreate requires ten views to be present, builds a
 * SearchBinding from eight of them, and sets the title from the "title" extra. It reads the "id"
 * extra into categoryId, which no other code in this file reads. When ads are enabled it asks
 * AdManager for a native ad, passing a stored preference count. It then shows a loading animation,
 * watches two LiveData fields of one lazily created DownloadViewModel with
 * HashTagSubCategoryCallback observers (modes 0 and 1), and starts the hashtag request through
 * that view model. onDestroy destroys whatever native ad AdManager holds at that moment.
 */
package com.teldeto.allsocial.fastsave.hashtag.activity;

import app.factory.NavigationTask;

import adapter.HashtagSubCategoryInterface;

import app.binding.SearchBinding;

import app.download.ui.ObserverAdapter;

import app.ui.ProviderLambda;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import hashtag.HashTagSubCategoryCallback;

import app.instagram.AppViewModelFactory;
import app.instagram.DownloadViewModel;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import ads.PrefsHolder;
import ads.AdManager;

public final class ActivityHashTagSubCategory extends AppCompatActivity implements HashtagSubCategoryInterface {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate after every required view lookup succeeds, and read through local
     * copies afterwards.
     */
    public SearchBinding binding;
    public String categoryId;
    /**
     * Held as Object and cast to kotlin.Lazy at each use. getValue() returns the same DownloadViewModel
     * each time.
     */
    public final Object viewModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ProviderLambda(this, 22));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; its root becomes the content view once all lookups pass.
        View view = getLayoutInflater().inflate(2131558449, null, false);
        // binds the layout's views, failing with the id of the first missing one
        int missingId = 2131362090;
        // missingId always holds the id being looked up, so a failed lookup reaches the throw with
        // that id.
        ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362090);
        if (loadingLayout != null) {
            missingId = 2131362292;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362292);
            if (adFrame != null) {
                missingId = 2131362319;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362319);
                if (recyclerView != null) {
                    missingId = 2131362387;
                    AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
                    if (backButton != null) {
                        missingId = 2131362430;
                        if (ViewBindings.findChildViewById(view, 2131362430) != null) {
                            missingId = 2131362584;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362584);
                            if (loadingAnimation != null) {
                                missingId = 2131362874;
                                RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362874);
                                if (bannerLayout != null) {
                                    missingId = 2131362885;
                                    if (ViewBindings.findChildViewById(view, 2131362885) != null) {
                                        missingId = 2131363248;
                                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363248);
                                        if (titleView != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Eight views and the constant 5 are passed; the two
                                            // presence-only ids checked above are not kept.
                                            binding = new SearchBinding(root, loadingLayout, adFrame, recyclerView,
                                                    backButton, loadingAnimation, bannerLayout, titleView,
                                                    5);
                                            setContentView(root);
                                            Intent intent = getIntent();
                                            // The value is null when there is no intent or no "id"
                                            // extra.
                                            categoryId = intent != null ? intent.getStringExtra("id") : null;
                                            SearchBinding titleBinding = binding;
                                            if (titleBinding != null) {
                                                TextView titleText = (AppCompatTextView) titleBinding.titleText;
                                                Intent titleIntent = getIntent();
                                                // The title comes from the "title" extra; a null
                                                // value leaves the text view empty.
                                                titleText.setText(titleIntent != null ? titleIntent.getStringExtra("title") : null);
                                            }
                                            // hashTagSubCategoryAdConfig is a static field of
                                            // ActivitySplash used without a null check, so it must
                                            // be set beforehand.
                                            if (ActivitySplash.hashTagSubCategoryAdConfig.getEnableAds()) {
                                                SearchBinding adBinding = binding;
                                                FrameLayout adContainer = adBinding != null ? (FrameLayout) adBinding.adContainer : null;
                                                AdConfigData data = ActivitySplash.hashTagSubCategoryAdConfig;
                                                // The stored count is 0 both when PrefsHolder.prefs
                                                // has not been set and when the key is absent.
                                                SharedPreferences preferences = PrefsHolder.prefs;
                                                // The third argument is null and the count is the
                                                // last argument. The ad container may also be null,
                                                // but only if binding were null, which it cannot be
                                                // at this point.
                                                AdManager.loadNativeAd(this, adContainer, null, data,
                                                        preferences != null ? preferences.getInt("nativeHashtagSubAdInstaDownload", 0) : 0);
                                            }
                                            // The loading layout is shown (0 is View.VISIBLE) and
                                            // the animation started before the request is sent.
                                            SearchBinding loadingBinding = binding;
                                            if (loadingBinding != null) {
                                                ((ConstraintLayout) loadingBinding.loadingLayout).setVisibility(0);
                                            }
                                            SearchBinding animationBinding = binding;
                                            if (animationBinding != null) {
                                                ((LottieAnimationView) animationBinding.loadingAnimation).playAnimation();
                                            }
                                            Object lazyViewModel = viewModel;
                                            // Both observers are bound to this activity's
                                            // lifecycle, so updates stop when it is destroyed.
                                            MutableLiveData responseData = ((DownloadViewModel) ((kotlin.Lazy) lazyViewModel).getValue()).responseData;
                                            HashTagSubCategoryCallback responseObserver = new HashTagSubCategoryCallback(this, 0);
                                            responseData.observe(this, new ObserverAdapter(16, responseObserver));
                                            MutableLiveData errorMessage = ((DownloadViewModel) ((kotlin.Lazy) lazyViewModel).getValue()).errorMessage;
                                            HashTagSubCategoryCallback errorObserver = new HashTagSubCategoryCallback(this, 1);
                                            errorMessage.observe(this, new ObserverAdapter(16, errorObserver));
                                            DownloadViewModel value = (DownloadViewModel) ((kotlin.Lazy) lazyViewModel).getValue();
                                            // The request is enqueued with an AppViewModelFactory
                                            // that wraps the same view model instance whose
                                            // responseData and errorMessage are observed above.
                                            value.repository.apiService.getHashTag().enqueue(new AppViewModelFactory(value));
                                            SearchBinding clickBinding = binding;
                                            if (clickBinding != null) {
                                                ((AppCompatImageView) clickBinding.backButton).setOnClickListener(new ActionClickListener(this, 22));
                                            }
                                            // The back callback stays registered only while this
                                            // activity's lifecycle is active.
                                            getOnBackPressedDispatcher().addCallback(this, new NavigationTask(27, this, false));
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
        // The exception message names the first missing view by its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // AdManager.nativeAd is static. Whatever ad it holds when this screen is destroyed is
        // released here, whichever screen loaded it.
        super.onDestroy();
        // The null check covers the case where no native ad has been loaded. The static field
        // still holds the destroyed ad afterwards, because it is not set to null here.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
