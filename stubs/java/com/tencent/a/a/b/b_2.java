// Stand-in for WeChat's SDK: the base of responses, under the name the app's code uses.
package com.tencent.a.a.b;

public abstract class b_2 {
    /** The error code: 0 success, -2 cancelled, -4 refused. */
    public int a;

    /** The response's type: 1 login, 2 share. */
    public abstract int a();
}
