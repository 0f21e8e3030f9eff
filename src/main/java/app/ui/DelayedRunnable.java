package app.ui;

import android.app.Activity;

/**
 * A Runnable posted (often with a delay) to finish a screen's step on the main thread; kind picks
 * the step, owner is the screen and arg what the step needs.
 * Kind 3: SearchFragment, Ref.ObjectRef; kinds 5, 6: MainFragment (B).
 * Kind 4: InstagramHdFragment, Activity -- the link field's fallback (UrlActionHandler kind 4:
 * restore the previous link or say the link is not valid).
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DelayedRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // SearchFragment, Ref.ObjectRef: a shared link with no browser open is handled as
                // typed input (DispatchLambda 9).
                ((SearchFragment) owner).handleInput(String.valueOf(((kotlin.jvm.internal.Ref.ObjectRef) arg).element));
                break;
            case 5:
                // MainFragment, its view: once laid out, the bottom bar's indicator gets its height.
                ((com.teldeto.allsocial.fastsave.fragment.MainFragment) owner).updateIndicatorHeight();
                break;
            case 6:
                // MainFragment, a copied link: the link sheet, while the fragment's activity lives.
                com.teldeto.allsocial.fastsave.fragment.MainFragment mainFragment = (com.teldeto.allsocial.fastsave.fragment.MainFragment) owner;
                ads.DownloadUtils.runIfActivityAlive(mainFragment, new LinkOptionsCallback((String) arg, mainFragment));
                break;
            case 4:
                new UrlActionHandler((InstagramHdFragment) owner, 4).invoke((Activity) arg);
                break;
            default:
                break;
        }
    }
}
