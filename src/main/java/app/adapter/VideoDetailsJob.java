package app.adapter;

import android.widget.TextView;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;

import ads.DownloadUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the IO dispatcher: asks the server for a video row's size (estimated from its
 * resolution when the request fails), stores it in the row's item and shows it in the row's
 * details text.
 */
public final class VideoDetailsJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GeneralVideoInfo info;
    public final VideoViewHolder holder;

    public VideoDetailsJob(GeneralVideoInfo info, VideoViewHolder holder, Continuation continuation) {
        this.info = info;
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            int size = DownloadUtils.getEstimatedFileSize(new URL(String.valueOf(info.videoLink)), String.valueOf(info.videoResolution));
            info.videoSize = size;
            String text = DownloadUtils.formatBytesWithUnits(size);
            holder.itemView.post(() -> ((TextView) holder.binding.fourth).setText(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
