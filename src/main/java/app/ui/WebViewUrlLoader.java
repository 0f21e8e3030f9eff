package app.ui;

/**
 * Opens a copied link on the search screen, posted after the clipboard event. Kind 0: no browser
 * is open, the link is handled as typed input. Kind 1: the open browser is closed first, then
 * the link is handled the same way (in a new tab).
 */
public final class WebViewUrlLoader implements Runnable {
    public final SearchFragment fragment;
    public final String link;
    public final int kind;

    public WebViewUrlLoader(SearchFragment fragment, String link, int kind) {
        this.fragment = fragment;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 0 && fragment.getActivity() != null) {
            androidx.fragment.app.Fragment browser = fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadWebView");
            if (browser instanceof BrowserFragment) {
                ((BrowserFragment) browser).closeBrowser(true);
            }
        }
        fragment.handleInput(link);
    }
}
