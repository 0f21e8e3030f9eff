package com.teldeto.allsocial.fastsave.activity;

import app.factory.NavigationTask;

import app.splash.ClickHandler;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.q_2;

import androidx.viewbinding.ViewBindings;

/**
 * Shows the image whose path arrives in the "path" intent extra, with a back button and a floating
 * action button.
 */
public final class ActivityViewImage extends AppCompatActivity {
    public static final int STABILITY = 0;
    public q_2 binding;
    public final NavigationTask backCallback = new NavigationTask(5, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558452, null, false);
        // id tracks the view being looked up, so the error at the end names the one that is
        // missing.
        int id = 2131362270;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362270);
        if (fab != null) {
            id = 2131362387;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362387);
            if (backButton != null) {
                id = 2131362449;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362449);
                if (imageView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    q_2 imageBinding = new q_2(root, fab, backButton, imageView, 5);
                    this.binding = imageBinding;
                    setContentView(root);
                    getOnBackPressedDispatcher().addCallback(this, this.backCallback);

                    // This is null when the extra is absent. The same value is used both for
                    // loading and for the button handler.
                    String stringExtra = getIntent().getStringExtra("path");

                    RequestBuilder load = Glide.with(this).load(stringExtra);
                    q_2 binding1 = this.binding;
                    // binding was set just above, so these checks do not fire in the normal flow;
                    // they throw if it is ever null.
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    load.into((AppCompatImageView) binding1.x);

                    q_2 binding2 = this.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ActionClickListener actionClickListener = new ActionClickListener(this, 6);
                    ((AppCompatImageView) binding2.w).setOnClickListener(actionClickListener);

                    q_2 binding3 = this.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding3.v).setOnClickListener(new ClickHandler(2, this, stringExtra));
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
