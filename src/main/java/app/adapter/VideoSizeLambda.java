package app.adapter;

import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.net.URL;

import ads.DownloadUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the IO dispatcher for a quality row: asks the server for the file size of that quality
 * (estimated from the resolution when the request fails), stores it in the item and shows it in
 * the row's size text.
 */
public final class VideoSizeLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GeneralVideoInfo info;
    public final LinearViewHolder2 holder;

    public VideoSizeLambda(GeneralVideoInfo info, LinearViewHolder2 holder, Continuation continuation) {
        this.info = info;
        this.holder = holder;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            int size = DownloadUtils.getEstimatedFileSize(new URL(String.valueOf(info.videoLink)), String.valueOf(info.videoResolution));
            info.videoSize = size;
            String text = DownloadUtils.formatBytesWithUnits(size);
            holder.itemView.post(() -> holder.binding.sizeText.setText(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
