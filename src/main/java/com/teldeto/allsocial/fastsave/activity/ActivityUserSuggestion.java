package com.teldeto.allsocial.fastsave.activity;

import app.dispatch2.FragmentWhatsappBinding;

import app.factory.NavigationTask;

import app.splash.ClickHandler;
import app.splash.SuggestionNameHandler;

import app.adapter.MultiTypeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;
import com.teldeto.allsocial.fastsave.model.AdultModel;

import java.util.List;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

/**
 * Screen offering a fixed list of sites to choose from, with a submit button and a skip link. Back
 * presses go through backCallback.
 */
public final class ActivityUserSuggestion extends AppCompatActivity {
    public static final int STABILITY = 0;
    public final NavigationTask backCallback = new NavigationTask(4, this, false);
    public FragmentWhatsappBinding binding;
    public FirebaseFirestore firestore;

    /**
     * finish() removes this screen from the back stack, so back from MainActivity does not return
     * here.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558451, null, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first required view missing from the layout.
        int id = 2131362095;
        // The first and last lookups only check that the view is present; those two views are not
        // passed to the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362095) != null) {
            id = 2131362190;
            TextInputEditText suggestionInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362190);
            if (suggestionInput != null) {
                id = 2131362597;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362597);
                if (cardView != null) {
                    id = 2131362710;
                    MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362710);
                    if (submitButton != null) {
                        id = 2131362830;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362830);
                        if (recyclerView != null) {
                            id = 2131363236;
                            AppCompatTextView skipText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363236);
                            if (skipText != null) {
                                id = 2131363248;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363248) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    FragmentWhatsappBinding binding = new FragmentWhatsappBinding(constraintLayout,
                                            suggestionInput, cardView, submitButton, recyclerView, skipText, 3);
                                    this.binding = binding;
                                    setContentView(constraintLayout);

                                    FirebaseFirestore firebaseFirestore;
                                    // Reuse the cached default instance, creating it on first use.
                                    firebaseFirestore = FirebaseFirestore.getInstance();
                                    this.firestore = firebaseFirestore;

                                    getOnBackPressedDispatcher().addCallback(this, this.backCallback);

                                    // Each entry passes the same text twice, plus a drawable
                                    // resource id. The order here is the order the list is shown
                                    // in.
                                    List<AdultModel> suggestionList = CollectionsKt.listOf(new AdultModel[]{
                                            new AdultModel("WhatsApp", "WhatsApp", 2131231346),
                                            new AdultModel("Facebook", "Facebook", 2131231332),
                                            new AdultModel("Instagram", "Instagram", 2131231335),
                                            new AdultModel("Twitter", "Twitter", 2131231342),
                                            new AdultModel("Thread", "Thread", 2131231340),
                                            new AdultModel("Dailymotion", "Dailymotion", 2131231331),
                                            new AdultModel("Vimeo", "Vimeo", 2131231345),
                                            new AdultModel("Imdb", "Imdb", 2131231334),
                                            new AdultModel("Youtube", "Youtube", 2131230856),
                                            new AdultModel("Vidmate video", "Vidmate video", 2131231344),
                                            new AdultModel("Pinterest", "Pinterest", 2131231338),
                                            new AdultModel("Linkedin", "Linkedin", 2131231336),
                                            new AdultModel("Fandom", "Fandom", 2131231333),
                                            new AdultModel("9Gag", "9Gag", 2131231329),
                                            new AdultModel("Tiktok", "Tiktok", 2131231341),
                                            new AdultModel("Share chat", "Share chat", 2131231339),
                                            new AdultModel("Unsplash", "Unsplash", 2131231343),
                                            new AdultModel("Adult sites", "Adult sites", 2131231330),
                                            new AdultModel("Others", "Others", 2131231337)
                                    });

                                    // This same adapter instance is also given to the submit
                                    // button's handler below.
                                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(suggestionList,
                                            new SuggestionNameHandler(this, 0));

                                    // binding was assigned above, so these null checks pass in the
                                    // normal flow.
                                    FragmentWhatsappBinding binding1 = this.binding;
                                    if (binding1 != null) {
                                        ((RecyclerView) binding1.recyclerView).setAdapter(multiTypeAdapter);
                                    }

                                    FragmentWhatsappBinding binding2 = this.binding;
                                    if (binding2 != null) {
                                        ((MaterialButton) binding2.button)
                                                .setOnClickListener(new ClickHandler(1, multiTypeAdapter, this));
                                    }

                                    FragmentWhatsappBinding binding3 = this.binding;
                                    if (binding3 != null) {
                                        ((AppCompatTextView) binding3.textView)
                                                .setOnClickListener(new ActionClickListener(this, 5));
                                    }

                                    // The submit button is drawn at half alpha when the adapter
                                    // has no items and at full alpha otherwise. This only changes
                                    // its look, not whether it responds to clicks.
                                    boolean isEmpty = ((List) multiTypeAdapter.items).isEmpty();

                                    FragmentWhatsappBinding binding4 = this.binding;
                                    if (binding4 != null) {
                                        ((MaterialButton) binding4.button).setAlpha(!isEmpty ? 1f : 0.5f);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
