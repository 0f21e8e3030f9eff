package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import continuations.CoroutineContinuation;
import core.UnitResult;
import coroutines.CoroutineBuilders;
import coroutines.DispatcherSet;
import coroutines.TaskScope;
import functions.TwoArgFunction;
import html.HtmlDocument;
import html.HtmlElement;
import lambdas.SuspendLambdaBase;
import results.ResultChecks;
import suspension.CoroutineMarker;

/**
 * Starts FacebookInfoCoroutine on the default dispatcher inside the fragment's lifecycleScope.
 * That scope is cancelled when the fragment's lifecycle is destroyed.
 */
public final class FacebookLoadCoroutine extends SuspendLambdaBase implements TwoArgFunction {
   public final BrowserFragment fragment;
   public final HtmlDocument document;
   public final HtmlElement videoElement;

   public FacebookLoadCoroutine(BrowserFragment fragment, HtmlDocument document, HtmlElement videoElement, CoroutineContinuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.document = document;
      this.videoElement = videoElement;
   }

   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
      HtmlDocument document = this.document;
      HtmlElement videoElement = this.videoElement;
      return new FacebookLoadCoroutine(this.fragment, document, videoElement, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      FacebookLoadCoroutine coroutine = (FacebookLoadCoroutine) create((TaskScope) scope, (CoroutineContinuation) continuation);
      UnitResult unit = UnitResult.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
      ResultChecks.throwOnFailure(result);
      BrowserFragment fragment = this.fragment;
      // A null continuation is passed because the new coroutine gets its own continuation from the
      // launch.
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), DispatcherSet.defaultDispatcher,
              new FacebookInfoCoroutine(fragment, this.document, this.videoElement, null), 2);
      return UnitResult.INSTANCE;
   }
}
