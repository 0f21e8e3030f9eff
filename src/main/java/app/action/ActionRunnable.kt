package app.action

/**
 * The notifier's placeholder for a pending runnable (kind 1): it is only ever removed from a
 * handler, never posted, until a real runnable takes its place.
 */
class ActionRunnable(private val kind: Int) : Runnable {
    override fun run() {
    }
}
