/*
 * Coroutine body that turns a parsed video page into a single SD download entry for
 * BrowserFragment. It clears the fragment's pending links and reads the thumbnail from the first
 * img. It builds a watch-page address from the data-video-id attribute and takes the stream
 * address from the given element's data-video-url. It then adds one GeneralVideoInfo and posts
 * ActionRunnable case 7 on the view. Progress and the loading timer start first, and this code
 * stops them only when no video address is found.
 */
package app.ui;

import android.view.View;

import com.teldeto.allsocial.fastsave.util.AppUtils;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.net.URL;
import java.util.ArrayList;

public final class FacebookInfoCoroutine extends SuspendLambda implements Function2 {
   public final BrowserFragment fragment;
   public final Document document;
   public final Element videoElement;

   public FacebookInfoCoroutine(BrowserFragment fragment, Document document, Element videoElement, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.document = document;
      this.videoElement = videoElement;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Document document = this.document;
      Element videoElement = this.videoElement;
      return new FacebookInfoCoroutine(this.fragment, document, videoElement, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      FacebookInfoCoroutine coroutine = (FacebookInfoCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         BrowserFragment fragment = this.fragment;
         // Progress is shown and the timer started before parsing.
         fragment.setProgressVisible(true);
         fragment.startLoadingTimer();
         ArrayList links = fragment.pendingLinks;
         links.clear();
         Document document = this.document;
         // With no img the thumbnail is null; a found img without src gives an empty string, as
         // jsoup's attr does.
         Element image = document.selectFirst("img");
         String thumbnailUrl = image != null ? image.attr("src") : null;
         // jsoup's Elements.attr takes the value from the first matching div that has the
         // attribute, or an empty string when none does, which leaves the address with an empty
         // id.
         String pageUrl = "https://m.facebook.com/watch/?v=" + document.select("div[data-video-id]").attr("data-video-id");
         Element videoElement = this.videoElement;
         String videoUrl = videoElement != null ? videoElement.attr("data-video-url") : null;
         // A page without the video or its address posts nothing: the progress and the timer stop.
         if (videoUrl == null || videoUrl.isEmpty()) {
            fragment.loadingTimer.cancel();
            fragment.timerRunning = false;
            fragment.setProgressVisible(false);
            return Unit.INSTANCE;
         }
         // A malformed address makes new URL throw MalformedURLException, which the catch below
         // rethrows unchanged.
         int fileSize = AppUtils.getRandomFileSize(new URL(videoUrl));
         Integer size = new Integer(fileSize);
         // The title carries the current time in milliseconds and the _SD suffix that matches the
         // SD quality passed below.
         String title = "Facebook-" + System.currentTimeMillis() + "_SD";
         links.add(new GeneralVideoInfo(size, title, thumbnailUrl, videoUrl, "SD", false, null, null, "MP4_TYPE_URL", pageUrl, "facebook",
                 null, 2272));
         View view = fragment.getView();
         if (view != null) {
            view.post(new ActionRunnable(fragment, 7));
         }
         return Unit.INSTANCE;
      } catch (Throwable throwable) {
         // Every throwable, checked or not, leaves unchanged. The throw keyword only satisfies the
         // compiler, since sneakyThrow never returns.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions (e.g. from new URL) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as it is.
      throw (T) thrown;
   }
}
