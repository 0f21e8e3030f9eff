/*
 * Builds the hashtag category screen: it inflates a layout, looks up each required child view and
 * throws if one is missing. It then shows an optional adaptive banner ad and starts a loading
 * animation. It watches two LiveData fields of one lazily created DownloadViewModel with
 * HashTagListener observers (modes 0 and 1), then starts the hashtag request through that same
 * view model. The viewModel lazy uses LazyThreadSafetyMode.NONE, which has no locking, and in this
 * file it is only read inside onCreate. Back navigation is wired both to the on-screen back button
 * and to the system back dispatcher.
 */
package com.teldeto.allsocial.fastsave.hashtag.activity;

import app.factory.NavigationTask;

import app.splash.MultiTypeAdapter;

import app.download.ui.ObserverAdapter;

import ui.layout.ItemLayoutBinding;

import app.ui.ProviderLambda;

import hashtag.HashTagCategoryInterface;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;

import app.instagram.AppViewModelFactory;

import app.instagram.DownloadViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

import hashtag.HashTagListener;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;
public final class ActivityHashTag extends AppCompatActivity implements HashTagCategoryInterface {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Held as Object and cast to kotlin.Lazy at each use. getValue() on it yields the
     * DownloadViewModel, so all three calls below share one instance.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderLambda(this, 21));
    /**
     * Assigned once in onCreate, and only after every required view lookup has succeeded; later
     * steps copy it into a local before use.
     */
    public ItemLayoutBinding binding;
    public MultiTypeAdapter tagAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup adContainer = null;
        // Inflated with a null parent and attachToRoot false, so the returned view is the layout's
        // root, which is later cast to ConstraintLayout and passed to setContentView.
        View view = layoutInflater.inflate(2131558440, null, false);
        // binds the layout's views, failing with the id of the first missing one
        int missingId = 2131362090;
        // missingId is set before each lookup, so when a lookup returns null the if-chain falls
        // through to the throw with that id still in missingId.
        ConstraintLayout loadingLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362090);
        if (loadingLayout != null) {
            missingId = 2131362290;
            FrameLayout adFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362290);
            if (adFrame != null) {
                missingId = 2131362387;
                AppCompatImageView backButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362387);
                if (backButton != null) {
                    missingId = 2131362430;
                    // This view and the one checked further down are only required to exist;
                    // neither is passed to ItemLayoutBinding.
                    if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362430) != null) {
                        missingId = 2131362584;
                        LottieAnimationView loadingAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362584);
                        if (loadingAnimation != null) {
                            missingId = 2131362828;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362828);
                            if (recyclerView != null) {
                                missingId = 2131362874;
                                RelativeLayout bannerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362874);
                                if (bannerLayout != null) {
                                    missingId = 2131362885;
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362885) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // Takes seven of the nine views checked above, so the
                                        // layout must contain all nine for onCreate to get this
                                        // far.
                                        binding = new ItemLayoutBinding(root, loadingLayout, adFrame, backButton,
                                                loadingAnimation, recyclerView, bannerLayout);
                                        setContentView(root);
                                        // hashTagAdConfig is a static field of ActivitySplash and
                                        // is dereferenced without a null check, so it must be set
                                        // before this activity is created.
                                        if (ActivitySplash.hashTagAdConfig.getEnableAds()) {
                                            ItemLayoutBinding adBinding = binding;
                                            if (adBinding != null) {
                                                adContainer = adBinding.adContainer;
                                            }
                                            String idAds = ActivitySplash.hashTagAdConfig.getIdAds();
                                            // The ad unit id and the ad size are both set before
                                            // loadAd, because the ads library needs both before it
                                            // loads a banner.
                                            BaseAdView adView = new AdView(this);
                                            adView.setAdUnitId(idAds);
                                            if (adContainer != null) {
                                                adContainer.addView(adView);
                                            }
                                            // The adaptive size wants a width in dp, so the screen
                                            // width in pixels is divided by density. For example,
                                            // 1080 px at density 2.625 gives 411.43, which the
                                            // cast truncates to 411.
                                            DisplayMetrics metrics = new DisplayMetrics();
                                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                                    (int) (metrics.widthPixels / metrics.density));
                                            adView.setAdSize(adSize);
                                            adView.loadAd(new AdRequest.Builder().build());
                                        }
                                        ItemLayoutBinding loadingBinding = binding;
                                        if (loadingBinding != null) {
                                            // Setting visibility to 0 (View.VISIBLE) shows the
                                            // loading layout, and the animation starts, before the
                                            // request is sent.
                                            loadingBinding.loadingLayout.setVisibility(0);
                                        }
                                        ItemLayoutBinding animationBinding = binding;
                                        if (animationBinding != null) {
                                            animationBinding.loadingAnimation.playAnimation();
                                        }
                                        Object lazyViewModel = viewModel;
                                        // The observers are bound to this activity's lifecycle, so
                                        // they receive values only while it is started and are
                                        // removed when it is destroyed.
                                        MutableLiveData responseData = ((DownloadViewModel) ((kotlin.Lazy) lazyViewModel).getValue()).responseData;
                                        HashTagListener responseListener = new HashTagListener(this, 0);
                                        responseData.observe(this, new ObserverAdapter(15, responseListener));
                                        MutableLiveData errorMessage = ((DownloadViewModel) ((kotlin.Lazy) lazyViewModel).getValue()).errorMessage;
                                        HashTagListener errorListener = new HashTagListener(this, 1);
                                        errorMessage.observe(this, new ObserverAdapter(15, errorListener));
                                        DownloadViewModel value = (DownloadViewModel) ((kotlin.Lazy) lazyViewModel).getValue();
                                        // The request is enqueued with an AppViewModelFactory that
                                        // wraps the same view model instance whose two LiveData
                                        // fields were observed just above.
                                        value.repository.apiService.getHashTag().enqueue(new AppViewModelFactory(value));
                                        ItemLayoutBinding clickBinding = binding;
                                        if (clickBinding != null) {
                                            clickBinding.backButton.setOnClickListener(new ActionClickListener(this, 20));
                                        }
                                        // Passing this activity as the LifecycleOwner keeps the
                                        // callback active only while the activity is started and
                                        // removes it on destroy.
                                        getOnBackPressedDispatcher().addCallback(this, new NavigationTask(25, this, false));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // names the missing view instead of showing a bare integer.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
