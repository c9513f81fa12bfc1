/*
 * Checks how ProtocolInterceptor turns a JSON reply envelope into either the response body or an
 * IOException, using a loopback HTTP server and an OkHttpClient that carries the interceptor. Each
 * test sets the canned body in reply, and call then sends a GET and reads the body. The tests
 * assert four outcomes. Code 0 yields only the data member. Other codes fail with the envelope's
 * message, and codes 101 and 102 also send a local OVERDUE broadcast. A non-JSON body fails with a
 * fixed parse message.
 */
package com.dordenor.esf.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reply envelope, against a local HTTP server and a real OkHttpClient.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolInterceptorTest {

    private HttpServer server;
    /**
     * The server's handler thread reads this when a request arrives, while call writes it on the
     * test thread; volatile makes the latest body visible to the handler.
     */
    private volatile String reply;
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and call reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] bytes = reply.getBytes("UTF-8");
                // Content-Length is the UTF-8 byte length, not the character count, because the
                // message texts take several bytes per character.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                // Closing the exchange ends the response, so the client's read of the body
                // completes.
                exchange.close();
            }
        });
        server.start();
        client = new OkHttpClient();
        // As an application interceptor it sees every reply, so call gets the body only after the
        // interceptor has rewritten or rejected it.
        client.interceptors().add(new ProtocolInterceptor(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once, so the next test starts a fresh one without
        // waiting.
        server.stop(0);
    }

    private String call(String body) throws IOException {
        reply = body;
        // The path /x is arbitrary, because the context registered at / handles every path below
        // it.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/x").build();
        return client.newCall(request).execute().body().string();
    }

    private void assertFails(String body, String message) {
        try {
            call(body);
            // This is reached only when call returned normally; fail throws an AssertionError,
            // which the IOException catch does not swallow.
            fail("no IOException for " + body);
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void codeZeroUnwrapsData() throws IOException {
        assertEquals("{\"id\":7}", call("{\"code\":0,\"message\":\"\",\"data\":{\"id\":7}}"));
        assertEquals("[1,2]", call("{\"code\":0,\"data\":[1,2]}"));
        // The code and data keys are matched whatever their first-letter case, as these two bodies
        // show.
        assertEquals("ok", call("{\"Code\":0,\"data\":\"ok\"}"));
        assertEquals("ok", call("{\"Code\":0,\"Data\":\"ok\"}"));
    }

    @Test
    public void overdueCodesBroadcastTheMessageAndFail() {
        final List<String> messages = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add(intent.getStringExtra("Extra_Overdue_Message"));
            }
        }, new IntentFilter("com.dordenor.esf.intent.action.OVERDUE"));

        // Only codes 101 and 102 broadcast, while 500 just fails, so the receiver must end with
        // exactly two messages in this order.
        assertFails("{\"code\":101,\"message\":\"登录已过期\"}", "登录已过期");
        assertFails("{\"code\":102,\"message\":\"账号在别处登录\"}", "账号在别处登录");
        assertFails("{\"code\":500,\"message\":\"服务器错误\"}", "服务器错误");
        // LocalBroadcastManager delivers on the main looper, so idling it runs the queued
        // deliveries before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("登录已过期", "账号在别处登录"), messages);
    }

    @Test
    public void nonJsonFailsWithTheParseMessage() {
        // A gateway's HTML page can't be parsed as an envelope, so the caller gets the fixed parse
        // message instead of the page.
        assertFails("<html>502 Bad Gateway</html>", "数据解析错误，请稍后重试");
    }
}
