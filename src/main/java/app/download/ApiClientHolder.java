package app.download;

import retrofit2.Retrofit;

/**
 * The feedback form's Retrofit client, built on first use (ClickHandler kind 20) and kept for the
 * process.
 */
public final class ApiClientHolder {
    public static Retrofit retrofit;

    private ApiClientHolder() {
    }
}
