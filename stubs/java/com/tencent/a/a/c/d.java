// Stand-in for WeChat's SDK: the sign-in response, under the name the app's code uses.
package com.tencent.a.a.c;

public class d extends com.tencent.a.a.b.b_2 {
    /** The code to exchange for an access token (hides the base's error code). */
    public String a;

    @Override
    public int a() {
        return 1;
    }
}
