/*
 * Builds the InsuranceType list from a response's insuranceTypeList array, giving each type its
 * amount options; updateAmounts later replaces amountValue with prices taken from order items.
 */
package cn.misarix.ttai.model;

import cn.misarix.ttai.util.ResponseParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class InsuranceList {

    ArrayList<InsuranceType> items = new ArrayList<>();

    public InsuranceList(JsonObject json) {
        JsonArray list = json.get("insuranceTypeList").getAsJsonArray();

        InsuranceType item;
        JsonObject e;
        String valueStr;
        for(JsonElement element:list) {
            item = new InsuranceType();
            e = element.getAsJsonObject();
            item.copyFromJson(e);
            valueStr = item.amountValue;
            // amountValue becomes the negativeStr text whenever insuNeeded is false, that is
            // whenever it is not exactly "0"; amountStrs still splits the value read before this,
            // so "a|b" gives two options.
            if(!item.insuNeeded()) {
                item.amountValue = "不投";
            }
            item.amountStrs = valueStr.split("\\|");
            items.add(item);
        }
    }

    /**
     * Each order item whose insuranceTypeId equals a type's id overwrites that type's amountValue;
     * with several matches the last item wins.
     */
    public void updateAmounts(ArrayList<OrderItem> items) {
        for(OrderItem item:items) {
            for(InsuranceType type:this.items){
                if(item.insuranceTypeId == type.id) {
                    // Values above 1000000 go through formatWan; the rest become plain integer
                    // text.
                    if(item.unitPrice > 1000000) {
                        type.amountValue = ResponseParser.formatWan(item.unitPrice);
                    } else {
                        type.amountValue = item.unitPrice + "";
                    }
                }
            }
        }
    }

    public ArrayList<InsuranceType> getItems() {
        return items;
    }
}
