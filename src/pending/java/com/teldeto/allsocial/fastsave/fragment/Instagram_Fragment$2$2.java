/*
 * A second, identical Gson TypeToken that captures ResponseModel for JSON parsing.
 */
package com.teldeto.allsocial.fastsave.fragment;

import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.ResponseModel;

class Instagram_Fragment$2$2 extends TypeToken<ResponseModel> {
}
