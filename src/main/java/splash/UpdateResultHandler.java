package splash;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.teldeto.allsocial.fastsave.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answer of the update-info query. kind 0 (remote updatedType 0) offers a flexible update, or the
 * install prompt when one is already downloaded; kind 1 starts an immediate update, also resuming
 * one that was already running.
 */
public final class UpdateResultHandler implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int kind;

    public UpdateResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        if (this.kind == 0) {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                this.activity.startUpdateFlow(info, AppUpdateType.FLEXIBLE);
            } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                this.activity.showUpdateSnackbar();
            }
        } else if ((info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                || info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            this.activity.startUpdateFlow(info, AppUpdateType.IMMEDIATE);
        }
        return Unit.INSTANCE;
    }
}
