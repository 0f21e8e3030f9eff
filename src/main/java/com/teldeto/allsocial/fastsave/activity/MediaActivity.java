/*
 * Shows media files in a vertical RecyclerView. onCreate checks that the layout holds every
 * required view, wraps the back button, list and relative layout in an EmptyStateBinding, and
 * attaches a MediaAdapter. It then starts scanVideos in a coroutine whose scope is kept in
 * scanScope and cancelled in onDestroy. Back presses go through backPressedCallback, and the
 * on-screen back button goes through ActionClickListener.
 */
package com.teldeto.allsocial.fastsave.activity;

import app.adapter.AppDefaults;
import app.adapter.DiffItemCallback;
import app.adapter.MediaAdapter;
import app.click.ActionClickListener;
import app.factory.NavigationTask;
import app.splash.VideoScanCoroutineKt;

import kotlin.io.FilesKt;

import coroutines.CoroutineLaunch;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;

import com.teldeto.allsocial.fastsave.R;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import binding.EmptyStateBinding;

import androidx.viewbinding.ViewBindings;
public final class MediaActivity extends AppCompatActivity {
    public static final int $stable;

    public EmptyStateBinding binding;
    public MediaAdapter adapter;
    /**
     * Added to the OnBackPressedDispatcher with this activity as lifecycle owner, so it is removed
     * when the activity is destroyed.
     */
    public final NavigationTask backPressedCallback = new NavigationTask(6, this, false);
    /**
     * Null before onCreate and after onDestroy, and onDestroy checks it so the scope is cancelled
     * only once.
     */
    private CoroutineScope scanScope;

    static {
        $stable = 0;
    }

    /**
     * Walks the folder depth-first and appends every regular file whose extension, lowercased with
     * Locale.ROOT, is one of the listed image or video types. For example, "Clip.MP4" gives "mp4"
     * and is added, while "notes.txt" and a file with no extension are skipped. The order follows
     * listFiles, which is unsorted, and out is only appended to, never cleared.
     */
    public static void collectMediaFiles(File folder, ArrayList<File> out) {
        File[] files = folder.listFiles();
        // listFiles returns null for a path that is not a readable directory, so such a folder
        // adds nothing.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectMediaFiles(file, out);
                } else {
                    if (file.isFile()) {
                        String extension = FilesKt.getExtension(file);
                        Locale locale = Locale.ROOT;
                        String lowerCase = extension.toLowerCase(locale);
                        if (CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png", "gif", "mp4", "avi", "mov", "mkv", "webm"}).contains(lowerCase)) {
                            out.add(file);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_media, null, false);
        // i holds the id being checked, so the exception at the end names the first missing view,
        // and the activity does not start without it.
        int i = R.id.media_back_top;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.media_back_top)) != null) {
            i = R.id.media_back_vector;
            AppCompatImageView backVector = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.media_back_vector);
            if (backVector != null) {
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.media_clear_app_all)) != null) {
                    RecyclerView mediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView1);
                    if (mediaRecyclerView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relativeFative);
                        if (relativeLayout != null) {
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView_media_on_top)) != null) {
                                ConstraintLayout decorateActivity = (ConstraintLayout) inflate;
                                this.binding = new EmptyStateBinding(decorateActivity, backVector, mediaRecyclerView, relativeLayout, 4);
                                setContentView(decorateActivity);
                                getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
                                EmptyStateBinding emptyStateBinding = this.binding;
                                if (emptyStateBinding != null) {
                                    ((RecyclerView) emptyStateBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                }
                                DiffItemCallback diffCallback = AppDefaults.defaultFactory;
                                MediaAdapter mediaAdapter = new MediaAdapter(diffCallback);
                                // The adapter receives this activity twice, as host and as extra,
                                // before it is attached to the list.
                                mediaAdapter.setHost(this);
                                mediaAdapter.setExtra(this);
                                this.adapter = mediaAdapter;
                                EmptyStateBinding emptyStateBinding2 = this.binding;
                                if (emptyStateBinding2 != null) {
                                    ((RecyclerView) emptyStateBinding2.recyclerView).setAdapter(mediaAdapter);
                                }
                                // Started on the main dispatcher in a new scope that is cancelled
                                // when this activity is destroyed.
                                this.scanScope = CoroutineLaunch.createScope(Dispatchers.getMain());
                                CoroutineLaunch.launch$default(this.scanScope, null, (scope, continuation) -> VideoScanCoroutineKt.scanVideos(this, continuation), 3);
                                EmptyStateBinding emptyStateBinding3 = this.binding;
                                if (emptyStateBinding3 != null) {
                                    ((AppCompatImageView) emptyStateBinding3.backButton).setOnClickListener(new ActionClickListener(this, 9));
                                }
                                return;
                            }
                            i = R.id.textView_media_on_top;
                        } else {
                            i = R.id.relativeFative;
                        }
                    } else {
                        i = R.id.recyclerView1;
                    }
                } else {
                    i = R.id.media_clear_app_all;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the scan coroutine if it is still running, and clearing the field
        // prevents a second cancel.
        if (this.scanScope != null) {
            CoroutineScopeKt.cancel(this.scanScope, null);
            this.scanScope = null;
        }
        super.onDestroy();
    }
}
