/*
 * Predicate that matches its argument against a captured string, with the comparison picked by the
 * code. Code 0 compares the argument itself, code 1 compares a SocialIconEntry's name, and any
 * other code hands the string and argument to V9.e_2.s0.
 */
package app.factory;

import app.model.SocialIconEntry;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class MatchFilter extends Lambda implements Function1 {
    public final int obj;
    public final String observer;

    public MatchFilter(String str, int i2) {
        super(1);
        this.obj = i2;
        this.observer = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.obj) {
            case 0:
                // areEqual tolerates nulls: a null argument matches only a null captured string,
                // and this case runs no parameter check.
                return Intrinsics.areEqual((String) it, this.observer);
            case 1:
                SocialIconEntry it2 = (SocialIconEntry) it;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Intrinsics.areEqual(it2.name, this.observer);
            default:
                S9.c_2 it3 = (S9.c_2) it;
                Intrinsics.checkNotNullParameter(it3, "it");
                return V9.e_2.s0(this.observer, it3);
        }
    }
}
