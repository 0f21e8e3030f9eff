/*
 * Deferred tasks for an InProgressFragment, chosen by caseId: a refresh check once the downloader
 * service is idle, posting the service-start task to the view's queue, sending the service the
 * FIND_MY_LIST action, and running InProgressCallback case 4 (start the service and load buckets)
 * or case 2 (permission check). The tasks that touch the activity run only while the fragment is
 * added and not detached and its activity is neither finishing nor destroyed. Those tasks print
 * and swallow any exception.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.teldeto.allsocial.fastsave.util.AppUtils;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

public final class InProgressRunnable implements Runnable {
   public final int caseId;
   public final InProgressFragment fragment;

   public InProgressRunnable(InProgressFragment fragment, int i) {
      this.caseId = i;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch (this.caseId) {
         case 0: {
            InProgressFragment fragment = this.fragment;
            // The check acts only when serviceState is 0 and the service is still reported
            // running. It then schedules another delayed refresh and sets pollingState to false.
            if (fragment.adapter.items.size() >= 0 && AdvanceDownloaderService.serviceState == 0) {
               Activity activity = fragment.getActivity();
               if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                  try {
                     if (!activity.isFinishing() && !activity.isDestroyed()
                             && AppUtils.isServiceRunning(activity, AdvanceDownloaderService.class)) {
                        fragment.postDelayedRefresh();
                        fragment.getViewModel().pollingState.setValue(Boolean.FALSE);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
            return;
         }
         case 1: {
            InProgressFragment fragment = this.fragment;
            View view = fragment.getView();
            if (view != null) {
               // Runs case 3 on the view's message queue; without a view nothing is posted.
               view.post(new InProgressRunnable(fragment, 3));
            }
            return;
         }
         case 2: {
            Fragment fragment = this.fragment;
            Context activity = fragment.getActivity();
            // Does nothing once the fragment has no activity.
            if (activity != null) {
               activity.startService(new Intent(fragment.getActivity(), AdvanceDownloaderService.class)
                       .setAction("FIND_MY_LIST"));
            }
            return;
         }
         case 3: {
            InProgressFragment fragment = this.fragment;
            InProgressCallback callback = new InProgressCallback(fragment, 4);
            Activity activity = fragment.getActivity();
            if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
               try {
                  if (!activity.isFinishing() && !activity.isDestroyed()) {
                     callback.invoke(activity);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            return;
         }
         default: {
            InProgressFragment fragment = this.fragment;
            // The default, any caseId other than 0 to 3, runs the permission check of
            // InProgressCallback case 2.
            InProgressCallback callback = new InProgressCallback(fragment, 2);
            Activity activity = fragment.getActivity();
            if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
               try {
                  if (!activity.isFinishing() && !activity.isDestroyed()) {
                     callback.invoke(activity);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            return;
         }
      }
   }
}
