package app.instagram

/**
 * A flag set the view model keeps for one screen: isEmpty while nothing is in progress, isBusy
 * while the tabs are being changed, restartPending once a theme change needs a restart.
 */
class ViewState {
    @JvmField var isEmpty: Boolean = true
    @JvmField var isBusy: Boolean = false
    @JvmField var restartPending: Boolean = false
}
