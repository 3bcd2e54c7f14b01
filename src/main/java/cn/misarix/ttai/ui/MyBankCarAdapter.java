package cn.misarix.ttai.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarInfo;

/**
 * Shows MyBankCarActivity's cards list in car_item_view rows. Only the brand view is set, taking
 * each CarInfo's drivingZone, and the row's other views are never written here.
 */
class MyBankCarAdapter extends RecyclerView.Adapter<MyBankCarActivity.CarItem> {

    final MyBankCarActivity activity;

    MyBankCarAdapter(MyBankCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public MyBankCarActivity.CarItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_item_view, parent, false);
        // CarItem is an inner class of MyBankCarActivity, so it is created through the activity
        // instance.
        return activity.new CarItem(itemView);
    }

    @Override
    public void onBindViewHolder(MyBankCarActivity.CarItem holder, int position) {
        CarInfo carInfo = activity.cards.get(position);
        holder.carBrand.setText(carInfo.drivingZone);

        // The tag carries the row's CarInfo, and the activity is the shared click listener for
        // every row, so a click gives the activity a view holding its car.
        holder.itemView.setTag(carInfo);
        holder.itemView.setOnClickListener(activity);
    }

    @Override
    public int getItemCount() {
        return activity.cards.size();
    }
}
