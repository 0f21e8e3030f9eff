/*
 * Handles the Boolean answer to a copied-link prompt for the main screen in one of two modes,
 * fixed by constructor argument order. Mode 0 either passes the link to the view model or
 * overwrites the clipboard with an empty clip. Mode 1 either starts an Instagram page request,
 * opens the link directly, shows a no-network dialog or posts the link as clipboard state.
 * Instagram requests share one lazily built Volley queue. Their results come back through
 * InstagramRequestListener, which acts only while the isTimerRunning flag set here is true.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import java.util.Timer;

import ads.DownloadUtils;
import app.util.ActivityUtils;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClipboardOrDownloadHandler implements Function1 {

    /**
     * Passing the activity first selects kind 0; the constructor that takes the fragment first
     * selects kind 1.
     */
    public ClipboardOrDownloadHandler(Activity activity, MainFragment fragment, String link) {
        this.kind = 0;
        this.activity = activity;
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public final Object invoke(Object obj) {
        ClipboardManager clipboardManager;
        switch (kind) {
            case 0:
                DownloadUtils.clearClipboard(activity);
                if (((Boolean) obj).booleanValue()) {
                    // setValue must run on the main thread and updates loadingState at once, while
                    // postValue delivers the link later, so observers see loading before the link.
                    fragment.getMainViewModel().loadingState.setValue(Boolean.TRUE);
                    fragment.getMainViewModel().linkState.postValue(String.valueOf(link));
                } else {
                    try {
                        Context context = activity;
                        Object systemService = context.getSystemService("clipboard");
                        if (systemService instanceof ClipboardManager) {
                            clipboardManager = (ClipboardManager) systemService;
                        } else {
                            clipboardManager = null;
                        }
                        // An empty plain-text clip replaces the copied text; if the service is not
                        // a ClipboardManager, nothing is written.
                        ClipData clip = ClipData.newPlainText("", "");
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clip);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Unit.INSTANCE;
                    }
                }
                break;
            default:
                MainFragment mainFragment = fragment;
                // Loading is switched on before the answer is read, so it is set even when the
                // answer is false.
                mainFragment.getMainViewModel().loadingState.setValue(Boolean.TRUE);
                DownloadUtils.clearClipboard(activity);
                if (((Boolean) obj).booleanValue()) {
                    String s = String.valueOf(link);
                    MainFragment mainFragment_ = mainFragment;
                    Context context = activity;
                    boolean networkConnected = DownloadUtils.isNetworkConnected(context);
                    String s_ = s;
                    if (networkConnected) {
                        // The link is stored in pendingLink before the host check, so it is kept for
                        // non-Instagram links too.
                        mainFragment_.pendingLink = s_;
                        // This is a case-sensitive substring match, so the text anywhere in the
                        // link, a query included, takes this path.
                        if (StringsKt.contains(s, "instagram.com", false)) {
                            mainFragment_.setLoadingVisible(true);
                            mainFragment_.isTimerRunning = true;
                            // Cancelling first keeps a single schedule live; DelayedPostTask2
                            // first runs after 20 seconds, then every 20 seconds.
                            mainFragment_.pollTimer.cancel();
                            mainFragment_.pollTimer = new Timer();
                            mainFragment_.pollTimer.schedule(new DelayedPostTask2(mainFragment_, 1), (long) 20000, (long) 20000);
                            try {
                                // The resource string is a format template. The link, after the
                                // StringsKt calls, is passed with "/?" appended as its single
                                // argument.
                                String requestUrl = String.format(context.getString(2132017477), new Object[]{StringsKt.trimEnd(StringsKt.substringBeforeLast(s_, "/", s_), '/') + "/?"});
                                InstagramRequestListener requestListener = new InstagramRequestListener(mainFragment_, s);
                                InstagramRequestListener errorListener = new InstagramRequestListener(mainFragment_, s);
                                // For a link ending in /p/abc/?x=1 the argument ends in /p/abc/?:
                                // the text after the last slash is dropped, trailing slashes are
                                // trimmed, then "/?" is added. A link with no slash is kept whole
                                // before trimming.
                                CookieHeaderRequest instagramPageRequest = new CookieHeaderRequest(requestUrl, mainFragment_, requestListener, errorListener);
                                getRequestQueue(mainFragment_.getActivity()).add(instagramPageRequest);
                                break;
                            } catch (Exception unused) {
                                mainFragment_.openInstagramPage(s_);
                            }
                        } else {
                            mainFragment_.openInstagramPage(s_);
                        }
                    } else {
                        FragmentActivity fragmentActivity = mainFragment_.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                        ActivityUtils.showNoNetworkDialog(fragmentActivity);
                    }
                } else {
                    mainFragment.getMainViewModel().clipboardLink.postValue(String.valueOf(link));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public ClipboardOrDownloadHandler(MainFragment fragment, Activity activity, String link) {
        this.kind = 1;
        this.fragment = fragment;
        this.activity = activity;
        this.link = link;
    }

    private static RequestQueue requestQueue;

    /**
     * The queue is built on the first call from the application context, so it holds no activity;
     * synchronized stops two threads from each creating a queue.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Holds 0 or 1, fixed by the constructor used, and selects the branch in invoke.
     */
    public final int kind;
    public final Activity activity;

    public final MainFragment fragment;
    public final String link;
}
