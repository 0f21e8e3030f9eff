/*
 * Takes a loaded list for WhatsappDownloadedFragment and rebuilds its screen. It hides the loading
 * layout, replaces the fragment's items, sets a new MultiTypeAdapter in mode "all" on the recycler
 * view, and shows an empty-state message and image when the list is empty. Type 0 adopts the given
 * list object as the fragment's items, while any other type copies its elements as strings into
 * the existing list. Each view step is skipped when the binding or that view is null, and the
 * adapter steps only run while the fragment has an activity.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.dispatch2.FragmentWhatsappBinding;
import folders.FolderAdapter;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.fragment.WhatsappDownloadedFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class WhatsappListCallback implements Function1 {
    /**
     * 0 adopts the incoming list, and any other value copies its elements.
     */
    public final int type;
    public final WhatsappDownloadedFragment fragment;

    public WhatsappListCallback(WhatsappDownloadedFragment whatsappDownloadedFragment, int i) {
        this.type = i;
        this.fragment = whatsappDownloadedFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AppCompatTextView appCompatTextView2;
        AppCompatTextView appCompatTextView3;
        AppCompatImageView appCompatImageView;
        AppCompatImageView appCompatImageView2;
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3;
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        switch (this.type) {
            case 0:
                // The argument must be an ArrayList for this cast to succeed.
                ArrayList arrayList = (ArrayList) obj;
                WhatsappDownloadedFragment whatsappDownloadedFragment = this.fragment;
                FragmentWhatsappBinding fragmentWhatsappBinding = whatsappDownloadedFragment.binding;
                if (fragmentWhatsappBinding != null && (linearLayout3 = (LinearLayout) fragmentWhatsappBinding.loadingLayout) != null) {
                    linearLayout3.setVisibility(8);
                }
                // The old list is emptied before it is replaced, so any other holder of that list
                // object sees it empty too.
                whatsappDownloadedFragment.items.clear();
                // From here the fragment shares the caller's list object, so later changes made by
                // either side show up in both.
                whatsappDownloadedFragment.items = arrayList;
                // Without an activity, e.g. once the fragment is detached, the items are still
                // replaced but the recycler view keeps its old adapter.
                if (whatsappDownloadedFragment.getActivity() != null) {
                    FragmentWhatsappBinding fragmentWhatsappBinding2 = whatsappDownloadedFragment.binding;
                    if (!(fragmentWhatsappBinding2 == null || (linearLayout2 = (LinearLayout) fragmentWhatsappBinding2.emptyLayout) == null)) {
                        // The empty state is hidden first and shown again below only for an empty
                        // list, so a non-empty result leaves it hidden.
                        linearLayout2.setVisibility(8);
                    }
                    ArrayList arrayList2 = whatsappDownloadedFragment.items;
                    FolderAdapter folderAdapter = whatsappDownloadedFragment.adapter;
                    // adapter must be set before this callback runs, or checkNotNull throws.
                    Intrinsics.checkNotNull(folderAdapter);
                    // Each call builds a new adapter over the items list and the fragment's
                    // FolderAdapter, so the recycler view rebinds all rows.
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(arrayList2, "all", folderAdapter);
                    FragmentWhatsappBinding fragmentWhatsappBinding3 = whatsappDownloadedFragment.binding;
                    if (!(fragmentWhatsappBinding3 == null || (recyclerView2 = (RecyclerView) fragmentWhatsappBinding3.recyclerView) == null)) {
                        recyclerView2.setAdapter(multiTypeAdapter);
                    }
                    // This checks the incoming list, which at this point is the same object as
                    // items.
                    if (arrayList.isEmpty()) {
                        FragmentWhatsappBinding fragmentWhatsappBinding4 = whatsappDownloadedFragment.binding;
                        if (!(fragmentWhatsappBinding4 == null || (linearLayout = (LinearLayout) fragmentWhatsappBinding4.emptyLayout) == null)) {
                            linearLayout.setVisibility(0);
                        }
                        FragmentWhatsappBinding fragmentWhatsappBinding5 = whatsappDownloadedFragment.binding;
                        if (!(fragmentWhatsappBinding5 == null || (appCompatTextView3 = (AppCompatTextView) fragmentWhatsappBinding5.emptyText) == null)) {
                            appCompatTextView3.setText(whatsappDownloadedFragment.getString(R.string.lbl_download_whatsapp_first));
                        }
                        FragmentWhatsappBinding fragmentWhatsappBinding6 = whatsappDownloadedFragment.binding;
                        if (!(fragmentWhatsappBinding6 == null || (appCompatImageView2 = (AppCompatImageView) fragmentWhatsappBinding6.emptyImage) == null)) {
                            appCompatImageView2.setImageResource(R.drawable.note);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Unlike type 0, the fragment's own list object is kept and refilled, so anything
                // already holding items sees the new contents.
                ArrayList arrayList3 = (ArrayList) obj;
                WhatsappDownloadedFragment whatsappDownloadedFragment2 = this.fragment;
                FragmentWhatsappBinding fragmentWhatsappBinding7 = whatsappDownloadedFragment2.binding;
                if (fragmentWhatsappBinding7 != null && (linearLayout = (LinearLayout) fragmentWhatsappBinding7.loadingLayout) != null) {
                    linearLayout.setVisibility(8);
                }
                whatsappDownloadedFragment2.items.clear();
                Iterator iterator = arrayList3.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // Each element must be a non-null String. A null throws here and another type
                    // fails at the cast, leaving items partly filled.
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    whatsappDownloadedFragment2.items.add((String) next);
                }
                if (whatsappDownloadedFragment2.getActivity() != null) {
                    FragmentWhatsappBinding fragmentWhatsappBinding8 = whatsappDownloadedFragment2.binding;
                    if (!(fragmentWhatsappBinding8 == null || (linearLayout3 = (LinearLayout) fragmentWhatsappBinding8.emptyLayout) == null)) {
                        linearLayout3.setVisibility(8);
                    }
                    ArrayList arrayList4 = whatsappDownloadedFragment2.items;
                    FolderAdapter folderAdapter2 = whatsappDownloadedFragment2.adapter;
                    Intrinsics.checkNotNull(folderAdapter2);
                    MultiTypeAdapter multiTypeAdapter2 = new MultiTypeAdapter(arrayList4, "all", folderAdapter2);
                    FragmentWhatsappBinding fragmentWhatsappBinding9 = whatsappDownloadedFragment2.binding;
                    if (!(fragmentWhatsappBinding9 == null || (recyclerView = (RecyclerView) fragmentWhatsappBinding9.recyclerView) == null)) {
                        recyclerView.setAdapter(multiTypeAdapter2);
                    }
                    // Emptiness is checked on the incoming list. Because items was cleared and
                    // refilled from it, both lists have the same size.
                    if (arrayList3.isEmpty()) {
                        FragmentWhatsappBinding fragmentWhatsappBinding10 = whatsappDownloadedFragment2.binding;
                        if (!(fragmentWhatsappBinding10 == null || (linearLayout2 = (LinearLayout) fragmentWhatsappBinding10.emptyLayout) == null)) {
                            linearLayout2.setVisibility(0);
                        }
                        FragmentWhatsappBinding fragmentWhatsappBinding11 = whatsappDownloadedFragment2.binding;
                        if (!(fragmentWhatsappBinding11 == null || (appCompatTextView2 = (AppCompatTextView) fragmentWhatsappBinding11.emptyText) == null)) {
                            appCompatTextView2.setText(whatsappDownloadedFragment2.getString(R.string.lbl_download_whatsapp_first));
                        }
                        FragmentWhatsappBinding fragmentWhatsappBinding12 = whatsappDownloadedFragment2.binding;
                        if (!(fragmentWhatsappBinding12 == null || (appCompatImageView = (AppCompatImageView) fragmentWhatsappBinding12.emptyImage) == null)) {
                            appCompatImageView.setImageResource(R.drawable.note);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
