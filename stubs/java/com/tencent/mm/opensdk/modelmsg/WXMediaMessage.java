// Stand-in for WeChat's SDK: a shared message.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String description;
    /** The content. */
    public WXTextObject mediaObject;
}
