/*
 * Drives the checkout, coupon sheet, order list and order detail screens under Robolectric against
 * the test server, then checks the orders, purchases and coupons that the server's shared state
 * holds. Each test logs in, builds an activity, polls with waitUntil until the server's answers
 * show, and clicks through the dialogs as a user would. Reads of that state happen under its lock,
 * because the server's handlers change it while the test runs. The coupon and paging tests undo
 * their changes in finally blocks so later tests see the seeded data. The paging tests share
 * addPagedOrders, newest, allOrders and scrollToEnd to add 25 orders and compare the list's order
 * ids with the expected newest ones.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CourseOrderResponseEntity;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderActivity;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderDetailActivity;
import com.elvavex.zrlpa.function.mine.adapter.CourseOrderAllAdapter;
import com.elvavex.zrlpa.function.mine.fragment.CourseOrderAllFragment;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Checkout of a course, payment through the Alipay stand-in (which never pays), and the orders. */
public class PaymentOrderTest extends AccountTestBase {

  /**
   * Goods id sent with goodsType 1; the checkout for it shows the course name and a price of 298.
   */
  private static final int COURSE = 102;

  /**
   * Counts the user's orders with orderStatus 10 whose JSON text holds goodsId COURSE. Matching on
   * the serialized text finds the id inside itemList as well as at the top level.
   */
  private static List<JsonObject> unpaidOrders() {
    // under the state's lock, as the server's handlers change it
    synchronized (server.state()) {
      return stubserver.Json.filter(server.state().mine("orders", USER_ID),
          o -> stubserver.Json.i(o, "orderStatus") == 10 && o.toString().contains("\"goodsId\":" + COURSE));
    }
  }

  @Test
  public void checkoutShowsTheGoodsAndCouponsAndAnAlipayPaymentEndsUnpaid() throws Exception {
    loginAs(USER_PHONE);
    // A count taken before checkout, so the later assertion still holds when earlier tests left
    // unpaid orders for this course.
    int before = unpaidOrders().size();
    Intent intent = new Intent().putExtra("goodsId", COURSE).putExtra("goodsType", 1);
    // setup runs create, start and resume, so the checkout's requests for goods and coupons start
    // here.
    PaymentPlatformActivity checkout = Robolectric.buildActivity(PaymentPlatformActivity.class, intent).setup().get();
    TextView coupons = checkout.findViewById(R.id.tv_coupon_value);
    waitUntil("goods and coupons", () -> "可使用1张优惠券".equals(coupons.getText().toString())
        && shown(checkout).contains("药学专业知识（二）精讲"));
    // No coupon is chosen yet, so the final price equals the goods price of 298.
    assertEquals("298", ((TextView) checkout.findViewById(R.id.tv_final_pay_price)).getText().toString());

    click(checkout.findViewById(R.id.tv_submit_order));
    Dialog payTypes = ShadowDialog.getLatestDialog();
    // Tapping pay before any payment type is chosen must raise the toast and leave the dialog open
    // for the next taps.
    click(payTypes.findViewById(R.id.tv_pay));
    assertEquals("请选择支付方式", toast());
    click(payTypes.findViewById(R.id.tv_ali));
    click(payTypes.findViewById(R.id.tv_pay));

    // The Alipay choice ends with the order list being started. peekNextStartedActivity leaves the
    // intent in the queue while the poll repeats.
    waitUntil("order list opened", () -> {
      Intent next = shadowOf(checkout).peekNextStartedActivity();
      return next != null && CourseOrderActivity.class.getName().equals(next.getComponent().getClassName());
    });
    // Exactly one new unpaid order, and no purchase row for this user and course, so nothing was
    // granted.
    assertEquals(before + 1, unpaidOrders().size());
    assertTrue(stubserver.Json.filter(server.state().table("purchases"),
        p -> stubserver.Json.i(p, "userId") == USER_ID && stubserver.Json.i(p, "goodsId") == COURSE).isEmpty());
  }

  @Test
  public void aChosenCouponLowersThePriceAndGoesWithTheOrder() throws Exception {
    loginAs(USER_PHONE);
    int before = unpaidOrders().size();
    Intent intent = new Intent().putExtra("goodsId", COURSE).putExtra("goodsType", 1);
    PaymentPlatformActivity checkout = Robolectric.buildActivity(PaymentPlatformActivity.class, intent).setup().get();
    TextView coupons = checkout.findViewById(R.id.tv_coupon_value);
    TextView price = checkout.findViewById(R.id.tv_final_pay_price);
    // the order's data as well as the coupons: the coupon sheet opens on the order's selection
    waitUntil("price and coupons", () -> "可使用1张优惠券".equals(coupons.getText().toString())
        && "298".equals(price.getText().toString()));
    // finally returns coupon 1 even when an assertion fails, because other checkout tests expect
    // it to be available.
    try {
      // 298 less the 50-off coupon gives 248.
      chooseTheCouponAndPay(checkout, coupons, price, "248");
      waitUntil("order with the coupon", () -> unpaidOrders().size() == before + 1);
      // read under the state's lock: the payment's later requests still change the order
      synchronized (server.state()) {
        assertEquals(248.0, ordersWithCoupon1().get(0).get("actualPayPrice").getAsDouble(), 0.001);
      }
    } finally {
      giveCoupon1Back();
    }
  }

  /** Chooses the 50-off coupon, sees the lowered price, and submits the order to pay by Alipay. */
  private static void chooseTheCouponAndPay(PaymentPlatformActivity checkout, TextView coupons, TextView price, String lowered) {
    // Tapping the coupon label opens the coupon sheet as the latest dialog; its rows may arrive
    // after it opens, hence the wait.
    click(coupons);
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    waitUntil("coupon rows", () -> texts(sheet).contains("新学员立减50元"));
    clickText(sheet, "新学员立减50元");
    click(sheet.findViewById(R.id.tv_submit));
    // Checked with no wait: the label must already hold the lowered price when the sheet's confirm
    // returns.
    assertEquals(lowered, price.getText().toString());
    click(checkout.findViewById(R.id.tv_submit_order));
    Dialog payTypes = ShadowDialog.getLatestDialog();
    click(payTypes.findViewById(R.id.tv_ali));
    click(payTypes.findViewById(R.id.tv_pay));
  }

  /** The coupon goes back, so the other checkout tests see it. */
  private static void giveCoupon1Back() {
    synchronized (server.state()) {
      // Removes every order, of any user, whose text holds userCouponIdList [1], and puts coupon
      // 1's status back to 0, both under the lock.
      server.state().table("orders").removeIf(o -> o.toString().contains("\"userCouponIdList\":[1]"));
      server.state().find("userCoupons", "userCouponId", 1).addProperty("status", 0);
    }
  }

  /** Goods type 3 is a class (GoodsTypeConst.COURSE_CLASS), as the class info screen sends it. */
  @Test
  public void aClassChecksOutFromItsInfoScreenWithACouponAndStaysUnpaid() throws Exception {
    loginAs(USER_PHONE);
    CourseClassInfoActivity info = Robolectric.buildActivity(CourseClassInfoActivity.class,
        new Intent().putExtra("courseClassId", 301)).setup().get();
    // The buy bar becomes visible only after the class info has loaded, so clicking earlier would
    // do nothing.
    waitUntil("buy bar", () -> info.rl_bottom_for_detail.getVisibility() == View.VISIBLE);
    click(info.rl_bottom_for_detail);
    // The intent that the info screen started is the one the checkout gets, so its goods type and
    // id come from the info screen.
    PaymentPlatformActivity checkout = Robolectric.buildActivity(PaymentPlatformActivity.class, nextStarted(info)).setup().get();
    TextView coupons = checkout.findViewById(R.id.tv_coupon_value);
    TextView price = checkout.findViewById(R.id.tv_final_pay_price);
    waitUntil("price and coupons", () -> "可使用1张优惠券".equals(coupons.getText().toString())
        && "1280".equals(price.getText().toString()));
    try {
      // 1280 less the 50-off coupon gives 1230.
      chooseTheCouponAndPay(checkout, coupons, price, "1230");
      waitUntil("class order with the coupon", () -> ordersWithCoupon1().size() == 1);
      synchronized (server.state()) {
        JsonObject order = ordersWithCoupon1().get(0);
        assertEquals(10, order.get("orderStatus").getAsInt());
        // The match is on serialized text, so it needs goodsType to come directly before goodsId
        // in the order's JSON.
        assertTrue(order.toString().contains("\"goodsType\":3,\"goodsId\":301"));
      }
    } finally {
      giveCoupon1Back();
    }
  }

  @Test
  public void aFreeClassSettlesAtCheckoutAndIsOwned() throws Exception {
    loginAs(USER_PHONE);
    Intent intent = new Intent().putExtra("goodsId", 303).putExtra("goodsType", 3);
    PaymentPlatformActivity checkout = Robolectric.buildActivity(PaymentPlatformActivity.class, intent).setup().get();
    waitUntil("free class", () -> shown(checkout).contains("2024执业药师免费体验班"));
    click(checkout.findViewById(R.id.tv_submit_order));
    Dialog payTypes = ShadowDialog.getLatestDialog();
    // A free class still goes through the payment type dialog; the test then waits for the
    // purchase rather than for an order.
    click(payTypes.findViewById(R.id.tv_ali));
    click(payTypes.findViewById(R.id.tv_pay));
    waitUntil("class owned", () -> {
      synchronized (server.state()) {
        // Purchase rows hold goodsType as the string "class", unlike orders, which hold the number
        // 3.
        return !stubserver.Json.filter(server.state().mine("purchases", USER_ID),
            p -> "class".equals(p.get("goodsType").getAsString()) && p.get("goodsId").getAsInt() == 303).isEmpty();
      }
    });
  }

  /**
   * All of the user's orders whose text holds userCouponIdList [1]. The class test expects exactly
   * one, which relies on giveCoupon1Back running after each coupon test.
   */
  private static List<JsonObject> ordersWithCoupon1() {
    synchronized (server.state()) {
      return stubserver.Json.filter(server.state().mine("orders", USER_ID), o -> o.toString().contains("\"userCouponIdList\":[1]"));
    }
  }

  @Test
  public void theOrderListShowsUnpaidOrdersAndTheDetailTheirState() throws Exception {
    loginAs(USER_PHONE);
    // nanoTime keeps this id distinct from rows that earlier runs added and did not remove.
    String orderId = "O-test-" + System.nanoTime();
    JsonObject item = stubserver.Json.obj("goodsType", 1, "goodsId", COURSE, "goodsName", "药学专业知识（二）精讲",
        "goodsDesc", "", "count", 1, "goodsPrice", 298, "actualTotalSalePrice", 298);
    com.google.gson.JsonArray items = new com.google.gson.JsonArray();
    items.add(item);
    // Status and stage 10 show as unpaid. A createTime in 2099 makes this order newer than the
    // seeded ones, so it lists first.
    JsonObject order = stubserver.Json.obj("orderId", orderId, "userId", USER_ID, "orderStatus", 10, "orderStage", 10,
        "orderType", 1, "paymentType", 0, "actualPayPrice", 298, "couponPrice", 0, "createTime", "2099-01-01 10:00:00",
        "payEndTime", "2099-01-01 10:30:00");
    order.add("itemList", items);
    order.add("operateList", new com.google.gson.JsonArray());
    // Added to the table before the list opens, so the list's first request already returns it.
    server.state().table("orders").add(order);

    CourseOrderActivity orders = Robolectric.buildActivity(CourseOrderActivity.class).setup().get();
    waitUntil("order listed", () -> shown(orders).contains("订单号：" + orderId));
    assertTrue(shown(orders).contains("待支付"));

    // the first page lists every order; its first row is the newest, this one
    layout(orders);
    // Each order page has its own fragment and list. The loop keeps the first row, from whichever
    // page, whose text holds this order's id.
    View row = null;
    for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
      RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.rv_list);
      RecyclerView.ViewHolder first = list == null ? null : list.findViewHolderForAdapterPosition(0);
      if (first != null && texts(first.itemView).contains("订单号：" + orderId)) row = first.itemView;
    }
    row.performClick();
    // getNextStartedActivity takes the detail intent off the queue; its orderId extra must be the
    // clicked order's.
    Intent detailIntent = shadowOf(orders).getNextStartedActivity();
    assertEquals(orderId, detailIntent.getStringExtra("orderId"));
    CourseOrderDetailActivity detail = Robolectric.buildActivity(CourseOrderDetailActivity.class, detailIntent).setup().get();
    waitUntil("detail", () -> shown(detail).contains(orderId));
    assertTrue(shown(detail).contains("药学专业知识（二）精讲"));
  }

  @Test
  public void aPaidOrderWithNoOperationsShowsItsDetailWithRefund() throws Exception {
    loginAs(USER_PHONE);
    String orderId = "O-paid-" + System.nanoTime();
    // A paid order (status and stage 20) with an applyRefundEndTime in the future and an empty
    // operateList; the detail must then label tv_cancel as refund.
    JsonObject order = stubserver.Json.obj("orderId", orderId, "userId", USER_ID, "orderStatus", 20, "orderStage", 20,
        "orderType", 1, "paymentType", 1, "buyChannelType", 1, "actualPayPrice", 298, "couponPrice", 0,
        "createTime", "2020-01-01 10:00:00", "applyRefundEndTime", "2099-01-08 10:00:00");
    com.google.gson.JsonArray items = new com.google.gson.JsonArray();
    items.add(stubserver.Json.obj("goodsType", 1, "goodsId", COURSE, "goodsName", "药学专业知识（二）精讲", "count", 1,
        "actualTotalSalePrice", 298));
    order.add("itemList", items);
    order.add("operateList", new com.google.gson.JsonArray());
    server.state().table("orders").add(order);
    CourseOrderDetailActivity detail = Robolectric.buildActivity(CourseOrderDetailActivity.class,
        new Intent().putExtra("orderId", orderId)).setup().get();
    waitUntil("detail", () -> shown(detail).contains(orderId));
    assertEquals("退款", ((TextView) detail.findViewById(R.id.tv_cancel)).getText().toString());
  }

  /** 25 unpaid orders newer than the others, O-page-24 first: the list's pages of 10, 10 and 5. */
  private static List<JsonObject> addPagedOrders() {
    List<JsonObject> added = new ArrayList<>();
    // Goods ids run from 9000 to 9024 and each order costs 10, so a balance of 100 covers one
    // payment.
    for (int i = 0; i < 25; i++) {
      com.google.gson.JsonArray items = new com.google.gson.JsonArray();
      // goods that no catalogue holds, so paying grants nothing
      items.add(stubserver.Json.obj("goodsType", 1, "goodsId", 9000 + i, "goodsName", "分页订单" + i, "goodsDesc", "",
          "count", 1, "actualTotalSalePrice", 10));
      JsonObject order = stubserver.Json.obj("orderId", "O-page-" + i, "userId", USER_ID, "orderStatus", 10,
          "orderStage", 10, "orderType", 1, "paymentType", 0, "actualPayPrice", 10, "couponPrice", 0,
          "createTime", "2099-03-01 10:" + (10 + i) + ":00", "payEndTime", "2099-12-31 10:00:00");
      order.add("itemList", items);
      order.add("operateList", new com.google.gson.JsonArray());
      added.add(order);
    }
    // The returned list holds these same objects, so removeAll in the callers' finally blocks
    // finds them in the table.
    server.state().table("orders").addAll(added);
    return added;
  }

  private static List<String> newest(int count) {
    List<String> out = new ArrayList<>();
    // For example, newest(3) gives O-page-24, O-page-23 and O-page-22.
    for (int i = 0; i < count; i++) out.add("O-page-" + (24 - i));
    return out;
  }

  private static List<CourseOrderResponseEntity.DataBean.ListBean> rows(RecyclerView list) {
    // The adapter's data holds every row loaded so far, not just the rows laid out on screen.
    return ((CourseOrderAllAdapter) list.getAdapter()).getData();
  }

  private static List<String> ids(RecyclerView list) {
    List<String> out = new ArrayList<>();
    for (CourseOrderResponseEntity.DataBean.ListBean row : rows(list)) out.add(row.orderId);
    return out;
  }

  /** The all-orders page's list, its first page shown. */
  private static RecyclerView allOrders(CourseOrderActivity orders) {
    // O-page-24 is the newest order, so its text showing means the first page has loaded.
    waitUntil("page 1", () -> shown(orders).contains("订单号：O-page-24"));
    for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
      // Several pages use CourseOrderAllFragment; the argument position 1 picks the all-orders
      // one.
      if (f instanceof CourseOrderAllFragment && f.getArguments().getInt("position") == 1) return f.getView().findViewById(R.id.rv_list);
    }
    throw new AssertionError("no all-orders page");
  }

  /** Scrolls to the list's end, where the next page is asked for. */
  private static void scrollToEnd(CourseOrderActivity orders, RecyclerView list) {
    // Scrolling to the last loaded row and laying out binds that row, which is what asks the list
    // for its next page.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    layout(orders);
  }

  @Test
  public void aFailedNextPageOfOrdersKeepsTheListAndItsRetryLoadsThatPage() throws Exception {
    loginAs(USER_PHONE);
    List<JsonObject> added = addPagedOrders();
    try {
      CourseOrderActivity orders = Robolectric.buildActivity(CourseOrderActivity.class).setup().get();
      RecyclerView list = allOrders(orders);
      failNextPage(orders, list);
      // After failNextPage the list still holds only the first page's ten ids, in newest-first
      // order.
      assertEquals(newest(10), ids(list));

      scrollToEnd(orders, list);
      // Tapping the load-more failure row retries the same page; the wait ends once the load-more
      // module stops loading.
      clickText(list, "加载失败，点击重试");
      waitUntil("retry answered", () -> !((CourseOrderAllAdapter) list.getAdapter()).getLoadMoreModule().isLoading());
      // The retry appended the second page, giving the twenty newest ids.
      assertEquals(newest(20), ids(list));
    } finally {
      server.state().table("orders").removeAll(added);
    }
  }

  /** Both reload the list: it shows the first page again, with the order's new state, once. */
  @Test
  public void cancellingOrPayingAnOrderAfterTheSecondPageReloadsTheFirstPage() throws Exception {
    loginAs(USER_PHONE);
    List<JsonObject> added = addPagedOrders();
    // The same object as in the server's table, so the balance set below is what the server
    // charges against, and finally sets it back to 0.
    JsonObject user = server.state().find("users", "userId", USER_ID);
    try {
      CourseOrderActivity orders = Robolectric.buildActivity(CourseOrderActivity.class).setup().get();
      RecyclerView list = allOrders(orders);
      scrollToEnd(orders, list);
      // Scrolling to the end asks for page 2. A size of 20 means both pages are loaded, so the
      // reload can be seen as a size change.
      waitUntil("page 2", () -> rows(list).size() == 20);
      list.scrollToPosition(0);
      layout(orders);
      // Cancels row 0, O-page-24, and confirms it in the message dialog.
      click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel));
      click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
      // Any size other than 20 means the rows were replaced. The list must then hold exactly the
      // first ten again, with the cancelled order first at stage 91.
      waitUntil("reloaded after the cancel", () -> rows(list).size() != 20);
      assertEquals(newest(10), ids(list));
      assertEquals(91, rows(list).get(0).orderStage);

      scrollToEnd(orders, list);
      waitUntil("page 2 again", () -> rows(list).size() == 20);
      // A balance of 100 covers the 10 that each paged order costs.
      user.addProperty("balance", 100);
      list.scrollToPosition(0);
      layout(orders);
      // Row 1 is O-page-23, because the cancelled O-page-24 still lists first.
      payByBalance(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_pay));
      waitUntil("reloaded after the payment", () -> rows(list).size() != 20);
      assertEquals(newest(10), ids(list));
      // The paid order has status 20 after the reload.
      assertEquals(20, rows(list).get(1).orderStatus);
    } finally {
      server.state().table("orders").removeAll(added);
      user.addProperty("balance", 0);
    }
  }

  /** Taps the given pay button, a row's or a detail's, and pays the order from the balance. */
  private static void payByBalance(View pay) {
    click(pay);
    Dialog[] payTypes = new Dialog[1];
    // The one-element array lets the lambda keep the latest dialog. The poll goes on until that
    // dialog holds a balance option, since the payment type dialog may open only after a request.
    waitUntil("pay types", () -> (payTypes[0] = ShadowDialog.getLatestDialog()) != null && payTypes[0].findViewById(R.id.tv_balance) != null);
    click(payTypes[0].findViewById(R.id.tv_balance));
    click(payTypes[0].findViewById(R.id.tv_pay));
  }

  /** How many payment result screens were started since the last look. */
  private static int resultScreensStarted(CourseOrderActivity orders) {
    int n = 0;
    // getNextStartedActivity removes each intent it returns, so a call counts only what was
    // started since the previous call. Intents for other screens are dropped with them.
    for (Intent i; (i = shadowOf(orders).getNextStartedActivity()) != null; ) {
      if (PaymentResultActivity.class.getName().equals(i.getComponent().getClassName())) n++;
    }
    return n;
  }

  /** Every open order page hears a payment and reloads; one payment, from a page or a detail, opens one result screen. */
  @Test
  public void aPaymentFromTheOrderListOrAnOrdersDetailOpensOneResultScreen() throws Exception {
    loginAs(USER_PHONE);
    List<JsonObject> added = addPagedOrders();
    JsonObject user = server.state().find("users", "userId", USER_ID);
    try {
      user.addProperty("balance", 100);
      CourseOrderActivity orders = Robolectric.buildActivity(CourseOrderActivity.class).setup().get();
      RecyclerView list = allOrders(orders);
      layout(orders);
      // Pays row 0, O-page-24, from the list; the wait then needs the reload to show it as paid.
      payByBalance(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pay));
      waitUntil("reloaded after the payment", () -> rows(list).get(0).orderStatus == 20);
      // Every open page reloads on the payment, yet exactly one result screen was started.
      assertEquals(1, resultScreensStarted(orders));

      layout(orders);
      // Row 1 is O-page-23, whose detail is opened and paid from there.
      list.findViewHolderForAdapterPosition(1).itemView.performClick();
      CourseOrderDetailActivity detail = Robolectric.buildActivity(CourseOrderDetailActivity.class, nextStarted(orders)).setup().get();
      waitUntil("detail", () -> shown(detail).contains("O-page-23"));
      payByBalance(detail.findViewById(R.id.tv_pay));
      // The list reloads after a payment made in the detail screen, not just after one made from
      // its own rows.
      waitUntil("reloaded after the detail's payment", () -> rows(list).get(1).orderStatus == 20);
      // Counted again from the orders screen's started activities: one result screen for the
      // detail's payment.
      assertEquals(1, resultScreensStarted(orders));
    } finally {
      server.state().table("orders").removeAll(added);
      user.addProperty("balance", 0);
    }
  }
}
