package util;

import runtime.DefaultConstructorMarker;

public final class Utils
{
    /**
     * Delegates to the private constructor; the marker is not used.
     */
    public Utils(DefaultConstructorMarker marker)
    {
        this();
    }

    private Utils()
    {

    }
}
