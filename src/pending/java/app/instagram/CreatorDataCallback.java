package app.instagram;

import android.content.Context;

import clock.ClockSource;

import com.teldeto.allsocial.fastsave.model.DpCreatorData;

import holder.DataHolder;

import inject.InstanceProvider;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import jvm.Intrinsics;

import mapping.MapProvider;
import mapping.MapResult;
import mapping.MapSettings;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import selection.SelectionGroup;

import time.TimeSource;

import transport.CreationContext;

/**
 * The type of holder depends on the method in use. Each method casts it to the type it expects, so
 * an instance only works for the one role it was built for.
 */
public final class CreatorDataCallback implements ApiCallback, InstanceProvider {
    public Object holder;

    public CreatorDataCallback(Object holder) {
        super();
        this.holder = holder;
    }

    public void onItemChecked(int n, boolean checked) {
        final SelectionGroup group = (SelectionGroup) this.holder;
        if (checked) {
            group.select(n);
        }
        else {
            group.getClass();
        }
    }

    @Override
    public void onFailure(final ApiCall call, final Throwable t) {
        Intrinsics.checkNotNullParameter((Object) call, "call");
        ((DownloadViewModel) this.holder).errorMessage.g(t.getMessage());
    }

    public MapResult buildResponse() {
        final Map map = ((MapProvider) this.holder).getMap();
        final MapSettings settings = new MapSettings();
        final MapResult result = new MapResult(map);
        result.settings = settings;
        return result;
    }

    /**
     * The stream can be taken once. The field is cleared, so a second call returns null.
     */
    public InputStream takeStream() {
        final InputStream inputStream = (InputStream)this.holder;
        this.holder = null;
        return inputStream;
    }

    @Override
    public void onResponse(final ApiCall call, final ApiResponse response) {
        Intrinsics.checkNotNullParameter((Object)call, "call");
        final DownloadViewModel viewModel = (DownloadViewModel)this.holder;
        final DpCreatorData dpCreatorData = (DpCreatorData) response.body;
        // A missing body gives a null list, and that null is still passed to g.
        final List list = dpCreatorData != null ? dpCreatorData.getData() : null;
        viewModel.creatorData.g(list);
    }

    /**
     * Each call builds a new CreationContext with fresh TimeSource and ClockSource objects.
     */
    @Override
    public Object get() {
        final DataHolder dataHolder = (DataHolder)this.holder;
        final Context context = (Context)dataHolder.value;
        final TimeSource timeSource = new TimeSource(4);
        final ClockSource clockSource = new ClockSource(4);
        return new CreationContext(context, timeSource, clockSource);
    }

    public CreatorDataCallback() {}
}
