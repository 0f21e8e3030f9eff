/*
 * Keeps one RestClient, created when the class loads. Its constructor builds an HTTP client and,
 * only once, the shared static retrofit that getService uses to create APIServices. The client
 * gets three two-minute settings and two interceptors, interceptRequest first and the logging one
 * second. For status 200, interceptRequest rewrites the body as compact re-serialized JSON and
 * logs it through printMsg.
 */
package com.teldeto.allsocial.fastsave.api;

import android.app.Activity;
import android.util.Log;

import bf.f_2;

import com.google.android.gms.internal.ads.vp1;
import com.google.gson.Gson;
import if_.a_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rf.r0_2;

import sf.i_2;

import we.d0_2;
import we.f0_2;
import we.i0_2;
import we.m0_2;
import we.n0_2;
import we.q0_2;
import we.w_2;
import we.x_2;

import xe.b_2;

public class RestClient {

    private static r0_2 retrofit;

    private RestClient() {

        a_2 httpLoggingInterceptor = new a_2();

        httpLoggingInterceptor.a = 4;

        d0_2 clientB = new d0_2();

        clientB.y = b_2.b(2, TimeUnit.MINUTES);

        clientB.x = b_2.b(2, TimeUnit.MINUTES);

        clientB.z = b_2.b(2, TimeUnit.MINUTES);

        x_2 responseInterceptor = chain -> RestClient.this.interceptRequest((f_2) chain);

        clientB.c.add(responseInterceptor);

        clientB.c.add(httpLoggingInterceptor);

        f0_2 client = new f0_2(clientB);

        // Retrofit is built only while it is still null, so any later construction keeps the first
        // instance and the client attached to it.
        if (retrofit == null) {

            vp1 retrofitBuilder = new vp1();

            retrofitBuilder.b("https://www.instagram.com/");

            retrofitBuilder.a(new tf.a_2(new Gson()));

            retrofitBuilder.f.add(new i_2());

            retrofitBuilder.d = client;

            retrofit = retrofitBuilder.c();
        }

    }

    // Re-serializes successful responses as JSON and logs them; returns the original response, with its body text kept, on failure.
    private n0_2 interceptRequest( w_2 chain) throws IOException {
        n0_2 response = null;
        q0_2 body;
        f_2 realChain = (f_2) chain;
        try {
            i0_2 request = realChain.e;
            response = realChain.b(request);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw e;
        }
        body = response.G;
        // Only code 200 is rewritten; any other status, including other 2xx codes, is returned as
        // received.
        if (response.y != 200) {
            return response;
        }
        // The text is read once, outside the try, so the fallback can rebuild the response from
        // the same text.
        String bodyString = body.g();
        try {
            // The body must parse as a JSON object. Otherwise the catch below returns the original
            // response with the body text that was read.
            String responseString = new JSONObject(bodyString).toString();
            printMsg("" + responseString);
            m0_2 responseBuilder = new m0_2(response);
            // The new body keeps body.b() from the original and carries the re-serialized string.
            q0_2 responseBody = q0_2.c(body.b(), responseString);
            responseBuilder.g = responseBody;
            return responseBuilder.a();
        } catch (Exception e) {
            e.printStackTrace();
            m0_2 fallbackBuilder = new m0_2(response);
            fallbackBuilder.g = q0_2.c(body.b(), bodyString);
            return fallbackBuilder.a();
        }
    }

    // Logs the text in chunks of maxLogLen characters.
    private void printMsg(String s) {
        int maxLogLen = 4050;
        String logTag = "Response::";
        // Example: 9000 characters give 9000 / 4050 = 2, so i runs from 0 to 2. The chunks logged
        // are 0 to 4050, 4050 to 8100, and the last 900 characters from 8100.
        for (int i = 0; i <= s.length() / maxLogLen; i++) {
            if ((i + 1) * maxLogLen >= s.length()) {
                Log.d(logTag, s.substring(i * maxLogLen));
            } else {
                Log.d(logTag, s.substring(i * maxLogLen, (i + 1) * maxLogLen));
            }
        }

    }

    public static RestClient getInstance(Activity activity) {
        return restClient;
    }

    /**
     * Declared after retrofit, which has no initializer, so the value the constructor sets during
     * class initialization is not overwritten.
     */
    private static final RestClient restClient = new RestClient();

    public APIServices getService() {
        return (APIServices) retrofit.b(APIServices.class);
    }


}
