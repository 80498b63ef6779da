/*
 * Checks the coupon list and the course-exchange screens against the stub server's seed data,
 * after logging in with loginAs. The list tests wait until the adapter holds two rows before they
 * read any text. The exchange test takes one code through four cases: empty input, an unknown
 * code, a first successful use and a refused second use. Each answer is read from the latest
 * dialog. The last test exchanges another code and reads it back on the records screen.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.mine.activity.ExchangeRecordActivity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The user's coupons, and exchanging a course by code with its records. */
public class CouponExchangeTest extends AccountTestBase {

  @Test
  public void myCouponsListsTheUsableOnesWithTheirValue() throws Exception {
    loginAs(USER_PHONE);
    MyDiscountCouponActivity coupons = Robolectric.buildActivity(MyDiscountCouponActivity.class).setup().get();
    RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
    // Two rows are expected for this user, and the expired coupon's title must not appear in any
    // of them.
    waitUntil("coupons", () -> list.getAdapter().getItemCount() == 2);
    assertTrue(shown(coupons).containsAll(java.util.List.of("新学员立减50元", "满200元可用", "直播课9.9元兑换券", "9.9")));
    assertTrue(!shown(coupons).contains("已过期满减券"));
  }

  @Test
  public void theArrowOfACouponOpensItsRemark() throws Exception {
    loginAs(USER_PHONE);
    MyDiscountCouponActivity coupons = Robolectric.buildActivity(MyDiscountCouponActivity.class).setup().get();
    RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
    waitUntil("coupons", () -> list.getAdapter().getItemCount() == 2);
    // Rows exist only after a layout pass, so without it getChildAt(0) would have no row to
    // return.
    layout(coupons);
    View row = list.getChildAt(0);
    // Goes through click() so the main looper is idle first; otherwise the ButterKnife listener
    // would drop the tap.
    click(row.findViewById(R.id.iv_arrow));
    assertEquals(View.VISIBLE, row.findViewById(R.id.expandView).getVisibility());
  }

  @Test
  public void exchangingACodeGrantsItsCourseOnceAndListsIt() throws Exception {
    // Logs in a different seed user from USER_PHONE, and the ownership check at the end looks up
    // this same phone.
    loginAs("13800000000");
    CourseExchangeActivity exchange = Robolectric.buildActivity(CourseExchangeActivity.class).setup().get();
    EditText code = exchange.findViewById(R.id.et_exchange);

    click(exchange.findViewById(R.id.tv_exchange));
    // An empty code is refused at once with a dialog, so the text is read without waiting.
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入兑换码"));

    code.setText("NO-SUCH-CODE");
    click(exchange.findViewById(R.id.tv_exchange));
    // The unknown code needs the server's answer, so the test waits for a dialog that holds the
    // refusal text.
    waitUntil("refusal", () -> ShadowDialog.getLatestDialog() != null
        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换码不正确，请重新输入"));

    code.setText("YX2024FREE01");
    click(exchange.findViewById(R.id.tv_exchange));
    waitUntil("exchanged", () -> shown(exchange).contains("药学专业知识（二）精讲"));
    assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换成功"));
    // On success the input is emptied, and the server records course 102 as owned by this user.
    assertEquals("", code.getText().toString());
    assertTrue(stubserver.Catalog.owns(server.state(), server.state().userByPhone("13800000000"), "course", 102));

    // The same code used a second time must be refused, and the record list still holds only the
    // one exchange.
    code.setText("YX2024FREE01");
    click(exchange.findViewById(R.id.tv_exchange));
    waitUntil("used code refused", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains("兑换码不正确，请重新输入"));
    assertEquals(1, ((RecyclerView) exchange.findViewById(R.id.rv_list)).getAdapter().getItemCount());
  }

  @Test
  public void anExchangedQuestionBankIsRecordedWithItsUnitCount() throws Exception {
    loginAs(USER_PHONE);
    CourseExchangeActivity exchange = Robolectric.buildActivity(CourseExchangeActivity.class).setup().get();
    ((EditText) exchange.findViewById(R.id.et_exchange)).setText("YX2024FREE02");
    click(exchange.findViewById(R.id.tv_exchange));
    waitUntil("exchanged", () -> ShadowDialog.getLatestDialog() != null
        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换成功"));

    // The records screen is built only after the success dialog, so its list can include this
    // exchange.
    ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
    waitUntil("bank listed", () -> shown(records).contains("中药学精品题库"));
    assertTrue(shown(records).contains("1套"));   // library 61 has one unit
  }
}
