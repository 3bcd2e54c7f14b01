/*
 * Shows the user's orders one page at a time in a pull-to-refresh list. onCreateView binds the
 * views and makes the fragment the BGARefreshLayout delegate, and onViewCreated then starts a
 * refresh. A refresh sets pageNumber to 1 and requests the first page, and handleOrderList
 * replaces orderList with the parsed page and installs a new OrderAdapter over it. Loading more
 * asks for the next page through OrderResultCallback while orderList has more pages. showHistory,
 * kept in the arguments, picks the listKind sent with each request.
 */
package cn.misarix.ttai.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.misarix.ttai.R;
import cn.misarix.ttai.base.ActivitySafeFragment;
import cn.misarix.ttai.model.PageResult;
import cn.misarix.ttai.ui.view.PurchaseConfirmPopup;
import cn.misarix.ttai.ui.view.ReturnHintPopup;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.util.UserManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class OrderListFragment extends ActivitySafeFragment implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Records per request, sent as pageSize.
     */
    int pageSize = 10;
    /**
     * Last page received; OrderAdapter reads its records, and its lastPage flag decides whether
     * loading more is allowed.
     */
    PageResult orderList;
    BGARefreshLayout refreshLayout;
    /**
     * Number of the page last requested; a refresh resets it to 1.
     */
    int pageNumber;
    /**
     * Set by OrderAdapter for status 4 orders; onClick dismisses it.
     */
    ReturnHintPopup returnDialog;
    /**
     * Set by OrderAdapter for status 2 orders; onPayClick dismisses it.
     */
    PurchaseConfirmPopup optionDialog;
    /**
     * true sends listKind 0, false sends listKind 1.
     */
    boolean showHistory;

    public static OrderListFragment newInstance(boolean showHistory) {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        fragment.showHistory = showHistory;
        // Kept in the arguments as well as the field, because onCreate reads it back from there.
        args.putBoolean("showHistory", showHistory);
        return fragment;
    }

    /**
     * Uses refreshLayout, so onCreateView has to find it before calling this.
     */
    private void initRefresh() {
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(activity, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("在家更多");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.background_tab_pressed);
    }

    public void beginRefresh() {
        // BGARefreshLayout responds by calling onBGARefreshLayoutBeginRefreshing on the delegate
        // set in initRefresh.
        refreshLayout.beginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Until a refresh has loaded the first page there is nothing to add to.
        if (orderList == null) {
            return false;
        }
        // Example: after a refresh pageNumber is 1, so the first load-more asks for page 2.
        // pageNumber goes up before the request, and returning true tells the layout that loading
        // has started.
        if (!orderList.lastPage) {
            pageNumber++;
            final UserManager userManager = UserManager.getInstance(activity);
            JsonObject json = new JsonObject();
            json.addProperty("userId", userManager.userId);
            json.addProperty("pageSize", pageSize);
            json.addProperty("pageNumber", pageNumber);
            json.addProperty("listKind", showHistory ? 0 : 1);
            ApiClient.get(RequestBuilder.orderPageUrl(new Gson().toJson(json)),
                    new OrderResultCallback(this));
            return true;
        } else {
            // On the last page a toast says so, and false tells the layout that no loading began.
            ToastUtils.showToast("已达最后一页", activity);
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNumber = 1;
        final UserManager userManager = UserManager.getInstance(activity);
        JsonObject json = new JsonObject();
        json.addProperty("userId", userManager.userId);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNumber);
        json.addProperty("listKind", showHistory ? 0 : 1);
        ApiClient.get(RequestBuilder.orderPageUrl(new Gson().toJson(json)),
                response -> handleOrderList(response));
    }


    /**
     * When msg is anything other than "success", or no answer came, orderList and the list stay as
     * they were and the refresh ends.
     * orderList is replaced on the UI thread with setupList, so the list never sees it change
     * between layouts.
     */
    void handleOrderList(JsonObject result) {
        if (ResponseParser.getErrorMessage(result).equals("success")) {
            PageResult page = new PageResult(result);
            activity.runOnUiThread(() -> {
                orderList = page;
                setupList();
            });
        } else {
            activity.runOnUiThread(() -> refreshLayout.endRefreshing());
        }
    }


    void setupList() {
        // Each successful refresh builds a new layout manager and adapter, so the whole list is
        // rebound from the new page before the refresh indicator stops.
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        OrderAdapter adapter = new OrderAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.endRefreshing();
    }

    @Override
    public void onClick(View v) {
        // Expects returnDialog to have been set by OrderAdapter before this click arrives.
        returnDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a fragment restored after recreation has only its arguments
        showHistory = getArguments().getBoolean("showHistory");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // refreshLayout has no @BindView, so it is looked up here, and initRefresh must come
        // after.
        refreshLayout = view.findViewById(R.id.rl_modulename_refresh);
        initRefresh();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page loads as soon as the view exists.
        beginRefresh();
    }

    /**
     * Row holder for OrderAdapter; it is inner, not static, because bindStatus uses the fragment's
     * getResources.
     */
    class VH extends RecyclerView.ViewHolder {

        /**
         * Indexed by status minus 1, so status 1 shows the first label and status 6 the last.
         */
        final String[] statusLabels = {"等待报价", "报价完成", "订单完成", "退保中", "退保成功", "退保失败"};
        @BindView(R.id.toubaoren_text)
        TextView toubaorenTextview;
        @BindView(R.id.toubaocar_text)
        TextView toubaocarTextview;
        @BindView(R.id.drive_dis_text)
        TextView drivedistextTextview;
        @BindView(R.id.beibaoren_text)
        TextView beibaorenTextview;
        @BindView(R.id.car_type_text)
        TextView cartypeTextview;
        @BindView(R.id.order_cost_text)
        TextView ordercostTextview;
        Button button;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            button = view.findViewById(R.id.button);
        }

        /**
         * Statuses 2 and 3 keep return_success_button. Statuses 5 and 6 also disable the button.
         * Values outside 1 to 6 get check_order_button and 查看订单.
         */
        void bindStatus(int status) {
            int rd = R.drawable.return_success_button;
            // A reused row may come from status 5 or 6.
            button.setEnabled(true);
            // Example: status 5 disables the button, uses returning_button and shows the fifth
            // label, 退保成功; status 7 leaves the button enabled with check_order_button and 查看订单.
            switch (status) {
                case 1:
                    rd = R.drawable.return_apply_button;
                    break;
                case 2:
                case 3:
                    break;
                case 4:
                    rd = R.drawable.returning_button;
                    break;
                case 5:
                    button.setEnabled(false);
                    rd = R.drawable.returning_button;
                    break;
                case 6:
                    button.setEnabled(false);
                    rd = R.drawable.returning_button;
                    break;
                default:
                    rd = R.drawable.check_order_button;
                    break;
            }
            // mutate gives this row's background its own state, so changes to it do not reach
            // other rows drawn from the same resource.
            Drawable drawable = getResources().getDrawable(rd);
            drawable.mutate();
            button.setBackgroundDrawable(drawable);
            // Status codes start at 1
            button.setText(status >= 1 && status <= statusLabels.length ? statusLabels[status - 1] : "查看订单");
        }
    }
}
