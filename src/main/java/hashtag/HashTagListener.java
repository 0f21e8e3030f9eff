/*
 * Connects an ActivityHashTag screen to a one-argument callback whose behaviour is set by the type
 * fixed at construction. Type 0 receives the tag list and hands it to HashTagLoadContinuation on
 * the main dispatcher. Any other type receives a String and switches the screen to its empty state
 * directly. Both paths reach the views only through activity.binding.
 */
package hashtag;

import kotlin.jvm.functions.Function1;
import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;

import android.view.View;


import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag;

import kotlin.coroutines.CoroutineContext;
import java.util.List;

import ui.layout.ItemLayoutBinding;

import kotlin.Unit;
public final class HashTagListener implements Function1 {

    public final ActivityHashTag activity;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Any type other than 0 falls to default, so a listener built with 1, 2 or -5 acts as the
        // failure callback.
        switch (type) {
            default:
                // Failure path. It shows the empty view, hides the content and the loading
                // animation, then cancels the animation.
                String str = (String) obj;
                // The binding is read again and null-checked before each view, so a null binding
                // or a null view field skips that step instead of throwing.
                ItemLayoutBinding itemLayoutBinding = activity.binding;
                if (itemLayoutBinding != null) {
                    View imageView = itemLayoutBinding.emptyView;
                    if (imageView != null) {
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                        imageView.setVisibility(0);
                    }
                }
                ItemLayoutBinding itemLayoutBinding2 = activity.binding;
                if (itemLayoutBinding2 != null) {
                    View contentLayout = itemLayoutBinding2.contentLayout;
                    if (contentLayout != null) {
                        contentLayout.setVisibility(8);
                    }
                }
                ItemLayoutBinding itemLayoutBinding3 = activity.binding;
                if (itemLayoutBinding3 != null) {
                    View imageView = itemLayoutBinding3.loadingAnimation;
                    if (imageView != null) {
                        imageView.setVisibility(8);
                    }
                }
                ItemLayoutBinding itemLayoutBinding4 = activity.binding;
                if (itemLayoutBinding4 != null) {
                    LottieAnimationView lottieAnimationView = itemLayoutBinding4.loadingAnimation;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                    }
                }
                return unit;

            case 0:
                // Hands the list to HashTagLoadContinuation in a new scope on
                // the main dispatcher. All view updates for this path happen there.
                List list = (List) obj;
                int i = ActivityHashTag.DEFAULT_VALUE;
                CoroutineContext dispatcherIO = Dispatchers.getDefault();
                // The list is passed on unchecked, and HashTagLoadContinuation decides between the
                // empty view and the adapter.
                CoroutineLaunch.launch(CoroutineLaunch.createScope(Dispatchers.getMain()), null, new HashTagLoadContinuation(list, activity, null), 3);
                return unit;
        }
    }

    /**
     * type selects the branch of invoke, and activity is the screen whose binding both branches
     * update.
     */
    public HashTagListener(ActivityHashTag activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    public final int type;
}
