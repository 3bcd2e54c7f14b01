/*
 * Reads one page of car orders from data.page: the paging counters and the list, with each entry
 * becoming a CarOrder.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class PageResult {
    public int totalPage;
    public int pageNumber;
    public int totalRow;
    public boolean lastPage;
    public ArrayList<CarOrder> records = new ArrayList<>();

    public PageResult(JsonObject json) {
        parsePage(json);
    }

    /**
     * Counters are overwritten but records is never cleared, so a second call appends that page's
     * orders; any missing key throws.
     */
    public void parsePage(JsonObject json) {
        JsonObject pageJson = json.getAsJsonObject("data").getAsJsonObject("page");
        totalPage = pageJson.get("totalPage").getAsInt();
        pageNumber = pageJson.get("pageNumber").getAsInt();
        totalRow = pageJson.get("totalRow").getAsInt();
        lastPage = pageJson.get("lastPage").getAsBoolean();
        JsonArray list = pageJson.getAsJsonArray("list");
        CarOrder record;
        for(JsonElement element:list) {
            record = new CarOrder(element.getAsJsonObject());
            records.add(record);
        }
    }
}
