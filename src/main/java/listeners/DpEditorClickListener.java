/*
 * Routes each DP editor button to an action on the activity's ProgressScreenBinding, with the
 * action fixed by kind when the listener is built. Added texts are AppCompatTextViews tagged
 * TEXT_TAG inside rvTexts, and the delete, recolour and move actions find them by that tag, so
 * other children of rvTexts are never touched. The current text colour lives in the activity's
 * color field, shared by the colour button and every newly added text.
 */
package listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;

import touch.DpTouchListener;
import ui.layout.ProgressScreenBinding;

/**
 * The DP editor's buttons: 0 delete the last added text, 1 preview (render and save the
 * picture), 2 and 3 pick a photo, 4 change the text colour, 5 show or hide the frame list,
 * 6 add a text, 7 move the last added text up.
 */
public final class DpEditorClickListener implements View.OnClickListener {
    /**
     * Marks the texts this listener adds to rvTexts; lastText and the recolour loop act only on
     * children carrying this tag.
     */
    public static final String TEXT_TAG = "dpText";
    /**
     * The colour button steps through these in order and wraps from the last back to the first.
     */
    private static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFDD835, 0xFF1E88E5};

    public final ActivityDpEditor activity;
    public final int kind;

    public DpEditorClickListener(ActivityDpEditor activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final ActivityDpEditor activity = this.activity;
        final ProgressScreenBinding binding = activity.binding;
        // Until the activity has a binding, every button does nothing.
        if (binding == null) {
            return;
        }
        switch (this.kind) {
            // Removes only the most recently added text; with no added text the tap does nothing.
            case 0: {
                View text = lastText(binding);
                if (text != null) {
                    binding.rvTexts.removeView(text);
                }
                return;
            }
            case 1:
                ActivityDpEditor.captureDpPreview(activity);
                return;
            case 2:
            case 3:
                activity.permissionLauncher.launch("image/*");
                return;
            case 4: {
                // Takes the entry after the current colour, wrapping: if color matches index 2,
                // next is 3; if it matches the last, index 4, next is (4 + 1) % 5 = 0. A colour
                // not in the list leaves next at 0, the first entry.
                int next = 0;
                for (int i = 0; i < COLORS.length; i++) {
                    if (COLORS[i] == activity.color) {
                        next = (i + 1) % COLORS.length;
                    }
                }
                activity.color = COLORS[next];
                binding.txtColor.setTextColor(activity.color);
                // Recolours every text already placed, not only the ones added later.
                for (int i = 0; i < binding.rvTexts.getChildCount(); i++) {
                    View child = binding.rvTexts.getChildAt(i);
                    if (TEXT_TAG.equals(child.getTag())) {
                        ((AppCompatTextView) child).setTextColor(activity.color);
                    }
                }
                return;
            }
            case 5:
                // Any state other than VISIBLE, INVISIBLE included, turns into VISIBLE.
                binding.recFonts.setVisibility(binding.recFonts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case 6: {
                final EditText input = new EditText(activity);
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // The field is read only when OK is pressed; empty or whitespace-only
                            // input adds nothing.
                            String value = input.getText().toString().trim();
                            if (value.isEmpty()) {
                                return;
                            }
                            AppCompatTextView text = new AppCompatTextView(activity);
                            text.setTag(TEXT_TAG);
                            text.setText(value);
                            // A new text takes the colour current when it is added.
                            text.setTextColor(activity.color);
                            text.setTextSize(24f);
                            text.setOnTouchListener(new DpTouchListener());
                            binding.rvTexts.addView(text);
                        })
                        .setNegativeButton(android.R.string.cancel, new CancelDialogListener(0))
                        .show();
                return;
            }
            // Kind 7 and any other unlisted kind land here: each tap lifts the last text 10 pixels
            // more, since the new offset builds on its current translation.
            default: {
                View text = lastText(binding);
                if (text != null) {
                    text.setTranslationY(text.getTranslationY() - 10f);
                }
                return;
            }
        }
    }

    /**
     * Scans from the end so the newest tagged child is found first; returns null when rvTexts
     * holds no tagged text.
     */
    private static View lastText(ProgressScreenBinding binding) {
        for (int i = binding.rvTexts.getChildCount() - 1; i >= 0; i--) {
            View child = binding.rvTexts.getChildAt(i);
            if (TEXT_TAG.equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }
}
