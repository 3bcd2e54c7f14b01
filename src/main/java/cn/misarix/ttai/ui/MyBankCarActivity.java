/*
 * Lists the user's cards in a RecyclerView driven by MyBankCarAdapter and the cards list.
 * setupContent requests the user's car list by userId; onCardsLoaded parses each carList entry
 * into a CarInfo off the UI thread, then appends the results and refreshes the adapter on the UI
 * thread. A row tap arrives at onClick, which opens BindCardActivity.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarInfo;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.util.UserManager;

// The user's cards; the only list of CarInfo the server gives is the user's car list.
public class MyBankCarActivity extends BaseActivity implements View.OnClickListener {

    // Read by MyBankCarAdapter; changed only on the UI thread.
    List<CarInfo> cards = new ArrayList<>();

    /**
     * Created with this activity, from which it reads cards and, through onClick, reports row
     * taps.
     */
    MyBankCarAdapter adapter;

    /**
     * Row holder that keeps the row's car_brand text view.
     */
    class CarItem extends RecyclerView.ViewHolder {
        TextView carBrand;

        CarItem(View itemView) {
            super(itemView);
            carBrand = itemView.findViewById(R.id.car_brand);
        }
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.my_bank_card_layout);
        title = "我的银行卡";
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBankCarAdapter(this);
        recyclerView.setAdapter(adapter);
        // The userId is turned into a string with + "" before it is put into the URL.
        String userId = UserManager.getInstance(this).userId + "";
        ApiClient.get(RequestBuilder.userCarListUrl(userId), this::onCardsLoaded);
    }

    // Runs off the UI thread.
    void onCardsLoaded(JsonObject result) {
        String msg = ResponseParser.getErrorMessage(result);
        if (!msg.equals("success")) {
            ToastUtils.showToast(msg, this);
            return;
        }
        List<CarInfo> loaded = new ArrayList<>();
        // Each element of data.carList becomes one CarInfo; an empty array leaves the list empty.
        for (JsonElement car : result.getAsJsonObject("data").getAsJsonArray("carList")) {
            loaded.add(new CarInfo(car.getAsJsonObject()));
        }
        // The parsed list is built off the UI thread and handed over in one step, so the adapter
        // never sees a half-filled list.
        runOnUiThread(() -> {
            // Appends rather than replaces; one load per setupContent means each card appears
            // once.
            cards.addAll(loaded);
            adapter.notifyDataSetChanged();
        });
    }

    // A row: its tag is the CarInfo shown.
    @Override
    public void onClick(View view) {
        // Whatever row is tapped, the same BindCardActivity opens, with no extra.
        startActivity(new Intent(this, BindCardActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
