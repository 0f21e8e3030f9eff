/*
 * Builds a bio sub-category screen. It inflates the layout, checks each required view and builds a
 * SettingsHolder binding. From the intent extras it reads a data model id, sets the title, and
 * decodes a header image from the asset path given under IMAGE. It then optionally requests a
 * native ad, shows the loading layout, plays the animation, and subscribes to the view model's
 * subCategoryLiveData for this activity's lifecycle. It also passes the view model to
 * ExecutorUtils together with a dispatcher that refers back to this activity. The binding is
 * assigned before any of these steps read it, and onDestroy releases AdManager's static native ad.
 */
package com.teldeto.allsocial.fastsave.bio.activity;

import app.actions2.ObserverCallback;
import app.adapter.CallbackDispatcher;
import app.click.ActionClickListener;
import app.factory.LazyFactory;
import app.factory.NavigationTask;
import app.instagram.DownloadViewModel;
import app.splash.DelegatingObserver;
import app.adapter.BioCategoryAdapter;
import utils.ExecutorUtils;

import ui.layout.SettingsHolder;

import ads.AdManager;
import ads.PrefsHolder;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyThreadSafetyMode;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ActivityBioSubCategory extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public SettingsHolder binding;

    /**
     * Lazily created on the first getValue call with no synchronization
     * (LazyThreadSafetyMode.NONE), so the first access has to be on a single thread; both accesses
     * here are on the main thread in onCreate. Each use casts the Object field to kotlin.Lazy and
     * the value to DownloadViewModel.
     */
    public final Object viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 11));
    public BioCategoryAdapter adapter;
    public final ArrayList items = new ArrayList();
    /**
     * Holds the DATA_MODEL extra. It stays 0 when the intent has no extras, and getInt also
     * returns 0 when the key is absent.
     */
    public int dataModelId;
    public final NavigationTask navigationTask = new NavigationTask(9, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // Bind the layout's views; the first one missing is reported by its resource name.
        int missingId = 2131362090;
        // The lookups run in order and stop at the first null. missingId is set just before each
        // one, so the final throw names the view that is actually absent, for example 2131362481
        // if only the image view is missing.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362090);
        if (contentLayout != null) {
            missingId = 2131362292;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362292);
            if (adContainer != null) {
                missingId = 2131362387;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
                if (backButton != null) {
                    missingId = 2131362426;
                    // This view and the one with id 2131363096 are only checked for presence;
                    // neither is passed into the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362426) != null) {
                        missingId = 2131362481;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362481);
                        if (imageView != null) {
                            missingId = 2131362584;
                            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362584);
                            if (animationView != null) {
                                missingId = 2131362872;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362872);
                                if (relativeLayout != null) {
                                    missingId = 2131362906;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362906);
                                    if (recyclerView != null) {
                                        missingId = 2131363096;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363096) != null) {
                                            missingId = 2131363187;
                                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363187);
                                            if (titleView != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // The code below reaches these views through
                                                // SettingsHolder fields: holder for the title, cache
                                                // for the image, cacheStore for the ad container,
                                                // source for the content layout, sink for the
                                                // animation and store for the back button. Each is
                                                // read with a cast that has to match the view stored
                                                // here.
                                                this.binding = new SettingsHolder(root, contentLayout, adContainer,
                                                        backButton, imageView, animationView, relativeLayout,
                                                        recyclerView, titleView);
                                                setContentView(root);
                                                // getExtras returns null when the intent has no
                                                // extras. In that case the title, the image and
                                                // dataModelId all keep their defaults.
                                                Bundle extras = getIntent().getExtras();
                                                if (extras != null) {
                                                    this.dataModelId = extras.getInt("DATA_MODEL");
                                                    SettingsHolder titleBinding = this.binding;
                                                    if (titleBinding != null) {
                                                        ((AppCompatTextView) titleBinding.holder).setText(extras.getString("TITLE"));
                                                    }
                                                    try {
                                                        AssetManager assets = getAssets();
                                                        String string = extras.getString("IMAGE");
                                                        // A missing IMAGE extra is replaced by an empty
                                                        // string so that open receives a non-null path. A
                                                        // path that cannot be opened throws IOException,
                                                        // which is caught below.
                                                        if (string == null) {
                                                            string = "";
                                                        }
                                                        // AssetManager.open throws IOException when no asset
                                                        // exists at the path, which skips the image update
                                                        // and the close call.
                                                        InputStream open = assets.open(string);
                                                        SettingsHolder imageBinding = this.binding;
                                                        if (imageBinding != null) {
                                                            ((AppCompatImageView) imageBinding.cache).setImageDrawable(Drawable.createFromStream(open, null));
                                                        }
                                                        // The stream is closed after decoding.
                                                        // Drawable.createFromStream returns null when the
                                                        // data cannot be decoded, and setImageDrawable(null)
                                                        // then leaves the image view empty.
                                                        open.close();
                                                    } catch (IOException e) {
                                                        // A missing or unreadable asset is only printed, and
                                                        // the screen carries on without a header image.
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (ActivitySplash.bioSubCategoryAdConfig.getEnableAds()) {
                                                    SettingsHolder adBinding = this.binding;
                                                    SharedPreferences prefs = PrefsHolder.prefs;
                                                    // The ad count comes from the
                                                    // nativeBioSubAdInstaDownload preference. It falls
                                                    // back to 0 if the preferences holder is null or the
                                                    // key is absent.
                                                    AdManager.loadNativeAd(this, adBinding != null ? (FrameLayout) adBinding.cacheStore : null, null, ActivitySplash.bioSubCategoryAdConfig, prefs != null ? prefs.getInt("nativeBioSubAdInstaDownload", 0) : 0);
                                                }
                                                SettingsHolder loaderBinding = this.binding;
                                                if (loaderBinding != null) {
                                                    ((ConstraintLayout) loaderBinding.source).setVisibility(0);
                                                }
                                                SettingsHolder animationBinding = this.binding;
                                                if (animationBinding != null) {
                                                    ((LottieAnimationView) animationBinding.sink).playAnimation();
                                                }
                                                MutableLiveData subCategoryLiveData = ((DownloadViewModel) ((kotlin.Lazy) this.viewModel).getValue()).subCategoryLiveData;
                                                ObserverCallback callback = new ObserverCallback(this, 4);
                                                // With this activity as the LifecycleOwner, values
                                                // reach the callback only while the activity is at
                                                // least started, and the observer is dropped when
                                                // the activity is destroyed.
                                                subCategoryLiveData.observe(this, new DelegatingObserver(3, callback));
                                                DownloadViewModel downloadViewModel = (DownloadViewModel) ((kotlin.Lazy) this.viewModel).getValue();
                                                // A mutable holder, starting with a null element,
                                                // that the dispatcher shares with the view model and
                                                // this activity.
                                                kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                                                // Code 4 chooses the dispatcher's branch for this
                                                // screen. The bio screen passes 3 to the same class.
                                                ExecutorUtils.execute(downloadViewModel, new CallbackDispatcher(ref, downloadViewModel, this, 4));
                                                SettingsHolder backBinding = this.binding;
                                                if (backBinding != null) {
                                                    ((AppCompatImageView) backBinding.store).setOnClickListener(new ActionClickListener(this, 11));
                                                }
                                                // This is the normal exit. Falling past it means a
                                                // required view was not found.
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
        // Reached only after a null lookup. getResourceName turns missingId into its resource
        // name, or throws Resources.NotFoundException for an unknown id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is the same static field that the other bio screens destroy in their onDestroy. The
        // reference is left in place after destroy.
        NativeAd nativeAd = AdManager.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
