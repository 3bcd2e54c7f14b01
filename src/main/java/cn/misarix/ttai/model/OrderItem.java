package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

public class OrderItem extends JsonModel{
    public int id;
    public int orderId;
    public int insuranceTypeId;
    public int inProperty;
    /**
     * In fen; OrderInfo.getTotalPrice sums this value and gives the total in yuan.
     */
    public int unitPrice;
    public String aiName;

    public OrderItem(JsonObject json) {
        super(json);
    }
}
