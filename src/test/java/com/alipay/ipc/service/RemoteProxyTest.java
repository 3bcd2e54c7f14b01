/*
 * Runs IRemoteService and IRemoteListener calls through their proxies into anonymous stub
 * implementations, with Robolectric supplying working android.os classes on the JVM. Calls that
 * return a value answer with something built from their arguments, so each assertion shows that
 * the argument went in and the answer came back. Void calls instead append a line to the calls
 * list. Each test compares that list as one string, which checks both what was recorded and the
 * order of the calls.
 */
package com.alipay.ipc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each proxy call goes through Binder.transact into the stub's onTransact and back. */
@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    private final RemoteServiceStub service = new RemoteServiceStub() {
        @Override
        public String getValue(String order) {
            return "value:" + order;
        }

        @Override
        public String getVersion() {
            return "1.0";
        }

        @Override
        public void registerListener(IRemoteListener listener) {
            // Writes "same" only when the listener arriving through the transaction is the very
            // listenerStub object, which the first test expects.
            calls.add("register " + (listener == listenerStub ? "same" : listener));
        }

        @Override
        public String queryValue(String order) {
            return "query:" + order;
        }

        @Override
        public void unregisterListener(IRemoteListener listener) {
            // A null listener is recorded as "unregister null", so the first test also checks that
            // null crosses the transaction as null.
            calls.add("unregister " + listener);
        }
    };

    private final RemoteListenerStub listenerStub = new RemoteListenerStub() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public void onStateChanged(boolean enable, String message) {
            calls.add("state " + enable + " " + message);
        }

        @Override
        public void onResult(String description, String loggerId, int result, Bundle bundle) {
            // Records null when the bundle arrives as null and otherwise its "k" entry, so a lost
            // or emptied bundle shows up in the string.
            calls.add("result " + description + " " + loggerId + " " + result + " "
                    + (bundle == null ? null : bundle.getString("k")));
        }
    };

    @Test
    public void serviceCallsReachTheStubAndAnswersComeBack() throws Exception {
        IRemoteService proxy = new RemoteServiceProxy(service);

        assertEquals("value:a", proxy.getValue("a"));
        assertEquals("1.0", proxy.getVersion());
        assertEquals("query:b", proxy.queryValue("b"));
        proxy.registerListener(listenerStub);
        proxy.unregisterListener(null);
        assertEquals("[register same, unregister null]", calls.toString());
    }

    @Test
    public void listenerCallsReachTheStubAndAnswersComeBack() throws Exception {
        IRemoteListener proxy = new RemoteListenerProxy(listenerStub);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");

        assertTrue(proxy.isEnabled());
        proxy.onStateChanged(true, "on");
        proxy.onResult("done", "log-1", 7, bundle);
        proxy.onResult("none", "log-2", 0, null);
        assertEquals("[state true on, result done log-1 7 v, result none log-2 0 null]", calls.toString());
    }

    @Test
    public void asInterfaceGivesTheLocalStubOrAProxyForAForeignBinder() {
        assertEquals(listenerStub, RemoteListenerStub.asInterface(listenerStub));
        // The cast throws if a bare Binder, which has no local interface, is not wrapped in a
        // RemoteListenerProxy.
        assertNotNull((RemoteListenerProxy) RemoteListenerStub.asInterface(new android.os.Binder()));
        assertNull(RemoteListenerStub.asInterface(null));
    }
}
