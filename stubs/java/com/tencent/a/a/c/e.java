// Stand-in for WeChat's SDK: the sign-in request, under the name the app's code uses.
package com.tencent.a.a.c;

public class e extends com.tencent.a.a.b.a_2 {
    /** The scope. */
    public String a;
    /** The state. */
    public String b;

    @Override
    public int a() {
        return 1;
    }
}
