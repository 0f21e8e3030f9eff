/*
 * Runnable that, when run, either clears one flag of a SearchFragment or hides its optional views;
 * the variant given at construction decides which.
 */
package app.ui;

public final class DelayedFlagReset implements Runnable {
    public final int variant;
    public final SearchFragment fragment;

    public DelayedFlagReset(SearchFragment searchFragment, int i) {
        this.variant = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        // Variants 1, 3 and 4 behave the same way, and any value other than 0 to 4 clears
        // isLinkPending.
        switch (this.variant) {
            case 0:
                // Clears the processing flag on the fragment's view-model repository, not on the
                // fragment itself.
                this.fragment.getViewModel().repository.isProcessing = false;
                break;
            case 1:
                this.fragment.isShowingTabs = false;
                // isWebViewOpen is static, so this clears it for every SearchFragment instance,
                // not only this one.
                SearchFragment.isWebViewOpen = false;
                break;
            case 2:
                this.fragment.hideOptionalViews();
                break;
            case 3:
                this.fragment.isShowingTabs = false;
                SearchFragment.isWebViewOpen = false;
                break;
            case 4:
                this.fragment.isShowingTabs = false;
                SearchFragment.isWebViewOpen = false;
                break;
            default:
                this.fragment.isLinkPending = false;
                break;
        }
    }
}
