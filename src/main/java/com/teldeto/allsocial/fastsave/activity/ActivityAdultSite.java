/*
 * Shows a list of nine fixed entries, each with a display name, a URL and a drawable resource id,
 * in a RecyclerView with a back button and a close button. onCreate inflates the layout and checks
 * each required child view by id. It then builds ActivityPreviewBinding, registers a back-press
 * callback, and gives the back and close buttons AdultSiteClickListener instances with flags 0 and
 * 1. Last, it attaches a MixedListAdapter and submits the list. The binding field is set once in
 * onCreate, and the later steps of that method read it.
 */
package com.teldeto.allsocial.fastsave.activity;

import app.binding.ActivityPreviewBinding;

import app.factory.NavigationTask;

import app.splash.AdultSiteClickListener;

import app.ads.AdHelper;

import app.adapter.MixedListAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.model.AdultModel;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

public final class ActivityAdultSite extends AppCompatActivity {
    /**
     * Flag given to the back button's AdultSiteClickListener; the close button passes 1 instead,
     * so the one listener class can tell the two buttons apart.
     */
    public static final int defaultFlag = 0;
    // Read (and not used further) by AdultSiteClickListener before each click.
    public static final int REQUEST_CODE = 0;

    /**
     * Assigned only in onCreate, after every required view has been found; it is null until then.
     */
    public ActivityPreviewBinding binding;

    /**
     * Registered with the back-press dispatcher in onCreate, with this activity as lifecycle
     * owner.
     */
    public final NavigationTask backPressedCallback = new NavigationTask(1, this, false);

    /**
     * The back button's interstitial: shown under AdManager's click-count rule, then this screen
     * closes.
     */
    public final AdHelper fbAdHelper = new AdHelper(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so this root can be passed straight to
        // setContentView below.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // Bind the layout's views by id; a missing one fails with its resource name
        int missingId = 2131362289;
        // Before each lookup, that view's id is stored in missingId, so when a lookup returns null
        // the exception at the end names exactly that view.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362289);
        if (frameLayout != null) {
            missingId = 2131362386;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362386);
            if (closeButton != null) {
                missingId = 2131362387;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
                if (backButton != null) {
                    missingId = 2131362824;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362824);
                    if (recyclerView != null) {
                        missingId = 2131363096;
                        // These two views are only checked for presence and are not kept in the
                        // binding.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363096) != null) {
                            missingId = 2131363248;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363248) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new ActivityPreviewBinding(root, frameLayout, closeButton, backButton,
                                        recyclerView, 3);
                                setContentView(root);
                                // Tying the callback to this activity's lifecycle means the
                                // dispatcher drops it when the activity is destroyed.
                                getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

                                ActivityPreviewBinding binding1 = binding;
                                if (binding1 != null) {
                                    ((AppCompatImageView) binding1.backButton).setOnClickListener(new AdultSiteClickListener(this, defaultFlag));
                                }
                                ActivityPreviewBinding binding2 = binding;
                                if (binding2 != null) {
                                    ((AppCompatImageView) binding2.closeButton).setOnClickListener(new AdultSiteClickListener(this, 1));
                                }

                                // The adapter is attached to the RecyclerView first, and
                                // submitList then fills it.
                                MixedListAdapter categoryAdapter = new MixedListAdapter(this);
                                ActivityPreviewBinding binding3 = binding;
                                if (binding3 != null) {
                                    ((RecyclerView) binding3.recyclerView).setAdapter(categoryAdapter);
                                }

                                // The order of the entries here is the order in which they are
                                // shown.
                                categoryAdapter.submitList(CollectionsKt.listOf(new AdultModel[]{
                                        new AdultModel("Pornhub", "https://www.pornhub.com", 2131231376),
                                        new AdultModel("Xvideos", "https://www.xvideos.com", 2131231383),
                                        new AdultModel("Xnxx", "https://www.xnxx.com", 2131231382),
                                        new AdultModel("Xhamster", "https://www.xhamster.com", 2131231381),
                                        new AdultModel("YouPorn", "https://www.youporn.com", 2131231384),
                                        new AdultModel("RedTube", "https://www.redtube.com", 2131231378),
                                        new AdultModel("Thumbzilla", "https://www.thumbzilla.com", 2131231380),
                                        new AdultModel("Porn", "https://www.porn.com", 2131231377),
                                        new AdultModel("Sex", "https://www.sexy.com", 2131231379)
                                }));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. For example, if the RecyclerView is
        // absent, missingId still holds its id and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
