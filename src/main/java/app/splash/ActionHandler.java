/*
 * Implements a one-argument Kotlin function whose behaviour is fixed by kind at construction, and
 * reuses the four fields state, target, extra and host with a different cast in each branch. Kind
 * 0 marks the language whose name matches the input and publishes its code, name and index. Kind 1
 * prepares a download folder and starts a download for the given activity. Kind 2 refreshes a
 * browser fragment's suggestion list and popup. Any other kind saves the language at the chosen
 * position and dismisses a bottom sheet. Every branch returns Unit.INSTANCE.
 */
package app.splash;

import app.dispatch2.RetryPolicy;
import com.downloader.request.DownloadRequest;
import com.downloader.PRDownloader;
import app.mapping.DocumentMapper;
import ads.PrefsHolder;
import app.ui.ActionCallback2;
import app.ui.BrowserFragment;
import app.ui.DelayedRunnable;
import app.ui.FacebookFragment;
import app.ui.ProgressListener;
import app.instagram.DownloadViewModel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.activity.ActivityLanguage;
import com.teldeto.allsocial.fastsave.model.LanguageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Several single-argument callbacks merged into one class; {@code kind} selects which one runs.
 */
public final class ActionHandler implements Function1 {
    /**
     * Values 0, 1 and 2 pick their own case; every other value runs the default branch.
     */
    public final int kind;
    /**
     * Per kind: 0 uses a language list with two ObjectRef holders for code and name; 1 uses media
     * type, URL and file name; 2 uses the fragment, the query text and a view to post to; the
     * default uses two parallel string arrays and a callback.
     */
    public final Object state;
    public final Object target; 
    public final Object extra;  
    /**
     * Cast to ActivityLanguage, FacebookFragment, Activity or BottomSheetDialog depending on kind,
     * so a mismatched kind and host fails with ClassCastException.
     */
    public final View.OnCreateContextMenuListener host;

    public ActionHandler(Object state, Object target, Object extra, View.OnCreateContextMenuListener host, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public final Object invoke(Object input) {
        String dirPath = null;
        Unit unit = Unit.INSTANCE;
        View.OnCreateContextMenuListener host = this.host;
        Object target = this.target;
        Object extra = this.extra;
        Object state = this.state;
        switch (kind) {
            case 0: 
                String it = (String) input;
                int i = ActivityLanguage.defaultFlag;
                // Fails fast on a null name before the list is walked.
                Intrinsics.checkNotNullParameter(it, "it");
                ArrayList languages = (ArrayList) state;
                // With an empty list nothing is selected and both holders keep their earlier
                // values.
                if (!languages.isEmpty()) {
                    Iterator iterator = languages.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        LanguageModel languageModel = (LanguageModel) next;
                        // Every entry is visited, so only matching entries stay selected; with
                        // duplicate names the last match sets code, name and index. Example: list
                        // [English, French] and input "French" clears English, selects French and
                        // stores index 1.
                        if (Intrinsics.areEqual(languageModel.getName(), it)) {
                            languageModel.setSelected(true);
                            String code = languageModel.getCode();
                            ((Ref.ObjectRef) target).element = code;
                            String name = languageModel.getName();
                            ((Ref.ObjectRef) extra).element = name;
                            ((DownloadViewModel) ((kotlin.Lazy) ((ActivityLanguage) host).lazyPrefs).getValue()).savedIndex = index;
                        } else {
                            languageModel.setSelected(false);
                        }
                        // Index counts from 0 in step with the iterator.
                        index = nextIndex;
                    }
                }
                return unit;
            case 1: 
                Activity activity = (Activity) input;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                // All media types share this one folder under external storage.
                File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Download/All Videos Downloader/");
                String type = (String) state;
                int hashCode = type.hashCode();
                String url = (String) target;
                String fileName = (String) extra;
                // Switch on the media type ("Audio", "Image", "Video"); unknown types leave the directory null
                if (hashCode != 63613878) {
                    if (hashCode != 70760763) {
                        // The hash check is followed by equals, so only the exact strings match;
                        // Video also needs ".mp4" in the URL, compared case-sensitively.
                        if (hashCode == 82650203 && type.equals("Video") && kotlin.text.StringsKt.contains(url, ".mp4", false)) {
                            if (!downloadDir.exists()) {
                                // mkdir creates only the final folder level, not missing parents.
                                downloadDir.mkdir();
                            }
                            dirPath = downloadDir.getAbsolutePath();
                            // An old file with the same name is removed so the download writes a
                            // fresh file.
                            File existing = new File(dirPath, fileName);
                            if (existing.exists()) {
                                existing.delete();
                            }
                        }
                    } else if (type.equals("Image")) {
                        if (!downloadDir.exists()) {
                            downloadDir.mkdir();
                        }
                        dirPath = downloadDir.getAbsolutePath();
                        File existing = new File(dirPath, fileName);
                        if (existing.exists()) {
                            existing.delete();
                        }
                    }
                } else if (type.equals("Audio")) {
                    if (!downloadDir.exists()) {
                        downloadDir.mkdir();
                    }
                    dirPath = downloadDir.getAbsolutePath();
                    File existing = new File(dirPath, fileName);
                    if (existing.exists()) {
                        existing.delete();
                    }
                }
                // Unknown types, and Video URLs without ".mp4", end here without downloading.
                if (dirPath == null) {
                    return unit;
                }
                // Progress and start/resume events both report to the fragment, and the completion
                // handler gets the activity and file name.
                DownloadRequest request = PRDownloader.download(url, dirPath, fileName).build();
                request.setOnProgressListener(new ProgressListener((FacebookFragment) host));
                request.setOnPauseListener(new RetryPolicy(25));
                request.setOnStartOrResumeListener(new ProgressListener((FacebookFragment) host));
                request.start(new DocumentMapper(activity, fileName, (FacebookFragment) host, 8));
                return unit;
            case 2: 
                ArrayList results = (ArrayList) input;
                BrowserFragment browserFragment = (BrowserFragment) state;
                // The result list is hidden while the popup is dismissed and shown otherwise.
                if (browserFragment.popupDismissed) {
                    View resultsView = BrowserFragment.resultsList;
                    if (resultsView != null) {
                        resultsView.setVisibility(8);
                    }
                } else {
                    View resultsView2 = BrowserFragment.resultsList;
                    if (resultsView2 != null) {
                        resultsView2.setVisibility(0);
                    }
                }
                ArrayList items = new ArrayList();
                SharedPreferences prefs = browserFragment.getTabStore().preferences;
                // When saved copied text exists it is put first, tagged "-Copied", ahead of the
                // new results.
                String copiedText = prefs != null ? prefs.getString("copiedTextSaved", "") : null;
                if (!Intrinsics.areEqual(copiedText, "")) {
                    items.add(copiedText + "-Copied");
                }
                items.addAll(results);
                // With a single item the adapter keeps its previous contents.
                if (items.size() > 1) {
                    browserFragment.listAdapter.updateItems(items);
                }
                CharSequence query = (CharSequence) target;
                // A non-blank query with no open popup posts the runnable to the view's queue; a
                // blank query closes everything; a non-blank query with a popup already open
                // changes nothing here.
                if (browserFragment.popupWindow == null && !Intrinsics.areEqual(query, "") && !kotlin.text.StringsKt.isBlank(query)) {
                    DelayedRunnable delayedRunnable = new DelayedRunnable(2, (Activity) host, browserFragment);
                    ((View) extra).post(delayedRunnable);
                } else if (Intrinsics.areEqual(query, "") || kotlin.text.StringsKt.isBlank(query)) {
                    PopupWindow popupWindow = browserFragment.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // Clearing the reference lets the next non-blank query take the first branch
                    // again.
                    browserFragment.popupWindow = null;
                    View resultsView3 = BrowserFragment.resultsList;
                    if (resultsView3 != null) {
                        resultsView3.setVisibility(8);
                    }
                }
                return unit;
            default: 
                String[] values = (String[]) state;
                // The position indexes both arrays, so they must be the same length.
                int position = ((Integer) input).intValue();
                String language = values[position];
                SharedPreferences languagePrefs = PrefsHolder.prefs;
                // Each step is null-checked; if saving is skipped, the callback and dismissal
                // still run.
                if (languagePrefs != null) {
                    SharedPreferences.Editor editor = languagePrefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putString("isLanguageWebBrowserInstaDownload", language);
                        if (updated != null) {
                            // apply writes the preference in the background without blocking.
                            updated.apply();
                        }
                    }
                }
                // The label at the same position, not the stored value, goes to the callback.
                String label = ((String[]) extra)[position];
                Intrinsics.checkNotNullExpressionValue(label, "get(...)");
                ((ActionCallback2) target).invoke(label);
                BottomSheetDialog bottomSheet = (BottomSheetDialog) host;
                // The sheet is closed only after the choice is saved and reported.
                bottomSheet.dismiss();
                return unit;
        }
    }
}
