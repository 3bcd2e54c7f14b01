// Stand-in for WeChat's SDK: a shared message, under the name the app's code uses.
package com.tencent.a.a.c;

public class c {
    /** The description. */
    public String c;
    /** The content. */
    public h e;
}
