/*
 * Predicate over a captured Bundle that answers true when the given string key is absent. Both
 * codes give the same answer and differ only in the name reported for a null argument.
 */
package app.factory;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BundleKeyAbsentFilter extends Lambda implements Function1 {
    public final int obj;
    public final Bundle observer;

    public BundleKeyAbsentFilter(int i2, Bundle bundle) {
        super(1);
        this.obj = i2;
        this.observer = bundle;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.obj) {
            case 0:
                String argName = (String) it;
                Intrinsics.checkNotNullParameter(argName, "argName");
                // For example, with a bundle holding only "id", "id" gives false and "name" gives
                // true; a null argument throws from checkNotNullParameter before the lookup.
                return Boolean.valueOf(!this.observer.containsKey(argName));
            default:
                String key = (String) it;
                Intrinsics.checkNotNullParameter(key, "key");
                return Boolean.valueOf(!this.observer.containsKey(key));
        }
    }
}
