/*
 * Applies a loaded tag list to an ActivityHashTag screen as a coroutine body. HashTagListener
 * launches it on the main dispatcher. create copies the captured list and activity into a fresh
 * instance for each start, and invokeSuspend runs to the end without suspending. A non-empty list
 * hides the empty view and installs a new MultiTypeAdapter, which is stored on the activity's
 * tagAdapter and set on the recycler view. An empty list shows the empty view instead.
 */
package hashtag;

import app.splash.MultiTypeAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;

import ui.layout.ItemLayoutBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
public final class HashTagLoadContinuation extends F9.i implements Function2 {

    public final List $hashTagList;
    public final ActivityHashTag this$0;

    public HashTagLoadContinuation(List tags, ActivityHashTag activity, Continuation completion) {
        super(2, completion);
        this.$hashTagList = tags;
        this.this$0 = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a new instance for each start rather than reusing this one, with the same list
        // and activity. The scope passed as value is not kept.
        return new HashTagLoadContinuation($hashTagList, this$0, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts p1 to CoroutineScope and p2 to Continuation, builds a fresh instance through
        // create and runs its body with Unit as the resumed value.
        return ((HashTagLoadContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failed result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // isEmpty runs before the checkNotNull below, so a null list fails here with a
        // NullPointerException rather than in checkNotNull.
        if (!this.$hashTagList.isEmpty()) {
            ItemLayoutBinding itemLayoutBinding = this.this$0.binding;
            if (itemLayoutBinding != null) {
                View imageView = itemLayoutBinding.emptyView;
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
            }
            List list = this.$hashTagList;
            Intrinsics.checkNotNull(list);
            // The adapter is stored on the activity before it is attached. tagAdapter is therefore
            // replaced even when the binding or the recycler view is null and nothing is shown.
            this.this$0.tagAdapter = new MultiTypeAdapter(list, this.this$0);
            ItemLayoutBinding itemLayoutBinding2 = this.this$0.binding;
            RecyclerView recyclerView;
            if (!(itemLayoutBinding2 == null || (recyclerView = itemLayoutBinding2.recyclerView) == null)) {
                recyclerView.setAdapter(this.this$0.tagAdapter);
            }
        } else {
            // For an empty list only the empty view changes here, and any adapter already held in
            // tagAdapter or set on the recycler view stays in place.
            ItemLayoutBinding itemLayoutBinding3 = this.this$0.binding;
            View imageView2;
            if (!(itemLayoutBinding3 == null || (imageView2 = itemLayoutBinding3.emptyView) == null)) {
                imageView2.setVisibility(0);
            }
        }
        // Both outcomes end the same way: content and loading animation are hidden, then the
        // animation is cancelled.
        ItemLayoutBinding itemLayoutBinding4 = this.this$0.binding;
        View view;
        if (!(itemLayoutBinding4 == null || (view = itemLayoutBinding4.contentLayout) == null)) {
            view.setVisibility(8);
        }
        ItemLayoutBinding itemLayoutBinding5 = this.this$0.binding;
        View imageView;
        if (!(itemLayoutBinding5 == null || (imageView = itemLayoutBinding5.loadingAnimation) == null)) {
            imageView.setVisibility(8);
        }
        ItemLayoutBinding itemLayoutBinding6 = this.this$0.binding;
        LottieAnimationView view2;
        if (!(itemLayoutBinding6 == null || (view2 = itemLayoutBinding6.loadingAnimation) == null)) {
            view2.cancelAnimation();
        }
        return Unit.INSTANCE;
    }
}
