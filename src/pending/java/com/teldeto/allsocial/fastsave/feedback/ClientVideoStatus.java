/*
 * Lazily builds one shared client for the feedback endpoint and caches it in a static field. The
 * first getClientfeedback call configures the base URL, registers interceptRequest on the client
 * builder and creates the instance; every later call returns that cached object. interceptRequest
 * rebuilds each outgoing request with the extra headers and keeps its url, method, body and tags.
 */
package com.teldeto.allsocial.fastsave.feedback;

import bf.f_2;

import com.google.android.gms.internal.ads.vp1;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.e_2;

import rf.r0_2;

import we.d0_2;
import we.f0_2;
import we.i0_2;
import we.l0_2;
import we.n0_2;
import we.s_2;
import we.t;
import we.v_2;
import we.w_2;

import xd.q_2;

import xe.b_2;

public class ClientVideoStatus {
    public static final String BASE_URL_Feedback = "http://feedback.example/api/";
    /**
     * Null until the first getClientfeedback call. After that it holds the one instance that all
     * callers share.
     */
    private static r0_2 retrofitfeedback = null;

    public static r0_2 getClientfeedback() {
        if (retrofitfeedback == null) {
            vp1 builder = new vp1();
            builder.b(BASE_URL_Feedback);
            d0_2 clientBuilder = new d0_2();
            // adds the authorization and content-type headers to every request
            clientBuilder.c.add(ClientVideoStatus::interceptRequest);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.x = b_2.b(100L, timeUnit);
            clientBuilder.y = b_2.b(100L, timeUnit);
            builder.d = new f0_2(clientBuilder);
            builder.a(tf.a_2.c());
            retrofitfeedback = builder.c();
        }
        return retrofitfeedback;
    }

    private static n0_2 interceptRequest(w_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        i0_2 request = realChain.e;
        new LinkedHashMap<>();
        String method = request.b;
        l0_2 body = request.d;
        Map tags = request.e;
        Map map;
        if (tags.isEmpty()) {
            map = new LinkedHashMap();
        } else {
            map = e_2.G1(tags);
        }
        s_2 headersBuilder = request.c.f();
        headersBuilder.a("Authorization", "com.teldeto.allsocial.fastsave");
        headersBuilder.a("content-type", "application/json");
        v_2 url = request.a;
        if (url != null) {
            t headers = headersBuilder.c();
            byte[] emptyBytes = b_2.a;
            // An empty tag map reuses the shared q_2.h value. Otherwise the tags are copied into a
            // new LinkedHashMap and wrapped as unmodifiable, so later edits to map cannot reach
            // the request that is sent.
            Map unmodifiableMap = map.isEmpty() ? q_2.h : Collections.unmodifiableMap(new LinkedHashMap(map));
            return realChain.b(new i0_2(url, method, headers, body, unmodifiableMap));
        }
        // Reached only when the incoming request has no url; in that case the chain is not
        // continued.
        throw new IllegalStateException("url == null".toString());
    }
}
