// Stand-in for WeChat's SDK: the api factory, under the name the app's code uses.
package com.tencent.a.a.a;

import android.content.Context;

public class c {
    /** The api for appId; the check flag changes nothing here. */
    public static b_2 a(Context context, String appId, boolean check) {
        return new b_2(context, appId);
    }
}
