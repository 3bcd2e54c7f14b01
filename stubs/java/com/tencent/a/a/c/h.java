// Stand-in for WeChat's SDK: a text content of a shared message, under the name the app's code uses.
package com.tencent.a.a.c;

public class h {
    /** The text. */
    public String a;
}
