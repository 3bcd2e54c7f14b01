/*
 * Order with car number, brand and driving zone filled from same-named JSON keys.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

public class CarOrder extends Order {
    public String carNo;
    public String carBrand;
    public String drivingZone;

    public CarOrder(JsonObject json) {
        super(json);
    }

}
