/*
 * Coroutine body that collects the app's saved status files from the media store and publishes
 * their URLs. It queries the video collection and then the image collection for entries whose file
 * path contains All Videos Downloader/Status, and pairs each row's date_added with its path. The
 * combined list is sorted with ItemComparator variant 18, and the status URLs that are not null
 * are posted to the repository's downloadedStatuses LiveData. Both the context and that LiveData
 * come from the fragment's lazily created view model.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.teldeto.allsocial.fastsave.fragment.WhatsappDownloadedFragment;
import com.teldeto.allsocial.fastsave.model.WhatsappStatusInfo;

import java.util.ArrayList;

import app.click.ItemComparator;
import app.instagram.DownloadViewModel;
import kotlin.collections.CollectionsKt;

public final class WhatsappStatusLoader extends F9.i implements kotlin.jvm.functions.Function2 {
    public final WhatsappDownloadedFragment fragment;

    public WhatsappStatusLoader(WhatsappDownloadedFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WhatsappStatusLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WhatsappStatusLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        Integer num2;
        Uri contentUri;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Reading the lazy value creates the view model on first access.
        Context context = ((DownloadViewModel) ((kotlin.Lazy) this.fragment.viewModelLazy).getValue()).repository.contextHolder.context;
        androidx.lifecycle.MutableLiveData statusLiveData = ((DownloadViewModel) ((kotlin.Lazy) this.fragment.viewModelLazy).getValue()).repository.downloadedStatuses;
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<WhatsappStatusInfo> arrayList2 = new ArrayList<>();
        arrayList.clear();
        // On API level 30 and above the external volume is requested by name; older levels use the
        // fixed constant.
        if (Build.VERSION.SDK_INT >= 30) {
            contentUri = MediaStore.Video.Media.getContentUri("external");
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        Uri uri = contentUri;
        ContentResolver contentResolver = context.getContentResolver();
        String[] strArr = {"_data", "bucket_display_name", "date_added", "duration", "_size", "height"};
        String str = "_data like?";
        // The % wildcards let the LIKE match the folder anywhere in the path, for example a file
        // at .../All Videos Downloader/Status/x.mp4.
        String[] strArr2 = {"%All Videos Downloader/Status/%"};
        String str2 = MediaStore.Files.FileColumns.DATE_TAKEN + " DESC";
        // query may return null, and the null checks below then skip the video step entirely.
        Cursor cursorQuery2 = contentResolver.query(uri, strArr, "_data like?", strArr2, str2);
        if (cursorQuery2 != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing, so
            // both indices are set whenever the cursor is not null.
            num = new Integer(cursorQuery2.getColumnIndexOrThrow("_data"));
        } else {
            num = null;
        }
        if (cursorQuery2 != null) {
            num2 = new Integer(cursorQuery2.getColumnIndexOrThrow("date_added"));
        } else {
            num2 = null;
        }
        Integer num3 = num2;
        Cursor cursor = cursorQuery2;
        Integer num4 = num;
        while (cursor != null) {
            if (!cursor.moveToNext()) {
                break;
            }
            if (num3 == null) {
                return kotlin.Unit.INSTANCE;
            }
            String string2 = cursor.getString(num3.intValue());
            if (num4 == null) {
                return kotlin.Unit.INSTANCE;
            }
            int dataIndex = num4.intValue();
            String string3 = cursor.getString(dataIndex);
            ArrayList<WhatsappStatusInfo> arrayList3 = arrayList2;
            // Each row adds one entry, built from its date_added text and then its path.
            arrayList3.add(new WhatsappStatusInfo(string2, string3));
            arrayList2 = arrayList3;
        }
        if (cursor != null) {
            cursor.close();
        }
        // The image query uses the same selection, argument and order but leaves out the duration
        // column.
        Cursor cursorQuery3 = context.getContentResolver().query(Build.VERSION.SDK_INT >= 30 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "date_added", "_size", "height"}, str, new String[]{"%All Videos Downloader/Status/%"}, MediaStore.Files.FileColumns.DATE_TAKEN + " DESC");
        Cursor cursor2 = cursorQuery3;
        Integer num5 = cursorQuery3 != null ? new Integer(cursorQuery3.getColumnIndexOrThrow("_data")) : null;
        Integer num6 = cursor2 != null ? new Integer(cursor2.getColumnIndexOrThrow("date_added")) : null;
        while (cursor2 != null && cursor2.moveToNext()) {
            if (num5 == null) {
                return kotlin.Unit.INSTANCE;
            }
            String string4 = cursor2.getString(num5.intValue());
            if (num6 == null) {
                return kotlin.Unit.INSTANCE;
            }
            String string5 = cursor2.getString(num6.intValue());
            // Built with the same date-then-path argument order as the video rows.
            arrayList2.add(new WhatsappStatusInfo(string5, string4));
        }
        if (cursor2 != null) {
            cursor2.close();
        }
        if (!arrayList2.isEmpty()) {
            // sortWith on a list uses a stable sort, so entries the comparator treats as equal
            // keep their order, with videos ahead of images.
            CollectionsKt.sortWith(arrayList2, new ItemComparator(18));
            for (WhatsappStatusInfo statusInfo : arrayList2) {
                String whatsappStatusUrl = statusInfo.getWhatsappStatusUrl();
                // Entries whose URL getter returns null are skipped, so the posted list can be
                // shorter than the number of rows read.
                if (whatsappStatusUrl != null) {
                    arrayList.add(whatsappStatusUrl);
                }
            }
        }
        // postValue can be called from any thread. An empty list is posted when no rows match,
        // replacing any earlier value.
        statusLiveData.postValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
