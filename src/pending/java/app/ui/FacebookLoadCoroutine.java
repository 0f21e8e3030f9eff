/*
 * Wraps the page-parsing step in a coroutine body that hands the fragment, the parsed document and
 * the video element to FacebookInfoCoroutine. create copies the three fields into a fresh
 * instance, invoke runs that instance's invokeSuspend once, and invokeSuspend launches the child
 * and returns Unit at once without waiting for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.CoroutineLaunch;
import coroutines.DispatcherSet;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
/**
 * Starts FacebookInfoCoroutine on the default dispatcher inside the fragment's lifecycleScope.
 * That scope is cancelled when the fragment's lifecycle is destroyed.
 */
public final class FacebookLoadCoroutine extends SuspendLambda implements Function2 {
   /**
    * Held unchanged and only read when invokeSuspend passes them to the child coroutine.
    */
   public final BrowserFragment fragment;
   public final Document document;
   public final Element videoElement;

   /**
    * The arity 2 matches Function2's two arguments, the scope and the continuation.
    */
   public FacebookLoadCoroutine(BrowserFragment fragment, Document document, Element videoElement, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.document = document;
      this.videoElement = videoElement;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Document document = this.document;
      Element videoElement = this.videoElement;
      return new FacebookLoadCoroutine(this.fragment, document, videoElement, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      FacebookLoadCoroutine coroutine = (FacebookLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so the child is never launched after a failed resume.
      ResultKt.throwOnFailure(result);
      BrowserFragment fragment = this.fragment;
      // A null continuation is passed because the new coroutine gets its own continuation from the
      // launch.
      CoroutineLaunch.launch(LifecycleOwnerKt.getLifecycleScope(fragment), DispatcherSet.defaultDispatcher,
              new FacebookInfoCoroutine(fragment, this.document, this.videoElement, null), 2);
      // Returns while the child may still be running.
      return Unit.INSTANCE;
   }
}
