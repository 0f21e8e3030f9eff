package app.splash;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;

import java.io.File;

import ads.DownloadUtils;
import app.status.DeleteStatusAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The choice of the viewer's options sheet for the page open when the sheet was shown: true
 * shares that file, false deletes it (file, page and the follow-up dialog, as DeleteStatusAction
 * does after its own confirmation).
 */
public final class StatusOptionsAction implements Function1 {
    public final ShowWhatsappData activity;
    public final int position;

    public StatusOptionsAction(ShowWhatsappData activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ShowWhatsappData activity = this.activity;
        if (this.position < 0 || this.position >= activity.mediaPaths.size()) {
            return Unit.INSTANCE;
        }
        String path = (String) activity.mediaPaths.get(this.position);
        if (((Boolean) obj).booleanValue()) {
            DownloadUtils.shareFile(activity, new File(path));
        } else {
            new DeleteStatusAction(path, activity, this.position).invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
