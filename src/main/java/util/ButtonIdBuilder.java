package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers of the list adapters and the injected browser scripts.
 */
public final class ButtonIdBuilder {
    private ButtonIdBuilder() {
    }

    /**
     * A script expression for the id of button index: (2, "'button_'+", "+'_'+i") gives
     * "'button_'+2+'_'+i".
     */
    public static String build(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }

    /**
     * Inflates layoutId with the parent's context, as an item view of root.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
