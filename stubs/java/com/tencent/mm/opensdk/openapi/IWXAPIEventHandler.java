// Stand-in for WeChat's SDK: the event handler interface (requests from WeChat, responses to the
// app's own requests).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /** A request coming from WeChat. */
    void onReq(BaseReq req);

    /** The response to a request the app sent. */
    void onResp(BaseResp resp);
}
