package cn.misarix.ttai.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.Notice;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;

// Customer service: the list of frequent questions and a way to leave feedback.
public class CustomerServiceActivity extends BaseActivity {

    // Filled by FaqCallback; CustomerServiceAdapter reads it.
    List<Notice> serviceList = new ArrayList<>();

    RecyclerView recyclerView;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.customer_service_layout);
        title = "客服中心";
        recyclerView = findViewById(R.id.recyclerView);
        ApiClient.get(RequestBuilder.faqListUrl(), new FaqCallback(this));
    }

    // Called by FaqCallback off the UI thread once serviceList is filled.
    void loadLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        runOnUiThread(new SetupRecyclerViewTask(this, llm));
    }

    void setupRecyclerView(LinearLayoutManager llm) {
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(new CustomerServiceAdapter(this));
    }

    public void feedback(View view) {
        startActivity(new Intent(this, FeedbackActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
