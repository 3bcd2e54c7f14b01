/*
 * Parses a response's data object into an optional Order and one OrderItem per entry of
 * orderDetails; getTotalPrice then sums the items' unitPrice.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderInfo {

    public Order order;
    public ArrayList<OrderItem> items = new ArrayList<>();

    public OrderInfo(JsonObject json) {
        JsonObject dataJson = json.getAsJsonObject("data");
        JsonElement orderObj = dataJson.get("order");
        // A missing or JSON null order leaves order null.
        if(orderObj != null && !orderObj.isJsonNull()) {
            order = new Order(dataJson.getAsJsonObject("order"));
        }


        // orderDetails is required: getAsJsonArray gives null for a missing key, and iterating it
        // then throws.
        JsonArray items = dataJson.getAsJsonArray("orderDetails");
        OrderItem item;
        for(JsonElement element:items) {
            item = new OrderItem(element.getAsJsonObject());
            this.items.add(item);
        }
    }

    public String getTotalPrice() {
        int sum = 0;
        for(OrderItem item:items) {
            sum += item.unitPrice;
        }
        // In yuan, with the fen when there are any: 12345 + 6789 = 19134 gives "191.34".
        return BigDecimal.valueOf(sum, 2).stripTrailingZeros().toPlainString();
    }
}
