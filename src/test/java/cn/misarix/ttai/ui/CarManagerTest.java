/*
 * Tests the car list, the add and edit car form, and what picking a car leads to, against the
 * server reached through AppTestBase. Cars are seeded on the server with addServerCar, and the
 * list screen is built and polled until its rows appear. Robolectric does not chain activities, so
 * the form's result intent is handed back to the list by hand with receiveResult. Dates go in
 * through the real DatePickerDialog and its positive button, and refused input is checked through
 * the latest toast.
 */
package cn.misarix.ttai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarInfo;

public class CarManagerTest extends AppTestBase {

    static int addServerCar(int userId, String carNo) {
        // The body is written without quotes and sent as it is to saveOrUpdateCar. The new car's
        // id comes back under data.car.id, and callers use it to put orders on that car. The
        // register date 20150301 appears on the list row as 2015-03-01.
        return server.call("saveOrUpdateCar", "{userId:" + userId + ",carNo:" + carNo + ",vin:LSVAB1234567,"
                + "carBrand:大众,engineNumber:EN12345,registerDate:20150301,drivingZone:北京市,userName:张三,"
                + "compulsoryInsuranceDate:20300101,commercialInsuranceDate:20300101}")
                .getAsJsonObject("data").getAsJsonObject("car").get("id").getAsInt();
    }

    static CarManagerActivity openCars(int rows) {
        CarManagerActivity cars = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        // Rows come from an asynchronous load, so this polls until exactly the expected count is
        // attached; if the count is wrong, the wait runs until it gives up.
        waitFor(() -> list.getChildCount() == rows);
        return cars;
    }

    static PopupWindow latestPopup() {
        // Popups are tracked on the application shadow, so this finds the last popup shown by any
        // activity; callers compare identity to tell a new popup from an old one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void set(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    // Opens the field's picker and confirms the date (month 0-based).
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // The positive button fires the date listener; idling the main looper then runs whatever
        // it posted, such as the toast for a refused date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmRefused(AddCarActivity add, String message) {
        add.findViewById(R.id.confirm_btn).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carsListedAndAddedCarJoins() {
        int userId = login("13700000001");
        addServerCar(userId, "京A12345");
        CarManagerActivity cars = openCars(1);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        assertEquals("京A12345", ((TextView) list.getChildAt(0).findViewById(R.id.car_license)).getText().toString());

        cars.findViewById(R.id.add_car_btn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cars).getNextStartedActivityForResult();
        assertEquals(AddCarActivity.class.getName(), request.intent.getComponent().getClassName());
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, request.intent).setup().get();
        set(add, R.id.car_license_text, "沪B54321");
        set(add, R.id.car_owner_text, "李四");
        set(add, R.id.car_brand_text, "丰田");
        set(add, R.id.car_frame_text, "LFV2A21K9");
        set(add, R.id.car_gen_text, "G12345");
        // The city field starts the area picker, and its result is answered directly with
        // addressInfo, the same extra the picker returns.
        add.findViewById(R.id.car_drive_city_text).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("addressInfo", "上海市"));
        // Months are 0-based, so month 4 is May: 2016, 4, 9 is saved as 2016-05-09, as checked
        // below.
        pickDate(add, R.id.car_reg_date, 2016, 4, 9);
        pickDate(add, R.id.car_syx_date, 2031, 0, 2);
        pickDate(add, R.id.car_jqx_date, 2031, 11, 31);
        add.findViewById(R.id.confirm_btn).performClick();
        // Saving waits for the server's reply, so the form finishes only after that.
        waitFor(add::isFinishing);

        Intent result = shadowOf(add).getResultIntent();
        CarInfo saved = (CarInfo) result.getSerializableExtra("car");
        assertEquals("2016-05-09", saved.registerDate);
        assertEquals("2031-01-02", saved.commercialInsuranceDate);
        assertEquals("2031-12-31", saved.compulsoryInsuranceDate);
        // Forwarding the form's result to the list is what adds the new car; the list then shows
        // two rows, with the new car last.
        shadowOf(cars).receiveResult(request.intent, shadowOf(add).getResultCode(), result);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("沪B54321", ((TextView) list.getChildAt(1).findViewById(R.id.car_license)).getText().toString());
    }

    @Test
    public void carFromMyCarsOpensForEditingAndComesBackChanged() {
        int userId = login("13700000004");
        addServerCar(userId, "苏E11111");
        // Opened through the home screen's car button, a row click starts the form for editing;
        // opened bare, as in openCars, the same click starts a quote.
        Robolectric.buildActivity(HomePageActivity.class).setup().get().findViewById(R.id.carBtn).performClick();
        CarManagerActivity cars = nextStarted(CarManagerActivity.class);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("2015-03-01", ((TextView) list.getChildAt(0).findViewById(R.id.car_reg)).getText().toString());

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(cars).getNextStartedActivityForResult();
        // The started intent carries the car, so the form opens filled in with its plate and
        // dates.
        AddCarActivity edit = Robolectric.buildActivity(AddCarActivity.class, request.intent).setup().get();
        assertEquals("苏E11111", ((TextView) edit.findViewById(R.id.car_license_text)).getText().toString());
        assertEquals("2030-01-01", ((TextView) edit.findViewById(R.id.car_syx_date)).getText().toString());
        set(edit, R.id.car_owner_text, "王五");
        edit.findViewById(R.id.confirm_btn).performClick();
        waitFor(edit::isFinishing);
        shadowOf(cars).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Idling runs the rebind of the list after the result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // There is still one item: an edited car replaces its row instead of being appended, and
        // fields left alone, such as the registration date, keep their value.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.car_owner)).getText().toString());
        assertEquals("2015-03-01", ((TextView) list.getChildAt(0).findViewById(R.id.car_reg)).getText().toString());
        // The new owner is stored on the server too, not only shown in the list.
        assertEquals("王五", server.call("userCarList", "{userId:" + userId + "}").getAsJsonObject("data")
                .getAsJsonArray("carList").get(0).getAsJsonObject().get("userName").getAsString());
    }

    @Test
    public void addCarRefusesBadInput() {
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        set(add, R.id.car_license_text, "京A1234");
        confirmRefused(add, "请输入正确的车牌号");
        set(add, R.id.car_license_text, "京A12345");
        set(add, R.id.car_gen_text, "AB12");
        confirmRefused(add, "发动机号错误");
        set(add, R.id.car_gen_text, "AB123");
        set(add, R.id.car_frame_text, "LFV-2A21K");
        confirmRefused(add, "请输入正确的车辆识别码");
        set(add, R.id.car_frame_text, "LFV2A21K9");
        confirmRefused(add, "选择一个注册日期");

        // registration before today, insurance dates after it; a refused date leaves the prompt
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // A date one year ahead is after today whatever day the test runs.
        pickDate(add, R.id.car_reg_date, year + 1, 0, 1);
        assertEquals("必须小于今天的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(add.getString(R.string.choose_reg_date_string), ((TextView) add.findViewById(R.id.car_reg_date)).getText().toString());
        pickDate(add, R.id.car_reg_date, year - 1, 1, 3);
        // The field shows the picked date as yyyyMMdd, so February 3 of last year reads as year -
        // 1 followed by 0203.
        assertEquals((year - 1) + "0203", ((TextView) add.findViewById(R.id.car_reg_date)).getText().toString());
        confirmRefused(add, "选择一个商业险日期");
        // January 1 of last year is always before today, so it gives the after-today message.
        pickDate(add, R.id.car_syx_date, year - 1, 0, 1);
        assertEquals("必须大于今天的日期", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.car_syx_date, year + 1, 0, 1);
        confirmRefused(add, "选择一个交强险日期");
        pickDate(add, R.id.car_jqx_date, year + 1, 0, 1);
        // Once every format and date check passes, the owner, brand and city are still empty and
        // give the catch-all message.
        confirmRefused(add, "填写所有内容");
    }

    @Test
    public void pickingCarOpensSolutionUnlessOrderOpen() {
        int userId = login("13700000002");
        addServerCar(userId, "粤C88888");
        CarManagerActivity cars = openCars(1);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        InsuranceSolutionActivity solution = nextStarted(InsuranceSolutionActivity.class);
        // Picking a car creates an order on the server in status 1 and opens the solution screen
        // with that order's id.
        assertEquals(1, server.call("getOrderDetail", "{orderId:" + solution.orderId + "}")
                .getAsJsonObject("data").getAsJsonObject("order").get("status").getAsInt());

        // Picking the same car again while that order is still open shows a popup instead of
        // starting another order.
        list.getChildAt(0).performClick();
        waitFor(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        assertEquals("该车辆已有未完成的订单，请在“我的订单”中查看",
                ((TextView) popup.getContentView().findViewById(R.id.cost_text)).getText().toString());
        popup.getContentView().findViewById(R.id.ok).performClick();
        // The popup's OK button closes it.
        assertFalse(popup.isShowing());
    }
}
