/*
 * Service id, contact phone and work time, copied from same-named JSON keys.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

public class ServiceInfo extends JsonModel {
    public int id;
    public String contactPhone;
    public String workTime;

    public ServiceInfo(JsonObject json) {
        super(json);
    }
}
