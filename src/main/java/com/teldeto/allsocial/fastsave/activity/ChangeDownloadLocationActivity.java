package com.teldeto.allsocial.fastsave.activity;

import kotlin.UninitializedPropertyAccessException;

import app.dispatch2.ActionRunnable;

import app.splash.Breadcrumbs;
import app.splash.DirectoryScanCoroutineKt;
import app.splash.LocationClickListener;
import app.splash.ProviderFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.model.Directory;

import ads.DownloadUtils;
import ads.PreferenceStore;
import ads.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import viewbinding.BindingHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Folder picker for the download location. The current path lives in the shared list
 * StoragePaths.pathSegments. invoke(item) descends into a Directory; invoke(segment, shouldHome)
 * jumps back to a segment.
 */
public final class ChangeDownloadLocationActivity extends AppCompatActivity implements Function2, Function1 {
    public static final int STABILITY = 0;
    public BindingHolder binding;
    public final Lazy preferences = LazyKt.lazy(new ProviderFactory(3));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(2131558435, null, false);
        int id;

        // id keeps the view being looked up, so the exception at the end names the missing view.
        id = 2131361892;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = 2131362028;
            MaterialButton changeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (changeButton != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = 2131362145;
                LinearLayout breadcrumbLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (breadcrumbLayout != null) {
                    id = 2131362324;
                    HorizontalScrollView breadcrumbScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
                    if (breadcrumbScroll != null) {
                        id = 2131362326;
                        AppCompatImageView homeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (homeIcon != null) {
                            id = 2131362428;
                            AppCompatImageView moveUpButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (moveUpButton != null) {
                                id = 2131362710;
                                MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                if (saveButton != null) {
                                    id = 2131362800;
                                    ConstraintLayout navigationPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (navigationPanel != null) {
                                        id = 2131362832;
                                        RecyclerView directoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (directoryRecyclerView != null) {
                                            id = 2131363248;
                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (titleText != null) {
                                                id = 2131363270;
                                                // side_popup_container is only checked for presence
                                                // and is not passed to the binding.
                                                ConstraintLayout side_popup_container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (side_popup_container != null) {
                                                    BindingHolder binding = new BindingHolder(
                                                            rootLayout, backButton, changeButton, rootLayout,
                                                            breadcrumbLayout, breadcrumbScroll, homeIcon,
                                                            moveUpButton, saveButton, navigationPanel,
                                                            directoryRecyclerView, 2
                                                    );
                                                    this.binding = binding;

                                                    this.setContentView(rootLayout);
                                                    BindingHolder binding1 = this.binding;
                                                    // These static fields receive the breadcrumb
                                                    // container, an inflater and this activity.
                                                    // onBackPressed reads the container back from Breadcrumbs.container.
                                                    Breadcrumbs.container = binding1 != null ? (LinearLayout) binding1.breadcrumbLayout : null;
                                                    Breadcrumbs.inflater = this.getLayoutInflater();
                                                    Breadcrumbs.callback = this;

                                                    File downloadDir;
                                                    // Above API 29 the saved location is used as given,
                                                    // falling back to Download/All Videos Downloader.
                                                    // The folder is created if it does not exist.
                                                    if (Build.VERSION.SDK_INT > 29) {
                                                        String savedPath = String.valueOf(((PreferenceStore) this.preferences.getValue()).prefs.getString("downloadLocation", ""));
                                                        // An empty saved value means no location has been
                                                        // chosen yet.
                                                        if (savedPath.length() > 0 && !savedPath.equals("")) {
                                                            File dir = new File(savedPath);
                                                            downloadDir = dir;
                                                        } else {
                                                            File dir = new File(
                                                                    Environment.getExternalStoragePublicDirectory(
                                                                            Environment.DIRECTORY_DOWNLOADS
                                                                    ),
                                                                    "All Videos Downloader"
                                                            );
                                                            downloadDir = dir;
                                                        }
                                                        if (!downloadDir.exists()) {
                                                            downloadDir.mkdirs();
                                                        }
                                                    } else {
                                                        // Up to API 29 DownloadUtils resolves the saved
                                                        // value, which may be empty.
                                                        downloadDir = DownloadUtils.getDownloadDirectory(
                                                                String.valueOf(
                                                                        ((PreferenceStore) this.preferences.getValue()).prefs.getString("downloadLocation", "")
                                                                )
                                                        );
                                                    }

                                                    String initialDir = downloadDir.getAbsolutePath();
                                                    // The shared segment list is rebuilt from scratch
                                                    // each time this screen is created.
                                                    StoragePaths.pathSegments.clear();
                                                    // Example: "/storage/emulated/0/Download/All Videos
                                                    // Downloader" splits into "", "storage", "emulated",
                                                    // "0", "Download" and "All Videos Downloader".
                                                    // subList(4) then keeps the last two. The path needs
                                                    // at least four parts, or subList throws.
                                                    List<String> split = StringsKt.split(
                                                            initialDir,
                                                            new String[]{File.separator},
                                                            false,
                                                            0
                                                    );
                                                    ArrayList<String> segments = StoragePaths.pathSegments;
                                                    // Up to API 29 the list starts with "Internal
                                                    // Storage", which onBackPressed treats as the root.
                                                    if (Build.VERSION.SDK_INT <= 29) {
                                                        segments.add(0, "Internal Storage");
                                                    }
                                                    // Drop the leading "/storage/emulated/0" part of the path.
                                                    List<String> splitSegments = split.subList(4, split.size());
                                                    segments.addAll(splitSegments);
                                                    // currentDirectory is set from the rebuilt segment
                                                    // list.
                                                    StoragePaths.currentDirectory = (String) CollectionsKt.last(segments);

                                                    for (String segment : segments) {
                                                        Breadcrumbs.add(segment);
                                                    }
                                                    this.scrollBreadcrumbsToEnd();
                                                    this.loadDirectories();

                                                    BindingHolder binding2 = this.binding;
                                                    if (binding2 != null) {
                                                        ((AppCompatImageView) binding2.homeIcon).setOnClickListener(new LocationClickListener(this, 0));
                                                    }
                                                    BindingHolder binding3 = this.binding;
                                                    if (binding3 != null) {
                                                        ((MaterialButton) binding3.changeButton).setOnClickListener(new LocationClickListener(this, 1));
                                                    }
                                                    BindingHolder binding4 = this.binding;
                                                    if (binding4 != null) {
                                                        ((MaterialButton) binding4.saveButton).setOnClickListener(new LocationClickListener(this, 2));
                                                    }
                                                    BindingHolder binding5 = this.binding;
                                                    if (binding5 != null) {
                                                        ((AppCompatImageView) binding5.backButton).setOnClickListener(new LocationClickListener(this, 3));
                                                    }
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
        String messageRes = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(messageRes));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears pending posts so none of them runs after the activity is destroyed.
        this.mainHandler.removeCallbacksAndMessages(null);
        // Drops the static breadcrumb references unless a newer screen has already replaced them.
        if (Breadcrumbs.callback == this) {
            Breadcrumbs.container = null;
            Breadcrumbs.inflater = null;
            Breadcrumbs.callback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        String last = (String) CollectionsKt.last(StoragePaths.pathSegments);
        // This reads as (API above 29 and last is "Download") or last is "Internal Storage". At
        // that root, back leaves the screen; anywhere else it moves up one level.
        if (Build.VERSION.SDK_INT > 29 && Intrinsics.areEqual(last, "Download") || Intrinsics.areEqual(last, "Internal Storage")) {
            super.onBackPressed();
            return;
        }
        BindingHolder binding = this.binding;
        if (binding != null) {
            ((AppCompatImageView) binding.moveUpButton).setVisibility(8);
        }
        BindingHolder binding1 = this.binding;
        if (binding1 != null) {
            ((ConstraintLayout) binding1.navigationPanel).setVisibility(0);
        }

        StoragePaths.trimPathTo(last, true);
        this.loadDirectories();

        try {
            ViewGroup breadcrumbLayout = Breadcrumbs.container;
            if (breadcrumbLayout == null) {
                throw new UninitializedPropertyAccessException("root");
            }

            // Breadcrumb children beyond the remaining segment count are removed. For example, 5
            // views and 4 segments removes the view at index 4. Any error, including a missing
            // container, is printed so that scrolling still runs.
            int startIndex = StoragePaths.pathSegments.size();
            int totalChildren = breadcrumbLayout.getChildCount();
            breadcrumbLayout.removeViews(startIndex, totalChildren - startIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.scrollBreadcrumbsToEnd();
    }

    public final void scrollBreadcrumbsToEnd() {
        if (this.binding != null) {
            View breadcrumbScroll = (ConstraintLayout) this.binding.mainLayout;
            if (breadcrumbScroll != null) {
                // Posting defers the task until pending layout on the UI thread is done, so the
                // breadcrumbs have their new width.
                breadcrumbScroll.post(new ActionRunnable(this, 7));
            }
        }
    }

    public final void loadDirectories() {
        CoroutineLaunch.launch(
                CoroutineLaunch.createScope(Dispatchers.getIO()),
                null,
                (scope, continuation) -> DirectoryScanCoroutineKt.scanDirectories(this, continuation),
                3
        );
    }

    @Override
    public final Object invoke(Object item) {
        Directory directory = (Directory) item;

        // The new segment is added before the reload, so loading and the breadcrumbs both see the
        // deeper path.
        StoragePaths.pathSegments.add(String.valueOf(directory.getName()));
        Breadcrumbs.add(String.valueOf(directory.getName()));

        loadDirectories();
        scrollBreadcrumbsToEnd();

        // Entering a folder shows the navigation panel and hides the move-up button, the same as
        // back and breadcrumb taps do.
        if (this.binding != null) {
            ((ConstraintLayout) this.binding.navigationPanel).setVisibility(View.VISIBLE);
        }
        if (this.binding != null) {
            ((AppCompatImageView) this.binding.moveUpButton).setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object segment, Object shouldHome) {
        String pathSegment = (String) segment;

        // The shared path is trimmed back to the tapped segment before reloading. shouldHome is
        // not read here.
        StoragePaths.trimPathTo(pathSegment, false);

        loadDirectories();
        scrollBreadcrumbsToEnd();

        if (this.binding != null) {
            ((ConstraintLayout) this.binding.navigationPanel).setVisibility(View.VISIBLE);
        }
        if (this.binding != null) {
            ((AppCompatImageView) this.binding.moveUpButton).setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
