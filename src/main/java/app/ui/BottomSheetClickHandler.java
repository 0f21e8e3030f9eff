/*
 * Runs one of many actions from a single Kotlin Function1 callback, picked by the kind code given
 * at construction, with owner and argument holding whatever objects that action needs. Kinds 0 and
 * 1 forward to private overloads that handle browser menu choices and bulk removal of in-progress
 * downloads. Kinds 2 to 4 write bookmarks, history and tab history through Room inside explicit
 * transactions, and kind 12 saves video details. Kinds 5 to 10 wrap a Room query in an
 * invalidation-tracked LiveData and pass it to the UI thread through a DispatchLambda, and kind 11
 * does the same with the current tab. The remaining kinds store a download record or observe a
 * LiveData.
 */
package app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.Bookmark;
import com.teldeto.allsocial.fastsave.model.DownloadBucket;
import com.teldeto.allsocial.fastsave.model.History;
import com.teldeto.allsocial.fastsave.model.InProgressDownloadBucket;
import com.teldeto.allsocial.fastsave.model.NewTabs;
import com.teldeto.allsocial.fastsave.model.TabsHistory;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;
import com.teldeto.allsocial.fastsave.model.VideoToDownloadDB;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import app.download.db.BrowserDatabase;
import app.download.db.DownloadQueryTask;
import app.download.ui.DispatchLambda;
import app.download.ui.ObserverAdapter;
import app.instagram.DownloadListUpdater;
import app.instagram.DownloadViewModel;
import app.instagram.LiveDataObserver;
import app.instagram.TabsInitializer;
import app.status.StatusRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.BrowserBinding;

/**
 * Single-argument callback whose behaviour is chosen by {@link #kind}.
 */
public final class BottomSheetClickHandler implements Function1 {
    /**
     * Selects the branch in invoke(Object): values 0 to 16 each have their own case, and any other
     * value falls to the default branch, which queues a VideoToDownloadDB.
     */
    public final int kind;
    /**
     * Meaning depends on kind: an Activity for 0 and 1, a StatusRepository for 2 to 11, a
     * VideoDetailsBucket for 12, a List for 13, a LifecycleOwner for 14, and a DownloadViewModel
     * for 15, 16 and the default.
     */
    public final Object owner;
    /**
     * Second per-kind value: the BrowserFragment or InProgressFragment for 0 and 1, the record to
     * save for 2 to 4, the receiver handed to DispatchLambda for 5 to 11, the StatusRepository for
     * 12, and the DownloadViewModel for 13 and 14.
     */
    public final Object argument;

    /**
     * Stores the three values without checks; a kind that does not match the runtime types of
     * owner or argument shows up only later, as a ClassCastException inside invoke.
     */
    public BottomSheetClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    /**
     * p1 is cast per kind: a Number for 0, a Boolean for 1, an AsyncContext for 5 to 11 and a
     * LiveData for 14; the other kinds ignore it. Every branch returns Unit.INSTANCE, directly or
     * through saveVideoDetails.
     */
    @Override
    public final Object invoke(Object p1) {
        // Any Throwable, checked ones included, goes back out unchanged through rethrow, so the
        // MalformedURLException declared by the int overload escapes without being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    // Any Number works, because only its int value picks the menu item; values
                    // other than 11 to 16 do nothing.
                    invoke(((Number) p1).intValue());
                    return Unit.INSTANCE;
                case 1:
                    // Only true starts the removal; false returns Unit with no effect.
                    invoke(((Boolean) p1).booleanValue());
                    return Unit.INSTANCE;
                case 2: {
                    // Inserts one bookmark in a Room transaction; endTransaction in finally rolls
                    // back unless setTransactionSuccessful was reached, so a failed insert writes
                    // nothing.
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    Bookmark bookmark = (Bookmark) this.argument;
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    // Room throws here if the caller is already inside a suspending Room
                    // transaction, so this branch must be run outside one.
                    roomDatabase.assertNotSuspendingTransaction();
                    roomDatabase.beginTransaction();
                    try {
                        database.bookmarkInsert.insert(bookmark);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Records one visit to a host in three steps: check whether a History row with
                    // this hostUrl exists, read its timesVisited, then either update the timestamp
                    // and count or insert a new row.
                    StatusRepository repository = (StatusRepository) this.owner;
                    BrowserDatabase database = repository.database;
                    History history = (History) this.argument;
                    String hostUrl = history.getHostUrl();
                    androidx.room.RoomSQLiteQuery existsQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM History WHERE hostUrl = ?", 1);
                    existsQuery.bindString(1, hostUrl);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    roomDatabase.assertNotSuspendingTransaction();
                    Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, existsQuery, false, null);
                    int timesVisited;
                    boolean exists;
                    try {
                        boolean moveToFirst = cursor.moveToFirst();
                        // Sets a value before the second query, so timesVisited stays 0 when that
                        // query finds no row.
                        timesVisited = 0;
                        // A row counts as existing only when there is a first row and its first
                        // column is non-zero; an empty result leaves exists false.
                        exists = moveToFirst && cursor.getInt(0) != 0;
                    } finally {
                        cursor.close();
                        existsQuery.release();
                    }
                    String hostUrl1 = history.getHostUrl();
                    BrowserDatabase database1 = repository.database;
                    // Second query on the same hostUrl; its cursor and query are released in
                    // finally even when reading fails.
                    androidx.room.RoomSQLiteQuery visitsQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT timesVisited FROM History WHERE hostUrl = ?", 1);
                    visitsQuery.bindString(1, hostUrl1);
                    androidx.room.RoomDatabase roomDatabase1 = database1.roomDatabase;
                    roomDatabase1.assertNotSuspendingTransaction();
                    Cursor cursor1 = androidx.room.util.DBUtil.query(roomDatabase1, visitsQuery, false, null);
                    try {
                        if (cursor1.moveToFirst()) {
                            timesVisited = cursor1.getInt(0);
                        }
                    } finally {
                        cursor1.close();
                        visitsQuery.release();
                    }
                    // A stored 0 is treated as 1, so the new count is at least 2: no row or 0
                    // stored gives 2, and 5 stored gives 6.
                    int newVisits = (timesVisited == 0 ? 1 : timesVisited) + 1;
                    if (exists) {
                        long timeStamp = history.getTimeStamp();
                        String hostUrl2 = history.getHostUrl();
                        roomDatabase1.assertNotSuspendingTransaction();
                        androidx.room.SharedSQLiteStatement statement = database1.historyUpdate;
                        // Parameters 1 to 3 are the timestamp, the new count and hostUrl; the
                        // pooled statement is released in the outer finally even when the
                        // transaction throws.
                        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
                        compiled.bindLong(1, timeStamp);
                        compiled.bindLong(2, newVisits);
                        compiled.bindString(3, hostUrl2);
                        try {
                            roomDatabase1.beginTransaction();
                            try {
                                compiled.executeUpdateDelete();
                                roomDatabase1.setTransactionSuccessful();
                            } finally {
                                roomDatabase1.endTransaction();
                            }
                        } finally {
                            statement.release(compiled);
                        }
                    } else {
                        // The new row copies tab host name, URL and timestamp from the argument,
                        // but takes the computed count instead of the argument's own count.
                        History entry = new History(0, history.getTabHostName(), history.getHostUrl(), history.getTimeStamp(), newVisits);
                        roomDatabase1.assertNotSuspendingTransaction();
                        roomDatabase1.beginTransaction();
                        try {
                            database1.historyInsert.insert(entry);
                            roomDatabase1.setTransactionSuccessful();
                        } finally {
                            roomDatabase1.endTransaction();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    StatusRepository repository = (StatusRepository) this.owner;
                    // The entry is tagged with the current tab's id before anything is saved, so
                    // getCurrentTab must return a non-null tab or this branch throws a
                    // NullPointerException.
                    int tabId = repository.database.getCurrentTab().getTabId();
                    TabsHistory tabsHistory = (TabsHistory) this.argument;
                    tabsHistory.setTabId(tabId);
                    String hostUrl = tabsHistory.getHostUrl();
                    BrowserDatabase database = repository.database;
                    androidx.room.RoomSQLiteQuery existsQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM TabsHistory WHERE hostUrl= ?", 1);
                    existsQuery.bindString(1, hostUrl);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    roomDatabase.assertNotSuspendingTransaction();
                    Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, existsQuery, false, null);
                    boolean exists;
                    try {
                        // Same existence test as for History: a first row whose first column is
                        // non-zero.
                        exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
                    } finally {
                        cursor.close();
                        existsQuery.release();
                    }
                    if (exists) {
                        long timeStamp = tabsHistory.getTimeStamp();
                        // The update binds the timestamp and the argument's own id as its two
                        // parameters; the insert path below stores the argument object itself.
                        int id = tabsHistory.getId();
                        roomDatabase.assertNotSuspendingTransaction();
                        androidx.room.SharedSQLiteStatement statement = database.tabsHistoryUpdate;
                        androidx.sqlite.db.SupportSQLiteStatement compiled = statement.acquire();
                        compiled.bindLong(1, timeStamp);
                        compiled.bindLong(2, id);
                        try {
                            roomDatabase.beginTransaction();
                            try {
                                compiled.executeUpdateDelete();
                                roomDatabase.setTransactionSuccessful();
                            } finally {
                                roomDatabase.endTransaction();
                            }
                        } finally {
                            statement.release(compiled);
                        }
                    } else {
                        roomDatabase.assertNotSuspendingTransaction();
                        roomDatabase.beginTransaction();
                        try {
                            database.tabsHistoryInsert.insert(tabsHistory);
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Kinds 5 to 10 follow one pattern: build a Room query, wrap it in a
                    // DownloadQueryTask, and let the invalidation tracker make a LiveData that
                    // runs the query again whenever a listed table changes.
                    async.AsyncContext context = (async.AsyncContext) p1;
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Bookmark ORDER BY timeStamp DESC", 0);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    String[] tables = {"Bookmark"};
                    DownloadQueryTask queryTask = new DownloadQueryTask(database, query, 7);
                    // Creating the LiveData does not run the query; Room runs it only once the
                    // LiveData has an active observer.
                    androidx.lifecycle.LiveData liveData = roomDatabase.getInvalidationTracker().createLiveData(tables, false, queryTask);
                    // The LiveData is handed to the argument on the UI thread, where observing it
                    // is allowed.
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(13, (BookmarkObserver) this.argument, liveData));
                    return Unit.INSTANCE;
                }
                case 6: {
                    async.AsyncContext context = (async.AsyncContext) p1;
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket WHERE isLocked = ? ORDER BY id DESC", 1);
                    // Binds 1, so only locked entries are listed, newest id first.
                    query.bindLong(1, 1);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    String[] tables = {"VideoDetailsBucket"};
                    DownloadQueryTask queryTask = new DownloadQueryTask(database, query, 1);
                    androidx.lifecycle.LiveData liveData = roomDatabase.getInvalidationTracker().createLiveData(tables, false, queryTask);
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(14, (DispatchLambda) this.argument, liveData));
                    return Unit.INSTANCE;
                }
                case 7: {
                    async.AsyncContext context = (async.AsyncContext) p1;
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM NewTabs ORDER BY timeStamp DESC", 0);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    String[] tables = {"NewTabs"};
                    DownloadQueryTask queryTask = new DownloadQueryTask(database, query, 2);
                    androidx.lifecycle.LiveData liveData = roomDatabase.getInvalidationTracker().createLiveData(tables, false, queryTask);
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(15, (LiveDataObserver) this.argument, liveData));
                    return Unit.INSTANCE;
                }
                case 8: {
                    async.AsyncContext context = (async.AsyncContext) p1;
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket WHERE isLocked = ? or (isLocked is null) ORDER BY id DESC",
                            1);
                    // Binds 0, and rows whose isLocked is null are listed too, so a missing value
                    // is read as unlocked.
                    query.bindLong(1, 0);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    String[] tables = {"VideoDetailsBucket"};
                    DownloadQueryTask queryTask = new DownloadQueryTask(database, query, 3);
                    androidx.lifecycle.LiveData liveData = roomDatabase.getInvalidationTracker().createLiveData(tables, false, queryTask);
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(16, (LiveDataObserver) this.argument, liveData));
                    return Unit.INSTANCE;
                }
                case 9: {
                    async.AsyncContext context = (async.AsyncContext) p1;
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM InProgressDownloadBucket WHERE haveToDownload = ? ORDER BY id DESC ",
                            1);
                    // Lists only rows whose haveToDownload is 1, newest id first.
                    query.bindLong(1, 1);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    String[] tables = {"InProgressDownloadBucket"};
                    DownloadQueryTask queryTask = new DownloadQueryTask(database, query, 4);
                    androidx.lifecycle.LiveData liveData = roomDatabase.getInvalidationTracker().createLiveData(tables, false, queryTask);
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(17, (BottomSheetClickHandler) this.argument, liveData));
                    return Unit.INSTANCE;
                }
                case 10: {
                    async.AsyncContext context = (async.AsyncContext) p1;
                    BrowserDatabase database = ((StatusRepository) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket WHERE hostName !=  ? AND isLocked = ? or (isLocked is null) ORDER BY id DESC",
                            2);
                    // Parameter 1 is a fixed host name to exclude and parameter 2 is the isLocked
                    // value 0.
                    query.bindString(1, "whatsapp");
                    query.bindLong(2, 0);
                    androidx.room.RoomDatabase roomDatabase = database.roomDatabase;
                    String[] tables = {"VideoDetailsBucket"};
                    DownloadQueryTask queryTask = new DownloadQueryTask(database, query, 6);
                    androidx.lifecycle.LiveData liveData = roomDatabase.getInvalidationTracker().createLiveData(tables, false, queryTask);
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(18, (DispatchLambda) this.argument, liveData));
                    return Unit.INSTANCE;
                }
                case 11: {
                    async.AsyncContext context = (async.AsyncContext) p1;
                    // Reads the current tab on the calling context's thread, then passes it to the
                    // TabsInitializer on the UI thread.
                    NewTabs tabs = ((StatusRepository) this.owner).database.getCurrentTab();
                    utils.ExecutorUtils.uiThread(context, new DispatchLambda(19, (TabsInitializer) this.argument, tabs));
                    return Unit.INSTANCE;
                }
                case 12:
                    // Kind 12 ignores p1; saveVideoDetails gets everything it needs from owner and
                    // argument.
                    return saveVideoDetails();
                case 13: {
                    // Unlike the default branch, kind 13 takes the list from owner and the view
                    // model from argument; the record is built with id 0.
                    VideoToDownloadDB db = new VideoToDownloadDB(0L, (java.util.List) this.owner);
                    ((DownloadViewModel) this.argument).repository.database.insertVideoToDownload(db);
                    return Unit.INSTANCE;
                }
                case 14: {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) p1;
                    // Kind 14 receives the LiveData itself and observes it with owner as the
                    // LifecycleOwner, so updates stop when that lifecycle ends; LiveData.observe
                    // must be called on the main thread.
                    DownloadListUpdater updater = new DownloadListUpdater((DownloadViewModel) this.argument, 5);
                    ObserverAdapter observer = new ObserverAdapter(17, updater);
                    liveData.observe((androidx.lifecycle.LifecycleOwner) this.owner, observer);
                    return Unit.INSTANCE;
                }
                // Kinds 15 and 16 each store one record through the view model's repository, with
                // owner as the DownloadViewModel.
                case 15:
                    ((DownloadViewModel) this.owner).repository.database.insertDownload((DownloadBucket) this.argument);
                    return Unit.INSTANCE;
                case 16:
                    ((DownloadViewModel) this.owner).repository.database.insertInProgress((InProgressDownloadBucket) this.argument);
                    return Unit.INSTANCE;
                // Every kind not listed above ends up here and queues argument as a new
                // VideoToDownloadDB.
                default:
                    ((DownloadViewModel) this.owner).repository.database.insertVideoToDownload(new VideoToDownloadDB(0L, (ArrayList) this.argument));
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Handles browser menu codes: owner must be an Activity and argument a BrowserFragment. Codes
     * 11 to 16 share the URL, copy it, update the tab count and close the browser, add a bookmark,
     * show bookmarks or show history; any other code does nothing. Each branch reads the URL bar
     * text again instead of keeping it.
     */
    private void invoke(int i) throws MalformedURLException {
        Activity activity = (Activity) this.owner;
        BrowserFragment fragment = (BrowserFragment) this.argument;
        if (i == 11) {
            BrowserBinding binding = fragment.binding;
            // With no binding, String.valueOf receives null and returns the text null, so that
            // word is what gets shared.
            String obj = String.valueOf(binding != null ? ((AppCompatEditText) binding.urlBar.urlEdit).getText() : null);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(2132017202));
            intent.setFlags(402653184);
            intent.putExtra("android.intent.extra.TEXT", obj);
            activity.startActivity(Intent.createChooser(intent, "Choose one"));
        } else if (i == 12) {
            BrowserBinding binding = fragment.binding;
            // Copying needs a binding and non-null text; an empty field still copies an empty
            // string.
            if ((binding != null ? ((AppCompatEditText) binding.urlBar.urlEdit).getText() : null) != null) {
                BrowserBinding binding1 = fragment.binding;
                String obj2 = String.valueOf(binding1 != null ? ((AppCompatEditText) binding1.urlBar.urlEdit).getText() : null);
                try {
                    Object systemService = activity.getSystemService("clipboard");
                    // A service that is not a ClipboardManager leaves the clip unset, but the
                    // toast and the saved copy below still run.
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    ClipData clipData = ClipData.newPlainText("label", obj2);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                } catch (Exception e) {
                    // Clipboard failures are ignored; the toast is still shown.
                }
                Toast.makeText(activity, fragment.getString(2132017284), 0).show();
                BrowserBinding binding2 = fragment.binding;
                // The copied text is also stored in the fragment's tab store under
                // copiedTextSaved.
                fragment.getTabStore().putString("copiedTextSaved",
                        String.valueOf(binding2 != null ? ((AppCompatEditText) binding2.urlBar.urlEdit).getText() : null));
            }
        } else if (i == 13) {
            fragment.getViewModel().resetState();
            SharedPreferences sharedPreferences = fragment.getTabStore().prefs;
            // Without a preferences object the count is left alone. Otherwise a stored 0 is
            // treated as 1 before adding one, so 0 becomes 2, 1 becomes 2 and 3 becomes 4.
            Integer valueOf = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("num_of_tabs", 0)) : null;
            if (valueOf != null && valueOf.intValue() == 0) {
                valueOf = 1;
            }
            Integer valueOf2 = valueOf != null ? Integer.valueOf(valueOf.intValue() + 1) : null;
            if (valueOf2 != null) {
                fragment.getTabStore().putInt(valueOf2, "num_of_tabs");
                // postValue hands the new count to observers from any thread; closeBrowser below
                // runs whether or not the count was updated.
                fragment.getViewModel().tabCountData.postValue(valueOf2);
            }
            fragment.closeBrowser(true);
        } else if (i == 14) {
            BrowserBinding binding = fragment.binding;
            // The host is parsed only when URLUtil accepts the text; otherwise the bookmark gets
            // an empty host. A MalformedURLException from new URL is not caught here and passes
            // out through invoke(Object).
            boolean validUrl = URLUtil.isValidUrl(String.valueOf(binding != null
                    ? ((AppCompatEditText) binding.urlBar.urlEdit).getText() : null));
            String str;
            if (validUrl) {
                BrowserBinding binding1 = fragment.binding;
                str = new URL(String.valueOf(binding1 != null
                        ? ((AppCompatEditText) binding1.urlBar.urlEdit).getText() : null)).getHost();
            } else {
                str = "";
            }
            BrowserBinding binding2 = fragment.binding;
            // The bookmark holds the full text, the host and the current time in milliseconds.
            Bookmark bookmark = new Bookmark(String.valueOf(binding2 != null
                    ? ((AppCompatEditText) binding2.urlBar.urlEdit).getText() : null), str != null ? str : "",
                    System.currentTimeMillis());
            // The write is a kind 2 handler given to ExecutorUtils.execute, so the toast below
            // does not wait for the insert to finish.
            StatusRepository repository = fragment.getViewModel().repository;
            // Insert the bookmark in the background.
            utils.ExecutorUtils.execute(repository, new BottomSheetClickHandler(2, repository, bookmark));
            Toast.makeText(activity, fragment.getString(2132017217), 0).show();
        } else if (i == 15) {
            // Bookmarks and history differ only in the mode string: both show the list, pause the
            // web view and clear the busy flag.
            fragment.getViewModel().setMode("Bookmark");
            fragment.getViewModel().listVisible.postValue(Boolean.TRUE);
            fragment.pauseWebView();
            fragment.getViewModel().setBusy(false);
        } else if (i == 16) {
            fragment.getViewModel().setMode("History");
            fragment.getViewModel().listVisible.postValue(Boolean.TRUE);
            fragment.pauseWebView();
            fragment.getViewModel().setBusy(false);
        }
    }

    /**
     * Removes the selected in-progress downloads, or all of them when every listed item is
     * selected, then clears the selection UI and cancels notifications. owner must be an Activity
     * and argument an InProgressFragment.
     */
    private void invoke(boolean temp) {
        if (temp) {
            InProgressFragment fragment = (InProgressFragment) this.argument;
            // The selected names are copied before selectedVideoNames is cleared below, because
            // the loop still needs them.
            ArrayList copiedList = new ArrayList<>(fragment.selectedVideoNames);
            if (DownloadsTabFragment.overlayVisible) {
                fragment.getViewModel().clearBrowsingHistoryEvent.postValue(Boolean.TRUE);
            }
            ArrayList copiedVideoNames = new ArrayList<>(copiedList);
            // Equal sizes mean everything is selected, so isSelectionMode becomes a remove-all
            // flag for the loop and the static sRefreshing mirrors it. With 3 items and 3
            // selected, all are removed; with 3 items and 2 selected, only the names in the copy
            // are removed.
            if (fragment.adapter.items.size() == copiedVideoNames.size()) {
                fragment.isSelectionMode = true;
                InProgressFragment.sRefreshing = true;
            } else {
                fragment.isSelectionMode = false;
                InProgressFragment.sRefreshing = false;
            }
            fragment.adapter.setSelectionMode(false);
            fragment.selectedVideoNames.clear();
            fragment.hideSelectionBar();
            // The loop walks a copy of allDownloads because matching items are removed from the
            // original while it runs.
            ArrayList mutableOperations = new ArrayList<>(fragment.allDownloads);
            // The index goes from 0 to size minus 1 inclusive and the loop breaks after the last
            // one; an empty list skips the loop.
            int mutableOperationsSize = mutableOperations.size() - 1;
            if (mutableOperationsSize >= 0) {
                int k = 0;
                while (true) {
                    VideoDownloadItems currentItem = (VideoDownloadItems) mutableOperations.get(k);
                    com.liulishuo.okdownload.DownloadTask task = currentItem.getTask();
                    String name = null;
                    if (task != null) {
                        name = task.getFilename();
                    }
                    // Matching uses the file name without its last extension: a.b.mp4 becomes a.b,
                    // and a name with no dot becomes empty because of the third argument.
                    String str = name != null ? kotlin.text.StringsKt.substringBeforeLast(name, ".", "") : null;
                    // Items with no task are never removed, even in remove-all mode.
                    if ((fragment.isSelectionMode || copiedVideoNames.contains(str)) && task != null) {
                        fragment.removeDownload(task, currentItem, str != null ? str : "", 200L);
                        fragment.allDownloads.remove(currentItem);
                    }
                    // All notifications are cancelled on every pass of the loop, not once; a
                    // failure is only printed, so the loop carries on.
                    Context context = (Activity) this.owner;
                    try {
                        NotificationManager notificationManager = null;
                        // API 26 and above use the typed system-service lookup; older versions
                        // look the service up by name and check its type.
                        if (Build.VERSION.SDK_INT >= 26) {
                            notificationManager = context.getSystemService(NotificationManager.class);
                        } else {
                            Object systemService = context.getSystemService("notification");
                            if (systemService instanceof NotificationManager) {
                                notificationManager = (NotificationManager) systemService;
                            }
                        }
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (k == mutableOperationsSize) {
                        break;
                    }
                    k++;
                }
            }
        }
    }

    /**
     * Shortcut that builds the kind 1 handler for in-progress removal, with the same owner and
     * argument roles.
     */
    public BottomSheetClickHandler(InProgressFragment inProgressFragment, Activity activity) {
        this.kind = 1;
        this.argument = inProgressFragment;
        this.owner = activity;
    }

    /**
     * Kind 12: owner is the VideoDetailsBucket and argument the StatusRepository. A video that is
     * not in a batch is inserted directly. For a batch video whose batchId already has a row, the
     * batch count is raised and only a BatchDetailsBucket is added; otherwise the video is
     * inserted together with its BatchDetailsBucket.
     */
    private Object saveVideoDetails() {
        VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) this.owner;
        // areEqual against TRUE makes a null batch flag count as not a batch.
        boolean isBatch = Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE);
        StatusRepository repository = (StatusRepository) this.argument;
        if (isBatch) {
            Number batchId = videoDetailsBucket.getBatchId();
            // A batch video with a null batchId skips the lookup and goes straight to the
            // new-batch path below.
            if (batchId != null) {
                int intValue = batchId.intValue();
                BrowserDatabase db = repository.database;
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VideoDetailsBucket WHERE batchId = ?", 1);
                query.bindLong(1, intValue);
                androidx.room.RoomDatabase roomDatabase = db.roomDatabase;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
                boolean z;
                try {
                    // Same existence test as the history branches: a first row whose first column
                    // is non-zero.
                    z = cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    query.release();
                }
                if (z) {
                    // The batch already exists: bump its count and add this video to it.
                    Number batchId2 = videoDetailsBucket.getBatchId();
                    BrowserDatabase database = repository.database;
                    // The new count is what countBatchVideos returns plus one, so 3 already
                    // counted gives 4; the count is updated before the new detail row is inserted.
                    int count = (batchId2 != null ? database.countBatchVideos(batchId2.intValue()) : 0) + 1;
                    Number batchId3 = videoDetailsBucket.getBatchId();
                    if (batchId3 != null) {
                        database.updateBatchCount(batchId3.intValue(), count);
                    }
                    Integer batchId4 = videoDetailsBucket.getBatchId();
                    BatchDetailsBucket batchDetailsBucket = new BatchDetailsBucket(videoDetailsBucket.getId(),
                            videoDetailsBucket.getVideoPath(), videoDetailsBucket.getVideoName(),
                            videoDetailsBucket.getVideoSize(), false, false,
                            batchId4 != null ? batchId4.intValue() : -1);
                    database.insertBatchDetails(batchDetailsBucket);
                    return Unit.INSTANCE;
                }
            }
            // The existing-batch branch returns early, so reaching this line means a batch with no
            // matching row or no batchId; the video row is written first, then its detail row.
            repository.database.insertVideoDetails(videoDetailsBucket);
            Integer batchId5 = videoDetailsBucket.getBatchId();
            BatchDetailsBucket batchDetailsBucket2 = new BatchDetailsBucket(videoDetailsBucket.getId(),
                    videoDetailsBucket.getVideoPath(), videoDetailsBucket.getVideoName(),
                    videoDetailsBucket.getVideoSize(), false, false,
                    batchId5 != null ? batchId5.intValue() : 1);
            repository.database.insertBatchDetails(batchDetailsBucket2);
        } else {
            repository.database.insertVideoDetails(videoDetailsBucket);
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the cast does nothing and the original Throwable is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
