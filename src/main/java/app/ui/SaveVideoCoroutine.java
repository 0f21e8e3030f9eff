/*
 * Coroutine body that updates two file records in the view model for a video saved from
 * CompletedFragment, then cancels the notification whose id is the session id. The name, stripped
 * of its last extension, is updated under the batch id. The file's absolute path, stripped the
 * same way, is updated under the session id. invoke runs a fresh copy from create at once without
 * suspending.
 */
package app.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.instagram.DownloadViewModel;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

public final class SaveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompletedFragment fragment;
   public final Integer batchId;
   public final String name;
   public final Integer sessionId;
   public final File file;

   public SaveVideoCoroutine(CompletedFragment fragment, Integer batchId, String name, Integer sessionId, File file, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.batchId = batchId;
      this.name = name;
      this.sessionId = sessionId;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Integer sessionId = this.sessionId;
      File file = this.file;
      return new SaveVideoCoroutine(this.fragment, this.batchId, this.name, sessionId, file, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SaveVideoCoroutine coroutine = (SaveVideoCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CompletedFragment fragment = this.fragment;
      DownloadViewModel viewModel = fragment.getViewModel();
      // batchId and sessionId are unboxed. A null batchId throws NullPointerException before any
      // update, and a null sessionId throws after the first update.
      int batchIdValue = this.batchId;
      String name = this.name;
      // substringBeforeLast drops the text from the last dot on and returns the name itself when
      // there is no dot. For example, 'a.b.mp4' gives 'a.b' and 'clip' stays 'clip'. A null name
      // becomes an empty string.
      viewModel.updateFileInfo(name != null ? kotlin.text.StringsKt.substringBeforeLast(name, ".", name) : "", batchIdValue, true);
      DownloadViewModel fileViewModel = fragment.getViewModel();
      int sessionIdValue = this.sessionId;
      String absolutePath = this.file.getAbsolutePath();
      fileViewModel.updateFileInfo(kotlin.text.StringsKt.substringBeforeLast(absolutePath, ".", absolutePath), sessionIdValue, true);
      Context context = fragment.requireActivity();
      try {
         NotificationManager notificationManager;
         if (Build.VERSION.SDK_INT >= 26) {
            notificationManager = context.getSystemService(NotificationManager.class);
         } else {
            Object systemService = context.getSystemService("notification");
            if (systemService instanceof NotificationManager) {
               notificationManager = (NotificationManager) systemService;
            } else {
               notificationManager = null;
            }
         }
         if (notificationManager != null) {
            // The session id doubles as the notification id. A failure to cancel is printed and
            // ignored.
            notificationManager.cancel(sessionIdValue);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return Unit.INSTANCE;
   }
}
