/*
 * Bundles several unrelated UI and I/O actions into one Runnable, with an integer kind choosing
 * the action, so a caller can post any of them to a handler or executor with up to three untyped
 * arguments. The constructor stores the kind and the arguments. run() switches on the kind to one
 * private method, and that method casts a, b and c to the types it expects. The actions inject
 * download-button scripts into a browser fragment, open a url in a browser fragment, and hand
 * search input or history items to fragments. The rest show a completion snack bar, read page HTML
 * from a WebView, start an API request over a lazily cached OkHttp client, and ask the media
 * scanner to index a saved file. No state is kept between runs except the HTTP clients cached in
 * the shared HttpClientProvider instance.
 */
package app.dispatch;

import ads.DownloadUtils;
import app.callback.NativeAdViewBinder;
import app.splash.FragmentShowHost;
import app.splash.ScanCompletedListener;
import app.ui.BrowserFragment;
import app.ui.FragmentHost;
import app.ui.JsResultHandler;
import app.ui.SearchFragment;
import app.util.ActivityUtils;
import ui.layout.SettingsHolder;
import ui.layout.ToolbarScreenBinding;
import com.teldeto.allsocial.fastsave.xTwitter.HttpClientProvider;
import com.teldeto.allsocial.fastsave.xTwitter.TwitterSession;
import com.teldeto.allsocial.fastsave.xTwitter.api.TwitterApi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.teldeto.allsocial.fastsave.activity.MainActivity;
import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.History;
import com.teldeto.allsocial.fastsave.model.ShowSnackBarAfterCompletion;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;

/**
 * All four fields are final and set once by the constructor, so one instance runs the same action
 * with the same arguments each time it is run.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the action in run(); the constructor takes it as its last argument, tag.
     */
    public final int kind;
    /**
     * Their meaning depends on kind and each action casts them, so arguments of the wrong type
     * surface as a ClassCastException only when run() executes, not at construction.
     */
    public final Object a, b, c;

    public TaskDispatcher(Object a, Object b, Object c, int tag) {
        this.kind = tag;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: dispatch8(); break;
            case 9: dispatch9(); break;
            case 10: dispatch10(); break;
            case 11: dispatch11(); break;
            case 12: dispatch12(); break;
            case 13: dispatch13(); break;
            case 14: dispatch14(); break;
            // Kind 23 and every value not listed above, negatives included, end up here.
            default: dispatch23(); break;
        }
    }

    // Formats the download-button scripts for each supported page layout and hands them to the browser.
    private void dispatch8() {
        // Returns before doing anything when the fragment is detached, since every script template
        // is read from the context's string resources.
        BrowserFragment fragment = (BrowserFragment) a;
        if (fragment.getContext() == null) return;

        Context ctx = fragment.getContext();
        // Each value is a JavaScript string literal with its quotes included, so it can be
        // formatted straight into the templates.
        String buttonSelector = "'button._69bangbang'";
        String markerAttr = "'__myWebViewAddButtonFlag'";
        String tagName = "'button'";
        String classValue = "'_69bangbang'";
        String size = "'45px'";
        String position = "'absolute'";
        String display = "'cover'";
        String bgColor = "'#00000000'";
        String cursorStyle = "'click'";
        String iconUrl = "'url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGoAAABqCAYAAABUIcSXAAAACXBIWXMAABYlAAAWJQFJUiTwAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAfrSURBVHgB7Z1Lb9tGEMdnllSKBE3AXgL0hciNAyS9VE7cFD3F+QRx7gGiXAu0ce8FLH+CJO0HsP0J4vZcIM6paF5WTiliG6GBPoBeKrRFg1oktzsrSrVkSiLFJbmU9wf4obesv3dmdnZ3BqFEvP6hWq1UrBoCO8MhqAGggwBVQHQ45464izPwkBYitoDzFhe/A3BXXHbFfZ8HAXOPXd5uQklA0BS+VXU8z64xBtc4ByGK/HJALUI8aCLCZhDAw8rHO5ugKVoJReIEfuUmB74I2QgThw3xTjbabf/h8U9dFzRBC6Haj2cXxH/1MhQnzjBItHV7fncDCqYwoULTtiQEug16iRMBd8W3RpGjLHehyiXQIFwEIrjued5a3oLlJlS5BRqkI5gIPhqQE7kIRT6IMVwVYXEVpoqOSRQ+bB0yJlOh+Nb5qu97q+LXBZhq+JrwXytZmsPMhNp/9EGdMXYHSm/m4pLt6FIulPRFvtVAwNtwBBE++C5j3grOuS1QiFKhyNQFgf9g+nxRUrgrTOFVlaaQgSIoYBD+aMuIRCDlJB/sPzpXA0UoEYr8kRjyD+DI+KM4YJUxvrX/eHYJFJBaKDGSGiJoWAVDJAzhDn1GkJJUPoreQJijM4xBrACspJkgTyyUESk5acSaSCiyuzSkwTABvD7JXCuxUBTJkJMEw8SIkXU16SJlomCC5kmWBffBkArhMu7TtoJEj4l7R7n6GlTMPEkZ3LUsfy5uBiP2iKK0kBFJJSiyOHbsYCzWiPKenqsLw2rmSpkQL7gYK5TJ32VOq9325sblBceaPiHSshEpU5xKxR5rrUYKRSZPiFQHQ9YsUFJ71B1GCiXsosk85AQiX6XIetjtQ4WiFJExeXkio8Chi62RwYTuAQTapwBP1wHevAyJ2P8F+G/fAP/3Z9CUlmV5M1FzKzvq3p7n0fpSFTSFXfgO4Ni7MBHicfzlDdAUJxxVK4M3HDJ9NJoYw5ugKXjyk8lF6j7++HnQFZEHXIryVYeE8gN/Yep9k3UKNMaJ8lWHhDKRXvHQqBq8rk8o78nZRRPpaYEzOK8aGFH6+qajxuDqeU8oCiLEj0Uw6ELtYFDRE4qCCDDohDx92b3wv+nj/BoYtCI8Iis56KOM2dOPnvmTQo3L3BoKQ1YGoF+kUIzBFTBoCZVvkD/pm5hgLYBBS8IaGz0fpezUgUE5HaHCoyHmFIa+OPzZzBmbsaCqa6UdWneC4xf6rxy8PMnznrggp/590FqVrutUyGo2In4k7KB2sHe+AHz7c8gC9v5XkdfTomLw69egG4HPqoyWgEEz8I33MhNp5OvSa2q4VkWV1JiW2fKkS+wKwRMfgn6gw1DHQEL4i6Lgf/0IukE1CRkVJQTNoA+rCF8hX7PAf5JhiJyfw8LKkdqRt2On16LX1BNh+kDjOVReYuktksRRVmciK7IWqwQiSbQXishKrLKIRJRCKEK1WGUSiSChlBZXyhJVYpVNJEGLybrgJSKtWCUUScBbjIq3Q8mYVKxyikQTXmwxkY91oYQkFausIhG8jKbvIHHFKrNIHbgrTB80ocSME6v8ItHSGbrC9AV7UHKGiTUNIhGM8aZtWZWm73tQdqRYIqEqTyJaJ4H/via+Mq9ynQvtNtuT69Hek9k/wOyb0JWWPb/zVjczUWo/NeVIbaRQiEYoXelqI4UKAvgWDFoiluBlSyQplG17pFpp51PTDF7ceUg/O6avU9fAmD/96DUY69WZEPmkDbE2vwAFIksLFLgDqY/XL0Qq9HsoFt4TqrddlM7h+L79CgoK02lTJJ7W6whx0Rsy221vplserrdwWKT5kxsuNROJkBsyUxQfScnGwRp+fSu8VJcbikDnAh0FCWVZfO3g5T6hwhLPuUd/tDlfxw368j39/Qjyh7s4t9s3ZTpcuQXhLuSN/ycEL28A/+cF6ILcBLr7GRREY/CKQ+dtig4qDNG9pw6PKBFUFDKqDBKx9hTZOjZyuxhj3j0wmYoC4O7+vhe5NhMplBlVxTBsNMnbhj3ItHjIG+7a87szw24dulOWRlUQ8FtgyIvGqBtHbmkO51WbYMgYvjau7cPYveeWZdOoMoFFZshwfGxGaKxQOPeTK7zcl2DIikacfr2xTnPYl7bXTBSoHvpM47bRi33sRrbVRnTBoAju0mca996xhaIokDHrKhh/pYBOmihJP/lEB9nIX4mlkOtgSEUQsOtJ+8gnPnEoQ3ZEM7+aEARcOnZ5O/EC7URHQ8PgogGGRNBnZs1v34MJSFVWzH86uyxMYQMMY5EiXdqZeAU9df03I9Z40ooknwMUYFqSj2KyluODKKuoSJU0qeu1ybb3aFkMFrs7XdOitPSlaQXbJXo5PQ1KC4LQPIux9txRTjfR306txVWKJJ8XMoJaw1IvqiM0ukSWgS+p8EdRZFr1NzSFy0egl+9mu+3dUj2KDpJLeebpHV3ctRjWVQUMo8i1jjbNucRL1qdAMLn5h3ZrJUmspiH3gucdc+jdLKlguQvUpbDK9CQYNRcriUksTKAuWrQQ4Ftnr/k+1kGvHlbyGJKYtDby8EHj0KrXQ3eUhd3hihBNikOnL5nVXi9q9EShZ1OOEP5s9krAYSFsm1QD9QcXOsIgNOXpc/Se6yTOQbQWahDKJ1YqwZkgwFrHr2FVFthHdMKy4INCtmT1NM5bnXJ3vIXAmswKXOBBEy++2oOS8B+P08GpPFe+mgAAAABJRU5ErkJggg==)'";

        // b and c supply the values placed between the other arguments in every array; each array
        // reads their element fields directly.
        Ref.ObjectRef xRef = (Ref.ObjectRef) b;
        Ref.ObjectRef yRef = (Ref.ObjectRef) c;

        // String.format ignores surplus arguments but throws MissingFormatArgumentException when a
        // template has more specifiers than the array supplies, so each array length has to match
        // its template.
        Object[] args = new Object[17];
        args[0] = "'inline-video-container'";
        args[1] = buttonSelector;
        args[2] = markerAttr;
        args[3] = tagName;
        args[4] = classValue;
        args[5] = size;
        args[6] = size;
        args[7] = "'50%'";
        args[8] = "'5px'";
        args[9] = xRef.element;
        args[10] = "'999'";
        args[11] = yRef.element;
        args[12] = position;
        args[13] = display;
        args[14] = bgColor;
        args[15] = String.valueOf(iconUrl);
        args[16] = cursorStyle;
        // trimIndent removes the common leading indentation and the blank first and last lines
        // from the formatted script before loadUrl runs it in the page.
        fragment.loadUrl(StringsKt.trimIndent(String.format(ctx.getString(2132017409), args)));

        Context ctx2 = fragment.getContext();
        Object[] args2 = new Object[19];
        args2[0] = "'img _lt3 _4s0y'";
        args2[1] = buttonSelector;
        args2[2] = markerAttr;
        args2[3] = tagName;
        args2[4] = classValue;
        args2[5] = size;
        args2[6] = size;
        args2[7] = "'50%'";
        args2[8] = "'5px'";
        args2[9] = xRef.element;
        args2[10] = "'999'";
        // From this template on, two 'none' values sit between the x and y values, so every later
        // index is two higher than in the first array.
        args2[11] = "'none'";
        args2[12] = "'none'";
        args2[13] = yRef.element;
        args2[14] = position;
        args2[15] = display;
        args2[16] = bgColor;
        args2[17] = String.valueOf(iconUrl);
        args2[18] = cursorStyle;
        fragment.loadUrl(StringsKt.trimIndent(String.format(ctx2.getString(2132017408), args2)));

        Context ctx3 = fragment.getContext();
        Object[] args3 = new Object[21];
        args3[0] = "'story_body_container'";
        args3[1] = buttonSelector;
        args3[2] = markerAttr;
        args3[3] = tagName;
        args3[4] = classValue;
        args3[5] = size;
        args3[6] = size;
        args3[7] = "'50%'";
        args3[8] = "'5px'";
        args3[9] = xRef.element;
        args3[10] = "'999'";
        args3[11] = "'none'";
        args3[12] = "'none'";
        args3[13] = yRef.element;
        args3[14] = position;
        args3[15] = display;
        args3[16] = bgColor;
        args3[17] = String.valueOf(iconUrl);
        args3[18] = cursorStyle;
        // Only the third script gets a data-store selector and attribute name, both in double
        // quotes, as its last two arguments.
        args3[19] = "\"div[data-store]\"";
        args3[20] = "\"data-store\"";
        fragment.loadUrl(StringsKt.trimIndent(String.format(ctx3.getString(2132017411), args3)));

        Context ctx4 = fragment.getContext();
        Object[] args4 = new Object[21];
        // This call reuses the first template resource with a different layout: two container
        // classes first and the button selector twice, so its indexes do not line up with the
        // first call.
        args4[0] = "'_1o0y'";
        args4[1] = "'story_body_container'";
        args4[2] = buttonSelector;
        args4[3] = buttonSelector;
        args4[4] = markerAttr;
        args4[5] = tagName;
        args4[6] = classValue;
        args4[7] = size;
        args4[8] = size;
        args4[9] = "'50%'";
        args4[10] = "'5px'";
        args4[11] = xRef.element;
        args4[12] = "'999'";
        args4[13] = "'none'";
        args4[14] = "'none'";
        args4[15] = yRef.element;
        args4[16] = position;
        args4[17] = display;
        args4[18] = bgColor;
        args4[19] = String.valueOf(iconUrl);
        args4[20] = cursorStyle;
        fragment.loadUrl(StringsKt.trimIndent(String.format(ctx4.getString(2132017409), args4)));

        Context ctx5 = fragment.getContext();
        // Only the fifth template takes a trailing flag, passed as the string 1.
        String showButtonFlag = "1";
        Object[] args5 = new Object[20];
        args5[0] = "'x1lliihq x5yr21d xh8yej3'";
        args5[1] = buttonSelector;
        args5[2] = markerAttr;
        args5[3] = tagName;
        args5[4] = classValue;
        args5[5] = size;
        args5[6] = size;
        args5[7] = "'50%'";
        args5[8] = "'5px'";
        args5[9] = xRef.element;
        args5[10] = "'999'";
        args5[11] = "'none'";
        args5[12] = "'none'";
        args5[13] = yRef.element;
        args5[14] = position;
        args5[15] = display;
        args5[16] = bgColor;
        // This call passes iconUrl as it is, while the other four pass it through String.valueOf.
        args5[17] = iconUrl;
        args5[18] = cursorStyle;
        args5[19] = showButtonFlag;
        fragment.loadUrl(StringsKt.trimIndent(String.format(ctx5.getString(2132017410), args5)));
    }

    /**
     * closeBrowser is called before the text held in c is forwarded to the search fragment, so
     * handleInput runs after the browser has been told to close.
     */
    private void dispatch9() {
        ((BrowserFragment) a).closeBrowser(true);
        String input = (String) ((Ref.ObjectRef) c).element;
        ((SearchFragment) b).handleInput(input);
    }

    private void dispatch10() {
        String url = (String) a;
        boolean isInstagram = StringsKt.startsWith(url, "https://www.instagram.com/", false);
        SearchFragment fragment = (SearchFragment) b;

        // The url is stored in the fragment's preferences under instaPostUrl before the web view
        // check below, so it stays stored even when the method returns early.
        if (isInstagram && StringsKt.contains(url, "/reel/", false)
            || StringsKt.contains(url, "/p/", false)) {

            fragment.getPrefs().putString("instaPostUrl", url);
        }

        // getActivity is null once the fragment is detached, and the method then stops without
        // opening anything.
        Context ctx = fragment.getActivity();
        if (ctx == null) return;

        // When the system feature is missing, the web view package is looked up directly; the
        // toast is shown and the method stops only if that lookup also fails.
        if (!ctx.getPackageManager().hasSystemFeature("android.software.webview")) {
            try {
                ctx.getPackageManager().getPackageInfo("com.android.webview", 1);
            } catch (PackageManager.NameNotFoundException ignored) {
                Toast.makeText(ctx,
                        "No webview found on the device. Please install a webview to continue.",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }

        ToolbarScreenBinding binding = fragment.binding;
        // The container is made visible before the browser fragment is opened into it; a null
        // binding skips this step.
        if (binding != null) {
            ((FrameLayout) binding.webViewContainer).setVisibility(View.VISIBLE);
        }

        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        FragmentActivity activityForHelper = fragment.requireActivity();
        Ref.ObjectRef holder = (Ref.ObjectRef) c;

        // holder.element is overwritten only for a MainActivity. Otherwise whatever holder already held
        // is used below.
        if (activityForHelper instanceof MainActivity) {
            holder.element = activityForHelper;
        }

        Object hostActivity = holder.element;
        // With no host activity in holder, no browser fragment is opened, although the container
        // may already have been made visible.
        if (hostActivity != null) {
            AppCompatActivity typedActivity = (AppCompatActivity) hostActivity;

            ToolbarScreenBinding binding2 = fragment.binding;
            // A null binding passes a null container to openFragment.
            FrameLayout host = (binding2 != null) ? (FrameLayout) binding2.webViewContainer : null;

            BrowserFragment browser = new BrowserFragment();
            String screenName = "loadWebView";
            DownloadUtils.openFragment(typedActivity, host, browser, false, url, screenName);
        }
    }

    /**
     * Wraps the fragment, the history item and the int reference from c into a FragmentShowHost of
     * kind 3, and ActivityUtils runs it against the fragment's activity; requireActivity throws if
     * the fragment is detached.
     */
    private void dispatch11() {
        SearchFragment fragment = (SearchFragment) a;

        FragmentActivity activity = fragment.requireActivity();

        History item = (History) b;
        Ref.IntRef callback = (Ref.IntRef) c;

        FragmentShowHost host = new FragmentShowHost(fragment, item, callback, 3);

        ActivityUtils.runWithActivity(activity, host);
    }

    private void dispatch12() {
        InProgressFragment fragment = (InProgressFragment) a;
        // getView is null before the fragment's view is created or after it is destroyed, and that
        // null is passed on as the snack bar root.
        View root = fragment.getView();
        ShowSnackBarAfterCompletion completion = (ShowSnackBarAfterCompletion) c;
        String path = completion.getFilePath();
        Integer id = completion.getId();
        // b is the message text; the file path and id come from the completion event in c.
        fragment.showSnackBar(root, (String) b, path, id);
    }

    /**
     * The script evaluated is the fixed body-HTML reader below, not the string in b; that string
     * goes to JsResultHandler along with the fragment, and the handler receives the evaluation
     * result.
     */
    private void dispatch13() {
        WebView view = (WebView) a;
        String js = (String) b;
        MainFragment fragment = (MainFragment) c;
        JsResultHandler handler = new JsResultHandler(js, fragment);
        String wrapped = "javascript:(function(){return window.document.body.outerHTML})();";
        // evaluateJavascript runs asynchronously and must be called on the WebView's thread; the
        // callback receives the result as a JSON-encoded string.
        view.evaluateJavascript(wrapped, handler);
    }

    private void dispatch14() {
        FragmentHost host = (FragmentHost) a;
        SettingsHolder holder = host.binding;
        // The loading layout is shown before the request starts, and nothing in this method hides
        // it again.
        if (holder != null) {
            ((ConstraintLayout) holder.loadingLayout).setVisibility(View.VISIBLE);
        }

        String url = (String) c;
        // The last path segment becomes the id, so a path ending in status/123 yields 123;
        // getLastPathSegment returns null for an empty path.
        String id = Uri.parse(url).getLastPathSegment();
        Activity activity = (Activity) b;
        // NativeAdViewBinder of kind 7 gets the host, url and activity, and TwitterApi receives it
        // as the callback for the request built from the id.
        NativeAdViewBinder callback = new NativeAdViewBinder(host, url, activity, 7);
        TwitterApi api = new TwitterApi(id, callback);

        HttpClientProvider cache = HttpClientProvider.INSTANCE;

        Request.Builder restBuilder = new Request.Builder();
        restBuilder.url(api.getUrl());

        Map<String, String> defaultHeaders = new HashMap<>();
        defaultHeaders.put("user-agent",
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36");
        defaultHeaders.put("Authorization",
                "Bearer YOUR_BEARER_TOKEN");

        // Cookie and CSRF headers are added only when the shared session holds them; otherwise the
        // request carries only the user-agent and authorization headers.
        TwitterSession tokenStore = TwitterSession.INSTANCE;

        String cookie = tokenStore.cookie;
        if (cookie != null) {
            defaultHeaders.put("Cookie", cookie);
        }

        String csrf = tokenStore.csrfToken;
        if (csrf != null) {
            defaultHeaders.put("x-csrf-token", csrf);
        }

        // Build pairs[name0, value0, name1, value1, ...]
        String[] pairs = new String[defaultHeaders.size() * 2];
        // idx grows by two per entry, so the array is exactly filled when the loop ends; HashMap
        // iteration order decides the header order.
        int idx = 0;

        for (Map.Entry<String, String> encEntry : defaultHeaders.entrySet()) {
            String rawName = encEntry.getKey();
            String rawValue = encEntry.getValue();

            String name = StringsKt.trim((CharSequence) rawName).toString();
            String value = StringsKt.trim((CharSequence) rawValue).toString();

            pairs[idx]     = name;
            pairs[idx + 1] = value;
            idx += 2;
        }

        // Headers.of checks each header name and value.
        Headers headersBuilder = Headers.of(pairs);

        // Request.Builder.headers replaces any headers already on the builder with this set.
        restBuilder.headers(headersBuilder);

        // Choose client: HTTPS vs non-HTTPS
        OkHttpClient client;

        // Compares the first five characters case-insensitively: https and HTTPS both select the
        // TLS client, while http gives http: and the plain client; a url shorter than five
        // characters throws StringIndexOutOfBoundsException.
        if (api.getUrl().substring(0, 5).equalsIgnoreCase("https")) {
            // Each client is built on first use and stored in the shared provider, so later
            // requests reuse its settings and connection pool.
            if (cache.tlsClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                // Starts from MODERN_TLS and narrows it to TLS 1.2 and three AES-128-GCM suites,
                // so the handshake fails with a server that offers none of them.
                ConnectionSpec spec = ConnectionSpec.MODERN_TLS;
                ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(spec);
                specBuilder.tlsVersions(TlsVersion.TLS_1_2);
                specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256);

                List list = Collections.singletonList(specBuilder.build());

                builder.connectionSpecs(list);

                TimeUnit unit = TimeUnit.SECONDS;

                // Both clients use 60-second connect, read and write timeouts.
                builder.connectTimeout(60L, unit);
                builder.readTimeout(60L, unit);
                builder.writeTimeout(60L, unit);

                cache.tlsClient = builder.build();
            }
            client = cache.tlsClient;
        } else {
            if (cache.plainClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                builder.connectTimeout(60L, TimeUnit.SECONDS);
                builder.readTimeout(60L, TimeUnit.SECONDS);
                builder.writeTimeout(60L, TimeUnit.SECONDS);

                cache.plainClient = builder.build();
            }
            client = cache.plainClient;
        }

        Request config = restBuilder.build();
        client.getClass();

        // enqueue runs the call asynchronously on OkHttp's dispatcher while the Firebase wrapper
        // records network metrics; api is the callback for the response or failure.
        FirebasePerfOkHttpClient.enqueue(client.newCall(config), api);
    }

    /**
     * Asks the media scanner to index the single file in b; c supplies the MIME types array, and
     * the ScanCompletedListener of kind 3 is notified when the scan ends.
     */
    private void dispatch23() {
        Activity activity = (Activity) a;
        File file = (File) b;
        // The absolute path is passed so the scanner gets a full path even when the File was built
        // from a relative one.
        String path = file.getAbsolutePath();

        String[] paths = new String[] { path };
        ScanCompletedListener listener = new ScanCompletedListener(3);

        MediaScannerConnection.scanFile(activity, paths, (String[]) c, listener);
    }
}
