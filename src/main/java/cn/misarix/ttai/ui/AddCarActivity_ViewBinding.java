/*
 * Assigns AddCarActivity's ten view fields from the views with matching ids under a source view,
 * and nulls them all on unbind. Each lookup carries a description naming the field it fills. The
 * constructor must run before the activity touches any of these fields, and unbind may be called
 * only once.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class AddCarActivity_ViewBinding implements Unbinder {
    private AddCarActivity target;

    @UiThread
    public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
        // The target is kept so that unbind can later clear the same activity's fields.
        this.target = target;

        // Each assignment pairs a layout id with the field's type; the text views for the dates
        // and brand are bound as TextView, and the inputs as EditText.
        target.licenseText = Utils.findRequiredViewAsType(source, R.id.car_license_text, "field 'licenseText'", EditText.class);
        target.carFrameText = Utils.findRequiredViewAsType(source, R.id.car_frame_text, "field 'carFrameText'", EditText.class);
        target.carBrandText = Utils.findRequiredViewAsType(source, R.id.car_brand_text, "field 'carBrandText'", TextView.class);
        target.ownerText = Utils.findRequiredViewAsType(source, R.id.car_owner_text, "field 'ownerText'", EditText.class);
        target.carGenText = Utils.findRequiredViewAsType(source, R.id.car_gen_text, "field 'carGenText'", EditText.class);
        target.carRegText = Utils.findRequiredViewAsType(source, R.id.car_reg_date, "field 'carRegText'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        target.carJQXText = Utils.findRequiredViewAsType(source, R.id.car_jqx_date, "field 'carJQXText'", TextView.class);
        target.driveText = Utils.findRequiredViewAsType(source, R.id.car_drive_city_text, "field 'driveText'", TextView.class);
        target.carSYXText = Utils.findRequiredViewAsType(source, R.id.car_syx_date, "field 'carSYXText'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarActivity target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field releases the views, and any later access to them in the activity
        // will see null.
        target.licenseText = null;
        target.carFrameText = null;
        target.carBrandText = null;
        target.ownerText = null;
        target.carGenText = null;
        target.carRegText = null;
        target.confirmBtn = null;
        target.carJQXText = null;
        target.driveText = null;
        target.carSYXText = null;

    }

}
