/*
 * Builds a screen that shows the image from the "link" extra inside a circular mask on a square
 * editor area, with a list of images from the category whose id equals the "dpId" extra. onCreate
 * does all the setup in one pass: it inflates the layout, shows a banner, sizes the editor from
 * the display width, loads the link image into imgPhoto with Glide, fills the adapter, and wires
 * touch, button and back handlers. The activity passes itself to PickImageCallback,
 * ImageLoadListener and each DpEditorClickListener, and the fields it sets are public.
 */
package com.teldeto.allsocial.fastsave.dpcreater;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.k0_2;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.DpCreatorCategory;
import com.teldeto.allsocial.fastsave.model.DpCreatorImage;

import d.b_2;

import e.e_2;

import f2.h_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

import m7.j_2;

import bindings.ActivityDpEditorBinding;

import listeners.PickImageCallback;
import listeners.ImageLoadListener;
import listeners.DpEditorClickListener;

import data.DpCreatorData;

import adapters.DpImageAdapter;

import ads.AdManager;

import touch.EditorTouchListener;

public final class ActivityDpEditor extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityDpEditorBinding data_dpeditor ;
    public int accentColor;
    public String dpId;
    public String linkUrl;
    public int imageSize;
    public DpImageAdapter adapter;

    public final h_2 bitmapPool = new h_2(13);

    public boolean isActive;
    public final b_2 pickImageLauncher;

    /**
     * The result launcher is registered in the constructor because registerForActivityResult has
     * to be called before the activity reaches STARTED; registering later in the lifecycle throws.
     */
    public ActivityDpEditor() {
        b_2 launchwe = registerForActivityResult(new e_2(), new PickImageCallback(this));
        this.pickImageLauncher = launchwe;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. Each later use of data_dpeditor checks it for null, and
        // setContentView receives null if inflation produced no binding.
        data_dpeditor = (ActivityDpEditorBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_dp_editor, null, false, null);
        setContentView(data_dpeditor != null ? data_dpeditor.getRoot() : null);

        AdManager.showBanner(this, "dp_creator_banner",
                data_dpeditor != null && data_dpeditor.layoutBanner != null ? (FrameLayout) data_dpeditor.layoutBanner.findViewById(R.id.flBanner) : null,
                data_dpeditor != null && data_dpeditor.layoutBanner != null ? (AppCompatImageView) data_dpeditor.layoutBanner.findViewById(R.id.ad_media) : null,
                data_dpeditor != null && data_dpeditor.layoutBanner != null ? (AppCompatTextView) data_dpeditor.layoutBanner.findViewById(R.id.adText) : null
        );

        // dpId is matched against the category ids further down to pick which images the adapter
        // shows.
        dpId = getIntent().getStringExtra(
                "dpId");
        // The editor area is a square as wide as the screen minus the side margins
        int screenWidth;
        // On API 30 and above the width comes from a context built for the display fetched below;
        // older versions read the metrics of the window manager's default display. Both branches
        // subtract the same _20sdp dimension, truncated to whole pixels.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
            WeakHashMap displayManagers = g0.b_2.b;
            g0.b_2 displayManagerCompat;
            // The map is shared and keyed weakly by activity, so access is synchronized. The
            // cached entry is rebuilt when it is missing or its referent has been cleared.
            synchronized (displayManagers) {
                Reference reference = (WeakReference) displayManagers.get(this);
                if (reference == null || reference.get() == null) {
                    reference = new WeakReference<>(new g0.b_2(this));
                    displayManagers.put(this, reference);
                }
                displayManagerCompat = (g0.b_2) reference.get();
            }
            // Display id 0 is Display.DEFAULT_DISPLAY.
            Display display = g0.a_2.a((DisplayManager) displayManagerCompat.a.getSystemService("display"), 0);
            j_2.q(display);
            screenWidth = createDisplayContext(display)
                    .getResources().getDisplayMetrics().widthPixels;
            // For example, a 1080 px wide screen with a _20sdp of 40 px gives imageSize 1040, so
            // rlEditor becomes 1040 × 1040 px.
            screenWidth -= (int) getResources().getDimension(R.dimen._20sdp);
        }
        else {
            DisplayMetrics displayMetrics= new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenWidth -= (int) getResources().getDimension(R.dimen._20sdp);
        }
        imageSize =  screenWidth;
        // Both variables hold the same LayoutParams object. requestLayout is needed so the new
        // width and height are applied.
        ViewGroup.LayoutParams heightParams = data_dpeditor != null && data_dpeditor.rlEditor != null ? data_dpeditor.rlEditor.getLayoutParams() : null;
        if (heightParams != null) heightParams.height = imageSize;
        ViewGroup.LayoutParams widthParams = data_dpeditor != null && data_dpeditor.rlEditor != null ? data_dpeditor.rlEditor.getLayoutParams() : null;
        if (widthParams != null) widthParams.width = imageSize;
        if (data_dpeditor != null && data_dpeditor.rlEditor != null) data_dpeditor.rlEditor.requestLayout();

        Intent intent = getIntent();
        // linkUrl is the image loaded into imgPhoto below.
        linkUrl = intent != null ? intent.getStringExtra("link") : null;

        // A p3.f_2 is applied to the request manager before the request for linkUrl is built.
        // ImageLoadListener(this, 0) is attached to the builder, and the result is bound to
        // imgPhoto.
        o_2 requestManager = com.bumptech.glide.b_2.b(this).c(this);
        requestManager.r(new p3.f_2());
        m_2 requestBuilder = requestManager.o(linkUrl).H(
                new ImageLoadListener(this, 0)
        );
        AppCompatImageView photoView = data_dpeditor != null ? data_dpeditor.imgPhoto : null;
        j_2.q(photoView);
        requestBuilder.F(photoView);

        // The old mask is cleared before the circle drawable is set.
        if (data_dpeditor != null && data_dpeditor.maskLayout != null) data_dpeditor.maskLayout.setMask(null);
        if (data_dpeditor != null && data_dpeditor.maskLayout != null) data_dpeditor.maskLayout.setMask(R.drawable.mask_circle);

        // The adapter is attached to rvImages before it has items; the category lookup fills it
        // afterwards.
        DpImageAdapter newAdapter = new DpImageAdapter();
        this.adapter = newAdapter;
        if (data_dpeditor != null && data_dpeditor.rvImages != null) data_dpeditor.rvImages.setAdapter(this.adapter);

        DpCreatorCategory categorySelected = null;
        // Linear search with a break, so the first category whose id matches dpId wins. If none
        // matches, the adapter's items are left as they are.
        for (DpCreatorCategory DpCreatorCategory : (List<DpCreatorCategory>) DpCreatorData.categories) {
            if (j_2.b(DpCreatorCategory.getId(), this.dpId)) {
                categorySelected = DpCreatorCategory;
                break;
            }
        }
        if (categorySelected != null) {
            DpImageAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                List<DpCreatorImage> images = categorySelected.getImages();
                j_2.u(images, "list");
                // clear followed by addAll replaces the contents rather than appending.
                // notifyDataSetChanged then redraws the whole list.
                adapter2.items.clear();
                adapter2.items.addAll(images);
                adapter2.notifyDataSetChanged();
            }
        }

        DpImageAdapter dpImageAdapter = this.adapter;
        // The list's clicks go to a PickImageCallback, the same class that receives the launcher
        // result in the constructor.
        if (dpImageAdapter != null) dpImageAdapter.clickListener = new PickImageCallback(this);

        // Below API 23 the lightPink color resource is read with the theme-less getColor.
        this.accentColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                com.google.android.material.internal.f_2.c(getResources(), getTheme()) :
                getResources().getColor(R.color.lightPink);

        if (data_dpeditor != null && data_dpeditor.touchView != null) data_dpeditor.touchView.setOnTouchListener(
                new EditorTouchListener()
        );

        // One listener class serves all eight buttons, built with a different integer from 0 to 7
        // for each.
        if (data_dpeditor != null && data_dpeditor.btnGallery != null) data_dpeditor.btnGallery.setOnClickListener(new DpEditorClickListener(this, 0));

        if (data_dpeditor != null && data_dpeditor.btnSave != null) data_dpeditor.btnSave.setOnClickListener(new DpEditorClickListener(this, 1));

        if (data_dpeditor != null && data_dpeditor.btnBack != null) data_dpeditor.btnBack.setOnClickListener(new DpEditorClickListener(this, 2));

        if (data_dpeditor != null && data_dpeditor.btnFlip != null) data_dpeditor.btnFlip.setOnClickListener(new DpEditorClickListener(this, 3));

        if (data_dpeditor != null && data_dpeditor.btnZoomIn != null) data_dpeditor.btnZoomIn.setOnClickListener(new DpEditorClickListener(this, 4));

        if (data_dpeditor != null && data_dpeditor.btnRotate != null) data_dpeditor.btnRotate.setOnClickListener(new DpEditorClickListener(this, 5));

        if (data_dpeditor != null && data_dpeditor.btnZoomOut != null) data_dpeditor.btnZoomOut.setOnClickListener(new DpEditorClickListener(this, 6));

        if (data_dpeditor != null && data_dpeditor.btnReset != null) data_dpeditor.btnReset.setOnClickListener(new DpEditorClickListener(this, 7));

        // The back callback is registered with this activity as owner, so it is tied to the
        // activity's lifecycle.
        getOnBackPressedDispatcher().a(this, new k0_2(ActivityDpEditor.this, 1));
    }

}
