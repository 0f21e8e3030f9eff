package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders the download sheets' video lists by a key (ModuleKey), largest first, so the best quality
 * leads. kind tells the sheet: 1 DownloadSheet, 2 DownloadOptionsSheet, 3 VideoSelectSheet.
 */
public final class SortComparator implements Comparator<Object> {
    public final Function1<Object, Comparable> key;
    public final int kind;

    public SortComparator(Function1<Object, Comparable> key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(this.key.invoke(b), this.key.invoke(a));
    }
}
