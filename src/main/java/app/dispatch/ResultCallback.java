package app.dispatch;

import android.app.Activity;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import java.util.Map;

import app.download.ui.DownloadDialogTask;
import app.download.ui.DownloadSheet;
import app.ui.FlowCollectContinuationKt;
import app.ui.StatusTabsFragment;
import coroutines.CoroutineLaunch;

/**
 * Activity-result callbacks; kind picks the screen.
 * 8: StatusTabsFragment's storage permission request -- once every permission is granted the
 * statuses are collected, as onViewCreated does when they were granted before.
 * 17: ShowWhatsappData's MediaStore delete request -- once the user confirms, the deleted page is
 * dropped from the pager.
 */
public final class ResultCallback implements ActivityResultCallback, ExecuteCallback {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 8: {
                StatusTabsFragment fragment = (StatusTabsFragment) this.owner;
                Map granted = (Map) result;
                if (!granted.containsValue(Boolean.FALSE)) {
                    CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                            (scope, continuation) -> FlowCollectContinuationKt.flowCollectContinuation(fragment, continuation), 3);
                }
                break;
            }
            case 17: {
                ShowWhatsappData activity = (ShowWhatsappData) this.owner;
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    activity.removeMissingItem();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * End of an FFmpeg execution. 29: DownloadSheet's HLS remux -- the sheet's progress dialog
     * shows "completed" (return code 0), closes when it was cancelled, else shows the error
     * (DownloadDialogTask 2, 3, 4 on the main thread).
     */
    @Override // com.arthenica.mobileffmpeg.ExecuteCallback
    public final void apply(long executionId, int returnCode) {
        if (this.kind == 29) {
            DownloadSheet sheet = (DownloadSheet) this.owner;
            int mode = returnCode == Config.RETURN_CODE_SUCCESS ? 2 : returnCode == Config.RETURN_CODE_CANCEL ? 3 : 4;
            new Handler(Looper.getMainLooper()).post(new DownloadDialogTask(sheet, mode));
        }
    }
}
