/*
 * Adds data, built as a UserInfo by JsonModel's nested-object step.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

public class DataResponse extends BaseResponse {
    public UserInfo data;

    public DataResponse(JsonObject json) {
        super(json);
    }
}
