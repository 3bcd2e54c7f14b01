package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

public class OrderItem extends JsonModel{
    public int id;
    public int orderId;
    public int insuranceTypeId;
    public int inProperty;
    /**
     * OrderInfo.getTotalPrice sums this value and divides the total by 100.
     */
    public int unitPrice;
    public String aiName;

    public OrderItem(JsonObject json) {
        super(json);
    }
}
