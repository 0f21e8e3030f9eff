/*
 * Handles results for the status media screen, with mode choosing among four branches. Modes 0 and
 * 1 take a list, hide loading, put the items in documentItems, build a new video MultiTypeAdapter
 * around the folder adapter and show an empty state for an empty list. Mode 2 and any other value
 * take a Boolean; when it is true or the SDK level is above 30, they show loading and clear a
 * loading flag. If either status folder exists on external storage, they also publish any cached
 * items, replace the job and IO scope, and load the folder again.
 */
package app.ui;

import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ads.DownloadUtils;
import folders.FolderAdapter;
import app.adapter.MultiTypeAdapter;
import coroutines.CoroutineLaunch;
import app.dispatch2.FragmentWhatsappBinding;
import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class WhatsappStatusCallback implements Function1 {
    public final WhatsappVideosFragment fragment;
    /**
     * 0 and 1 handle list results, 2 reloads videos, and any other value reloads images.
     */
    public final int mode;

    public WhatsappStatusCallback(WhatsappVideosFragment whatsappVideosFragment, int i) {
        this.mode = i;
        this.fragment = whatsappVideosFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        switch (this.mode) {
            case 0:
                ArrayList arrayList2 = (ArrayList) obj;
                WhatsappVideosFragment fragment = this.fragment;
                fragment.setLoadingVisible(false);
                // The old list is cleared before it is replaced by the incoming one, so anything
                // still holding the old list sees it empty.
                fragment.documentItems.clear();
                fragment.documentItems = arrayList2;
                FragmentWhatsappBinding fragmentWhatsappBinding = fragment.binding;
                // With no binding, the items are stored but no adapter is built, and the
                // empty-state block below is skipped as well.
                if (fragmentWhatsappBinding != null) {
                    ((LinearLayout) fragmentWhatsappBinding.emptyLayout).setVisibility(8);
                    ArrayList arrayList3 = fragment.documentItems;
                    FolderAdapter folderAdapter = fragment.folderAdapter;
                    // folderAdapter must already be set; checkNotNull throws if it is null.
                    Intrinsics.checkNotNull(folderAdapter);
                    fragment.adapter = new MultiTypeAdapter(arrayList3, "video", folderAdapter);
                    ((RecyclerView) fragmentWhatsappBinding.recyclerView).setAdapter(fragment.adapter);
                }
                // The empty layout is hidden first and shown again only for an empty list, so zero
                // items end with the empty text and icon visible over an empty adapter.
                if (arrayList2.isEmpty()) {
                    FragmentWhatsappBinding fragmentWhatsappBinding2 = fragment.binding;
                    if (fragmentWhatsappBinding2 != null) {
                        ((LinearLayout) fragmentWhatsappBinding2.emptyLayout).setVisibility(0);
                        String string = fragment.getString(2132017657);
                        ((AppCompatTextView) fragmentWhatsappBinding2.emptyText).setText(string);
                        ((AppCompatImageView) fragmentWhatsappBinding2.emptyIcon).setImageResource(2131230913);
                        break;
                    }
                }
                break;
            case 1:
                WhatsappVideosFragment viewModel = this.fragment;
                viewModel.setLoadingVisible(false);
                // Unlike mode 0, the existing list object is kept and refilled, so anything
                // holding it sees the new items.
                viewModel.documentItems.clear();
                ArrayList listOfFile = (ArrayList) obj;
                Iterator iterator = listOfFile.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Each element must be a non-null String; a null fails this check and any
                    // other type fails the cast.
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    String strValue = (String) next;
                    arrayList = viewModel.documentItems;
                    arrayList.add(strValue);
                }
                FragmentWhatsappBinding fragmentWhatsappBinding3 = viewModel.binding;
                if (fragmentWhatsappBinding3 != null) {
                    ((LinearLayout) fragmentWhatsappBinding3.emptyLayout).setVisibility(8);
                    ArrayList arrayList4 = viewModel.documentItems;
                    FolderAdapter folderAdapter = viewModel.folderAdapter;
                    Intrinsics.checkNotNull(folderAdapter);
                    viewModel.adapter = new MultiTypeAdapter(arrayList4, "video", folderAdapter);
                    ((RecyclerView) fragmentWhatsappBinding3.recyclerView).setAdapter(viewModel.adapter);
                }
                // Emptiness is judged on the incoming list, which has the same size as
                // documentItems after the copy.
                if (listOfFile.isEmpty()) {
                    FragmentWhatsappBinding fragmentWhatsappBinding5 = viewModel.binding;
                    if (fragmentWhatsappBinding5 != null) {
                        ((LinearLayout) fragmentWhatsappBinding5.emptyLayout).setVisibility(0);
                        String string2 = viewModel.getString(2132017657);
                        ((AppCompatTextView) fragmentWhatsappBinding5.emptyText).setText(string2);
                        ((AppCompatImageView) fragmentWhatsappBinding5.emptyIcon).setImageResource(2131230913);
                        break;
                    }
                }
                break;
            case 2:
                // Above SDK 30 the branch runs even for false, so there the Boolean does not
                // decide whether the reload happens.
                if (((Boolean) obj).booleanValue() || Build.VERSION.SDK_INT > 30) {
                    WhatsappVideosFragment fragment2 = this.fragment;
                    fragment2.setLoadingVisible(true);
                    fragment2.getViewModel().videoLoadingState.setValue(Boolean.FALSE);
                    // Either folder is enough; if neither exists, loading stays visible and no
                    // load is started.
                    if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        ArrayList arrayList5 = fragment2.videoItems;
                        // Cached videoItems are published only when non-empty, so an empty cache
                        // leaves mediaList unchanged.
                        if (arrayList5.size() > 0) {
                            fragment2.getViewModel().mediaList.setValue(arrayList5);
                        }
                        // The old job and scope are cancelled before new ones are made, so earlier
                        // work is told to stop before the next load starts.
                        fragment2.scopeJob.cancel((CancellationException) null);
                        CoroutineLaunch.cancelScope(fragment2.scope, (CancellationException) null);
                        Job createJob = CoroutineLaunch.createJob();
                        fragment2.scopeJob = createJob;
                        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
                        coroutineDispatcher.getClass();
                        // The new scope combines the IO dispatcher with the new job, so a later
                        // cancel of scopeJob also cancels work in this scope.
                        fragment2.scope = CoroutineLaunch.createScope(coroutineDispatcher.plus(createJob));
                        fragment2.loadFolder(new EmptyCallback(4));
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same flow as the video branch, but using imageLoadingState, imageItems and
                // EmptyCallback(5).
                if (((Boolean) obj).booleanValue() || Build.VERSION.SDK_INT > 30) {
                    WhatsappVideosFragment fragment3 = this.fragment;
                    fragment3.setLoadingVisible(true);
                    fragment3.getViewModel().imageLoadingState.setValue(Boolean.FALSE);
                    if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        ArrayList arrayList6 = fragment3.imageItems;
                        if (arrayList6.size() > 0) {
                            fragment3.getViewModel().mediaList.setValue(arrayList6);
                        }
                        fragment3.scopeJob.cancel((CancellationException) null);
                        CoroutineLaunch.cancelScope(fragment3.scope, (CancellationException) null);
                        Job createJob2 = CoroutineLaunch.createJob();
                        fragment3.scopeJob = createJob2;
                        CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getIO();
                        coroutineDispatcher2.getClass();
                        fragment3.scope = CoroutineLaunch.createScope(coroutineDispatcher2.plus(createJob2));
                        fragment3.loadFolder(new EmptyCallback(5));
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
