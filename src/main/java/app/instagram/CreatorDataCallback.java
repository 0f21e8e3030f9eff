/*
 * Retrofit callback that posts creator data or a failure message into a DownloadViewModel held in
 * holder. The same holder can instead carry an InputStream, which takeStream hands out once.
 */
package app.instagram;

import com.teldeto.allsocial.fastsave.model.DpCreatorData;

import java.io.InputStream;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreatorDataCallback implements Callback {
    /**
     * Not final, because takeStream clears it after handing out the stream.
     */
    public Object holder;

    public CreatorDataCallback(Object holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
        Intrinsics.checkNotNullParameter((Object) call, "call");
        ((DownloadViewModel) this.holder).errorMessage.postValue(t.getMessage());
    }

    /**
     * The stream is handed out once, and a second call returns null; the cast fails with
     * ClassCastException when holder is a view model.
     */
    public InputStream takeStream() {
        final InputStream inputStream = (InputStream)this.holder;
        this.holder = null;
        return inputStream;
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        Intrinsics.checkNotNullParameter((Object)call, "call");
        // Cast before the body is read, so a holder that is not a view model fails even when the
        // body is empty.
        final DownloadViewModel viewModel = (DownloadViewModel)this.holder;
        final DpCreatorData dpCreatorData = (DpCreatorData) response.body();
        // A missing body gives a null list, and that null is still passed to postValue.
        final List list = dpCreatorData != null ? dpCreatorData.getData() : null;
        viewModel.creatorData.postValue(list);
    }

    /**
     * Leaves holder null, so takeStream then returns null.
     */
    public CreatorDataCallback() {}
}
