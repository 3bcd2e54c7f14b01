/*
 * Order record whose public instance fields JsonModel fills from same-named JSON keys; createTime,
 * the only long field, is read with getAsLong, the int fields with getAsInt.
 */
package cn.misarix.ttai.model;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class Order extends JsonModel implements Serializable {
            /**
             * Status codes 1 to 6 for comparison with status; as static finals, JsonModel cannot
             * overwrite them.
             */
            public static final int OrderStatusPendding = 1;
            public static final int OrderStatusPriceConfirm = 2;
            public static final int OrderStatusOrderComplete = 3;
            public static final int OrderStatusCanceling = 4;
            public static final int OrderStatusCanceled = 5;
            public static final int OrderStatusCancelFailed = 6;
    public int id;
    public long createTime;
    public int amount;
    public int userId;
    public int carId;
    public int status;
    public String aiName;
    public String aiIdCard;
    public String aiPhoneNo;
    public String aiedName;
    public String aiedIdCard;
    public String aiedPhoneNo;
    public String carOwnerName;
    public String carOwnerIdCard;
    public String carOwnerPhoneNo;
    public int companyId;

    public Order(JsonObject json) {
        super(json);
    }
}
