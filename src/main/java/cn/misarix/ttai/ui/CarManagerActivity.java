/*
 * Loads the user's car list with a request, builds the list off the UI thread and refreshes the
 * adapter through posted tasks. Tapping a row either reopens the car for editing or asks for an
 * order. The reply then opens InsuranceSolutionActivity, shows the open-order popup, or shows a
 * toast. AddCarActivity results return under REQUEST_ADD_CAR and update carList in place.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarInfo;
import cn.misarix.ttai.model.Order;
import cn.misarix.ttai.ui.view.CostCalPopup;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.util.UserManager;

/**
 * The user's cars. Adding one opens AddCarActivity. Started with EXTRA_EDIT (the home screen's
 * 我的车辆), tapping one opens it in AddCarActivity for editing; otherwise tapping one starts an
 * order for it and opens its insurance solution, unless the car already has an open order.
 */
public class CarManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Adding and editing share this request code, so both results take the same replace-or-add
     * path in onActivityResult.
     */
    static final int REQUEST_ADD_CAR = 1;
    static final String EXTRA_EDIT = "editCars";

    /**
     * Read by CarManagerAdapter; replaced by the loaded list, added to or changed on the UI thread.
     */
    ArrayList<CarInfo> carList = new ArrayList<>();
    CarManagerAdapter adapter;
    ProgressBar progressBar;

    /**
     * Holds the six text views of one car row, looked up once when the holder is created.
     */
    class CarItem extends RecyclerView.ViewHolder {
        TextView carBrand, carLicense, carOwner, carId, carGen, carReg;

        CarItem(View itemView) {
            super(itemView);
            carBrand = itemView.findViewById(R.id.car_brand);
            carLicense = itemView.findViewById(R.id.car_license);
            carOwner = itemView.findViewById(R.id.car_owner);
            carId = itemView.findViewById(R.id.car_id);
            carGen = itemView.findViewById(R.id.car_gen);
            carReg = itemView.findViewById(R.id.car_reg);
        }
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.car_manager_layout);
        title = "我的车辆";
        progressBar = findViewById(R.id.progress);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarManagerAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.add_car_btn).setOnClickListener(new AddCarClickListener(this));
        String userId = UserManager.getInstance(this).userId + "";
        // The list request goes out during onCreate, before BaseActivity sets up the toolbar.
        ApiClient.get(RequestBuilder.userCarListUrl(userId), new CarListCallback(this));
    }

    // Runs on the request's thread.
    void onCarListLoaded(JsonObject result) {
        String msg = ResponseParser.getErrorMessage(result);
        if (msg.equals("success")) {
            // The new list is built whole and then swapped in, so carList is never half-filled;
            // the adapter refresh is posted to the UI thread.
            ArrayList<CarInfo> cars = new ArrayList<>();
            for (JsonElement car : result.getAsJsonObject("data").getAsJsonArray("carList")) {
                CarInfo info = new CarInfo(car.getAsJsonObject());
                // formatDates is applied to each car before it joins the list.
                info.formatDates();
                cars.add(info);
            }
            carList = cars;
            runOnUiThread(new ShowCarListTask(this));
        } else {
            ToastUtils.showToast(msg, this);
        }
        // Posted on both paths, so the spinner hides whether the load succeeded or failed.
        runOnUiThread(new HideProgressTask(this));
    }

    void showCarList() {
        adapter.notifyDataSetChanged();
    }

    void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    void onAddCarClicked(View view) {
        startActivityForResult(new Intent(this, AddCarActivity.class), REQUEST_ADD_CAR);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_CAR && resultCode == RESULT_OK && data != null) {
            // An edited car replaces the one with its id; a new one is added.
            CarInfo car = (CarInfo) data.getSerializableExtra("car");
            // index starts at size as a "not found" marker, and the last match wins if ids repeat.
            // Example: with ids [A, B], a returned B gives index 1 and replaces it, while a
            // returned C leaves index 2 and is appended.
            int index = carList.size();
            for (int i = 0; i < carList.size(); i++) {
                if (carList.get(i).id.equals(car.id)) index = i;
            }
            if (index < carList.size()) carList.set(index, car); else carList.add(car);
            adapter.notifyDataSetChanged();
        }
    }

    // A row: its tag is the car shown.
    @Override
    public void onClick(View view) {
        CarInfo car = (CarInfo) view.getTag();
        // Edit mode passes the car as carData and reuses REQUEST_ADD_CAR, so the edited car comes
        // back through the same replace-or-add step.
        if (getIntent().getBooleanExtra(EXTRA_EDIT, false)) {
            startActivityForResult(new Intent(this, AddCarActivity.class).putExtra("carData", car), REQUEST_ADD_CAR);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        String userId = UserManager.getInstance(this).userId + "";
        // The order URL carries the car id, the user id and the literal "1"; the callback keeps
        // the car so onOrderChecked knows which row was tapped.
        ApiClient.get(RequestBuilder.createOrderUrl(car.id, userId, "1"), new OrderCheckedCallback(this, car));
    }

    // Runs on the request's thread. Code 409: the car's open order is in data.order.
    void onOrderChecked(CarInfo car, JsonObject result) {
        String msg = ResponseParser.getErrorMessage(result);
        if (msg.equals("success")) {
            // On success, the new order's id is the only thing passed to
            // InsuranceSolutionActivity.
            Order order = new Order(result.getAsJsonObject("data").getAsJsonObject("order"));
            Intent intent = new Intent(this, InsuranceSolutionActivity.class);
            intent.putExtra("orderId", order.id);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (result != null && result.has("code") && result.get("code").getAsInt() == 409) {
            runOnUiThread(new ShowOrderInProgressTask(this));
        } else {
            ToastUtils.showToast(msg, this);
        }
    }

    void showOrderInProgressDialog() {
        CostCalPopup popup = new CostCalPopup(this, 1);
        popup.setOkListener(new CostPopupOkClickListener(popup));
        popup.show();
    }

    /**
     * Only dismisses the popup it is given; the clicked view is not used.
     */
    static void onPopupOkClicked(CostCalPopup popup, View view) {
        popup.dismiss();
    }
}
