package cn.misarix.ttai.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class OrderInfo {

    public Order order;
    public ArrayList<OrderItem> items = new ArrayList<>();

    public OrderInfo(JsonObject json) {
        JsonObject dataJson = json.getAsJsonObject("data");
        JsonElement orderObj = dataJson.get("order");
        // order stays null when the key is missing or holds JSON null.
        if(orderObj != null && !orderObj.isJsonNull()) {
            order = new Order(dataJson.getAsJsonObject("order"));
        }


        JsonArray items = dataJson.getAsJsonArray("orderDetails");
        OrderItem item;
        for(JsonElement element:items) {
            item = new OrderItem(element.getAsJsonObject());
            this.items.add(item);
        }
    }

    public int getTotalPrice() {
        int sum = 0;
        for(OrderItem item:items) {
            sum += item.unitPrice;
        }
        // Integer division drops the remainder: 12345 + 6789 = 19134 gives 191.
        return sum / 100;
    }
}
