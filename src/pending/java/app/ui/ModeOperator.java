/*
 * Mode-switched subclass. j does nothing in any mode. i returns the remainder i % i2 in mode 1 and
 * defers to the superclass otherwise.
 */
package app.ui;

public final class ModeOperator extends A6.f_2 {
    public final int mode;

    public ModeOperator(int mode) {
        this.mode = mode;
    }

    @Override
    public final void j(int i) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void noOpInt2(int i) {
    }

    private final void noOpInt1(int i) {
    }

    @Override
    public int i(int i, int i2) {
        switch (mode) {
            case 1:
                // Java's % keeps the sign of the dividend, so -7 % 3 is -1. It throws
                // ArithmeticException when i2 is 0.
                return i % i2;
            default:
                return super.i(i, i2);
        }
    }
}
