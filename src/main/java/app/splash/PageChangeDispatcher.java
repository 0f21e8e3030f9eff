/*
 * Reacts to ViewPager2 page events in one of two roles chosen by kind. Kinds 0 to 5 act only on
 * page selection and ignore scroll events. They switch the button row of an onboarding activity or
 * one of five sheet fragments between a regular layout and the layout shown at one page index.
 * Kind 6 relays all three events, in list order, to the callbacks in an ArrayList, and turns a
 * concurrent change of that list into IllegalStateException. The views are reached through the
 * owner's binding field on every event, and a null binding makes the event a no-op.
 */
package app.splash;

import android.widget.TextView;

import androidx.appcompat.widget.p1;

import app.dispatch2.FragmentWhatsappBinding;
import app.download.ui.ConfirmSheetFragment;
import app.download.ui.InfoSheetFragment;
import app.download.ui.PagerSheetFragment;
import app.download.ui.ProgressSheetFragment;
import app.download.ui.TutorialSheetFragment;

import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ActivityOnBoarding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

// Page callback whose behaviour depends on kind; kind 6 forwards every event to a list of callbacks.
public final class PageChangeDispatcher extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    /**
     * Picks the branch in every override: 0 to 5 drive the buttons of one screen each, 6 fans
     * events out to a list; 7 or above does nothing here.
     */
    public final int kind;
    /**
     * The runtime type must match kind: ActivityOnBoarding, one of the sheet fragments, the
     * ArrayList of callbacks for kind 6. A mismatch throws ClassCastException
     * on the first event.
     */
    public final Object target;

    /**
     * Kind 6 can also be made with the no-argument constructor, which supplies its own empty list.
     */
    public PageChangeDispatcher(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ActivityOnBoarding activity = (ActivityOnBoarding) this.target;
                // At the switch index, the text view w and the button x become INVISIBLE (4),
                // which keeps their space, and v becomes VISIBLE (0). x gets the get_started text
                // before it is hidden.
                if (i == 4) {
                    p1 onBoardingBinding = activity.binding;
                    // A null binding means there are no views to change, so the event is dropped
                    // and the next selection sets the state again.
                    if (onBoardingBinding != null) {
                        ((TextView) onBoardingBinding.w).setVisibility(4);
                        String startText = activity.getString(R.string.get_started);
                        MaterialButton nextButton = (MaterialButton) onBoardingBinding.x;
                        nextButton.setText(startText);
                        nextButton.setVisibility(4);
                        ((MaterialButton) onBoardingBinding.v).setVisibility(0);
                        return;
                    }
                    return;
                }
                // On every other index, w and x are shown, v is set to GONE (8) so it takes no
                // space, and x is reset to the skip text. For example, swiping from index 4 back
                // to 3 lands here.
                p1 onBoardingBinding = activity.binding;
                if (onBoardingBinding != null) {
                    ((TextView) onBoardingBinding.w).setVisibility(0);
                    MaterialButton nextButton = (MaterialButton) onBoardingBinding.x;
                    nextButton.setVisibility(0);
                    ((MaterialButton) onBoardingBinding.v).setVisibility(8);
                    nextButton.setText(activity.getString(R.string.skip));
                    return;
                }
                return;
            case 1:
                final InfoSheetFragment choiceSheetFragment = (InfoSheetFragment) this.target;
                // The five sheets share one binding type, in which leftButton, actionButton and
                // rightButton play the roles that w, x and v play for the onboarding screen.
                if (i == 1) {
                    FragmentWhatsappBinding choiceBinding = choiceSheetFragment.binding;
                    if (choiceBinding != null) {
                        ((MaterialButton) choiceBinding.leftButton).setVisibility(4);
                        String startText = choiceSheetFragment.getString(R.string.get_started);
                        MaterialButton nextButton = (MaterialButton) choiceBinding.actionButton;
                        nextButton.setText(startText);
                        nextButton.setVisibility(4);
                        ((MaterialButton) choiceBinding.rightButton).setVisibility(0);
                        return;
                    }
                    return;
                }
                // For kind 1, any index but 1 restores the regular layout, including index 0 after
                // moving back.
                FragmentWhatsappBinding choiceBinding = choiceSheetFragment.binding;
                if (choiceBinding != null) {
                    ((MaterialButton) choiceBinding.leftButton).setVisibility(0);
                    MaterialButton nextButton = (MaterialButton) choiceBinding.actionButton;
                    nextButton.setVisibility(0);
                    ((MaterialButton) choiceBinding.rightButton).setVisibility(8);
                    nextButton.setText(choiceSheetFragment.getString(R.string.skip));
                    return;
                }
                return;
            case 2:
                ProgressSheetFragment progressSheetFragment = (ProgressSheetFragment) this.target;
                // Kind 2 looks up the binding again before each button and skips only that button
                // when the binding is null. It uses getText, which keeps any styling in the string
                // resource, where the other kinds use getString.
                if (i == 2) {
                    FragmentWhatsappBinding leftBinding = progressSheetFragment.binding;
                    MaterialButton leftButton = leftBinding != null ? (MaterialButton) leftBinding.leftButton : null;
                    if (leftButton != null) {
                        leftButton.setVisibility(4);
                    }
                    FragmentWhatsappBinding textBinding = progressSheetFragment.binding;
                    MaterialButton textButton = textBinding != null ? (MaterialButton) textBinding.actionButton : null;
                    if (textButton != null) {
                        textButton.setText(progressSheetFragment.getText(R.string.get_started));
                    }
                    FragmentWhatsappBinding actionBinding = progressSheetFragment.binding;
                    MaterialButton actionButton = actionBinding != null ? (MaterialButton) actionBinding.actionButton : null;
                    if (actionButton != null) {
                        actionButton.setVisibility(4);
                    }
                    FragmentWhatsappBinding rightBinding = progressSheetFragment.binding;
                    MaterialButton rightButton = rightBinding != null ? (MaterialButton) rightBinding.rightButton : null;
                    if (rightButton != null) {
                        rightButton.setVisibility(0);
                        return;
                    }
                    return;
                }
                // Off index 2, these steps show the buttons before resetting the text, but they
                // end in the same regular layout as the other kinds.
                FragmentWhatsappBinding leftBinding = progressSheetFragment.binding;
                MaterialButton leftButton = leftBinding != null ? (MaterialButton) leftBinding.leftButton : null;
                if (leftButton != null) {
                    leftButton.setVisibility(0);
                }
                FragmentWhatsappBinding actionBinding = progressSheetFragment.binding;
                MaterialButton actionButton = actionBinding != null ? (MaterialButton) actionBinding.actionButton : null;
                if (actionButton != null) {
                    actionButton.setVisibility(0);
                }
                FragmentWhatsappBinding rightBinding = progressSheetFragment.binding;
                MaterialButton rightButton = rightBinding != null ? (MaterialButton) rightBinding.rightButton : null;
                if (rightButton != null) {
                    rightButton.setVisibility(8);
                }
                FragmentWhatsappBinding textBinding = progressSheetFragment.binding;
                MaterialButton textButton = textBinding != null ? (MaterialButton) textBinding.actionButton : null;
                if (textButton != null) {
                    textButton.setText(progressSheetFragment.getText(R.string.skip));
                    return;
                }
                return;
            case 3:
                ConfirmSheetFragment errorSheetFragment = (ConfirmSheetFragment) this.target;
                // Kinds 3 and 5 change only visibility at index 1 and never touch the action
                // button's text.
                if (i == 1) {
                    FragmentWhatsappBinding errorBinding = errorSheetFragment.binding;
                    if (errorBinding != null) {
                        ((MaterialButton) errorBinding.leftButton).setVisibility(4);
                        ((MaterialButton) errorBinding.actionButton).setVisibility(4);
                        ((MaterialButton) errorBinding.rightButton).setVisibility(0);
                        return;
                    }
                    return;
                }
                // Off index 1, all three buttons return to the regular layout: left and action
                // VISIBLE, right GONE.
                FragmentWhatsappBinding errorBinding = errorSheetFragment.binding;
                if (errorBinding != null) {
                    ((MaterialButton) errorBinding.leftButton).setVisibility(0);
                    ((MaterialButton) errorBinding.actionButton).setVisibility(0);
                    ((MaterialButton) errorBinding.rightButton).setVisibility(8);
                    return;
                }
                return;
            case 4:
                TutorialSheetFragment tutorialSheetFragment = (TutorialSheetFragment) this.target;
                // Same steps as kind 0, applied to the fragment's binding and switching at index
                // 4.
                if (i == 4) {
                    FragmentWhatsappBinding tutorialBinding = tutorialSheetFragment.binding;
                    if (tutorialBinding != null) {
                        ((MaterialButton) tutorialBinding.leftButton).setVisibility(4);
                        String startText = tutorialSheetFragment.getString(R.string.get_started);
                        MaterialButton nextButton = (MaterialButton) tutorialBinding.actionButton;
                        nextButton.setText(startText);
                        nextButton.setVisibility(4);
                        ((MaterialButton) tutorialBinding.rightButton).setVisibility(0);
                        return;
                    }
                    return;
                }
                FragmentWhatsappBinding tutorialBinding = tutorialSheetFragment.binding;
                if (tutorialBinding != null) {
                    ((MaterialButton) tutorialBinding.leftButton).setVisibility(0);
                    MaterialButton nextButton = (MaterialButton) tutorialBinding.actionButton;
                    nextButton.setVisibility(0);
                    ((MaterialButton) tutorialBinding.rightButton).setVisibility(8);
                    nextButton.setText(tutorialSheetFragment.getString(R.string.skip));
                    return;
                }
                return;
            case 5:
                PagerSheetFragment pagerSheetFragment = (PagerSheetFragment) this.target;
                if (i == 1) {
                    FragmentWhatsappBinding pagerBinding = pagerSheetFragment.binding;
                    if (pagerBinding != null) {
                        ((MaterialButton) pagerBinding.leftButton).setVisibility(4);
                        ((MaterialButton) pagerBinding.actionButton).setVisibility(4);
                        ((MaterialButton) pagerBinding.rightButton).setVisibility(0);
                        return;
                    }
                    return;
                }
                FragmentWhatsappBinding pagerBinding = pagerSheetFragment.binding;
                if (pagerBinding != null) {
                    ((MaterialButton) pagerBinding.leftButton).setVisibility(0);
                    ((MaterialButton) pagerBinding.actionButton).setVisibility(0);
                    ((MaterialButton) pagerBinding.rightButton).setVisibility(8);
                    return;
                }
                return;
            case 6:
                try {
                    // The enhanced for loop uses the ArrayList iterator, which throws
                    // ConcurrentModificationException when a callback adds to or removes from this
                    // list during the walk. That exception is rethrown as IllegalStateException
                    // with the original as cause, and callbacks after the failing point are not
                    // reached.
                    for (androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback : (ArrayList<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // Kind 7 and above, and any negative kind, ignore page selection.
            default:
                return;
        }
    }

    private final void handleSelectedPage(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            // Kind 2 ignores this event explicitly. Every kind except 6 also ignores it through
            // default.
            case 2:
                return;
            case 6:
                try {
                    for (androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback : (ArrayList<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    private final void handleScrolled(float f, int i, int i2) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 2:
                return;
            case 6:
                try {
                    for (androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback callback : (ArrayList<androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * Builds a kind 6 relay with an empty ArrayList of initial capacity 3, which grows as needed.
     * Until callbacks are added to that list, every event is a no-op.
     */
    public PageChangeDispatcher() {
        super();
        this.kind = 6;
        this.target = new ArrayList<>(3);
    }
}
