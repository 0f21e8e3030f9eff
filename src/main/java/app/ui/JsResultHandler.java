/*
 * Takes a JavaScript evaluation result for a page URL, reads it as a JSON string with a lenient
 * JsonReader, and passes the HTML to one of MainFragment's page parsers, chosen by the URL. Read
 * errors are logged under the fragment's logTag, and the finally block closes the reader.
 */
package app.ui;

import kotlin.text.StringsKt;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.webkit.ValueCallback;

import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import java.io.IOException;
import java.io.StringReader;

public final class JsResultHandler implements ValueCallback {
    public final String url;
    public final MainFragment fragment;

    public JsResultHandler(String url, MainFragment fragment) {
        this.url = url;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(Object value) {
        try {
            String url = this.url;
            MainFragment fragment = this.fragment;
            String json = (String) value;
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            try {
                // Only a top-level JSON string is handled; a result such as null or an object is
                // ignored without logging.
                if (reader.peek() == JsonToken.STRING) {
                    String html = reader.nextString();
                    // Redirect pages are skipped; Instagram pages get their own parser.
                    if (!StringsKt.endsWith(url, "rdr", false) && !StringsKt.contains(url, "=rdr", false)
                            && !StringsKt.contains(url, "instagram.com", false)) {
                        fragment.parseFacebookPage(html);
                    } else if (StringsKt.contains(url, "instagram.com", false)) {
                        fragment.parseInstagramArticle(html, url);
                    }
                }
            } catch (IOException e) {
                Log.d(fragment.logTag, "onPageFinished: " + e.getMessage());
            } finally {
                reader.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a failing close) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
