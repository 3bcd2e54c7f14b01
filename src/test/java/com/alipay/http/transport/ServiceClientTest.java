/*
 * Runs ServiceClient against a local JDK HttpServer: createService turns the GreetService
 * interface into an object whose call posts to the configured URL and maps the JSON answer onto
 * Greeting. The first test records what arrived, in a fixed order, to check method, query, body
 * and headers. The second points the client at a closed port to check how a refused connection
 * surfaces as ApiException. stopServer releases the server after each test and does nothing when a
 * test started none.
 */
package com.alipay.http.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicHeader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    /**
     * The interface the client implements; its method name and arguments are what the request
     * carries.
     */
    public interface GreetService {
        Greeting greet(String name, int times);
    }

    /**
     * Filled from the answer's text and count fields.
     */
    public static class Greeting {
        String text;
        int count;
    }

    /**
     * Request parts the handler records, in the order the assertions index them.
     */
    private final List<String> seen = new ArrayList<>();
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static RequestConfig config(String url) {
        // One fixed X-App header, which the server must see on the request.
        return new RequestConfig(url, false, Collections.singletonList(new BasicHeader("X-App", "ttai")));
    }

    @Test
    public void aCallPostsOneRequestAndReturnsTheAnswer() throws Exception {
        // Port 0 on loopback asks the system for a free port, read back below for the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rpc", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                for (int b; (b = in.read()) != -1; ) {
                    body.write(b);
                }
            }
            // Five entries in order: method, query, body, X-App header, uuid header.
            seen.add(exchange.getRequestMethod());
            seen.add(exchange.getRequestURI().getQuery());
            seen.add(body.toString("UTF-8"));
            seen.add(exchange.getRequestHeaders().getFirst("X-App"));
            seen.add(exchange.getRequestHeaders().getFirst("uuid"));
            byte[] answer = "{\"text\":\"hi bob\",\"count\":2}".getBytes(StandardCharsets.UTF_8);
            // The exact length is sent so the client reads a complete body.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/rpc";

        Greeting greeting = new ServiceClient(RuntimeEnvironment.getApplication())
                .createService(GreetService.class, config(url)).greet("bob", 2);

        assertEquals("hi bob", greeting.text);
        assertEquals(2, greeting.count);
        assertEquals(5, seen.size());
        assertEquals("POST", seen.get(0));
        // The query carries a numeric id, the method name as operationType, and gzip=false.
        assertTrue(seen.get(1), seen.get(1).matches("id=\\d+&operationType=greet&gzip=false"));
        // The arguments arrive as a JSON array in parameter order.
        assertEquals("[\"bob\",2]", seen.get(2));
        assertEquals("ttai", seen.get(3));
        // The client adds a uuid header of 36 hex digits and dashes.
        assertTrue(seen.get(4), seen.get(4).matches("[0-9a-f-]{36}"));
    }

    @Test
    public void aRefusedConnectionIsAnApiExceptionWithTheMappedCode() throws Exception {
        int port;
        // Binds a free port and closes it at once, so nothing listens there when the client
        // connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        GreetService service = new ServiceClient(RuntimeEnvironment.getApplication())
                .createService(GreetService.class, config("http://127.0.0.1:" + port + "/rpc"));
        try {
            service.greet("bob", 1);
            fail();
        } catch (ApiException e) {
            // A failed connect surfaces as an ApiException whose code is
            // RequestTracker.CONNECT_FAILED + 1.
            assertEquals(RequestTracker.CONNECT_FAILED + 1, e.getCode());
        }
    }
}
