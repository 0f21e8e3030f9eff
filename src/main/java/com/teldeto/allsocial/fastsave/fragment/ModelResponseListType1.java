/*
 * Gson TypeToken subclass that captures ModelResponse as its type argument for deserialization.
 */
package com.teldeto.allsocial.fastsave.fragment;

import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.ModelResponse;

public final class ModelResponseListType1 extends TypeToken<ModelResponse> {

}
