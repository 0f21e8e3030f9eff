/*
 * Full-screen pager screen that shows one list of media picked by the "type" intent extra, lets
 * the user swipe through it, and keeps the info, save, share, batch and download controls in step
 * with the current page. onCreate binds every view and loads the page source from SharedState into
 * mediaPaths. setupPager then builds the adapter and calls updateItemInfo for the start page, and
 * listeners handle later pages and taps. For private, download and batch, page positions must
 * match the matching SharedState bucket list, because updateItemInfo and updateBatchButton index
 * that list directly. onResume rechecks saved state, rebuilds the download list, and
 * removeMissingItem drops a page whose file is gone, closing the screen once nothing is left.
 */
package com.teldeto.allsocial.fastsave.activity;

import app.dispatch.ResultCallback;

import app.factory.LazyFactory;

import splash.PageChangeListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.splash.ProviderFactory;
import app.splash.StatusClickListener;

import app.adapter.MediaPagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import ui.layout.TabPagerBinding;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import androidx.activity.result.ActivityResultLauncher;

import ads.PrefsHolder;
import ads.SharedState;

import java.io.File;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.instagram.DownloadViewModel;

import folders.FolderAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class ShowWhatsappData extends AppCompatActivity {
   /**
    * Collects paths built from bucket lists in onCreate. After onCreate it refers to the same list
    * object as mediaPaths, so clearing or filling one changes the other.
    */
   public List videoPaths = new ArrayList<>();
   /**
    * Paths the pager shows, one per page, read back as String by updateStatusButtons and
    * removeMissingItem. For image, video and unmatched types it is the SharedState list itself, so
    * a removal here also changes that shared list.
    */
   public List mediaPaths = new ArrayList<>();
   /**
    * Set only by setupPager. removeMissingItem throws if it is still unset when a missing file is
    * found.
    */
   public MediaPagerAdapter pagerAdapter;
   /**
    * Starts empty and onCreate replaces it with the "type" extra, or "" when the extra is absent.
    * It is therefore never null, which the string switches below depend on, since a Java string
    * switch throws on null.
    */
   public String mediaType = "";
   public FolderAdapter windowHelper;

   /**
    * Minimum gap in milliseconds between two launches from openBatchScreen.
    */
   public final int debounceMs = 800;
   /**
    * elapsedRealtime of the last launch. 0 means none yet, so the first call passes once the
    * device has been up for 800 ms.
    */
   public long lastLaunchTime = 0L;

   /**
    * Registered in a field initializer because registerForActivityResult must be called before the
    * activity reaches STARTED, and a later call throws.
    */
   public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallback(this, 17));

   /**
    * Page to open first, read from the "position" extra with 0 as the default.
    */
   public int startPosition;
   /**
    * NONE mode does no locking, so the value must only be read from one thread. getViewModel casts
    * this Object back to Lazy.
    */
   public final Object viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 8));

   /**
    * Uses the default lazy mode, which synchronizes creation so the provider runs at most once.
    */
   public final Lazy sharedViewModel = LazyKt.lazy(new ProviderFactory(6));
   public Animation animation;

   /**
    * Attached to the pager in each setupPager call.
    */
   public final PageChangeListener pageListener = new PageChangeListener(this, 1);
   public static final int defaultPosition = 0;

   /**
    * Null until onCreate finishes its view lookups, which is why every method re-checks it before
    * touching a view.
    */
   public TabPagerBinding binding;

   /**
    * Static helper that takes the activity explicitly and opens a new instance of this screen in
    * batch mode at page 0, passing batchThread through as an extra.
    */
   public static final void openBatchScreen(ShowWhatsappData activity, boolean batchThread) {
      // Ignore repeated taps within the debounce window
      if (SystemClock.elapsedRealtime() - activity.lastLaunchTime >= activity.debounceMs) {
         Intent intent = new Intent(activity, ShowWhatsappData.class);
         intent.putExtra("position", 0);
         intent.putExtra("type", "batch");
         intent.putExtra("batchThread", batchThread);
         activity.startActivity(intent);
         // Stamped only after a launch, so a dropped tap does not restart the window. Example:
         // with the last launch at 10,000 ms, a tap at 10,500 is ignored because 500 < 800, and a
         // tap at 10,900 launches.
         activity.lastLaunchTime = SystemClock.elapsedRealtime();
      }
   }

   /**
    * Shows batchButton with the count only when position indexes list, that item's batch flag is
    * exactly TRUE and its count exceeds 1. Every other case, including an out-of-range position or
    * a null flag, falls through to hiding the button. list must hold VideoDetailsBucket items or
    * the cast fails.
    */
   public final void updateBatchButton(int position, List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      if (position >= 0 && position < list.size()) {
         VideoDetailsBucket video = (VideoDetailsBucket) list.get(position);
         if (Intrinsics.areEqual(video.getBatch(), Boolean.TRUE)) {
            Integer batchCount = video.getBatchCount();
            // A null count is treated as 0 and hides the button. A count of 1 also hides it, and a
            // count of 3 shows "Batch (3)".
            if ((batchCount != null ? batchCount.intValue() : 0) > 1) {
               TabPagerBinding localBinding = this.binding;
               if (localBinding != null) {
                  MaterialButton button = localBinding.batchButton;
                  if (button != null) {
                     button.setVisibility(View.VISIBLE);
                     button.setText("Batch (" + video.getBatchCount() + ")");
                  }
               }
               // Returns here so the hiding code below runs only when one of the checks above
               // failed.
               return;
            }
         }
      }

      TabPagerBinding localBinding = this.binding;
      if (localBinding != null) {
         View button = localBinding.batchButton;
         if (button != null) {
            // 8 is View.GONE, so the button takes no space in the layout.
            button.setVisibility(8);
         }
      }
   }

   /**
    * Fills the name and size rows for a private or download item, then hides detailsView and shows
    * infoView (0 is View.VISIBLE). Each step re-reads binding and skips its view when binding is
    * null.
    */
   public final void showVideoInfo(VideoDetailsBucket video) {
      TabPagerBinding localBinding = this.binding;
      if (localBinding != null) {
         localBinding.videoNameText.setText(video.getVideoName());
      }

      localBinding = this.binding;
      if (localBinding != null) {
         // abs makes a negative stored size print as its magnitude.
         long absBytes = Math.abs(video.getVideoSize());
         double bytes = (double) absBytes;
         DecimalFormat df = new DecimalFormat("#.##");
         String sizeText;
         // Decimal units with a step of 1000 and up to two fraction digits. Example: 1,536,000
         // bytes fails the first two checks, becomes 1536000 / 1e6 = 1.536, and prints as "1.54
         // MB".
         if (absBytes < 1000L) {
            sizeText = absBytes + " B";
         } else if (absBytes < 1000000L) {
            sizeText = df.format(bytes / 1000.0) + " KB";
         } else if (absBytes < 1000000000L) {
            sizeText = df.format(bytes / 1000000.0) + " MB";
         } else {
            sizeText = df.format(bytes / 1000000000.0) + " GB";
         }

         localBinding.sizeText.setText("Size: " + sizeText);
      }

      localBinding = this.binding;
      if (localBinding != null) {
         localBinding.detailsView.setVisibility(8);
      }

      localBinding = this.binding;
      if (localBinding != null) {
         localBinding.infoView.setVisibility(0);
      }
   }

   /**
    * Shows either saveView or savedView for the current status page, depending on whether a copy
    * of its file already exists in the app's save folder. Does nothing when mediaPaths is empty.
    * Called from onResume for image and video.
    */
   public final void updateStatusButtons() {
      if (!this.mediaPaths.isEmpty()) {
         TabPagerBinding localBinding = this.binding;
         // The index follows the pager and falls back to 0 without a binding. The entry is used as
         // it is, either a file path or a content URI string.
         String statusPath = (String) this.mediaPaths.get(localBinding != null ? localBinding.viewPager.getCurrentItem() : 0);
         // substringAfterLast returns the whole string when there is no slash, so "clip.mp4" stays
         // "clip.mp4".
         String statusFileName = StringsKt.substringAfterLast(statusPath, '/', statusPath);
         boolean isWhatsAppStatusSaved;
         // Below API 30, the copy is looked up under the external storage root by the path's own
         // file name.
         if (Build.VERSION.SDK_INT < 30) {
            File savedFile = new File(Environment.getExternalStorageDirectory(), "All Videos Downloader/status/".concat(statusFileName));
            isWhatsAppStatusSaved = savedFile.exists();
         } else {
            // On scoped storage the status is a content URI, so look up its display name
            Uri videoUri = Uri.parse(statusPath);
            // Stays false when the query returns null, returns no row, or throws
            // SecurityException.
            isWhatsAppStatusSaved = false;
            try {
               // Requests only the display name column, which is the name the saved copy is
               // checked under.
               Cursor statusCursor = this.getContentResolver().query(videoUri, new String[]{"_display_name"}, null, null, null);
               if (statusCursor != null) {
                  try {
                     if (statusCursor.moveToFirst()) {
                        String fileName = statusCursor.getString(statusCursor.getColumnIndex("_display_name"));
                        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File statusFolder = new File(publicDir, "All Videos Downloader");
                        // Each mkdirs creates the Downloads subfolder if it is absent, even though
                        // this method only checks for a file, and does nothing when the folder
                        // exists.
                        statusFolder.mkdirs();
                        File statusSubfolder = new File(statusFolder, "Status");
                        statusSubfolder.mkdirs();
                        isWhatsAppStatusSaved = new File(statusSubfolder, fileName).exists();
                     }
                  } catch (Throwable error) {
                     // closeFinally closes the cursor and attaches any close failure to error,
                     // which is then rethrown.
                     CloseableKt.closeFinally(statusCursor, error);
                     throw error;
                  }
                  // On the normal path the cursor is closed with no pending error.
                  CloseableKt.closeFinally(statusCursor, null);
               }
            } catch (SecurityException e) {
               e.printStackTrace();
               isWhatsAppStatusSaved = false;
            }
         }

         // The two views are kept opposite: one is shown and the other set to GONE, so the user
         // sees either a save action or a saved marker.
         if (isWhatsAppStatusSaved) {
            TabPagerBinding savedBinding = this.binding;
            if (savedBinding != null) {
               savedBinding.saveView.setVisibility(8);
            }

            savedBinding = this.binding;
            if (savedBinding != null) {
               savedBinding.savedView.setVisibility(0);
            }
         } else {
            TabPagerBinding unsavedBinding = this.binding;
            if (unsavedBinding != null) {
               unsavedBinding.saveView.setVisibility(0);
            }

            unsavedBinding = this.binding;
            if (unsavedBinding != null) {
               unsavedBinding.savedView.setVisibility(8);
            }
         }
      }
   }

   /**
    * Rebuilds the pager from the current mediaPaths and mediaType, jumps to position and fills the
    * info views for that page. Runs from onCreate and again from onResume for downloads, each time
    * with a new adapter that replaces the old one.
    */
   public final void setupPager(int position) {
      PrefsHolder transformer = new PrefsHolder();
      TabPagerBinding localBinding = this.binding;
      if (localBinding != null) {
         // false keeps the normal drawing order of the pages.
         localBinding.viewPager.setPageTransformer(false, transformer);
      }

      // The adapter receives the mediaPaths list itself, so later removals in removeMissingItem
      // only show after notifyDataSetChanged.
      MediaPagerAdapter ad = this.pagerAdapter = new MediaPagerAdapter(this, this.mediaPaths, this.mediaType);
      localBinding = this.binding;
      if (localBinding != null) {
         localBinding.viewPager.setAdapter(ad);
      }

      localBinding = this.binding;
      if (localBinding != null) {
         localBinding.viewPager.addOnPageChangeListener(this.pageListener);
      }

      localBinding = this.binding;
      if (localBinding != null) {
         ViewPager viewPager = localBinding.viewPager;
         // false jumps straight to the page without the scroll animation.
         viewPager.setCurrentItem(position, false);
      }

      // Fills the info views for the start page directly rather than waiting for a page change.
      // position must be valid for the bucket list that updateItemInfo indexes for the current
      // type.
      this.updateItemInfo(position);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent because the root becomes the content view itself.
      View root = getLayoutInflater().inflate(2131558447, null, false);
      // id tracks the view being looked up so a missing one can be reported
      int id = 2131361938;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayout != null) {
         id = 2131361939;
         AppCompatTextView videoNameText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
         if (videoNameText != null) {
            id = 2131361940;
            AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (sizeText != null) {
               id = 2131361941;
               ConstraintLayout infoView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
               if (infoView != null) {
                  id = 2131361943;
                  AppCompatImageView detailsView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                  if (detailsView != null) {
                     id = 2131362325;
                     AppCompatImageView optionIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                     if (optionIcon != null) {
                        id = 2131362374;
                        // Checked for presence only: this view is not kept in the binding, but its
                        // absence still stops setup.
                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) != null) {
                           id = 2131362376;
                           AppCompatImageView previewIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                           if (previewIcon != null) {
                              id = 2131362377;
                              AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                              if (badgeIcon != null) {
                                 id = 2131362381;
                                 AppCompatImageView overlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                 if (overlayIcon != null) {
                                    id = 2131362543;
                                    LinearLayout savedView = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (savedView != null) {
                                       id = 2131362544;
                                       LinearLayout infoPanel = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                       if (infoPanel != null) {
                                          id = 2131362545;
                                          LinearLayout saveView = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                          if (saveView != null) {
                                             id = 2131362546;
                                             LinearLayout shareView = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                             if (shareView != null) {
                                                id = 2131362570;
                                                // Another presence-only check, and the one below is
                                                // the same; neither view is stored.
                                                if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                                                   id = 2131362556;
                                                   if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                                                      id = 2131362965;
                                                      AppCompatImageView downloadButton = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                                      if (downloadButton != null) {
                                                         id = 2131362975;
                                                         MaterialButton batchButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                                                         if (batchButton != null) {
                                                            id = 2131363291;
                                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
                                                            if (viewPager != null) {
                                                               // Reached only when every lookup above succeeded.
                                                               // Otherwise control falls out of the nested ifs to
                                                               // the throw at the end of the method.
                                                               this.binding = new TabPagerBinding(
                                                                       (ConstraintLayout) root,
                                                                       tabLayout,
                                                                       videoNameText,
                                                                       sizeText,
                                                                       infoView,
                                                                       detailsView,
                                                                       optionIcon,
                                                                       previewIcon,
                                                                       badgeIcon,
                                                                       overlayIcon,
                                                                       savedView,
                                                                       infoPanel,
                                                                       saveView,
                                                                       shareView,
                                                                       downloadButton,
                                                                       batchButton,
                                                                       viewPager
                                                               );
                                                               setContentView((ConstraintLayout) root);
                                                               // Both extras have defaults, so a launch without
                                                               // extras opens page 0 with an empty type, which
                                                               // takes the default branches below.
                                                               startPosition = getIntent().getIntExtra("position", 0);
                                                               String typeExtra = getIntent().getStringExtra("type");
                                                               mediaType = (typeExtra) != null ? typeExtra : "";

                                                               windowHelper = new FolderAdapter(this, null);

                                                               // Right-to-left layout when the locale resource asks for it
                                                               if (Intrinsics.areEqual(getResources().getString(2132017497), "true")) {
                                                                  FolderAdapter hp = windowHelper;
                                                                  if (hp != null) {
                                                                     Window window = ((FragmentActivity) hp.u).getWindow();
                                                                     if (window != null) {
                                                                        View decorView = window.getDecorView();
                                                                        if (decorView != null) decorView.setLayoutDirection(1);
                                                                     }
                                                                  }
                                                               }

                                                               animation = AnimationUtils.loadAnimation(this, 2130771981);

                                                               TabPagerBinding panelBinding = binding;
                                                               if (panelBinding != null) {
                                                                  // infoPanel starts hidden; updateItemInfo shows it
                                                                  // only for the "all" type.
                                                                  panelBinding.infoPanel.setVisibility(View.GONE);
                                                               }

                                                               // Both calls show the up arrow in the action bar,
                                                               // and onSupportNavigateUp turns a tap on it into
                                                               // back.
                                                               ActionBar ab = getSupportActionBar();
                                                               if (ab != null) {
                                                                  ab.setDisplayHomeAsUpEnabled(true);
                                                               }

                                                               ab = getSupportActionBar();
                                                               if (ab != null) {
                                                                  ab.setDisplayShowHomeEnabled(true);
                                                               }

                                                               String type;
                                                               // Each case label is the hashCode of the string its
                                                               // equals check then confirms, so a hash match alone
                                                               // never applies a case. From API 29, image hides
                                                               // share and video shows it, private and download
                                                               // hide share and save, and batch also shows infoView
                                                               // and the tabs.
                                                               if (Build.VERSION.SDK_INT >= 29) {
                                                                  type = mediaType;
                                                                  switch (type.hashCode()) {
                                                                     case -314497661:
                                                                        if (type.equals("private")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                           binding.saveView.setVisibility(View.GONE);
                                                                        }
                                                                        break;
                                                                     case 93509434:
                                                                        if (type.equals("batch")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                           binding.saveView.setVisibility(View.GONE);
                                                                           binding.infoView.setVisibility(View.VISIBLE);
                                                                           binding.tabLayout.setVisibility(View.VISIBLE);
                                                                        }
                                                                        break;
                                                                     case 100313435:
                                                                        if (type.equals("image")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                        }
                                                                        break;
                                                                     case 112202875:
                                                                        if (type.equals("video")) {
                                                                           binding.shareView.setVisibility(View.VISIBLE);
                                                                        }
                                                                        break;
                                                                     case 1427818632:
                                                                        if (type.equals("download")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                           binding.saveView.setVisibility(View.GONE);
                                                                        }
                                                                  }
                                                               } else {
                                                                  // Below API 29 there are no image or video cases, so
                                                                  // for those types the share view keeps its state
                                                                  // from the layout.
                                                                  type = mediaType;
                                                                  switch (type.hashCode()) {
                                                                     case -314497661:
                                                                        if (type.equals("private")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                           binding.saveView.setVisibility(View.GONE);
                                                                        }
                                                                        break;
                                                                     case 93509434:
                                                                        if (type.equals("batch")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                           binding.saveView.setVisibility(View.GONE);
                                                                           binding.infoView.setVisibility(View.VISIBLE);
                                                                           binding.tabLayout.setVisibility(View.VISIBLE);
                                                                        }
                                                                        break;
                                                                     case 1427818632:
                                                                        if (type.equals("download")) {
                                                                           binding.shareView.setVisibility(View.GONE);
                                                                           binding.saveView.setVisibility(View.GONE);
                                                                        }
                                                                  }
                                                               }

                                                               // Picks the page source by type. Private, download
                                                               // and batch turn their bucket lists into path lists,
                                                               // while image, video and any other type use the
                                                               // SharedState list directly as paths.
                                                               String selectedType = mediaType;
                                                               List list;

                                                               switch (selectedType) {
                                                                  case "private":
                                                                     list = SharedState.downloadItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfPrivateVideos");
                                                                     for (VideoDetailsBucket bucket : (Iterable<VideoDetailsBucket>) list) {
                                                                        videoPaths.add(bucket.getVideoPath());
                                                                     }

                                                                     list = SharedState.downloadItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfPrivateVideos");
                                                                     // Sets the batch button for the start page, checking
                                                                     // against the bucket list because videoPaths holds
                                                                     // only strings.
                                                                     updateBatchButton(startPosition, list);
                                                                     list = videoPaths;
                                                                     break;
                                                                  case "download":
                                                                     list = SharedState.historyItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfDownloadedVideos");
                                                                     for (VideoDetailsBucket bucket : (List<VideoDetailsBucket>) list) {
                                                                        videoPaths.add(bucket.getVideoPath());
                                                                     }

                                                                     list = SharedState.historyItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfDownloadedVideos");
                                                                     // Same start-page batch check as for private, here
                                                                     // against the download history list.
                                                                     updateBatchButton(startPosition, list);
                                                                     list = videoPaths;
                                                                     break;
                                                                  case "image":
                                                                     // Used as it is, so this screen shares the list
                                                                     // object with SharedState.
                                                                     list = SharedState.selectedItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfStatusImages");
                                                                     break;
                                                                  case "video":
                                                                     list = SharedState.copiedItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfStatusVideos");
                                                                     break;
                                                                  case "batch":
                                                                     list = SharedState.favoriteItems;
                                                                     Intrinsics.checkNotNullExpressionValue(list, "listOfBatchItems");
                                                                     // Batch items are BatchDetailsBucket rather than
                                                                     // VideoDetailsBucket, and the batch button is not
                                                                     // updated for this type.
                                                                     for (BatchDetailsBucket bucket : (List<BatchDetailsBucket>) list) {
                                                                        videoPaths.add(bucket.getVideoPath());
                                                                     }

                                                                     list = videoPaths;
                                                                     break;
                                                                  default:
                                                                     TabPagerBinding defaultBinding = binding;
                                                                     if (defaultBinding != null) {
                                                                        // Types outside the named cases, such as "all", get
                                                                        // no save action.
                                                                        defaultBinding.saveView.setVisibility(View.GONE);
                                                                     }
                                                                     list = SharedState.recentItems;
                                                                     // Throws here if recentItems is null, before any
                                                                     // pager is built.
                                                                     Intrinsics.checkNotNull(list);
                                                                     break;
                                                               }

                                                               // From here both fields point to one list, the one
                                                               // setupPager hands to the adapter.
                                                               videoPaths = list;
                                                               mediaPaths = list;

                                                               // Runs after the lists are in place, because
                                                               // setupPager reads mediaPaths and mediaType to build
                                                               // the adapter.
                                                               this.setupPager(this.startPosition);
                                                               TabPagerBinding b = this.binding;
                                                               if (b != null) {
                                                                  // A second page listener, separate from pageListener
                                                                  // and built with argument 0.
                                                                  b.viewPager.addOnPageChangeListener(new PageChangeListener(this, 0));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  // setupWithViewPager builds the tabs from the
                                                                  // adapter's pages and keeps the selected tab and the
                                                                  // selected page in step.
                                                                  b.tabLayout.setupWithViewPager(b.viewPager);
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  // Each clickable view gets a StatusClickListener
                                                                  // that holds this activity and its own argument from
                                                                  // 0 to 6, one value per view.
                                                                  b.batchButton.setOnClickListener(new StatusClickListener(this, 3));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  b.saveView.setOnClickListener(new StatusClickListener(this, 4));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  b.infoPanel.setOnClickListener(new StatusClickListener(this, 5));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  b.shareView.setOnClickListener(new StatusClickListener(this, 6));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  b.downloadButton.setOnClickListener(new StatusClickListener(this, 0));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  b.detailsView.setOnClickListener(new StatusClickListener(this, 1));
                                                               }

                                                               b = this.binding;
                                                               if (b != null) {
                                                                  b.optionIcon.setOnClickListener(new StatusClickListener(this, 2));
                                                               }

                                                               return;
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // id still holds the id of the lookup that returned null, so the message names the first
      // missing view found in the layout.
      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
   }

   /**
    * Refreshes state that may have changed while another screen was in front. Image and video only
    * recheck the save state and return before removeMissingItem. Download rebuilds its pages, and
    * every other type only runs removeMissingItem.
    */
   @Override
   public final void onResume() {
      super.onResume();
      String type = mediaType;
      switch (type.hashCode()) {
         case 100313435:
            if (type.equals("image")) {
               updateStatusButtons();
               return;
            }
            break;
         case 112202875:
            if (type.equals("video")) {
               updateStatusButtons();
               return;
            }
            break;
         case 1427818632:
            if (type.equals("download")) {
               // Reload the downloaded list, it may have changed while paused
               List downloaded = SharedState.historyItems;
               // videoPaths is the same list as mediaPaths, so clearing it also empties the
               // pager's data until the loop refills it.
               videoPaths.clear();
               Intrinsics.checkNotNull(downloaded);
               for (VideoDetailsBucket it : (List<VideoDetailsBucket>) downloaded) {
                  videoPaths.add(it.getVideoPath());
               }

               mediaPaths = videoPaths;
               // An empty history closes the screen instead of building an empty pager.
               if (downloaded.isEmpty()) {
                  onBackPressed();
                  return;
               }
               TabPagerBinding localBinding = binding;
               ViewPager pager = localBinding != null ? localBinding.viewPager : null;
               // Clamps the previous page to the new last index. Example: page 4 with 3 items left
               // gives min(4, 2) = 2, and with no pager the position is 0.
               int position = pager != null ? Math.min(pager.getCurrentItem(), downloaded.size() - 1) : 0;
               setupPager(position);
               // Checked against the reloaded history so the batch button matches the bucket at
               // the clamped page.
               updateBatchButton(position, downloaded);
               // Runs after setupPager so the existence check reads the rebuilt pager's current
               // page.
               removeMissingItem();
               return;
            }
      }

      removeMissingItem();
   }

   /**
    * Makes the action bar up arrow act as back; returning true marks the event as handled.
    */
   @Override
   public final boolean onSupportNavigateUp() {
      onBackPressed();
      return true;
   }

   /**
    * Sets the info views for page position. For private and download, get throws
    * IndexOutOfBoundsException on a bad index. Batch uses getOrNull and leaves the views unchanged
    * when there is no item.
    */
   public final void updateItemInfo(int position) {
      if (Intrinsics.areEqual(this.mediaType, "download")) {
         // The download button shows only when batch is exactly FALSE, so TRUE or null hides it.
         // This runs before the switch, so a download item gets this check and also showVideoInfo.
         if (Intrinsics.areEqual(((VideoDetailsBucket) SharedState.historyItems.get(position)).getBatch(), Boolean.FALSE)) {
            TabPagerBinding localBinding = this.binding;
            if (localBinding != null) {
               localBinding.downloadButton.setVisibility(0);
            }
         } else {
            TabPagerBinding localBinding = this.binding;
            if (localBinding != null) {
               localBinding.downloadButton.setVisibility(8);
            }
         }
      }

      // The switch calls hashCode on mediaType, which would throw on null; mediaType is never null
      // here.
      switch (this.mediaType) {
         case "batch": {
            List batchItems = SharedState.favoriteItems;
            Intrinsics.checkNotNullExpressionValue(batchItems, "listOfBatchItems");
            BatchDetailsBucket bucket = (BatchDetailsBucket) CollectionsKt.getOrNull(batchItems, position);
            if (bucket != null) {
               TabPagerBinding localBinding = this.binding;
               if (localBinding != null) {
                  localBinding.videoNameText.setText(bucket.getVideoName());
                  StringBuilder builder = new StringBuilder("Size: ");
                  long videoSize = bucket.getVideoSize();
                  // Sizes whose magnitude is under 1000 print as whole bytes, for example "512 B".
                  if (-1000L < videoSize && videoSize < 1000L) {
                     builder.append(videoSize + " B");
                  } else {
                     // Step through the unit prefixes until the value fits
                     StringCharacterIterator iterator = new StringCharacterIterator("KMGTPE");
                     // The 999,950 threshold moves up a unit before %.1f could round to 1000.0.
                     // Example: 1,500,000 divides once to 1500 with the iterator on 'M' and prints
                     // 1500 / 1000.0 as "1.5 MB". 999,949 skips the loop and prints "999.9 KB",
                     // while 999,950 becomes 999 and prints "1.0 MB".
                     while (videoSize <= -999950L || videoSize >= 999950L) {
                        // Integer division drops the remainder, so at most the last shown digit
                        // loses precision.
                        videoSize /= 1000L;
                        iterator.next();
                     }
                     // %c takes the iterator's current prefix letter, and the number uses the
                     // default locale's decimal separator.
                     builder.append(String.format("%.1f %cB",
                             Arrays.copyOf(new Object[]{videoSize / 1000.0, iterator.current()}, 2)));
                  }

                  localBinding.sizeText.setText(builder.toString());
                  View details = localBinding.detailsView;
                  // The details icon shows only when the path contains a dot; otherwise it is
                  // hidden.
                  if (StringsKt.contains(bucket.getVideoPath(), ".", false)) {
                     details.setVisibility(0);
                     return;
                  }
                  details.setVisibility(8);
                  return;
               }
            }
            // Reached when there is no bucket at that position or no binding; the views stay as
            // they were.
            return;
         }
         case "all": {
            TabPagerBinding localBinding = this.binding;
            if (localBinding != null) {
               // Only the "all" type shows infoPanel, which onCreate hid at start.
               localBinding.infoPanel.setVisibility(View.VISIBLE);
            }
            return;
         }
         case "private": {
            // Indexes downloadItems by page, which stays aligned because removeMissingItem removes
            // the same index from both lists.
            VideoDetailsBucket video = (VideoDetailsBucket) SharedState.downloadItems.get(position);
            Intrinsics.checkNotNull(video);
            this.showVideoInfo(video);
            return;
         }
         case "download": {
            VideoDetailsBucket video = (VideoDetailsBucket) SharedState.historyItems.get(position);
            Intrinsics.checkNotNull(video);
            this.showVideoInfo(video);
            return;
         }
         case "video": {
            TabPagerBinding localBinding = this.binding;
            if (localBinding != null) {
               // The video type always shows the save action here; updateStatusButtons can hide it
               // again after onResume.
               localBinding.saveView.setVisibility(View.VISIBLE);
            }
            return;
         }
         // Image and any other type leave the switch and reach the hiding step below.
         default:
            break;
      }

      TabPagerBinding localBinding = this.binding;
      if (localBinding != null) {
         // Hides infoPanel for types without their own case, matching its hidden start state.
         localBinding.infoPanel.setVisibility(View.GONE);
      }
   }

   /**
    * The first call creates the view model through LazyFactory; later calls return the same
    * instance.
    */
   public final DownloadViewModel getViewModel() {
      return (DownloadViewModel) ((Lazy) this.viewModel$delegate).getValue();
   }

   /**
    * Drops the current page when its path no longer exists as a file, then updates the adapter and
    * closes the screen when the list is empty. Handles at most one page per call, and does nothing
    * without a binding or when the current page is outside mediaPaths.
    */
   public final void removeMissingItem() {
      TabPagerBinding localBinding = this.binding;
      if (localBinding != null) {
         ViewPager pager = localBinding.viewPager;
         if (pager != null) {
            int currentPosition = pager.getCurrentItem();

            if (!mediaPaths.isEmpty() && currentPosition < mediaPaths.size()) {

               String filePath = (String) mediaPaths.get(currentPosition);
               if (!new File(filePath).exists()) {
                  // The file was deleted elsewhere, drop it from the pager
                  mediaPaths.remove(currentPosition);
                  // The bucket list the page info reads loses the same entry (a copy, as other
                  // screens hold the list), so pages and entries stay in step.
                  List buckets = mediaType.equals("private") ? SharedState.downloadItems : mediaType.equals("download")
                          ? SharedState.historyItems : mediaType.equals("batch") ? SharedState.favoriteItems : null;
                  // The bounds check leaves SharedState as it is when the bucket list is shorter
                  // than the page list.
                  if (buckets != null && currentPosition < buckets.size()) {
                     buckets = new ArrayList(buckets);
                     buckets.remove(currentPosition);
                     // buckets is non-null only for private, download or batch, so the final else
                     // branch always stores into favoriteItems for batch.
                     if (mediaType.equals("private")) {
                        SharedState.downloadItems = (ArrayList) buckets;
                     } else if (mediaType.equals("download")) {
                        SharedState.historyItems = buckets;
                     } else {
                        SharedState.favoriteItems = buckets;
                     }
                  }
                  PagerAdapter adapter = pagerAdapter;
                  if (adapter == null) {
                     // pagerAdapter is set by setupPager, which onCreate runs before onResume, so
                     // this is reached only if the method runs before any pager was built.
                     Intrinsics.throwUninitializedPropertyAccessException("showAdapter");
                     throw null;
                  }
                  // Tells the pager the data changed; the current page index is not adjusted here.
                  adapter.notifyDataSetChanged();
                  if (mediaPaths.isEmpty()) {
                     // The last page was removed, so the screen closes instead of showing an empty
                     // pager.
                     onBackPressed();
                  }
               }
            }
         }
      }
   }
}
