/*
 * Connects an ActivityHashTagSubCategory screen to a callback whose behaviour is set by the type
 * fixed at construction. Type 0 receives the full list of HashTagCategory objects and picks the
 * one whose id matches the activity's categoryId. It then shows that category's hashtags through a
 * new MultiTypeAdapter, or shows the empty view when nothing matches. Any other type receives a
 * String and shows the empty view. Both paths end by hiding the content layout and the loading
 * animation and cancelling the animation, reaching each view through a freshly read, null-checked
 * activity.binding.
 */
package hashtag;

import app.splash.MultiTypeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory;
import com.teldeto.allsocial.fastsave.model.HashTagCategory;

import java.util.Iterator;
import java.util.List;

import app.binding.SearchBinding;

import kotlin.Unit;
public final class HashTagSubCategoryCallback implements Function1 {

    public final ActivityHashTagSubCategory activity;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every type except 0 goes to default, since no other case exists.
        switch (type) {
            default:
                // Failure path. It shows the empty view, hides the content and the loading
                // animation, then cancels the animation.
                String str = (String) obj;
                SearchBinding searchBinding = activity.binding;
                View imageView;
                // The binding fields are cast to concrete view types before use. A null binding or
                // a null field skips only that one step.
                if (!(searchBinding == null || (imageView = (RelativeLayout) searchBinding.emptyView) == null)) {
                    imageView.setVisibility(0);
                }
                SearchBinding searchBinding2 = activity.binding;
                View view;
                if (!(searchBinding2 == null || (view = (ConstraintLayout) searchBinding2.contentLayout) == null)) {
                    view.setVisibility(8);
                }
                SearchBinding searchBinding3 = activity.binding;
                View view2;
                if (!(searchBinding3 == null || (view2 = (LottieAnimationView) searchBinding3.loadingAnimation) == null)) {
                    view2.setVisibility(8);
                }
                SearchBinding searchBinding4 = activity.binding;
                LottieAnimationView imageView2;
                if (!(searchBinding4 == null || (imageView2 = (LottieAnimationView) searchBinding4.loadingAnimation) == null)) {
                    imageView2.cancelAnimation();
                }
                return unit;

            case 0:
                // Unlike HashTagListener, this branch updates views directly inside invoke with no
                // coroutine, so it must be invoked on the thread that owns the views.
                List<HashTagCategory> list = (List<HashTagCategory>) obj;
                ActivityHashTagSubCategory activityHashTagSubCategory = activity;
                int i = ActivityHashTagSubCategory.DEFAULT_VALUE;
                // Throws if the list is null, naming hashTagCategoryList in the message.
                Intrinsics.checkNotNullParameter(list, "hashTagCategoryList");
                Iterator<HashTagCategory> it = list.iterator();
                Object object;
                // Linear search that stops at the first category whose getId() equals categoryId
                // through areEqual, which also treats two nulls as equal. If the iterator runs
                // out, object is set to null. Example: ids [a, b, b] with categoryId b select the
                // second element, and an empty list selects nothing.
                while (true) {
                    if (!it.hasNext()) {
                        object = null;
                        break;
                    }
                    object = it.next();
                    if (Intrinsics.areEqual(((HashTagCategory) object).getId(), activityHashTagSubCategory.categoryId)) {
                        break;
                    }
                }
                HashTagCategory hashTagCategory = (HashTagCategory) object;
                if (hashTagCategory != null) {
                    ActivityHashTagSubCategory activityHashTagSubCategory2 = activity;
                    SearchBinding searchBinding5 = activityHashTagSubCategory2.binding;
                    RelativeLayout relativeLayout;
                    if (!(searchBinding5 == null || (relativeLayout = (RelativeLayout) searchBinding5.emptyView) == null)) {
                        relativeLayout.setVisibility(8);
                    }
                    // The adapter gets only the matched category's hashtags, not the whole list.
                    // It is not stored on the activity, unlike tagAdapter in
                    // HashTagLoadContinuation, and it replaces any adapter already on the recycler
                    // view.
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(hashTagCategory.getHashtags(), activityHashTagSubCategory2);
                    SearchBinding searchBinding6 = activityHashTagSubCategory2.binding;
                    RecyclerView recyclerView;
                    if (!(searchBinding6 == null || (recyclerView = (RecyclerView) searchBinding6.recyclerView) == null)) {
                        recyclerView.setAdapter(multiTypeAdapter);
                    }
                } else {
                    // When no category matches, the empty view is shown and the recycler view
                    // keeps whatever adapter it already had.
                    SearchBinding searchBinding7 = activity.binding;
                    RelativeLayout relativeLayout;
                    if (!(searchBinding7 == null || (relativeLayout = (RelativeLayout) searchBinding7.emptyView) == null)) {
                        relativeLayout.setVisibility(0);
                    }
                }
                // Both outcomes end as the failure path does: content and loading animation are
                // hidden, then the animation is cancelled.
                SearchBinding searchBinding8 = activity.binding;
                ConstraintLayout constraintLayout;
                if (!(searchBinding8 == null || (constraintLayout = (ConstraintLayout) searchBinding8.contentLayout) == null)) {
                    constraintLayout.setVisibility(8);
                }
                SearchBinding searchBinding9 = activity.binding;
                LottieAnimationView lottieAnimationView;
                if (!(searchBinding9 == null || (lottieAnimationView = (LottieAnimationView) searchBinding9.loadingAnimation) == null)) {
                    lottieAnimationView.setVisibility(8);
                }
                SearchBinding searchBinding10 = activity.binding;
                LottieAnimationView lottieAnimationView2;
                if (!(searchBinding10 == null || (lottieAnimationView2 = (LottieAnimationView) searchBinding10.loadingAnimation) == null)) {
                    lottieAnimationView2.cancelAnimation();
                }
                return unit;
        }
    }

    /**
     * type selects the branch of invoke, and activity supplies both binding and categoryId.
     */
    public HashTagSubCategoryCallback(ActivityHashTagSubCategory activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    public final int type;
}
