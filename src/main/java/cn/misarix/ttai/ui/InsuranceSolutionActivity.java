/*
 * Loads the list of cover types, shows them in a RecyclerView, and lets the user change one cover
 * at a time in a bottom popup. The flow runs as follows: setupContent requests the types, and
 * SolutionCallback passes the reply to onSolutionLoaded. That builds the adapter, attaches it on
 * the UI thread through ApplyAdapterTask, and then requests the order's saved details for
 * InsuranceQuoteCallback. Inside the popup, AmountSelectedListener and PopupConfirmListener call
 * onAmountSelected and onPopupConfirmed, which edit the InsuranceType objects in solution in
 * place. onSubmitClicked later serialises those same objects.
 */
package cn.misarix.ttai.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.InsuranceList;
import cn.misarix.ttai.model.InsuranceType;
import cn.misarix.ttai.model.OrderInfo;
import cn.misarix.ttai.ui.view.CostCalPopup;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;

/**
 * The covers of one order ("orderId" extra): each row picks an amount and 不计免赔 in a popup, and
 * submit saves the choices as the order's details.
 */
public class InsuranceSolutionActivity extends BaseActivity {

    /**
     * Read from the "orderId" extra; 0 when the extra is missing.
     */
    int orderId;
    /**
     * Null until the type list loads; onSubmitClicked checks for that.
     */
    InsuranceList solution;
    /**
     * The order's saved details, set by InsuranceQuoteCallback.
     */
    OrderInfo itemList;
    /**
     * The cost popup shown after submitting.
     */
    CostCalPopup selectionHelper;
    /**
     * Built once in setupContent and kept for the rows to share.
     */
    SubmitClickListener clickListener;
    /**
     * The amount checked in the open selection popup, -1 until the popup finds or picks one.
     */
    int selectedIndex = -1;

    /**
     * Gets its adapter and layout manager only in applyAdapter, after the type list has loaded.
     */
    RecyclerView recyclerView;
    InsuranceItemAdapter adapter;
    /**
     * Replaced on every showSelectionPopup; onPopupConfirmed dismisses the latest one.
     */
    PopupWindow popupWindow;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.insurance_solution_layout);
        title = "投保方案";
        // Turned back into a string for orderDetailUrl and passed as an int to saveOrderDetailUrl.
        orderId = getIntent().getIntExtra("orderId", 0);
        recyclerView = findViewById(R.id.recyclerView);
        clickListener = new SubmitClickListener(this);
        ApiClient.get(RequestBuilder.insuranceTypeListUrl(), new SolutionCallback(this));
    }

    // Runs on the request's thread; then asks for the order's saved choices.
    void onSolutionLoaded(JsonObject result) {
        String msg = ResponseParser.getErrorMessage(result);
        if (!msg.equals("success")) {
            ToastUtils.showToast(msg, this);
            return;
        }
        // The adapter and the submit loop both read solution.getItems(), so a change made in the
        // popup reaches both without copying.
        solution = new InsuranceList(result.getAsJsonObject("data"));
        adapter = new InsuranceItemAdapter(this, solution.getItems());
        // The adapter is built here but attached on the UI thread, because RecyclerView must only
        // be touched from that thread.
        runOnUiThread(new ApplyAdapterTask(this, adapter, new LinearLayoutManager(this)));
        // Chained after the type list so the saved details always arrive after solution exists.
        ApiClient.get(RequestBuilder.orderDetailUrl(orderId + ""), new InsuranceQuoteCallback(this));
    }

    /**
     * Called only from ApplyAdapterTask on the UI thread.
     */
    void applyAdapter(InsuranceItemAdapter adapter, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The reset makes a confirm with no row tapped keep the type's current amountValue instead of
     * reusing the index from an earlier popup.
     */
    void showSelectionPopup(InsuranceType type) {
        selectedIndex = -1;
        View content = LayoutInflater.from(this).inflate(R.layout.insu_select_popup_layout, null);
        ((TextView) content.findViewById(R.id.popup_title)).setText(type.name);
        Switch toggle = content.findViewById(R.id.switch_btn);
        // The toggle starts from the type's stored 不计免赔 state; it is written back only when the
        // popup is confirmed.
        toggle.setChecked(type.switchOn);
        InsurancePopupAdapter popupAdapter = new InsurancePopupAdapter(this, type);
        ListView listView = content.findViewById(R.id.list);
        listView.setAdapter(popupAdapter);
        listView.setOnItemClickListener(new AmountSelectedListener(this, type, toggle, popupAdapter));
        content.findViewById(R.id.confirm).setOnClickListener(new PopupConfirmListener(this, type, toggle));

        // The fourth argument makes the popup focusable, so it takes key input such as back while
        // it is shown.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An opaque white background is set so that the content does not show through the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setTouchInterceptor(new SolutionTouchListener());
        popupWindow.setOnDismissListener(new InsuranceDismissListener(this));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity behind the popup.
        setWindowAlpha(0.5f);
    }

    // Touches go on to the popup's own views.
    static boolean onSolutionTouch(View view, MotionEvent event) {
        return false;
    }

    // 不投 takes no 不计免赔.
    void onAmountSelected(InsuranceType type, Switch toggle, InsurancePopupAdapter popupAdapter,
                          AdapterView parent, View view, int position, long id) {
        // Only remembers the tapped row; type.amountValue changes only on confirm. Example:
        // tapping row 2 sets selectedIndex to 2, and confirm then copies amountStrs[2].
        selectedIndex = position;
        // Unchecks the toggle at once when the tapped amount counts as negative, so the popup
        // shows the choice that confirm will store.
        if (type.isNegative(type.amountStrs[position])) toggle.setChecked(false);
        // Redraws the list so the adapter can mark the newly selected row.
        popupAdapter.notifyDataSetChanged();
    }

    void onPopupConfirmed(InsuranceType type, Switch toggle, View view) {
        if (selectedIndex != -1) type.amountValue = type.amountStrs[selectedIndex];
        // Checked against the final amountValue, so a negative amount can never be stored with
        // switchOn true, even when the user left the toggle checked.
        type.switchOn = toggle.isChecked() && !type.isNegative(type.amountValue);
        popupWindow.dismiss();
        // Rebuilds the rows from the edited types so that the row just changed shows its new
        // amount and switch.
        adapter.replaceItems(solution.getItems());
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup, and 1 would
     * restore it.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Sends one detail a cover, in the form the server reads:
     * [{"insuranceTypeId":3,"unitPrice":"50万","inProperty":2},...], unitPrice the amount as
     * shown ("不投" leaves the cover out), inProperty 2 with 不计免赔 and 1 without.
     */
    public void onSubmitClicked(View view) {
        // Tapped before the type list has loaded: nothing to send.
        if (solution == null) return;
        JsonArray details = new JsonArray();
        for (InsuranceType type : solution.getItems()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("insuranceTypeId", type.id);
            detail.addProperty("unitPrice", type.amountValue);
            // Example: a type with switchOn true sends inProperty 2; with switchOn false it sends
            // 1.
            detail.addProperty("inProperty", type.switchOn ? 2 : 1);
            details.add(detail);
        }
        // The details array travels as a JSON string inside the URL of a GET request.
        String url = RequestBuilder.saveOrderDetailUrl(orderId, new Gson().toJson(details));
        ApiClient.get(url, new PremiumCallback(this));
    }
}
