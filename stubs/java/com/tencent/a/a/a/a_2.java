// Stand-in for WeChat's SDK: the event handler interface (requests from WeChat, responses to the
// app's own requests), under the name the app's code uses.
package com.tencent.a.a.a;

public interface a_2 {
    /** A request coming from WeChat. */
    void c(com.tencent.a.a.b.a_2 req);

    /** The response to a request the app sent. */
    void d(com.tencent.a.a.b.b_2 resp);
}
