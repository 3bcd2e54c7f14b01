package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

import java.io.Serializable;

import cn.misarix.ttai.util.ActivityUtils;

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

    /**
     * The three dates arrive from the server as epoch milliseconds in strings and are replaced
     * with yyyy-MM-dd text. A non-numeric value throws NumberFormatException.
     */
    public void formatDates() {
        commercialInsuranceDate = ActivityUtils.formatTime(Long.parseLong(commercialInsuranceDate), "yyyy-MM-dd", false);
        compulsoryInsuranceDate = ActivityUtils.formatTime(Long.parseLong(compulsoryInsuranceDate), "yyyy-MM-dd", false);
        registerDate = ActivityUtils.formatTime(Long.parseLong(registerDate), "yyyy-MM-dd", false);
    }
}
