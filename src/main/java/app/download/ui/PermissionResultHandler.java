package app.download.ui;

import android.app.Activity;

import ads.DownloadUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer to the storage-permission explanation (ActivityUtils.requestPermissions /
 * requestStoragePermission) of a download sheet: after a yes the system is asked for the media
 * permissions, and once they are granted the sheet's download starts. Kind 1 DownloadSheet
 * (DownloadResultHandler 1), kind 3 VideoSelectSheet (VideoListHandler 1).
 */
public final class PermissionResultHandler implements Function1<Boolean, Unit> {
    public final int kind;
    public final Activity activity;
    public final Object sheet;

    public PermissionResultHandler(int kind, Activity activity, Object sheet) {
        this.kind = kind;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke(Boolean agreed) {
        if (agreed != null && agreed) {
            if (this.kind == 1) {
                DownloadUtils.requestMediaPermissions(this.activity, new DownloadResultHandler((DownloadSheet) this.sheet, 1));
            } else {
                DownloadUtils.requestMediaPermissions(this.activity, new VideoListHandler((BatchDownloadFragment) this.sheet, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
