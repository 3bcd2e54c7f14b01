/*
 * Response envelope whose code, msg and apiNo fields JsonModel fills from same-named JSON keys.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

public class BaseResponse extends JsonModel {
    public int code;
    public String msg;
    public String apiNo;

    public BaseResponse(JsonObject json) {
        super(json);
    }
}
