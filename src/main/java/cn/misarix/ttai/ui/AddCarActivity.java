/*
 * Form for adding a car, or editing one when a CarInfo arrives under the "carData" extra. Date
 * fields are filled through a picker that checks each date against the current time. The driving
 * area comes back as the "addressInfo" result from AreaPickerActivity. onConfirm reads every field
 * into a new CarInfo, validates it, and builds a JSON object that carries the id when editing. It
 * then sends that JSON through ApiClient.get, using a URL from RequestBuilder.saveCarUrl and an
 * AddCarCallback.
 */
package cn.misarix.ttai.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarInfo;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.util.UserManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 添加车辆
 */

public class AddCarActivity extends BaseActivity {

    @BindView(R.id.car_license_text)
    EditText licenseText;
    @BindView(R.id.car_frame_text)
    EditText carFrameText;
    @BindView(R.id.car_brand_text)
    TextView carBrandText;
    @BindView(R.id.car_owner_text)
    EditText ownerText;
    @BindView(R.id.car_gen_text)
    EditText carGenText;
    @BindView(R.id.car_reg_date)
    TextView carRegText;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.car_jqx_date)
    TextView carJQXText;
    @BindView(R.id.car_drive_city_text)
    TextView driveText;
    @BindView(R.id.car_syx_date)
    TextView carSYXText;

    /**
     * An empty string means a new car; onConfirm replaces it with the passed car's id, which adds
     * an "id" property to the request.
     */
    String carId = "";
    /**
     * The car passed in for editing, or null when the activity starts with no extras; onConfirm
     * reads only its id.
     */
    CarInfo carInfo;



    /**
     * A single calendar shared by all three date pickers. Each picker opens at the last date
     * picked in any field, and setDate writes into it even when the date is then rejected.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.add_car_layout);
        ButterKnife.bind(this);
        title = "我的车辆";
        Bundle bundle = getIntent().getExtras();
        // Any extras at all are treated as edit mode, and every field is prefilled from the
        // serialized car.
        if(bundle!=null){
            carInfo = (CarInfo) bundle.getSerializable("carData");
            licenseText.setText(carInfo.carNo);
            ownerText.setText(carInfo.userName);
            driveText.setText(carInfo.drivingZone);
            carFrameText.setText(carInfo.vin);
            carGenText.setText(carInfo.engineNumber);
            carRegText.setText(carInfo.registerDate);
            carSYXText.setText(carInfo.commercialInsuranceDate);
            carBrandText.setText(carInfo.carBrand);
            carJQXText.setText(carInfo.compulsoryInsuranceDate);

        }
    }

    /**
     * The current time is captured when the picker opens, and the listener hands it to setDate
     * together with the yyyyMMdd pattern.
     */
    void showDatePicker(TextView view) {
        Date today = new Date();
        Calendar nowDate = new GregorianCalendar();
        nowDate.setTime(today);
        Date now = nowDate.getTime();
        DatePickerDialog.OnDateSetListener dateListener = new AddCarDateSetListener(this, view, now, "yyyyMMdd");
        DatePickerDialog pickerDialog = new DatePickerDialog(this, R.style.datepicker, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    /**
     * The picked year, month and day go into the shared calendar, which keeps its time of day, so
     * the checks below compare full timestamps rather than calendar days.
     */
    void setDate(TextView view, Date today, String pattern, DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date date = calendar.getTime();
        // The registration field must fall strictly before now. Every other field (the two
        // insurance dates) must fall strictly after now. A rejected date leaves the text
        // unchanged.
        if (carRegText == view) {
            if (!date.before(today)) {
                ToastUtils.showToast("必须小于今天的日期", this);
                return;
            }
        } else {
            if (!date.after(today)) {
                ToastUtils.showToast("必须大于今天的日期", this);
                return;
            }
        }
        // The output is eight digits, year then month then day; the picker's zero-based month 0
        // prints as 01.
        SimpleDateFormat format = new SimpleDateFormat(pattern,Locale.CHINA);
        view.setText(format.format(calendar.getTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Any non-null result sets the driving area
        // from its "addressInfo" extra.
        if (data == null) return;
        String city = data.getStringExtra("addressInfo");
        driveText.setText(city);
        System.out.print(city);
    }

    /**
     * The local carInfo hides the field. The field only supplies the id when editing; everything
     * else is read fresh from the views.
     */
    public void onConfirm(View view) {
        CarInfo carInfo = new CarInfo();

        carInfo.userName = ownerText.getText().toString();//车主姓名
        carInfo.drivingZone = driveText.getText().toString();//行驶区域
        carInfo.vin = carFrameText.getText().toString();//车辆识别码
        carInfo.engineNumber = carGenText.getText().toString();//发动机号
        carInfo.carNo = licenseText.getText().toString();//车牌号

        carInfo.compulsoryInsuranceDate = carJQXText.getText().toString();//交强险到期
        carInfo.registerDate = carRegText.getText().toString(); //注册日期
        carInfo.commercialInsuranceDate = carSYXText.getText().toString();//商业险到期
        carInfo.carBrand = carBrandText.getText().toString();//车辆品牌

        if (!ActivityUtils.isPlateNumber(carInfo.carNo)) {
            ToastUtils.showToast("请输入正确的车牌号", this);
            return;
        }

        // The pattern allows 5 to 32 ASCII letters or digits and is used for both the engine
        // number and the VIN. For example, "AB12" fails on length. An empty value also fails here,
        // before the blank check.
        Pattern vinPattern = Pattern.compile("^[a-zA-Z0-9]{5,32}$");
        if (!vinPattern.matcher(carInfo.engineNumber).matches()) {
            ToastUtils.showToast("发动机号错误", this);
            return;
        }
        if (!vinPattern.matcher(carInfo.vin).matches()) {
            ToastUtils.showToast("请输入正确的车辆识别码", this);
            return;
        }

        // A date view whose text still equals its prompt string has never been given a date by the
        // picker.
        String jqxStr = getResources().getString(R.string.choose_jqx_date_string);
        String syxStr = getResources().getString(R.string.choose_syx_date_string);
        String carRegStr = getResources().getString(R.string.choose_reg_date_string);
        if (carInfo.registerDate.equals(carRegStr)) {
            ToastUtils.showToast("选择一个注册日期", this);
            return;
        }
        if (carInfo.commercialInsuranceDate.equals(syxStr)) {
            ToastUtils.showToast("选择一个商业险日期", this);
            return;
        }

        if (carInfo.compulsoryInsuranceDate.equals(jqxStr)) {
            ToastUtils.showToast("选择一个交强险日期", this);
            return;
        }

        // This catches the fields with no format check of their own, such as owner name, brand or
        // driving area, when they are left empty.
        if (ActivityUtils.isBlank(carInfo.userName) || ActivityUtils.isBlank(carInfo.drivingZone)
                || ActivityUtils.isBlank(carInfo.vin) ||ActivityUtils.isBlank(carInfo.engineNumber)
                || ActivityUtils.isBlank(carInfo.carNo) || ActivityUtils.isBlank(carInfo.compulsoryInsuranceDate)
                || ActivityUtils.isBlank(carInfo.commercialInsuranceDate)
                || ActivityUtils.isBlank(carInfo.registerDate)
                || ActivityUtils.isBlank(carInfo.carBrand)) {
            ToastUtils.showToast("填写所有内容", this);
            return;
        }
        UserManager manager = UserManager.getInstance(this);
        JsonObject object = new JsonObject();
        // In edit mode the id comes from the passed car; Long.parseLong throws if that id is not
        // numeric.
        if(this.carInfo!=null) carId =this.carInfo.id;
        if (!ActivityUtils.isBlank(carId)) {
            object.addProperty("id", Long.parseLong(carId));
        }
        object.addProperty("userId",manager.userId);
        object.addProperty("carNo",carInfo.carNo);
        object.addProperty("vin",carInfo.vin);
        object.addProperty("carBrand",carInfo.carBrand);
        object.addProperty("engineNumber",carInfo.engineNumber);
        object.addProperty("registerDate",carInfo.registerDate);
        object.addProperty("commercialInsuranceDate",carInfo.commercialInsuranceDate);
        object.addProperty("compulsoryInsuranceDate",carInfo.compulsoryInsuranceDate);
        object.addProperty("drivingZone",carInfo.drivingZone);
        object.addProperty("userName",carInfo.userName);

        // The whole object is serialized to JSON and placed into the URL, so the save is sent as a
        // GET request.
        String json = new Gson().toJson(object);
        String url = RequestBuilder.saveCarUrl(json);
        ApiClient.get(url,new AddCarCallback(this));
    }

    public void onDriveDisClick(View view) {
        Intent intent = new Intent(this, AreaPickerActivity.class);
        // The request code 1024 is never compared in onActivityResult.
        startActivityForResult(intent, 1024);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Each date handler passes its own view, and that choice decides which date rule setDate
     * applies.
     */
    public void onJQXClick(View view) {
        showDatePicker(carJQXText);
    }

    public void onRegClick(View view) {
        showDatePicker(carRegText);
    }

    public void onSYXClick(View view) {
        showDatePicker(carSYXText);
    }
}
