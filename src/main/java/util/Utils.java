/*
 * Empty holder class. Its public constructor ignores the marker and delegates to the private one.
 */
package util;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Utils
{
    public Utils(DefaultConstructorMarker marker)
    {
        this();
    }

    private Utils()
    {

    }
}
