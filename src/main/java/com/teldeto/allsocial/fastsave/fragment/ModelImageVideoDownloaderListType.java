/*
 * Gson TypeToken subclass whose type argument is ModelImageVideoDownloader, so Gson can read that
 * generic type at runtime.
 */
package com.teldeto.allsocial.fastsave.fragment;

import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.ModelImageVideoDownloader;

public final class ModelImageVideoDownloaderListType extends TypeToken<ModelImageVideoDownloader> {

}
