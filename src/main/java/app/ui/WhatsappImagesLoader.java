/*
 * Callback for a WhatsApp status screen that either shows a loaded list of images or restarts
 * loading, depending on the variant. Variants 0 and 1 take the loaded list, copy it into the
 * fragment's imageItems, attach a new MultiTypeAdapter and show the empty state if the list is
 * empty. Variant 2 and any other value take a Boolean. When a reload is allowed and a WhatsApp or
 * WhatsApp Business status folder exists on external storage, they replace the fragment's
 * coroutine scope and call loadFolder again, for documents or for videos.
 */
package app.ui;

import android.os.Build;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment;

import java.util.ArrayList;

import ads.DownloadUtils;
import app.adapter.MultiTypeAdapter;
import app.dispatch2.FragmentWhatsappBinding;
import folders.FolderAdapter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class WhatsappImagesLoader implements kotlin.jvm.functions.Function1 {
    /**
     * 0 and 1 display images, 2 reloads documents, and any other value reloads videos.
     */
    public final int variant;
    public final WhatsappImagesFragment fragment;

    public WhatsappImagesLoader(WhatsappImagesFragment whatsappImagesFragment, int i) {
        this.variant = i;
        this.fragment = whatsappImagesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        WhatsappImagesFragment whatsappImagesFragment;
        switch (this.variant) {
            case 0: {
                ArrayList arrayList = (ArrayList) obj;
                whatsappImagesFragment = this.fragment;
                // The loading indicator is hidden first, so it is cleared even when the binding is
                // gone and nothing else is shown.
                whatsappImagesFragment.setLoadingVisible(false);
                ArrayList imageItems = whatsappImagesFragment.imageItems;
                // Clearing and then adding keeps the same list object in the fragment and replaces
                // its contents. For example, 4 old items followed by 2 new ones leave exactly
                // those 2.
                imageItems.clear();
                imageItems.addAll(arrayList);
                FragmentWhatsappBinding fragmentWhatsappBinding = whatsappImagesFragment.binding;
                if (fragmentWhatsappBinding != null) {
                    ((LinearLayout) fragmentWhatsappBinding.emptyLayout).setVisibility(8);
                    FolderAdapter folderAdapter = whatsappImagesFragment.folderAdapter;
                    // Throws NullPointerException if the fragment has no folder adapter yet, so
                    // this callback must run after that adapter has been set.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(folderAdapter);
                    // A new adapter is built on every delivery, over imageItems with the image
                    // type label, and is also stored on the fragment.
                    MultiTypeAdapter adapter = whatsappImagesFragment.adapter = new MultiTypeAdapter(imageItems, "image", folderAdapter);
                    ((RecyclerView) fragmentWhatsappBinding.recyclerView).setAdapter(adapter);
                }
                // Tested on the delivered list, which now matches imageItems. 0 is View.VISIBLE,
                // so an empty result shows the empty layout with its text and icon.
                if (arrayList.isEmpty()) {
                    FragmentWhatsappBinding emptyBinding = whatsappImagesFragment.binding;
                    if (emptyBinding != null) {
                        ((LinearLayout) emptyBinding.emptyLayout).setVisibility(0);
                        String string = whatsappImagesFragment.getString(2132017656);
                        ((AppCompatTextView) emptyBinding.emptyText).setText(string);
                        ((AppCompatImageView) emptyBinding.emptyImage).setImageResource(2131230913);
                    }
                }
                break;
            }
            case 1: {
                // The same steps as variant 0.
                ArrayList arrayList3 = (ArrayList) obj;
                WhatsappImagesFragment whatsappImagesFragment3 = this.fragment;
                whatsappImagesFragment3.setLoadingVisible(false);
                ArrayList imageItems2 = whatsappImagesFragment3.imageItems;
                imageItems2.clear();
                imageItems2.addAll(arrayList3);
                FragmentWhatsappBinding fragmentWhatsappBinding2 = whatsappImagesFragment3.binding;
                if (fragmentWhatsappBinding2 != null) {
                    ((LinearLayout) fragmentWhatsappBinding2.emptyLayout).setVisibility(8);
                    FolderAdapter folderAdapter2 = whatsappImagesFragment3.folderAdapter;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(folderAdapter2);
                    MultiTypeAdapter adapter2 = whatsappImagesFragment3.adapter = new MultiTypeAdapter(imageItems2, "image", folderAdapter2);
                    ((RecyclerView) fragmentWhatsappBinding2.recyclerView).setAdapter(adapter2);
                }
                if (arrayList3.isEmpty()) {
                    FragmentWhatsappBinding emptyBinding2 = whatsappImagesFragment3.binding;
                    if (emptyBinding2 != null) {
                        ((LinearLayout) emptyBinding2.emptyLayout).setVisibility(0);
                        String string2 = whatsappImagesFragment3.getString(2132017656);
                        ((AppCompatTextView) emptyBinding2.emptyText).setText(string2);
                        ((AppCompatImageView) emptyBinding2.emptyImage).setImageResource(2131230913);
                    }
                }
                break;
            }
            case 2:
                // A reload runs when the caller passes true, or on API level 31 and above whatever
                // the flag is. For example, false on API 30 does nothing, while false on API 33
                // reloads.
                if (((Boolean) obj).booleanValue() || Build.VERSION.SDK_INT > 30) {
                    whatsappImagesFragment = this.fragment;
                    whatsappImagesFragment.setLoadingVisible(true);
                    // Posting false resets the pending-reload signal in the view model whether or
                    // not a status folder is found afterwards.
                    whatsappImagesFragment.getViewModel().reloadPending.postValue(Boolean.FALSE);
                    // Either status folder is enough. If neither exists, nothing is reloaded and
                    // the loading indicator turned on above stays visible.
                    if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        // Cancel the running job and start a fresh scope before reloading.
                        whatsappImagesFragment.scopeJob.cancel(null);
                        CoroutineScopeKt.cancel(whatsappImagesFragment.scope, null);
                        // The new Job becomes both the fragment's scopeJob and the parent of the
                        // new IO scope, so cancelling scopeJob later stops the work launched in
                        // that scope.
                        kotlinx.coroutines.Job job = whatsappImagesFragment.scopeJob = JobKt.Job(null);
                        CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        whatsappImagesFragment.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
                        // Only the document list is emptied before loadFolder fills it again.
                        whatsappImagesFragment.documentItems.clear();
                        whatsappImagesFragment.loadFolder(new EmptyCallback(1));
                    }
                }
                break;
            default:
                // The same reload rule as variant 2, applied to the video list and its own pending
                // flag.
                if (((Boolean) obj).booleanValue() || Build.VERSION.SDK_INT > 30) {
                    whatsappImagesFragment = this.fragment;
                    whatsappImagesFragment.setLoadingVisible(true);
                    whatsappImagesFragment.getViewModel().videoReloadPending.postValue(Boolean.FALSE);
                    if (DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp/WhatsApp/Media/.Statuses") || DownloadUtils.fileExistsOnExternal("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")) {
                        whatsappImagesFragment.scopeJob.cancel(null);
                        CoroutineScopeKt.cancel(whatsappImagesFragment.scope, null);
                        kotlinx.coroutines.Job job2 = whatsappImagesFragment.scopeJob = JobKt.Job(null);
                        CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getIO();
                        whatsappImagesFragment.scope = CoroutineScopeKt.CoroutineScope(dispatcher2.plus(job2));
                        whatsappImagesFragment.videoItems.clear();
                        // EmptyCallback gets 2 here, where the document reload passes 1.
                        whatsappImagesFragment.loadFolder(new EmptyCallback(2));
                    }
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
