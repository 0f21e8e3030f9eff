/*
 * Performs one of several InProgressFragment reactions, chosen by the caseId fixed at
 * construction, to a value pushed by an observer or a caller. The cases cover selection mode,
 * select all, the permission and ad gates, starting the downloader service and loading its
 * buckets, rebuilding the in-progress list, debouncing a refresh, acting on a bucket to download,
 * and pausing or resuming by network type. The argument's type depends on the case (Boolean,
 * Activity, List or DownloadBucket), and a mismatch fails with ClassCastException. Each case reads
 * and writes the fragment's fields and adapter directly and touches views, so it must run on the
 * main thread.
 */
package app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InProgressAdapter;
import binding.EmptyStateBinding;
import app.download.ui.DispatchLambda;
import app.download.ui.ObserverAdapter;
import app.util.ActivityUtils;
import app.instagram.BucketListLoader;
import app.instagram.DownloadViewModel;
import com.teldeto.allsocial.fastsave.util.AppUtils;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;

import kotlin.Unit;
import coroutines.CoroutineLaunch;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class InProgressCallback implements Function1 {
   public final int caseId;
   public final InProgressFragment fragment;

   public InProgressCallback(InProgressFragment fragment, int i) {
      this.caseId = i;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.caseId) {
         case 0: {
            Boolean selected = (Boolean) obj;
            InProgressFragment fragment = this.fragment;
            // Any earlier selection of names is dropped, whichever way the mode changes.
            fragment.selectedVideoNames.clear();
            boolean areSelected = selected;
            InProgressAdapter adapter = fragment.adapter;
            if (areSelected) {
               EmptyStateBinding binding = fragment.binding;
               // Selection mode is entered only while the binding exists and the selection card is
               // gone (8 is View.GONE). A true value while the card shows, or after the view is
               // torn down, does nothing.
               if (binding != null && ((CardView) binding.cardView).getVisibility() == 8) {
                  fragment.cancelMp4Downloads();
                  adapter.setSelectionMode(true);
                  Context context = fragment.requireActivity();
                  try {
                     NotificationManager notificationManager;
                     // From API 26 the typed service lookup is used. Older releases look the
                     // service up by name and check its type.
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
                        notificationManager.cancelAll();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } else {
               adapter.setSelectionMode(false);
               fragment.hideSelectionBar();
               if (fragment.isSelectionMode) {
                  fragment.isSelectionMode = false;
               }
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Boolean selected = (Boolean) obj;
            InProgressFragment fragment = this.fragment;
            fragment.selectedVideoNames.clear();
            boolean selectAll = selected;
            int position = 0;
            if (selectAll) {
               // Select all with at least one bucket shows the selection card (0 is View.VISIBLE),
               // gives the list 100 px of bottom padding and collects every bucket's name.
               if (fragment.inProgressBuckets.size() > 0) {
                  EmptyStateBinding toolBinding = fragment.binding;
                  if (toolBinding != null) {
                     CardView cardViewToolView = (CardView) toolBinding.cardView;
                     cardViewToolView.setVisibility(0);
                  }

                  EmptyStateBinding binding = fragment.binding;
                  if (binding != null) {
                     RecyclerView videoRecyclerView = (RecyclerView) binding.recyclerView;
                     videoRecyclerView.setPadding(0, 0, 0, 100);
                  }

                  Iterator iterator = fragment.inProgressBuckets.iterator();
                  while (iterator.hasNext()) {
                     Object next = iterator.next();
                     InProgressDownloadBucket bucket = (InProgressDownloadBucket) next;
                     ArrayList names = fragment.selectedVideoNames;
                     String videoName = bucket.getVideoName();
                     // A null name adds an empty string, so the name list keeps one entry per
                     // bucket.
                     if (videoName == null) {
                        videoName = "";
                     }
                     names.add(videoName);
                  }
               }
            } else {
               fragment.hideSelectionBar();
            }

            boolean markAll = selected;
            InProgressAdapter adapter = fragment.adapter;
            ArrayList selectedPositions = adapter.selectedPositions;
            // Positions come from the adapter's own items, not from inProgressBuckets, so they are
            // marked even when the bucket list is empty, and an existing entry is not added twice.
            // For example, with 3 items and [1] already selected, the list becomes [1, 0, 2].
            if (markAll) {
               int size = adapter.items.size();
               for (; position < size; position++) {
                  if (!selectedPositions.contains(position)) {
                     selectedPositions.add(Integer.valueOf(position));
                  }
               }
            } else {
               selectedPositions.clear();
            }

            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
         }
         case 2: {
            Activity isLive = (Activity) obj;
            ActivityUtils.checkAndRequestPermissions(isLive, new BottomSheetClickHandler(this.fragment, isLive));
            return Unit.INSTANCE;
         }
         case 3: {
            Activity isLive = (Activity) obj;
            ActivityUtils.showInterstitialAd(isLive, new WifiSwitchCallback(this.fragment, 0));
            return Unit.INSTANCE;
         }
         case 4: {
            Activity isLive = (Activity) obj;
            // Nothing happens while the downloader service is already running, so a repeated call
            // neither starts it nor loads the list twice.
            if (!AppUtils.isServiceRunning(isLive, AdvanceDownloaderService.class)) {
               AppUtils.startDownloadService(isLive);
               InProgressFragment fragment = this.fragment;
               DownloadViewModel viewModel = fragment.getViewModel();
               // A fresh MutableLiveData is set before launching and observing, so a value left
               // from an earlier load is not replayed to the new observer.
               viewModel.bucketLiveData = new MutableLiveData();
               // The bucket list loader runs in a new scope on the IO dispatcher, off the main
               // thread.
               CoroutineLaunch.launch(CoroutineLaunch.createScope(Dispatchers.getIO()), null, new BucketListLoader(viewModel, null), 3);
               LiveData bucketLiveData = viewModel.bucketLiveData;
               LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
               DispatchLambda handler = new DispatchLambda(11, fragment, isLive);
               bucketLiveData.observe(viewLifecycleOwner, new ObserverAdapter(7, handler));
            }
            return Unit.INSTANCE;
         }
         case 5: {
            List buckets = (List) obj;
            ArrayList freshList = new ArrayList<>();
            InProgressFragment fragment = this.fragment;
            // The fragment's list is replaced by a new empty one first, so a null argument leaves
            // the adapter with an empty list.
            fragment.inProgressBuckets = freshList;
            InProgressAdapter adapter = fragment.adapter;
            if (buckets != null) {
               Iterable iterable = (Iterable) buckets;
               ArrayList filtered = new ArrayList<>();
               for (Object item : iterable) {
                  InProgressDownloadBucket bucket = (InProgressDownloadBucket) item;
                  String videoName = bucket.getVideoName();
                  // A bucket with a null name throws NullPointerException and ends the rebuild,
                  // leaving the fragment with the empty list set above.
                  Objects.requireNonNull(videoName);
                  // Audio parts and "popular" downloads are not listed here
                  if (!kotlin.text.StringsKt.contains(videoName, ".m4a", false) && !Objects.equals(bucket.getVideoDomainName(), "popular")) {
                     filtered.add(item);
                  }
               }

               fragment.inProgressBuckets.addAll(filtered);
               adapter.items = fragment.inProgressBuckets;
               adapter.fragment = fragment;
               adapter.notifyDataSetChanged();
               // The empty view is shown when no bucket survives the filter and hidden (8 is
               // View.GONE) otherwise. With a null argument it is left as it was.
               if (fragment.inProgressBuckets.size() < 1) {
                  EmptyStateBinding binding = fragment.binding;
                  if (binding != null) {
                     ((RelativeLayout) binding.emptyView).setVisibility(0);
                  }
               } else {
                  EmptyStateBinding binding = fragment.binding;
                  if (binding != null) {
                     ((RelativeLayout) binding.emptyView).setVisibility(8);
                  }
               }
            }

            // Pointing the adapter at the list again also refreshes it on the null-argument path.
            // A non-null argument therefore rebinds twice.
            adapter.items = fragment.inProgressBuckets;
            adapter.fragment = fragment;
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
         }
         case 6:
            // Each true value removes every pending message and callback on the main handler and
            // schedules one refresh check (InProgressRunnable case 0) 3 s later. A burst of true
            // values thus yields one check 3 s after the last of them; false changes nothing.
            if ((Boolean) obj) {
               InProgressFragment fragment = this.fragment;
               fragment.mainHandler.removeCallbacksAndMessages(null);
               fragment.mainHandler.postDelayed(new InProgressRunnable(fragment, 0), 3000L);
            }
            return Unit.INSTANCE;
         case 7: {
            DownloadBucket bucket = (DownloadBucket) obj;
            if (bucket != null) {
               boolean haveToDownload = bucket.getHaveToDownload();
               InProgressFragment fragment = this.fragment;
               if (haveToDownload) {
                  // A download starts only when the bucket's name differs from the last one
                  // started, so the same name pushed twice starts it once.
                  if (!Objects.equals(fragment.lastFilePath, bucket.getVideoName())) {
                     fragment.lastFilePath = bucket.getVideoName();
                     fragment.startDownload(bucket);
                  }

                  // The toast and the record update are posted even when no download was started.
                  // The toast goes on the view's queue, and the record update runs 200 ms later on
                  // the main looper.
                  View view = fragment.getView();
                  if (view != null) {
                     view.post(new ToastRunnable(bucket, fragment));
                  }

                  new Handler(Looper.getMainLooper()).postDelayed(new ToastRunnable(fragment, bucket), 200L);
               } else if (AdvanceDownloaderService.serviceState == 0) {
                  fragment.postDelayedRefresh();
               } else {
                  Context activity = fragment.getActivity();
                  if (activity != null) {
                     activity.startService(new Intent(fragment.getActivity(), AdvanceDownloaderService.class)
                             .setAction("FIND_MY_LIST"));
                  }
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            Boolean enabled = (Boolean) obj;
            InProgressFragment fragment = this.fragment;
            // With no items nothing is paused or resumed. A true value cancels the MP4 downloads;
            // false decides from the network type and the isWifi preference whether to resume.
            if (fragment.adapter.items.size() > 0) {
               if (enabled) {
                  fragment.cancelMp4Downloads();
               } else {
                  FragmentActivity activity = fragment.requireActivity();
                  String networkType = AppUtils.getNetworkType(activity);
                  SharedPreferences sharedPreferences = fragment.getPreferences().sharedPreferences;
                  Boolean wifiOnly;
                  if (sharedPreferences != null) {
                     wifiOnly = sharedPreferences.getBoolean("isWifi", false);
                  } else {
                     wifiOnly = null;
                  }
                  // Missing shared preferences leave wifiOnly null, and requireNonNull then throws
                  // NullPointerException.
                  Objects.requireNonNull(wifiOnly);
                  // Without the wifi-only setting, downloads resume on Wi-Fi or mobile data and
                  // stay paused on any other network type.
                  if (!wifiOnly) {
                     if (networkType.equals("wifi") || networkType.equals("mobileData")) {
                        fragment.resumePendingDownloads();
                     }
                  } else if (networkType.equals("wifi")) {
                     fragment.resumePendingDownloads();
                  } else if (networkType.equals("mobileData")) {
                     AppUtils.withLiveActivity(fragment, new InProgressCallback(fragment, 3));
                  } else {
                     FragmentActivity hostActivity = fragment.requireActivity();
                     ActivityUtils.showRateDialog(hostActivity);
                  }
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
