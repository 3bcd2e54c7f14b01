/*
 * Binds CarManagerActivity's carList to rows inflated from car_item_view and reads the list
 * straight from the activity on every count and bind. Any change to carList must therefore be
 * followed by the matching notify call before the RecyclerView asks again.
 */
package cn.misarix.ttai.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.CarInfo;

class CarManagerAdapter extends RecyclerView.Adapter<CarManagerActivity.CarItem> {

    final CarManagerActivity activity;

    CarManagerAdapter(CarManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public CarManagerActivity.CarItem onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.car_item_view, parent, false);
        // CarItem is an inner class of CarManagerActivity, so it must be created through an
        // activity instance.
        return activity.new CarItem(itemView);
    }

    @Override
    public void onBindViewHolder(CarManagerActivity.CarItem holder, int position) {
        // RecyclerView only passes positions from 0 to getItemCount() minus one, which is
        // carList.size() minus one.
        CarInfo carInfo = activity.carList.get(position);
        holder.carBrand.setText(carInfo.carBrand);
        holder.carLicense.setText(carInfo.carNo);
        holder.carOwner.setText(carInfo.userName);
        holder.carId.setText(carInfo.vin);
        holder.carGen.setText(carInfo.engineNumber);
        holder.carReg.setText(carInfo.registerDate);

        // The row's CarInfo is stored as the view tag and the activity serves as the single click
        // listener, so a click hands the activity a view that carries its car.
        holder.itemView.setTag(carInfo);
        holder.itemView.setOnClickListener(activity);
    }

    @Override
    public int getItemCount() {
        return activity.carList.size();
    }
}
