/*
 * Checks the insurance solution screen, where each of seven rows holds one insurance type and its
 * chosen amount, and the InsuranceList model behind it. A row click opens a popup with an amount
 * list and a 不计免赔 switch, and the window stays dimmed until confirm. Submit saves the choice on
 * the server and shows a cost popup. The screen loads its order from the orderId extra, so
 * reopening the same order shows what was saved.
 */
package cn.misarix.ttai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.R;
import cn.misarix.ttai.model.InsuranceList;
import cn.misarix.ttai.model.InsuranceType;
import cn.misarix.ttai.model.OrderItem;
import cn.misarix.ttai.util.ResponseParser;

public class InsuranceSolutionTest extends AppTestBase {

    static InsuranceSolutionActivity open(int orderId) {
        Intent intent = new Intent(app(), InsuranceSolutionActivity.class).putExtra("orderId", orderId);
        InsuranceSolutionActivity screen = Robolectric.buildActivity(InsuranceSolutionActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for both the loaded item list and all seven attached rows, since later reads go by
        // child position.
        waitFor(() -> screen.itemList != null && list.getChildCount() == 7);
        return screen;
    }

    static String value(InsuranceSolutionActivity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Reads the attached child at that position, which assumes the list has not scrolled.
        return ((TextView) list.getChildAt(row).findViewById(R.id.value)).getText().toString();
    }

    @Test
    public void chooseAmountsSubmitAndComeBack() {
        int carId = CarManagerTest.addServerCar(login("13700000003"), "浙A11111");
        // Puts an order on the seeded car, which open then shows by its id.
        int orderId = server.putOrder(carId, 1);
        InsuranceSolutionActivity screen = open(orderId);
        // Row 0 starts as 投保, and row 2 as 不投 until an amount is chosen.
        assertEquals("投保", value(screen, 0));
        assertEquals("不投", value(screen, 2));

        // 第三者责任险: 50万 with 不计免赔
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.getChildAt(2).performClick();
        PopupWindow popup = CarManagerTest.latestPopup();
        // The window is dimmed to half alpha while the popup is open, and confirm restores 1.
        assertEquals(0.5f, screen.getWindow().getAttributes().alpha, 0f);
        ListView amounts = popup.getContentView().findViewById(R.id.list);
        amounts.performItemClick(null, 4, 4);
        // In this row's list index 4 is 50万, and the click is recorded on the activity as
        // selectedIndex.
        assertEquals(4, screen.selectedIndex);
        ((Switch) popup.getContentView().findViewById(R.id.switch_btn)).setChecked(true);
        popup.getContentView().findViewById(R.id.confirm).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0f);
        // The amount and the switch are shown together, as 50万(不计免赔).
        waitFor(() -> value(screen, 2).equals("50万(不计免赔)"));

        // 车辆损失险: 不投 turns 不计免赔 off; then 10万 without it
        list.getChildAt(1).performClick();
        PopupWindow selection = CarManagerTest.latestPopup();
        Switch toggle = selection.getContentView().findViewById(R.id.switch_btn);
        // The switch is turned on first so the effect of choosing 不投 can be seen.
        toggle.setChecked(true);
        amounts = selection.getContentView().findViewById(R.id.list);
        amounts.performItemClick(null, 0, 0);
        assertFalse(toggle.isChecked());
        amounts.performItemClick(null, 2, 2);
        selection.getContentView().findViewById(R.id.confirm).performClick();
        waitFor(() -> value(screen, 1).equals("10万"));

        screen.findViewById(R.id.submit_btn).performClick();
        // Submit shows a new popup, told apart from the earlier one by identity.
        waitFor(() -> CarManagerTest.latestPopup() != selection);
        PopupWindow cost = CarManagerTest.latestPopup();
        assertEquals("方案已提交，保费计算中，请在“我的订单”中查看",
                ((TextView) cost.getContentView().findViewById(R.id.cost_text)).getText().toString());
        cost.getContentView().findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());
        JsonObject saved = server.call("getOrderDetail", "{orderId:" + orderId + "}").getAsJsonObject("data");
        // After submit the order is in status 2 and holds three details: row 0 plus the two
        // amounts chosen.
        assertEquals(2, saved.getAsJsonObject("order").get("status").getAsInt());
        assertEquals(3, saved.getAsJsonArray("orderDetails").size());

        // the saved amounts come back on their own types
        InsuranceSolutionActivity again = open(orderId);
        // Reopened, the amounts come back from the order details without the 不计免赔 suffix.
        waitFor(() -> value(again, 2).equals("50万") && value(again, 1).equals("10万"));
        assertEquals("不投", value(again, 3));
    }

    @Test
    public void insuranceListRules() {
        // The body is written without quotes, and amountValue lists the options separated by |.
        JsonObject data = JsonParser.parseString("{insuranceTypeList:["
                + "{id:1,name:交强险,amountValue:'0'},"
                + "{id:2,name:车损,amountValue:'不投|5万|10万'},"
                + "{id:3,name:三者,amountValue:'不投|50万|100万'}]}").getAsJsonObject();
        InsuranceList solution = new InsuranceList(data);
        ArrayList<InsuranceType> types = solution.getItems();
        // A single-option type keeps its value, while a type with choices starts on its first
        // choice, 不投.
        assertEquals("0", types.get(0).amountValue);
        assertEquals("不投", types.get(1).amountValue);
        assertEquals(3, types.get(1).amountStrs.length);
        assertEquals("100万", types.get(2).amountStrs[2]);

        // matched by insuranceTypeId, not by the detail's own id; above 1000000 fen as 万
        ArrayList<OrderItem> items = new ArrayList<>();
        items.add(new OrderItem(JsonParser.parseString("{id:2,insuranceTypeId:3,unitPrice:100000000}").getAsJsonObject()));
        items.add(new OrderItem(JsonParser.parseString("{id:3,insuranceTypeId:2,unitPrice:900000}").getAsJsonObject()));
        // Here the detail with id 2 and type 3 sets the third type, not the second.
        solution.updateAmounts(items);
        // 100000000 fen is 1000000 yuan, shown as 100万; 900000 is not above the limit and stays a
        // plain number; type 1 has no detail and keeps its 0.
        assertEquals("100万", types.get(2).amountValue);
        assertEquals("900000", types.get(1).amountValue);
        assertEquals("0", types.get(0).amountValue);
        // 10990000 fen is 109900 yuan, or 10.99万, and the fraction is dropped rather than rounded.
        assertEquals("10万", ResponseParser.formatWan(10990000));
    }
}
