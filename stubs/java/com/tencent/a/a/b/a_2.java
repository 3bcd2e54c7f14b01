// Stand-in for WeChat's SDK: the base of requests, under the name the app's code uses.
package com.tencent.a.a.b;

public abstract class a_2 {
    /** The request's type: 1 login, 2 share. */
    public abstract int a();
}
