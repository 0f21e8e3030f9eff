/*
 * Coroutine body that acts on the first bucket of a completed-downloads list for a
 * CompletedFragment. A batch bucket with a batch id starts observing that batch's items on the
 * view lifecycle. A non-batch bucket is saved to the gallery. create copies the captured list and
 * fragment into a fresh instance for each launch, and invoke runs that instance's body at once
 * without suspending.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.download.ui.ObserverAdapter;
import app.instagram.DownloadViewModel;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class BatchVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArrayList buckets;
   public final CompletedFragment fragment;

   public BatchVideoCoroutine(ArrayList buckets, CompletedFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.buckets = buckets;
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BatchVideoCoroutine(this.buckets, this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The value passed to create is not used; the cast only requires the caller to pass a
      // CoroutineScope, and anything else fails with ClassCastException.
      BatchVideoCoroutine coroutine = (BatchVideoCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Iterator iterator = this.buckets.iterator();
      // Only the first bucket is handled, and an empty list returns without doing anything.
      if (iterator.hasNext()) {
         VideoDetailsBucket bucket = (VideoDetailsBucket) iterator.next();
         File file = new File(bucket.getVideoPath());
         // A null batch flag does not equal TRUE, so such a bucket goes to the gallery save like
         // any non-batch one.
         boolean isBatch = Objects.equals(bucket.getBatch(), Boolean.TRUE);
         CompletedFragment fragment = this.fragment;
         if (isBatch) {
            // A batch bucket with no batch id does nothing.
            if (bucket.getBatchId() != null) {
               DownloadViewModel viewModel = fragment.getViewModel();
               Integer batchId = bucket.getBatchId();
               Objects.requireNonNull(batchId);
               LiveData batchItems = viewModel.getBatchItems(batchId);
               LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
               CompletedFragmentCallback callback = new CompletedFragmentCallback(fragment, 15);
               // Binding the observer to the view lifecycle owner ends the observation when the
               // fragment's view is destroyed.
               batchItems.observe(viewLifecycleOwner, new ObserverAdapter(2, callback));
            }
         } else {
            fragment.saveVideoToGallery(bucket, file);
         }
      }
      return Unit.INSTANCE;
   }
}
