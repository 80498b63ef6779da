/*
 * Fetches the live-room recommendation for a course and turns a tapped recommendation into a
 * screen change. searchPush is an instance GET whose Disposable the caller keeps. The two static
 * click handlers choose a destination from the item's kind, whether it was bought, and how it is
 * sold. recommendListClick works on search results keyed by productType, and recommendPushClick
 * works on pushed messages keyed by msgType. Both send mock papers and question banks through the
 * same buy and sale rules, and neither keeps any state between calls.
 */
package com.zalnoza.component.function.live.model;

import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.function.exercises.activity.ExercisesLibraryActivity;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.live.model.PushCourseClassBean;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A class for recommended classes
 *
 */
public class RecommendModel {

    /**
     * search push
     */
    public Disposable searchPush(int courseId, RxHttpListener listener) {
        // The course id is the only path segment, so each call asks for the recommendation of
        // exactly one course.
        String url = "/app/index/live/recommend/" + courseId;
        return RxHttpConfig.get(url, listener);
    }

    public static void recommendListClick(BaseActivity baseActivity, SearchLivePushResponseEntity.DataEntity data) {
        int productType = data.getProductType();
        boolean buyFlag = data.isBuyFlag();
        // Product types 1–3 are courses, 6 is handled like a mock paper and 7 like a question
        // bank; any other type falls to default and nothing opens.
        switch (productType) {
            case 1:
            case 2:
            case 3:
                // The product type is passed on unchanged, so the course screen receives 1, 2 or
                // 3.
                VideoCourseInfoActivity.toThis(baseActivity, data.getProductId(), data.getProductType());
                break;
            case 6:
                // A bought item opens the exercises screen in mode 2 directly; only unbought items
                // look at how the item is sold.
                if (buyFlag) {
                    ExercisesActivity.toThis(baseActivity, data.getProductId(), 2);
                } else {
                    // Sale type 1 opens the same exercises screen as a purchase, 2 opens payment
                    // with product type 6, and 3 starts the free-course flow; other sale types
                    // open nothing. For example, buyFlag false with saleType 2 opens
                    // PaymentPlatformActivity with (productId, 6).
                    switch (data.getSaleType()) {
                        case 1:
                            ExercisesActivity.toThis(baseActivity, data.getProductId(), 2);
                            break;
                        case 2:
                            PaymentPlatformActivity.toThis(baseActivity, data.getProductId(), 6);
                            break;
                        case 3:
                            // The result callback is empty, so nothing on this screen changes when
                            // the free-course screen returns.
                            GetFreeCourseActivity.toThisForResult(baseActivity, data.getProductId(),
                                    data.getProductType(), (resultCode, data1) -> {
                            });
                            break;
                    }
                }
                break;
            case 7:
                // Question banks have no sale-type branch: bought opens the library detail,
                // otherwise the purchasable library screen.
                if (buyFlag) {
                    QuestionLibraryDetailActivity.toThis(baseActivity, data.getProductId());
                } else {
                    ExercisesLibraryActivity.toThis(baseActivity, data.getProductId());
                }
                break;
            default:
        }
    }

    /**
     * 实时推荐
     */
    public static void recommendPushClick(BaseActivity baseActivity, int msgType, PushCourseClassBean course) {
        // Push messages use their own numbering: msgType 1–2 are courses, 3 is a mock paper and 4
        // is a question bank; other values open nothing.
        int courseId = course.getProductId();
        boolean buyFlag = course.isBuyFlag();
        switch (msgType) {
            case 1:
            case 2:
                //课程
                VideoCourseInfoActivity.toThis(baseActivity, courseId, course.getBelongType());
                break;
            // Mirrors case 6 of recommendListClick, but the free-course flow receives a literal 6
            // as the product type instead of a field from the message.
            case 3:
                //模拟卷
                if (buyFlag) {
                    ExercisesActivity.toThis(baseActivity, courseId, 2);
                } else {
                    switch (course.getSaleType()) {
                        case 1:
                            ExercisesActivity.toThis(baseActivity, courseId, 2);
                            break;
                        case 2:
                            PaymentPlatformActivity.toThis(baseActivity, courseId, 6);
                            break;
                        case 3:
                            GetFreeCourseActivity.toThisForResult(baseActivity, courseId, 6, (resultCode, data1) -> {
                            });
                            break;
                    }
                }
                break;
            // Mirrors case 7 of recommendListClick, using the pushed product id.
            case 4:
                //题库
                if (buyFlag) {
                    QuestionLibraryDetailActivity.toThis(baseActivity, courseId);
                } else {
                    ExercisesLibraryActivity.toThis(baseActivity, courseId);
                }
                break;
        }
    }
}
