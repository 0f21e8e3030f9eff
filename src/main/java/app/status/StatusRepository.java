/*
 * Gathers status media files from the status folders on external storage and keeps the results,
 * along with other screen state, in LiveData holders. It also queues download-record changes on
 * the app database. The stored type preference, w, wb or wb_all, decides which folder or folders
 * are read. The collect methods try a chain of listings by Android version before a direct folder
 * read. The refresh methods run a collection on the calling thread and post it to a LiveData,
 * wrapped as suspend functions, and the other public methods hand action objects to ExecutorUtils.
 */
package app.status;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

import viewbinding.BindingHolder;

import kotlin.collections.CollectionsKt;

import core.AppContext;

import kotlin.coroutines.Continuation;

import app.download.db.BrowserDatabase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;

import ads.PreferenceStore;
import com.teldeto.allsocial.fastsave.ads.RetrofitService;
import org.koin.java.KoinJavaComponent;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import storage.StatusFiles;

import utils.ExecutorUtils;

public final class StatusRepository {
    public boolean refreshing;
    public BindingHolder scanJob;
    public final BrowserDatabase database;
    public final PreferenceStore preferences;
    public final StatusFiles fileReader;
    public final AppContext context;
    public final MutableLiveData itemsData;
    public final MutableLiveData stateData;
    public final MutableLiveData selectedData;
    public final MutableLiveData whatsappStatuses;
    public final MutableLiveData businessStatuses;
    public final MutableLiveData eventData;
    // The same DAO, under each name its callers read it by.
    public final BrowserDatabase browserDatabase;
    public final BrowserDatabase dao;
    public final BrowserDatabase batchDao;
    public final AppContext contextHolder;
    // Below API 30 the status screens read the collected lists under these names.
    public final MutableLiveData videoStatuses = new MutableLiveData();
    public final MutableLiveData imageStatuses = new MutableLiveData();
    public final MutableLiveData downloadedStatuses = new MutableLiveData();
    public final MutableLiveData progressLiveData = new MutableLiveData();
    /**
     * Built eagerly each time a repository is created. The base URL comes from the
     * backend.serviceUrl system property when set, and Retrofit requires it to end with a slash.
     */
    public final RetrofitService apiService = new Retrofit.Builder().baseUrl(System.getProperty("backend.serviceUrl", "https://service.example/api/")).addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitService.class);

    /**
     * Takes the database and preferences the app's Koin module holds, so Koin must have started.
     */
    public StatusRepository(Context context) {
        this((BrowserDatabase) KoinJavaComponent.get(BrowserDatabase.class), PreferenceStore.from(context), new StatusFiles(context), new AppContext(context));
    }

    /**
     * contextHolder gets the same AppContext as context. The field initializers above, including
     * the Retrofit service, run before this body.
     */
    public StatusRepository(BrowserDatabase database, PreferenceStore preferences, StatusFiles fileReader, AppContext appContext) {
        this.database = database;
        this.preferences = preferences;
        this.fileReader = fileReader;
        this.context = appContext;
        this.itemsData = new MutableLiveData();
        this.stateData = new MutableLiveData();
        this.selectedData = new MutableLiveData();
        this.whatsappStatuses = new MutableLiveData();
        this.businessStatuses = new MutableLiveData();
        this.eventData = new MutableLiveData();
        this.browserDatabase = database;
        this.dao = database;
        this.batchDao = database;
        this.contextHolder = appContext;
    }

    /**
     * Builds the list in up to three attempts, each only while the list is still empty: on API 30
     * and up via listStatusFiles, on API 29 via listStatusFiles, then a direct folder read. For
     * example, on API 28 with type w the first two attempts add nothing and the third reads the
     * legacy folder path.
     */
    public static final ArrayList collectWhatsappStatuses(StatusRepository statusRepository) {
        statusRepository.getClass();
        ArrayList arrayList = new ArrayList();
        // A fresh PreferenceStore is built from the file reader's context on each call. An unset
        // key yields the default, which matches none of the three types, so every attempt adds
        // nothing.
        String status = PreferenceStore.from(statusRepository.fileReader.context).preferences.getString("whatsapp", "");
        if (status != null) {
            String whatsappStatusDir = getWhatsappStatusDir();
            String businessStatusDir = getBusinessStatusDir();
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion > 29) {
                arrayList.addAll((Collection) statusRepository.listStatusFiles(status, whatsappStatusDir, businessStatusDir));
            }
            if (arrayList.isEmpty()) {
                // On API 29 this is the first listing. On API 30 and up it adds nothing after an
                // empty first attempt, and below 29 it adds nothing at all.
                arrayList.addAll((Collection) (sdkVersion == 29 ? statusRepository.listStatusFiles(status, whatsappStatusDir, businessStatusDir) : CollectionsKt.emptyList()));
            }
            // last resort: read the WhatsApp status folder directly
            if (arrayList.isEmpty()) {
                // In this fallback both w and wb read the regular status folder, and wb_all reads
                // the business folder followed by the regular one.
                arrayList.addAll((Collection) ((status.equals("w") || status.equals("wb")) ? StatusFiles.listFiles(new File(whatsappStatusDir)) : status.equals("wb_all") ? CollectionsKt.plus(StatusFiles.listFiles(new File(businessStatusDir)), StatusFiles.listFiles(new File(whatsappStatusDir))) : CollectionsKt.emptyList()));
            }
        }
        return arrayList;
    }

    /**
     * Same three-step chain as collectWhatsappStatuses, but through the bucketed listings of
     * StatusFiles.
     */
    public static final ArrayList collectBusinessStatuses(StatusRepository statusRepository) {
        statusRepository.getClass();
        ArrayList arrayList = new ArrayList();
        String status = PreferenceStore.from(statusRepository.fileReader.context).preferences.getString("whatsapp", "");
        if (status != null) {
            String whatsappStatusDir = getWhatsappStatusDir();
            String businessStatusDir = getBusinessStatusDir();
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion > 29) {
                arrayList.addAll((Collection) statusRepository.listBucketedStatusFiles(status, whatsappStatusDir, businessStatusDir));
            }
            if (arrayList.isEmpty()) {
                arrayList.addAll((Collection) (sdkVersion == 29 ? statusRepository.listBucketedStatusFiles(status, whatsappStatusDir, businessStatusDir) : CollectionsKt.emptyList()));
            }
            // last resort: read the WhatsApp status folder directly
            if (arrayList.isEmpty()) {
                arrayList.addAll((Collection) ((status.equals("w") || status.equals("wb")) ? StatusFiles.listBucketedFiles(new File(whatsappStatusDir)) : status.equals("wb_all") ? CollectionsKt.plus(StatusFiles.listBucketedFiles(new File(businessStatusDir)), StatusFiles.listBucketedFiles(new File(whatsappStatusDir))) : CollectionsKt.emptyList()));
            }
        }
        return arrayList;
    }

    /**
     * Above API 29 the folder lies under Android/media of the messenger's package, and on 29 and
     * below under the external storage root.
     */
    public static String getBusinessStatusDir() {
        return Build.VERSION.SDK_INT > 29 ? Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses" : Environment.getExternalStorageDirectory() + "/WhatsApp Business/Media/.Statuses";
    }

    public static String getWhatsappStatusDir() {
        return Build.VERSION.SDK_INT > 29 ? Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
    }

    /**
     * Maps the type to folders: w gives the regular folder and wb the business folder. wb_all
     * gives the business files followed by the regular ones in one new list, and any other value
     * an empty list. type must be non-null, since equals is called on it.
     */
    public final List listStatusFiles(String type, String whatsappDir, String businessDir) {
        if (type.equals("w")) {
            return StatusFiles.listFiles(new File(whatsappDir));
        } else {
            return type.equals("wb") ? StatusFiles.listFiles(new File(businessDir)) : type.equals("wb_all") ? CollectionsKt.plus(StatusFiles.listFiles(new File(businessDir)), StatusFiles.listFiles(new File(whatsappDir))) : CollectionsKt.emptyList();
        }
    }

    /**
     * Same type-to-folder mapping as listStatusFiles, but each folder is read with
     * StatusFiles.listBucketedFiles.
     */
    public final List listBucketedStatusFiles(String type, String whatsappDir, String businessDir) {
        if (type.equals("w")) {
            return StatusFiles.listBucketedFiles(new File(whatsappDir));
        } else {
            return type.equals("wb") ? StatusFiles.listBucketedFiles(new File(businessDir)) : type.equals("wb_all") ? CollectionsKt.plus(StatusFiles.listBucketedFiles(new File(businessDir)), StatusFiles.listBucketedFiles(new File(whatsappDir))) : CollectionsKt.emptyList();
        }
    }

    /**
     * Does the whole collection synchronously on the caller's thread, then resumes its own
     * continuation before asking for the result, so it normally returns without suspending.
     * postValue delivers on the main thread later, and if two posts come before delivery, only the
     * last is seen.
     */
    public final Object refreshWhatsappStatuses(Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        Object createFailure;
        try {
            this.whatsappStatuses.postValue(collectWhatsappStatuses(this));
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            // A failure while listing becomes a Result failure and is delivered through the
            // continuation instead of escaping this try block.
            createFailure = ResultKt.createFailure(th);
        }
        cancellable.resumeWith(createFailure);
        Object r = cancellable.getResult();
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    /**
     * Same pattern as refreshWhatsappStatuses, posting the bucketed list to businessStatuses.
     */
    public final Object refreshBusinessStatuses(Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        Object createFailure;
        try {
            this.businessStatuses.postValue(collectBusinessStatuses(this));
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        cancellable.resumeWith(createFailure);
        Object r = cancellable.getResult();
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }

    /**
     * Queues DeleteStatusAction in mode 1, which runs an update bound with downloadId and then one
     * bound with videoName. The call returns before either runs.
     */
    public final void updateDownloadRecord(int downloadId, String videoName) {
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        ExecutorUtils.execute(this, new DeleteStatusAction(this, downloadId, videoName, 1));
    }

    /**
     * Queues the mode 1 SaveDownloadAction, which runs a single update and inserts nothing.
     */
    public final void saveVideoDownload(long duration, String videoName, String detail, String filePath) {
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        ExecutorUtils.execute(this, new SaveDownloadAction(this, videoName, duration, detail, filePath));
    }

    /**
     * Queues DownloadRecordAction with 2 for the given id; the work runs later on the executor.
     */
    public final void resetDownloadState(int downloadId) {
        ExecutorUtils.execute(this, new DownloadRecordAction(this, downloadId, 2));
    }

    // An opened or played video is no longer shown as new.
    public final void markAsSeen(int videoId) {
        ExecutorUtils.execute(this, new DownloadRecordAction(this, videoId, 3));
    }

    /**
     * Delegates directly, so playing a video has the same effect as opening it.
     */
    public final void markLastPlayed(int videoId) {
        markAsSeen(videoId);
    }

    /**
     * Only logs a warning and records nothing else.
     */
    public final void trackAppError() {
        Log.w("StatusRepository", "browser closed");
    }

    /**
     * Set while the repository works on the download list; the bottom bar's badge is left alone
     * and the flag is cleared by the search screen's reset (DelayedFlagReset 0).
     */
    public boolean isProcessing;
}
