/*
 * Notice whose id, title and content JsonModel copies from same-named keys; also Serializable.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Notice extends JsonModel implements Serializable {

    public int id;
    public String title;
    public String content;

    public Notice(JsonObject json) {
        super(json);
    }
}
