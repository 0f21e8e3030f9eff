/*
 * Wraps a parsed URL and a new response handler in a DialogBinding, starts it and returns it; a
 * malformed string throws before start.
 */
package network.fetch;

import dialog.DialogBinding;

import http.HttpResponseHandler;

import java.io.IOException;
import java.net.URL;

public final class UrlFetcher {
  public static DialogBinding fetch(String urlString) throws IOException {
    URL url = new URL(urlString);
    HttpResponseHandler handler = new HttpResponseHandler();
    DialogBinding binding = new DialogBinding(14);
    binding.source = url;
    binding.handler = handler;
    binding.start();
    return binding;
  }
}
