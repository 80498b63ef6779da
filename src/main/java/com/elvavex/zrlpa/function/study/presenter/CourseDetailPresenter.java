/*
 * Fetches a course plan's detail through CourseDetailModel, parses the JSON reply and routes it to
 * the CourseDetailActivity view by response code. On success it first flattens the plan's class
 * list and course list into one banner list, tagging each entry with a courseType of 1 or 2, and
 * passes that list to the view before handing over the full response. A banner click uses that
 * tag, and for courses the attribute type, to choose which detail screen to open. The latest
 * request's Disposable is kept so cancelGetData can cancel it.
 */
package com.elvavex.zrlpa.function.study.presenter;

import android.text.TextUtils;

import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CourseDetailBannerEntity;
import com.elvavex.zrlpa.entity.response.CourseDetailResponseEntity;
import com.elvavex.zrlpa.function.clazz.activity.CourseClassInfoActivity;
import com.elvavex.zrlpa.function.live.LiveInfoActivity;
import com.elvavex.zrlpa.function.study.activity.CourseDetailActivity;
import com.elvavex.zrlpa.function.study.model.CourseDetailModel;
import com.elvavex.zrlpa.function.video.activity.VideoInfoActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程和课时相关的课程信息获取
 */
public class CourseDetailPresenter extends BasePresenter<CourseDetailActivity> {
    private final CourseDetailModel model = new CourseDetailModel();
    /**
     * Holds only the most recent request; calling getCoursePlanDetail again overwrites it, so
     * cancelGetData cancels just that last one.
     */
    private Disposable mDisposable;

    public void getCoursePlanDetail(int coursePlanId){
        mDisposable = model.getCoursePlanDetail(coursePlanId, new RxHttpListener() {
            @Override public void onSuccess(String result) {
                // A null or empty body ends here with no callback to the view.
                if(TextUtils.isEmpty(result)) return;
                CourseDetailResponseEntity bean = GsonHelper.toBean(result, CourseDetailResponseEntity.class);
                // A body that Gson cannot map to an object yields null and is dropped without a
                // message.
                if (bean == null) return;
                switch (bean.code) {
                    case 1:
                        // Banner data is built and pushed before the full detail, so the view
                        // receives initBanner first; configBannerData reads bean.data without a
                        // null check, so a code 1 reply must carry data.
                        configBannerData(bean);
                        mView.getCoursePlanDetail(bean);
                        break;

                    // 登录失效
                    case 14004:
                        // Code 14004 is treated as an expired login and sends the user to log in.
                        mView.goToLogin();
                        break;

                    default:
                        // Any other code shows the server's message as a toast.
                        mView.toast(bean.msg);
                        break;
                }
            }

            @Override public void onError(Throwable throwable) {

            }
        });
    }

    private void configBannerData(CourseDetailResponseEntity bean){
        List<CourseDetailBannerEntity> bannerList = new ArrayList<>();
        //1.课程
        if(bean.data.courseClassList != null && bean.data.courseClassList.size() != 0){
            // Each class entry is copied field by field into a banner entity, and its lecturers
            // are copied into new LecturerListBean objects, so the banner holds its own lecturer
            // list.
            for(int i = 0;i < bean.data.courseClassList.size();i ++){
                CourseDetailResponseEntity.DataBean.CourseClassListBean originData = bean.data.courseClassList.get(i);
                CourseDetailBannerEntity entity = new CourseDetailBannerEntity();
                entity.beginTime = originData.beginTime;
                entity.classCourseType = originData.classCourseType;
                entity.classIntro = originData.classIntro;
                entity.className = originData.className;
                entity.completedFlag = originData.completedFlag;
                entity.courseClassId = originData.courseClassId;
                entity.courseHours = originData.courseHours;
                // The banner's lecturer list is never null; it stays empty when the source has no
                // lecturers.
                entity.lecturerList = new ArrayList<>();
                if(originData.lecturerList != null){
                    for(int j = 0;j < originData.lecturerList.size();j ++){
                        CourseDetailResponseEntity.DataBean.CourseClassListBean.LecturerListBean lecturer = originData.lecturerList.get(j);
                        CourseDetailBannerEntity.LecturerListBean lecturerEntity = new CourseDetailBannerEntity.LecturerListBean();
                        lecturerEntity.fullName = lecturer.fullName;
                        lecturerEntity.headPicUrl = lecturer.headPicUrl;
                        lecturerEntity.lecturerId = lecturer.lecturerId;
                        lecturerEntity.stageName = lecturer.stageName;
                        entity.lecturerList.add(lecturerEntity);
                    }
                }
                // Type 1 marks a class entry; bannerItemClick relies on this tag to open the class
                // screen.
                entity.courseType = 1;
                bannerList.add(entity);
            }
        }
        // Courses are appended after all classes, so with 2 classes and 3 courses the banner order
        // is class, class, course, course, course.
        if(bean.data.courseList != null && bean.data.courseList.size() != 0){
            for (int j = 0;j < bean.data.courseList.size();j++) {
                CourseDetailResponseEntity.DataBean.CourseListBean originData = bean.data.courseList.get(j);
                CourseDetailBannerEntity entity = new CourseDetailBannerEntity();
                entity.beginTime = originData.beginTime;
                entity.completedFlag = originData.completedFlag;
                entity.courseAttributeType = originData.courseAttributeType;
                entity.courseCount = originData.courseCount;
                entity.courseId = originData.courseId;
                entity.courseIntro = originData.courseIntro;
                entity.courseName = originData.courseName;
                entity.headPicKey = originData.headPicKey;
                entity.lecturerId = originData.lecturerId;
                entity.outlineYear = originData.outlineYear;
                entity.stageName = originData.stageName;

                // Type 2 marks a course; its courseAttributeType then picks the video or live
                // screen in bannerItemClick.
                entity.courseType = 2;
                bannerList.add(entity);
            }
        }

        // If both lists are null or empty, initBanner is not called at all.
        if(bannerList.size() > 0){
            mView.initBanner(bannerList);
        }
    }

    /**
     * Opens the detail screen that matches the banner entry, passing 5 and the plan id along; an
     * entry whose type, or course attribute type, is neither 1 nor 2 opens nothing.
     */
    public void bannerItemClick(CourseDetailBannerEntity bannerEntity,int coursePlanId){
        if(bannerEntity.courseType == 1) {
            CourseClassInfoActivity.toThis(mView,bannerEntity.courseClassId, 5,coursePlanId, 3);
        }else if(bannerEntity.courseType == 2) {
            if(bannerEntity.courseAttributeType == 1){
                // Attribute type 1 opens the video screen and 2 opens the live screen; the
                // attribute type itself is forwarded as the last argument.
                VideoInfoActivity.toThis(mView,bannerEntity.courseId, 5,coursePlanId,bannerEntity.courseAttributeType);
            }else if(bannerEntity.courseAttributeType == 2){
                LiveInfoActivity.toThis(mView,bannerEntity.courseId, 5,coursePlanId,bannerEntity.courseAttributeType);
            }
        }
    }

    public void cancelGetData(){
        // Cancels the request stored by the last getCoursePlanDetail call.
        RxHttpConfig.cancel(mDisposable);
    }
}
