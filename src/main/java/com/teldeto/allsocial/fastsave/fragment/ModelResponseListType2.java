/*
 * Second TypeToken subclass capturing ModelResponse, with the same empty shape as
 * ModelResponseListType1.
 */
package com.teldeto.allsocial.fastsave.fragment;

import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.ModelResponse;

public final class ModelResponseListType2 extends TypeToken<ModelResponse> {

}
