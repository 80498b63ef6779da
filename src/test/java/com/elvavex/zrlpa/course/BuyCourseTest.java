/*
 * Logs in, picks the cached class on the buy screen, moves to payment and confirms. The server
 * then holds one new order with status 10, while the payment screen stays open and no purchase of
 * class 302 exists. Without login, confirming opens the login screen.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.course.activity.BuyCourseActivity;
import com.elvavex.zrlpa.ui.course.activity.PaymentActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Buying a class: choose it, create the order; payment does not complete. */
public class BuyCourseTest extends CourseTestBase {

  private List<JsonObject> orders() {
    // The server's order rows that belong to USER, read fresh on each call.
    return server.state().mine("orders", USER);
  }

  @Test
  public void orderIsCreatedAndStaysUnpaid() {
    login();
    // The buy screen is opened only after login has stored a class choice.
    waitUntil("class choice cached", () -> !SPHelper.getString("pref_course_classes_select", "").isEmpty());
    BuyCourseActivity buy = Robolectric.buildActivity(BuyCourseActivity.class).setup().get();
    assertEquals("2024执业中药师全程班", ((TextView) buy.findViewById(R.id.tv_course_name)).getText().toString());

    buy.findViewById(R.id.tv_confirm).performClick();
    Intent next = nextStarted(buy);
    assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
    PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
    assertTrue(texts(pay).contains("2024执业中药师全程班"));

    // Counting before the click lets the wait require exactly one new order.
    int before = orders().size();
    pay.findViewById(R.id.tv_confirm).performClick();
    waitUntil("order", () -> orders().size() == before + 1);
    JsonObject order = orders().get(orders().size() - 1);
    assertEquals(10, order.get("orderStatus").getAsInt());
    assertFalse(pay.isFinishing());
    // Creating the order grants nothing: no class purchase for goods 302 exists for the user.
    assertTrue(server.state().mine("purchases", USER).stream()
        .noneMatch(p -> p.get("goodsId").getAsInt() == 302 && "class".equals(p.get("goodsType").getAsString())));
  }

  @Test
  public void confirmWithoutLoginOpensLogin() {
    BuyCourseActivity buy = Robolectric.buildActivity(BuyCourseActivity.class).setup().get();
    buy.findViewById(R.id.tv_confirm).performClick();
    assertTrue(nextStarted(buy).getComponent().getClassName().endsWith("LoginActivity"));
  }
}
