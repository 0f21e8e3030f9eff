/*
 * Keeps ViewModelStores in a map keyed by strings and clears every store when this view model is
 * cleared. FACTORY builds instances through ViewModelFactory code 0.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final LinkedHashMap stores = new LinkedHashMap<>();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Collection<ViewModelStore> values = this.stores.values();
        // Each store is cleared before the map is emptied, so the ViewModels it holds are cleared
        // too and no stale store stays reachable by key.
        for (ViewModelStore store : values) {
            store.clear();
        }
        this.stores.clear();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavControllerViewModel{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("} ViewModelStores (");
        // Keys appear in insertion order, because LinkedHashMap iterates that way. For example,
        // keys a and b render as NavControllerViewModel{hash} ViewModelStores (a, b), with the
        // identity hash in hex; no keys give empty parentheses.
        Iterator it = this.stores.keySet().iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
