package com.teldeto.allsocial.fastsave.hashtag.activity;

import app.factory.NavigationTask;

import listeners.SubCategoryListener;

import views.MultiViewBinding;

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
import androidx.lifecycle.G_2;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.model.adsModel.AdConfigData;

import hashtag.SubCategoryObserver;

import app.instagram.AppViewModelFactory;
import app.instagram.DownloadViewModel;

import ra.d_2;

import t4.b_2;

import utils.AppPreferences;
import utils.NativeAdLoader;

/**
 * Sub-category screen. The title comes from the "title" extra, categoryId from the "id" extra, and
 * the list from the hashtag request made in onCreate.
 */
public final class ActivityHashTagSubCategory extends AppCompatActivity implements SubCategoryListener {
    public static final int DEFAULT_VALUE = 0;
    public MultiViewBinding binding;
    public String categoryId;
    /**
     * Held as Object and cast to y9.d_2 at each use. getValue() returns the same DownloadViewModel
     * each time.
     */
    public final Object viewModel = d_2.r(y9.e_2.NONE, new ProviderLambda(this, 22));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent because the root becomes the content view. It must be a
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(2131558449, null, false);
        // binds the layout's views, failing with the id of the first missing one
        int missingId = 2131362090;
        ConstraintLayout loadingLayout = (ConstraintLayout) b_2.d(view, 2131362090);
        if (loadingLayout != null) {
            // missingId is always set before its lookup, so the exception names the first missing
            // view.
            missingId = 2131362292;
            FrameLayout adFrame = (FrameLayout) b_2.d(view, 2131362292);
            if (adFrame != null) {
                missingId = 2131362319;
                RecyclerView recyclerView = (RecyclerView) b_2.d(view, 2131362319);
                if (recyclerView != null) {
                    missingId = 2131362387;
                    AppCompatImageView backButton = (AppCompatImageView) b_2.d(view, 2131362387);
                    if (backButton != null) {
                        missingId = 2131362430;
                        // This view and the one checked after the banner are only required to
                        // exist and are not bound.
                        if (b_2.d(view, 2131362430) != null) {
                            missingId = 2131362584;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) b_2.d(view, 2131362584);
                            if (loadingAnimation != null) {
                                missingId = 2131362874;
                                RelativeLayout bannerLayout = (RelativeLayout) b_2.d(view, 2131362874);
                                if (bannerLayout != null) {
                                    missingId = 2131362885;
                                    if (b_2.d(view, 2131362885) != null) {
                                        missingId = 2131363248;
                                        AppCompatTextView titleView = (AppCompatTextView) b_2.d(view, 2131363248);
                                        if (titleView != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new MultiViewBinding(root, loadingLayout, adFrame, recyclerView,
                                                    backButton, loadingAnimation, bannerLayout, titleView,
                                                    5);
                                            setContentView(root);
                                            Intent intent = getIntent();
                                            // Stays null when the activity has no intent or no
                                            // "id" extra.
                                            categoryId = intent != null ? intent.getStringExtra("id") : null;
                                            MultiViewBinding titleBinding = binding;
                                            if (titleBinding != null) {
                                                TextView titleText = (AppCompatTextView) titleBinding.titleText;
                                                Intent titleIntent = getIntent();
                                                titleText.setText(titleIntent != null ? titleIntent.getStringExtra("title") : null);
                                            }
                                            // This screen uses a native ad rather than a banner,
                                            // and only when its config enables ads.
                                            if (ActivitySplash.hashTagSubCategoryAdConfig.getEnableAds()) {
                                                MultiViewBinding adBinding = binding;
                                                FrameLayout adContainer = adBinding != null ? (FrameLayout) adBinding.adContainer : null;
                                                AdConfigData data = ActivitySplash.hashTagSubCategoryAdConfig;
                                                SharedPreferences preferences = AppPreferences.preferences;
                                                NativeAdLoader.showNativeAd(this, adContainer, null, data,
                                                        preferences != null ? preferences.getInt("nativeHashtagSubAdInstaDownload", 0) : 0);
                                            }
                                            MultiViewBinding loadingBinding = binding;
                                            if (loadingBinding != null) {
                                                ((ConstraintLayout) loadingBinding.loadingLayout).setVisibility(0);
                                            }
                                            MultiViewBinding animationBinding = binding;
                                            if (animationBinding != null) {
                                                ((LottieAnimationView) animationBinding.loadingAnimation).e();
                                            }
                                            Object lazyViewModel = viewModel;
                                            G_2 responseData = ((DownloadViewModel) ((y9.d_2) lazyViewModel).getValue()).responseData;
                                            // Observer mode 0 handles responseData, and mode 1
                                            // handles errorMessage.
                                            SubCategoryObserver responseObserver = new SubCategoryObserver(this, 0);
                                            responseData.d(this, new ObserverAdapter(16, responseObserver));
                                            G_2 errorMessage = ((DownloadViewModel) ((y9.d_2) lazyViewModel).getValue()).errorMessage;
                                            SubCategoryObserver errorObserver = new SubCategoryObserver(this, 1);
                                            errorMessage.d(this, new ObserverAdapter(16, errorObserver));
                                            DownloadViewModel value = (DownloadViewModel) ((y9.d_2) lazyViewModel).getValue();
                                            // The callback wraps the same view model whose fields
                                            // are observed above.
                                            value.repository.apiService.getHashTags().G(new AppViewModelFactory(value));
                                            MultiViewBinding clickBinding = binding;
                                            if (clickBinding != null) {
                                                ((AppCompatImageView) clickBinding.backButton).setOnClickListener(new ActionClickListener(this, 22));
                                            }
                                            // Registered against this activity's lifecycle, so it
                                            // goes away with the activity.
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // NativeAdLoader.nativeAd is static. Whatever ad it holds when this screen is destroyed is
        // released here, whichever screen loaded it.
        super.onDestroy();
        NativeAd nativeAd = NativeAdLoader.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
