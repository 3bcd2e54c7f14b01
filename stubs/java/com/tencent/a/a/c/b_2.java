// Stand-in for WeChat's SDK: the share request (a message sent to a chat or the moments), and its
// response, under the name the app's code uses.
package com.tencent.a.a.c;

public class b_2 extends com.tencent.a.a.b.a_2 {
    /** The message. */
    public c a;
    /** The scene: 0 a chat, 1 the moments. */
    public int b;

    @Override
    public int a() {
        return 2;
    }

    /** The share response. */
    public static class Resp extends com.tencent.a.a.b.b_2 {
        @Override
        public int a() {
            return 2;
        }
    }
}
