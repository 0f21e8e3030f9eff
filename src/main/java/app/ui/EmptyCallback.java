/*
 * Returns Unit.INSTANCE for every kind with no side effect, so each instance is a zero-argument
 * callback that does nothing.
 */
package app.ui;

public final class EmptyCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Used only to pick a switch branch, and every branch behaves the same.
     */
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
