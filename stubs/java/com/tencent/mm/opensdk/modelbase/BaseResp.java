// Stand-in for WeChat's SDK: the base of responses.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** The error code: 0 success, -2 cancelled, -4 refused. */
    public int errCode;

    /** The response's type: 1 login, 2 share. */
    public abstract int getType();
}
