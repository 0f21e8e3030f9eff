package app.ui

/**
 * Process-wide switches read by the main screen. [skipPageStateReset]: when set, closing the
 * browser from the main screen leaves pageState as it is (nothing in the app sets it).
 */
object AppFlags {
    @JvmField var skipPageStateReset = false
}
