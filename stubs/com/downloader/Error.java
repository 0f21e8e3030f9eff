// Stand-in for com.downloader.Error (PRDownloader, not obtainable here): why a download failed,
// either the server answered with an error status or the connection or file failed.
package com.downloader;

public class Error {
    private final boolean isServerError;
    private final boolean isConnectionError;
    private final String serverErrorMessage;
    private final Throwable connectionException;

    private Error(boolean isServerError, boolean isConnectionError, String serverErrorMessage, Throwable connectionException) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    public static Error serverError(String serverErrorMessage) {
        return new Error(true, false, serverErrorMessage, null);
    }

    public static Error connectionError(Throwable connectionException) {
        return new Error(false, true, null, connectionException);
    }

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }
}
