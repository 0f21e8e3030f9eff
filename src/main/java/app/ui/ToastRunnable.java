/*
 * Follow-up tasks for a DownloadBucket in InProgressFragment, picked by the constructor's argument
 * order. (bucket, fragment) shows a short toast from a string resource. (fragment, bucket) hands a
 * DownloadRecordAction for the bucket's id to ExecutorUtils.execute with the view model's
 * repository.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import utils.ExecutorUtils;
import app.status.StatusRepository;
import app.status.DownloadRecordAction;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;

import kotlin.text.StringsKt;

import java.util.Objects;

public final class ToastRunnable implements Runnable {
   public final int caseId;
   public final InProgressFragment fragment;
   public final DownloadBucket bucket;

   public ToastRunnable(InProgressFragment fragment, DownloadBucket bucket) {
      this.caseId = 1;
      this.fragment = fragment;
      this.bucket = bucket;
   }

   @Override
   public final void run() {
      switch (this.caseId) {
         case 0: {
            DownloadBucket bucket = this.bucket;
            // The toast is skipped only when the domain is popular and the name contains temp. A
            // popular bucket named clip.mp4, for example, still gets one.
            if (!Objects.equals(bucket.getVideoDomainName(), "popular") || !StringsKt.contains(bucket.getVideoName(), "temp", false)) {
               Fragment fragment = this.fragment;
               Activity activity = fragment.getActivity();
               if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                  try {
                     if (!activity.isFinishing() && !activity.isDestroyed()) {
                        String message = fragment.getString(2132017407);
                        // Length 0 is Toast.LENGTH_SHORT. Nothing is shown once the fragment is
                        // detached or its activity is finishing or destroyed.
                        Toast.makeText(activity, message, 0).show();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
            return;
         }
         default: {
            StatusRepository repository = this.fragment.getViewModel().repository;
            int id = this.bucket.getId();
            ExecutorUtils.execute(repository, new DownloadRecordAction(repository, id, 1));
            return;
         }
      }
   }

   public ToastRunnable(DownloadBucket bucket, InProgressFragment fragment) {
      this.caseId = 0;
      this.bucket = bucket;
      this.fragment = fragment;
   }
}
