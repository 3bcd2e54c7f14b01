package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class CarInfo extends JsonModel implements Serializable{
    public String id;
    public String userId;
    public String userName;
    public String vin;
    public String carNo;
    public String engineNumber;
    public String carBrand;
    public String registerDate;
    public String drivingZone;
    public String compulsoryInsuranceDate;
    public String commercialInsuranceDate;

    public CarInfo(JsonObject json) {
        super(json);
    }

    /**
     * Leaves every field null, for building an instance without JSON.
     */
    public CarInfo() {

    }
}
