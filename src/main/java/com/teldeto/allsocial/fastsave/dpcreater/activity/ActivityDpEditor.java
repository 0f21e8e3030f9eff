/*
 * Builds a profile-picture editor screen. onCreate inflates the editor layout and looks up each
 * required child view in turn, wrapping them in a ProgressScreenBinding, or throws naming the
 * first id it cannot find. It then sizes a square preview from the screen width, adds a banner ad
 * when ads are enabled, and loads the image link from the intent with Glide. It also fills a mask
 * adapter with the images of the category whose id matches the "dpId" extra, and attaches the
 * listeners and the back-press callback. captureDpPreview draws the rvTexts view into a bitmap and
 * hands it to a DpSaveTask on a background executor, so it needs the binding set and rvTexts laid
 * out. The binding, adapter, itemWidth, link, dpId and color fields are the state these steps
 * share.
 */
package com.teldeto.allsocial.fastsave.dpcreater.activity;

import tasks.DpSaveTask;

import app.factory.NavigationTask;

import androidx.activity.result.contract.ActivityResultContracts;

import app.adapter.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;
import ui.layout.ProgressScreenBinding;

import listeners.DpEditorCallback;
import listeners.DpEditorClickListener;
import listeners.CancelDialogListener;
import listeners.DpImageLoadListener;

import dialogs.SettingsClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.q_2;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivitySplash;
import com.teldeto.allsocial.fastsave.dpcreater.view.MaskableFrameLayout;
import com.teldeto.allsocial.fastsave.model.DpCreatorCategory;
import com.teldeto.allsocial.fastsave.model.DpCreatorImage;

import com.bumptech.glide.request.RequestOptions;

import androidx.activity.result.ActivityResultLauncher;

import store.CreatorImagesAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.viewbinding.ViewBindings;
/**
 * Both static helpers take the activity as an argument instead of using this, and both work
 * through its public binding field. That field is null until onCreate has built it.
 */
public final class ActivityDpEditor
    extends AppCompatActivity {

    public static final int INITIAL_ZERO = 0;

    // Renders the preview layout into a bitmap and hands it to a background task
    public static final void captureDpPreview(ActivityDpEditor activityDpEditor) {
        // Every read of binding is null-checked, so before onCreate the animation and visibility
        // steps are silently skipped. The width and height checks further down throw in that case.
        ProgressScreenBinding progressScreenBinding = activityDpEditor.binding;
        if (progressScreenBinding != null) {
            LottieAnimationView lottieAnimationView = progressScreenBinding.lottie;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
        // A visibility of 0 is View.VISIBLE, so the bottom view is shown while the capture runs.
        ProgressScreenBinding progressScreenBinding2 = activityDpEditor.binding;
        if (progressScreenBinding2 != null) {
            View view = progressScreenBinding2.bottomView;
            if (view != null) {
                view.setVisibility(0);
            }
        }
        // height starts as null and is boxed only when the view exists, so the checkNotNull below
        // can reject a missing view instead of passing a default of 0.
        ProgressScreenBinding progressScreenBinding3 = activityDpEditor.binding;
        Integer height = null;
        View view2 = progressScreenBinding3 != null ? progressScreenBinding3.rvTexts : null;
        // Throws NullPointerException when the binding is null, so the capture cannot continue
        // without a bound layout.
        Intrinsics.checkNotNull(view2);
        // getWidth and getHeight are 0 until the view has been measured and laid out.
        // Bitmap.createBitmap throws IllegalArgumentException for a 0 width or height, so this
        // must only run after the first layout pass of rvTexts.
        int width = view2.getWidth();
        ProgressScreenBinding progressScreenBinding4 = activityDpEditor.binding;
        View view3 = progressScreenBinding4 != null ? progressScreenBinding4.rvTexts : null;
        if (view3 != null) {
            height = Integer.valueOf(view3.getHeight());
        }
        // Fails here if rvTexts was missing when the height was read. This keeps the unboxing in
        // the next statement from throwing a less clear error.
        Intrinsics.checkNotNull(height);
        // ARGB_8888 stores four bytes per pixel. For example, an 860 by 860 preview needs 860 ×
        // 860 × 4 = 2,958,400 bytes, close to 2.8 MB, for each capture.
        Bitmap bitmap = Bitmap.createBitmap(width, height.intValue(), Bitmap.Config.ARGB_8888);
        // Only checks that createBitmap returned a value, raising an error that names the call if
        // it did not.
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        // The canvas draws straight into the bitmap, so whatever is drawn on it becomes the
        // bitmap's pixels.
        Canvas canvas = new Canvas(bitmap);
        ProgressScreenBinding progressScreenBinding5 = activityDpEditor.binding;
        View view4 = progressScreenBinding5 != null ? progressScreenBinding5.rvTexts : null;
        if (view4 != null) {
            // The view and its children are drawn here on the calling thread, before the task is
            // queued. The bitmap therefore already holds the finished image when the background
            // thread receives it.
            view4.draw(canvas);
        }
        // A new single-thread executor is made for each capture, so two captures run on two
        // separate threads rather than one queue.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task receives the filled bitmap and the activity. Everything after drawing runs off
        // the calling thread.
        executor.execute(new DpSaveTask(25, bitmap, activityDpEditor));
        // shutdown stops the executor from taking new work but lets the queued task run to the
        // end. After that its thread exits, so nothing has to be cleaned up later.
        executor.shutdown();
    }

    /**
     * Shows a dialog that sends the user to the app settings. It is meant for when a feature needs
     * a permission that is not granted.
     */
    public static final void showPermissionDialog(ActivityDpEditor activityDpEditor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityDpEditor);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The positive button's listener is built with this activity, so it has a context to start
        // from when it opens the settings.
        builder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(activityDpEditor, 1));
        // The negative button gets its own listener instance. show() both creates and displays the
        // dialog in one call.
        builder.setNegativeButton("Cancel", new CancelDialogListener(0));
        builder.show();
    }

    /**
     * Set from the dp_White colour resource in onCreate, resolved against the activity's theme.
     */
    public int color; // Color value to be used in the DP

    /**
     * Null when the intent has no "dpId" extra. Intrinsics.areEqual treats two nulls as equal, so
     * a null id matches only a category whose id is also null.
     */
    public String dpId; // Id of the selected DP category
    public String link; // Image link passed in the intent
    /**
     * Screen width minus the space_80_dp dimension. For example, a 1080 px screen with that
     * dimension at 220 px gives 860. It is used as both the width and the height of rvViews, which
     * makes the preview square.
     */
    public int itemWidth; // Width of the preview in pixels
    public boolean isFlagSet;
    /**
     * Created once, in the constructor, so it exists for the whole life of this activity instance.
     */
    public final q_2 permissionRequester;
    /**
     * Registered in the constructor because AndroidX only allows registerForActivityResult before
     * the activity reaches the STARTED state. Registering later, for example from a click, throws
     * IllegalStateException. GetContent returns the chosen content Uri, or null on cancel, to
     * DpEditorCallback created with selector 0.
     */
    public final ActivityResultLauncher permissionLauncher; // Launcher for the activity result
    /**
     * Null until onCreate builds it after every required child view has been found. This is why
     * each use elsewhere is guarded by a null check.
     */
    public ProgressScreenBinding binding; // Binding for the activity layout
    /**
     * Created in onCreate and attached to the recFonts list. It holds the images of the matched
     * category.
     */
    public MultiTypeAdapter adapter; // Adapter for the mask images

    /**
     * Runs before onCreate, so only work that needs no views is done here.
     */
    public ActivityDpEditor() {
        super(); // Call the superclass constructor (AppCompatActivity)

        this.permissionRequester = new q_2(9, false);

        // Register the activity result launcher
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.GetContent(), new DpEditorCallback(this, 0));
    }

    /**
     * onCreate binds the layout by hand. Each required child is looked up in turn inside nested
     * null checks, and only when all are found does the setup run and return. If any lookup fails,
     * control drops to the final throw, which names the id held at that moment.
     */
    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Call the superclass's onCreate method

        // The activity's own inflater is used, so inflated views pick up the activity theme.
        LayoutInflater layoutInflater = getLayoutInflater();

        // Inflate the activity layout
        View inflatedView = layoutInflater.inflate(R.layout.dp_edit_creator_activity, null, false);
        // id is reassigned before every lookup and is still holding the last id tried when a
        // lookup returns null. That is what lets the exception at the end name the exact view that
        // is missing.
        int id = R.id.addImageBtn;

        // Find the AppCompatImageView with id addImageBtn
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

        // From here each found view opens one more nested block, so the setup code is reached only
        // when every lookup has returned a view.
        if (appCompatImageView != null) {
            id = R.id.bottomView;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView,
                    id);

            if (constraintLayout != null) {
                id = R.id.createView;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflatedView,
                        id);

                if (frameLayout != null) {
                    id = R.id.deleteBtn;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView,
                            id);

                    if (appCompatImageView2 != null) {
                        id = R.id.downBtn;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

                        if (appCompatImageView3 != null) {
                            id = R.id.duplicateBtn;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

                            if (appCompatImageView4 != null) {
                                id = R.id.hideBtn;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

                                if (appCompatImageView5 != null) {
                                    id = R.id.leftBtn;
                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

                                    if (appCompatImageView6 != null) {
                                        id = R.id.rightBtn;
                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

                                        if (appCompatImageView7 != null) {
                                            id = R.id.upBtn;
                                            AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);

                                            if (appCompatImageView8 != null) {
                                                id = R.id.addImage;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                if (linearLayout != null) {
                                                    id = R.id.changeBg;
                                                    // changeBg is only checked for presence and is not
                                                    // kept. The binding is still built without it, but
                                                    // inflating a layout that lacks it fails.
                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, id) != null) {
                                                        id = R.id.changeFont;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                        if (linearLayout2 != null) {
                                                            id = R.id.imgColor;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                            if (linearLayout3 != null) {
                                                                id = R.id.addText;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                                if (linearLayout4 != null) {
                                                                    id = R.id.lottie;
                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflatedView, id);

                                                                    if (lottieAnimationView != null) {
                                                                        id = R.id.maskView;
                                                                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, id);
                                                                        // maskView is the view that later receives the touch
                                                                        // listener for dragging.
                                                                        if (imageView != null) {
                                                                            id = R.id.maskable;
                                                                            // The maskable frame is the layout that receives the
                                                                            // dp_3 mask below.
                                                                            MaskableFrameLayout maskableFrameLayout = (MaskableFrameLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                                            if (maskableFrameLayout != null) {
                                                                                id = R.id.progressBar;
                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflatedView, id);

                                                                                if (progressBar != null) {
                                                                                    id = R.id.recFonts;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, id);

                                                                                    if (recyclerView != null) {
                                                                                        id = R.id.rvMask;
                                                                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflatedView, id);

                                                                                        if (recyclerView2 != null) {
                                                                                            id = R.id.rvTexts;
                                                                                            // rvTexts is the view that captureDpPreview later
                                                                                            // draws into a bitmap, so its measured size sets the
                                                                                            // saved image size.
                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                                                            if (relativeLayout != null) {
                                                                                                id = R.id.rvViews;
                                                                                                // rvViews is the preview container that is resized
                                                                                                // to itemWidth by itemWidth further down.
                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, id);

                                                                                                if (relativeLayout2 != null) {
                                                                                                    id = R.id.seekBg;
                                                                                                    // Like changeBg, seekBg and seekRl are checked for
                                                                                                    // presence only and are not passed to the binding.
                                                                                                    if ((RelativeLayout) ViewBindings.findChildViewById(inflatedView, id) != null) {
                                                                                                        id = R.id.seekRl;
                                                                                                        if ((RelativeLayout) ViewBindings.findChildViewById(inflatedView, id) != null) {
                                                                                                            id = R.id.seekv;
                                                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, id);
                                                                                                            if (relativeLayout3 != null) {
                                                                                                                id = R.id.seekr;
                                                                                                                // seekr is also only checked for presence. The seekv
                                                                                                                // view found just before it, however, is kept in the
                                                                                                                // binding.
                                                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(inflatedView, id) != null) {
                                                                                                                    id = R.id.seekbar;
                                                                                                                    AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(inflatedView, id);
                                                                                                                    if (appCompatSeekBar != null) {
                                                                                                                        id = R.id.txtAdd;
                                                                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, id);

                                                                                                                        if (appCompatTextView != null) {
                                                                                                                            id = R.id.txtAdd1;
                                                                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, id);

                                                                                                                            if (appCompatTextView2 != null) {
                                                                                                                                id = R.id.txtAddView;
                                                                                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, id);

                                                                                                                                if (appCompatTextView3 != null) {
                                                                                                                                    id = R.id.txtColor;
                                                                                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, id);
                                                                                                                                    if (appCompatTextView4 != null) {
                                                                                                                                        id = R.id.txtFonts;
                                                                                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, id);
                                                                                                                                        if (appCompatTextView5 != null) {
                                                                                                                                            id = R.id.txtPreview;
                                                                                                                                            // txtPreview is the last required view. Once it is
                                                                                                                                            // found, the binding can be built.
                                                                                                                                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflatedView, id);

                                                                                                                                            if (materialButton != null) {
                                                                                                                                                // The cast assumes the root of
                                                                                                                                                // dp_edit_creator_activity is a ConstraintLayout.
                                                                                                                                                // Any other root type raises ClassCastException
                                                                                                                                                // here.
                                                                                                                                                ConstraintLayout root = (ConstraintLayout) inflatedView;
                                                                                                                                                // The arguments must follow the exact order of the
                                                                                                                                                // ProgressScreenBinding constructor's parameters.
                                                                                                                                                // Swapping two views of the same type would compile
                                                                                                                                                // but bind the wrong widget to a field.
                                                                                                                                                this.binding = new ProgressScreenBinding(root, appCompatImageView, constraintLayout, frameLayout, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, linearLayout, linearLayout2, linearLayout3, linearLayout4, lottieAnimationView, imageView, maskableFrameLayout, progressBar, recyclerView, recyclerView2, relativeLayout, relativeLayout2, relativeLayout3, appCompatSeekBar, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, materialButton);
                                                                                                                                                // The inflated tree becomes the content view only
                                                                                                                                                // after the binding exists. Lookups therefore run on
                                                                                                                                                // a detached tree, and a missing view never reaches
                                                                                                                                                // the screen.
                                                                                                                                                setContentView(root);
                                                                                                                                                this.dpId = getIntent().getStringExtra("dpId");
                                                                                                                                                int availableWidth;
                                                                                                                                                // On API 30 and later, the width is read through a
                                                                                                                                                // display context. On older versions it comes from
                                                                                                                                                // the deprecated default-display metrics.
                                                                                                                                                int i = Build.VERSION.SDK_INT;
                                                                                                                                                if (i >= 30) {
                                                                                                                                                    // "display" is the DisplayManager service name and 0
                                                                                                                                                    // is the default display id. checkNotNull throws if
                                                                                                                                                    // the display manager returns no display for that
                                                                                                                                                    // id.
                                                                                                                                                    Display display = ((DisplayManager) getSystemService("display")).getDisplay(0);
                                                                                                                                                    Intrinsics.checkNotNull(display);

                                                                                                                                                    // Create a display context for the specific display
                                                                                                                                                    Context displayContext = createDisplayContext(display);
                                                                                                                                                    // widthPixels is the full physical width of the
                                                                                                                                                    // display in pixels, not the window size.
                                                                                                                                                    availableWidth = displayContext.getResources().getDisplayMetrics().widthPixels;
                                                                                                                                                    // getDimension converts the dp resource to pixels as
                                                                                                                                                    // a float, and the int cast drops the fraction. For
                                                                                                                                                    // example, 80 dp at density 2.75 gives 220 px, so a
                                                                                                                                                    // 1080 px display leaves 860.
                                                                                                                                                    availableWidth -= (int) getResources().getDimension(R.dimen.space_80_dp);
                                                                                                                                                } else {
                                                                                                                                                    // For older versions, use getDefaultDisplay
                                                                                                                                                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                                                                                                                                                    // Same calculation for APIs before 30: metrics are
                                                                                                                                                    // filled from the default display, then the
                                                                                                                                                    // dimension is subtracted.
                                                                                                                                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                                                                    defaultDisplay.getMetrics(displayMetrics);
                                                                                                                                                    int widthPixels = displayMetrics.widthPixels;
                                                                                                                                                    // A display narrower than the dimension would give a
                                                                                                                                                    // negative width here. The height and width assigned
                                                                                                                                                    // later take whatever value results.
                                                                                                                                                    availableWidth = widthPixels - (int) getResources().getDimension(R.dimen.space_80_dp);
                                                                                                                                                }

                                                                                                                                                // Store the calculated item width
                                                                                                                                                this.itemWidth = availableWidth;

                                                                                                                                                // Check if ads should be enabled
                                                                                                                                                String str = null;
                                                                                                                                                // adsConfig is a static field on ActivitySplash that
                                                                                                                                                // is read here without a null check, so it must be
                                                                                                                                                // set before this screen opens.
                                                                                                                                                if (ActivitySplash.adsConfig.getEnableAds()) {
                                                                                                                                                    ProgressScreenBinding progressScreenBinding = this.binding;

                                                                                                                                                    // The ad goes into createView. When the binding is
                                                                                                                                                    // null, viewGroup is null and the ad is built and
                                                                                                                                                    // loaded but never attached.
                                                                                                                                                    ViewGroup viewGroup = progressScreenBinding != null ? progressScreenBinding.createView : null;

                                                                                                                                                    // Get the ad ID from the configuration
                                                                                                                                                    String idAds = ActivitySplash.adsConfig.getIdAds();
                                                                                                                                                    // Throws if the configured ad unit id is null,
                                                                                                                                                    // before any AdView is created.
                                                                                                                                                    Intrinsics.checkNotNullParameter(idAds, "adId"); // Ensure ad ID is not null

                                                                                                                                                    AdView adView = new AdView(this);
                                                                                                                                                    // The ad unit id has to be set before loadAd is
                                                                                                                                                    // called, so it is applied straight after
                                                                                                                                                    // construction.
                                                                                                                                                    adView.setAdUnitId(idAds); // Set the ad unit ID for the AdView

                                                                                                                                                    // Add the AdView to the parent ViewGroup if it exists
                                                                                                                                                    if (viewGroup != null) {
                                                                                                                                                        // The AdView is added as the last child of
                                                                                                                                                        // createView, so it sits after any children the
                                                                                                                                                        // layout already declares.
                                                                                                                                                        viewGroup.addView((View) adView);
                                                                                                                                                    }

                                                                                                                                                    // Calculate the ad size based on screen width
                                                                                                                                                    Display defaultDisplay2 = getWindowManager().getDefaultDisplay();
                                                                                                                                                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                                                                                                                                                    defaultDisplay2.getMetrics(displayMetrics2);

                                                                                                                                                    // Convert pixel width to density-independent pixels and get the ad size
                                                                                                                                                    float density = displayMetrics2.density;
                                                                                                                                                    float screenWidth = displayMetrics2.widthPixels;
                                                                                                                                                    // Adaptive banner sizes take a width in dp, so
                                                                                                                                                    // pixels are divided by density and truncated. For
                                                                                                                                                    // example, 1080 px at density 2.75 gives 392.7,
                                                                                                                                                    // stored as 392.
                                                                                                                                                    int adWidth = (int) (screenWidth / density);

                                                                                                                                                    // Returns a banner size for the given dp width whose
                                                                                                                                                    // height suits the current orientation.
                                                                                                                                                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                                                                                                                                    // Guards against a null size result and names the
                                                                                                                                                    // call in the error if one occurs.
                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026AdaptiveBannerAdSize(...)");

                                                                                                                                                    // Set the calculated ad size to the AdView
                                                                                                                                                    adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);

                                                                                                                                                    // Build and load the ad request
                                                                                                                                                    AdRequest adRequest = new AdRequest.Builder().build();
                                                                                                                                                    // loadAd starts the request asynchronously and
                                                                                                                                                    // returns at once. The banner fills in when a
                                                                                                                                                    // response arrives.
                                                                                                                                                    adView.loadAd(adRequest);
                                                                                                                                                }

                                                                                                                                                // The height and the width of rvViews are both set
                                                                                                                                                // to itemWidth, which turns the preview into a
                                                                                                                                                // square the width of the screen minus the margin.
                                                                                                                                                ProgressScreenBinding progressScreenBinding2 = this.binding;
                                                                                                                                                if (progressScreenBinding2 != null) {
                                                                                                                                                    // Get the layout params of the rvViews
                                                                                                                                                    ViewGroup.LayoutParams layoutParams = progressScreenBinding2.rvViews.getLayoutParams();

                                                                                                                                                    // getLayoutParams is null for a view that has never
                                                                                                                                                    // been given parameters. The assignment is skipped
                                                                                                                                                    // in that case.
                                                                                                                                                    if (layoutParams != null) {
                                                                                                                                                        // Set the calculated itemWidth to the height parameter
                                                                                                                                                        layoutParams.height = this.itemWidth;
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding3 = this.binding;
                                                                                                                                                if (progressScreenBinding3 != null) {
                                                                                                                                                    // Get the layout parameters of the rvViews
                                                                                                                                                    ViewGroup.LayoutParams layoutParams2 = progressScreenBinding3.rvViews.getLayoutParams();
                                                                                                                                                    if (layoutParams2 != null) {
                                                                                                                                                        // Changing the fields of the existing LayoutParams
                                                                                                                                                        // object alters the size only once a new layout pass
                                                                                                                                                        // runs.
                                                                                                                                                        layoutParams2.width = this.itemWidth;
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                // Request layout (important for apply changed dimensions)
                                                                                                                                                ProgressScreenBinding progressScreenBinding4 = this.binding;
                                                                                                                                                if (progressScreenBinding4 != null) {
                                                                                                                                                    // requestLayout is what makes the new height and
                                                                                                                                                    // width take effect. Without it the view would keep
                                                                                                                                                    // its inflated size until something else triggered a
                                                                                                                                                    // layout.
                                                                                                                                                    progressScreenBinding4.rvViews.requestLayout();
                                                                                                                                                }

                                                                                                                                                // Retrieve the image link from the intent
                                                                                                                                                Intent intent = getIntent();
                                                                                                                                                // link stays null when there is no intent.
                                                                                                                                                // getStringExtra also returns null when the "link"
                                                                                                                                                // extra is absent.
                                                                                                                                                if (intent != null) {
                                                                                                                                                    str = intent.getStringExtra("link");
                                                                                                                                                }

                                                                                                                                                this.link = str;

                                                                                                                                                // Initialize Glide to load the image from the provided link
                                                                                                                                                RequestManager requestManager = Glide.with(this);
                                                                                                                                                // An empty RequestOptions is applied as the default
                                                                                                                                                // for this manager. The lock is held on the manager
                                                                                                                                                // while applying it.
                                                                                                                                                RequestOptions requestTarget = new RequestOptions();
                                                                                                                                                synchronized (requestManager) {
                                                                                                                                                    requestManager.applyDefaultRequestOptions(requestTarget);
                                                                                                                                                }
                                                                                                                                                RequestBuilder requestBuilder = requestManager.load(this.link);

                                                                                                                                                // The listener is created with this activity and
                                                                                                                                                // selector 0. It is told whether the Glide load
                                                                                                                                                // succeeded or failed.
                                                                                                                                                DpImageLoadListener dpImageLoadListener = new DpImageLoadListener(this, 0);
                                                                                                                                                requestBuilder = requestBuilder.listener(dpImageLoadListener);

                                                                                                                                                ProgressScreenBinding progressScreenBinding5 = this.binding;
                                                                                                                                                AppCompatImageView appCompatImageView9 = progressScreenBinding5 != null ? progressScreenBinding5.leftBtn : null;
                                                                                                                                                Intrinsics.checkNotNull(appCompatImageView9);
                                                                                                                                                // Glide requires into to be called on the main
                                                                                                                                                // thread, which onCreate runs on. checkNotNull
                                                                                                                                                // throws if the binding has no leftBtn view.
                                                                                                                                                requestBuilder.into(appCompatImageView9);

                                                                                                                                                ProgressScreenBinding progressScreenBinding6 = this.binding;
                                                                                                                                                if (progressScreenBinding6 != null) {
                                                                                                                                                    // The mask is set to null first and then to the dp_3
                                                                                                                                                    // drawable, so the maskable frame ends this step
                                                                                                                                                    // with dp_3 as its mask.
                                                                                                                                                    progressScreenBinding6.maskable.setMask(null);
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding7 = this.binding;
                                                                                                                                                if (progressScreenBinding7 != null) {
                                                                                                                                                    progressScreenBinding7.maskable.setMask(R.drawable.dp_3);
                                                                                                                                                }

                                                                                                                                                // Initialize the adapter for the mask images
                                                                                                                                                this.adapter = new MultiTypeAdapter();

                                                                                                                                                ProgressScreenBinding progressScreenBinding8 = this.binding;
                                                                                                                                                if (progressScreenBinding8 != null) {
                                                                                                                                                    // The adapter is attached while still empty. Items
                                                                                                                                                    // are added in place further down, and a data-set
                                                                                                                                                    // notification follows.
                                                                                                                                                    progressScreenBinding8.recFonts.setAdapter(this.adapter);
                                                                                                                                                }

                                                                                                                                                // Find the category whose id matches dpId
                                                                                                                                                Iterator<DpCreatorCategory> it = ((List<DpCreatorCategory>) CreatorImagesAdapter.categories).iterator();
                                                                                                                                                DpCreatorCategory dpCreatorCategory = null;
                                                                                                                                                // Linear search that stops at the first match. If
                                                                                                                                                // two categories share an id, the earlier one in the
                                                                                                                                                // list wins, and an empty list leaves the result
                                                                                                                                                // null.
                                                                                                                                                while (true) {
                                                                                                                                                    if (!it.hasNext()) {
                                                                                                                                                        break;
                                                                                                                                                    }
                                                                                                                                                    DpCreatorCategory next = it.next();
                                                                                                                                                    if (Intrinsics.areEqual(next.getId(), this.dpId)) {
                                                                                                                                                        dpCreatorCategory = next;
                                                                                                                                                        break;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // When no category matches, the adapter stays empty
                                                                                                                                                // and the mask list shows nothing.
                                                                                                                                                if (dpCreatorCategory != null) {
                                                                                                                                                    // Get the list of DpCreatorImages from the found category
                                                                                                                                                    List<DpCreatorImage> images = dpCreatorCategory.getImages();
                                                                                                                                                    MultiTypeAdapter multiTypeAdapter = this.adapter;

                                                                                                                                                    // Set the list of DpCreatorImages to the adapter
                                                                                                                                                    if (multiTypeAdapter != null) {
                                                                                                                                                        // A category with a null image list throws here
                                                                                                                                                        // instead of clearing the adapter.
                                                                                                                                                        Intrinsics.checkNotNullParameter(images, "list");

                                                                                                                                                        // Clear any existing items in the adapter and add the new items
                                                                                                                                                        ArrayList arrayList = (ArrayList) multiTypeAdapter.items;
                                                                                                                                                        arrayList.clear();
                                                                                                                                                        arrayList.addAll(images);

                                                                                                                                                        // notifyDataSetChanged rebinds every visible row,
                                                                                                                                                        // since no finer change events are sent after the
                                                                                                                                                        // full replacement.
                                                                                                                                                        multiTypeAdapter.notifyDataSetChanged();
                                                                                                                                                    }
                                                                                                                                                }

                                                                                                                                                // Set the callback for the adapter
                                                                                                                                                MultiTypeAdapter multiTypeAdapter2 = this.adapter;
                                                                                                                                                if (multiTypeAdapter2 != null) {
                                                                                                                                                    // Adapter events go to a DpEditorCallback created
                                                                                                                                                    // with selector 2, while the content launcher uses
                                                                                                                                                    // selector 0 with the same class.
                                                                                                                                                    multiTypeAdapter2.context = new DpEditorCallback(this, 2);
                                                                                                                                                }

                                                                                                                                                // Get the color resource with theme support
                                                                                                                                                this.color = getResources().getColor(R.color.dp_White, getTheme());

                                                                                                                                                // Set touch listener on maskView
                                                                                                                                                ProgressScreenBinding progressScreenBinding9 = this.binding;
                                                                                                                                                if (progressScreenBinding9 != null) {
                                                                                                                                                    // A fresh touch listener is attached to maskView. It
                                                                                                                                                    // is created without a reference to this activity.
                                                                                                                                                    progressScreenBinding9.maskView.setOnTouchListener(new touch.DpTouchListener());
                                                                                                                                                }

                                                                                                                                                // Set click listeners for various buttons
                                                                                                                                                ProgressScreenBinding progressScreenBinding10 = this.binding;
                                                                                                                                                if (progressScreenBinding10 != null) {
                                                                                                                                                    // Each of the eight listeners below gets this
                                                                                                                                                    // activity and a distinct integer from 0 to 7, one
                                                                                                                                                    // integer per view. deleteBtn gets 0.
                                                                                                                                                    progressScreenBinding10.deleteBtn.setOnClickListener(new DpEditorClickListener(this, 0));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding11 = this.binding;
                                                                                                                                                if (progressScreenBinding11 != null) {
                                                                                                                                                    // txtPreview gets selector 1.
                                                                                                                                                    progressScreenBinding11.txtPreview.setOnClickListener(new DpEditorClickListener(this, 1));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding12 = this.binding;
                                                                                                                                                if (progressScreenBinding12 != null) {
                                                                                                                                                    // addImageBtn gets selector 2.
                                                                                                                                                    progressScreenBinding12.addImageBtn.setOnClickListener(new DpEditorClickListener(this, 2));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding13 = this.binding;
                                                                                                                                                if (progressScreenBinding13 != null) {
                                                                                                                                                    // addImage gets selector 3.
                                                                                                                                                    progressScreenBinding13.addImage.setOnClickListener(new DpEditorClickListener(this, 3));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding14 = this.binding;
                                                                                                                                                if (progressScreenBinding14 != null) {
                                                                                                                                                    // imgColor gets selector 4.
                                                                                                                                                    progressScreenBinding14.imgColor.setOnClickListener(new DpEditorClickListener(this, 4));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding15 = this.binding;
                                                                                                                                                if (progressScreenBinding15 != null) {
                                                                                                                                                    // changeFont gets selector 5.
                                                                                                                                                    progressScreenBinding15.changeFont.setOnClickListener(new DpEditorClickListener(this, 5));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding16 = this.binding;
                                                                                                                                                if (progressScreenBinding16 != null) {
                                                                                                                                                    // addText gets selector 6.
                                                                                                                                                    progressScreenBinding16.addText.setOnClickListener(new DpEditorClickListener(this, 6));
                                                                                                                                                }

                                                                                                                                                ProgressScreenBinding progressScreenBinding17 = this.binding;
                                                                                                                                                if (progressScreenBinding17 != null) {
                                                                                                                                                    // upBtn gets selector 7. The downBtn, duplicateBtn,
                                                                                                                                                    // hideBtn, leftBtn and rightBtn views get no click
                                                                                                                                                    // listener in this method.
                                                                                                                                                    progressScreenBinding17.upBtn.setOnClickListener(new DpEditorClickListener(this, 7));
                                                                                                                                                }

                                                                                                                                                // Handle back button press
                                                                                                                                                getOnBackPressedDispatcher().addCallback(this, new NavigationTask(20, this, false));
                                                                                                                                                // Returning here is the only way past the throw
                                                                                                                                                // below. That path is reached only when every lookup
                                                                                                                                                // found its view.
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the id held at that point
        // into its full "package:type/name" form, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflatedView.getResources().getResourceName(id)));
    }
}
