/*
 * Handles the server reply to adding a car. When msg is success and data is not JSON null, it
 * builds a CarInfo from data.car and formats its dates. It then returns the car to the caller as
 * the car extra with RESULT_OK and closes AddCarActivity with a slide animation. Any other reply
 * leaves the activity open.
 */
package cn.misarix.ttai.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.model.CarInfo;

final class AddCarCallback implements JsonCallback {
    final AddCarActivity activity;

    AddCarCallback(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonObject result) {
        String msg = result.get("msg").getAsString();
        if (msg.equals("success")) {
            JsonObject data = result.getAsJsonObject("data");
            if (!data.isJsonNull()) {
                JsonObject carjs = data.getAsJsonObject("car");
                CarInfo car = new CarInfo(carjs);
                car.formatDates();
                Intent intent = new Intent();
                intent.putExtra("car", car);
                // The result must be set before finishing, or the caller would not receive the
                // car.
                activity.setResult(Activity.RESULT_OK, intent);
                ActivityUtils.finishWithSlideAnimation(activity);
            }
        }
    }
}
