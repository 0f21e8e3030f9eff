// Stand-in for the listener of the PIN-pad library the private folder uses (a PinLockView keypad
// with IndicatorDots; the library is not on Maven Central, and the code names its listener
// util.PinLockListener): the pad calls onPinEntered once the PIN has its full length.
package util;

public interface PinLockListener {
    void onPinEntered(String pin);
}
