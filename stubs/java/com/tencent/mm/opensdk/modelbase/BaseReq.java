// Stand-in for WeChat's SDK: the base of requests.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** The request's type: 1 login, 2 share. */
    public abstract int getType();
}
