/*
 * Shows a permission-guide screen. onCreate inflates the layout, checks that each required view
 * exists, and binds the root and the agree button into a DialogBinding. The root layout gets a
 * WhatsappPermissionCloseListener in mode 0, and the agree button gets one in mode 1. If any
 * required view is missing, the activity fails at start with an exception naming it.
 */
package com.teldeto.allsocial.fastsave.activity;

import dialog.DialogBinding;

import app.splash.WhatsappPermissionCloseListener;

import com.teldeto.allsocial.fastsave.R;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
public final class WhatsappPermission extends AppCompatActivity {
    public static final int $stable;
    public DialogBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_whatssapp_permission, null, false);
        // i records the id under check, so the final throw names the first view the layout lacks.
        int i = R.id.check_intro_txt;
        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.check_intro_txt)) != null) {
            if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottie_anon_check)) != null) {
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.permission_guide_txt2388)) != null) {
                    MaterialButton agreeButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.whatsapp_agree);
                    if (agreeButton != null) {
                        ConstraintLayout decorateWhatsappPermission = (ConstraintLayout) inflate;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.whatsapp_permission_back_top)) != null) {
                            // The root layout is passed as both the root and the container, so the
                            // mode-0 listener below sits on the screen's root view. Taps on
                            // clickable children such as the agree button go to those children
                            // instead.
                            this.binding = new DialogBinding(decorateWhatsappPermission, agreeButton, decorateWhatsappPermission, 16);
                            setContentView(decorateWhatsappPermission);
                            DialogBinding dialogBinding = this.binding;
                            if (dialogBinding != null) {
                                View constraintLayout = (ConstraintLayout) dialogBinding.container;
                                if (constraintLayout != null) {
                                    constraintLayout.setOnClickListener(new WhatsappPermissionCloseListener(this, 0));
                                }
                            }
                            DialogBinding dialogBinding2 = this.binding;
                            if (dialogBinding2 != null) {
                                ((MaterialButton) dialogBinding2.button).setOnClickListener(new WhatsappPermissionCloseListener(this, 1));
                            }
                            // Returns past the throw once both listeners are attached.
                            return;
                        }
                        i = R.id.whatsapp_permission_back_top;
                    } else {
                        i = R.id.whatsapp_agree;
                    }
                } else {
                    i = R.id.permission_guide_txt2388;
                }
            } else {
                i = R.id.lottie_anon_check;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
