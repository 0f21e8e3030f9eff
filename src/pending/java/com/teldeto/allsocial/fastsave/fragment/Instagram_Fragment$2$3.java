/*
 * Gson TypeToken subclass that captures Model_Json as the type to parse into.
 */
package com.teldeto.allsocial.fastsave.fragment;

import com.google.gson.reflect.TypeToken;
import com.teldeto.allsocial.fastsave.model.Model_Json;

class Instagram_Fragment$2$3 extends TypeToken<Model_Json> {
}
