/*
 * Renders one course-history entry in a node-tree list and, on tap, asks the server whether the
 * entry's current resource is off the shelf before opening the course. convert fills the cover,
 * names and the current resource title. onClick passes the entry's ids to queryCourseIsOff, whose
 * callback either shows a toast, opens CourseInfoActivity or starts login, depending on the
 * response code and data.
 */
package com.zalnoza.component.function.mine.adapter.node;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MineCourseRecordMoreResponseEntity;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.BaseResponse;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.activity.CourseInfoActivity;

public class RecordDataNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 1 must match the type the owning node adapter assigns to RecordListNode;
        // RecordTimeNodeProvider takes type 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_view_record_more_data;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RecordListNode node = (RecordListNode) data;
        MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordEntity = node.getRecordListEntity();
        ImageView contentImageView = helper.getView(R.id.iv_course_cover);

        // The corner radius is passed as the literal 5, unlike the dimension resource used in the
        // search adapter.
        GlideHelper.loadRoundRectImage(getContext(), contentImageView, recordEntity.getCoverKey(), 5);

        helper.setText(R.id.tv_course_name, recordEntity.getCourseName())
                .setText(R.id.tv_major_name, recordEntity.getMajorName());
        MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity.ResourceEntity resource = recordEntity.getResource();
        // Without a resource tv_learn is cleared and the method stops here.
        if (resource == null) {
            helper.setText(R.id.tv_learn, "");
            return;
        }
        helper.setText(R.id.tv_learn, resource.getCourseResourceTitle());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // The super call runs before the network check, so any base handling happens even if the
        // course turns out to be off the shelf.
        super.onClick(helper, view, data, position);
        RecordListNode node = (RecordListNode) data;
        MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordEntity = node.getRecordListEntity();
        // Only the current resource id is sent to the server; the course and class ids are
        // captured for navigation if the check passes.
        queryCourseIsOff(recordEntity.getCurrentCourseResourceId(), recordEntity.getCourseId(), recordEntity.getCourseClassId());
    }

    public void queryCourseIsOff(int resourceId, int courseId, int classId) {
        // The resource id is appended as the last path segment of the GET request.
        RxHttpConfig.get("/app/user/course/resource/off/shelf/judge/" + resourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or an unparseable response ends the callback with no feedback to
                // the user.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                BaseResponse response = GsonHelper.toBean(result, BaseResponse.class);
                if (response == null) {
                    return;
                }
                int dataCode = response.getCode();
                switch (dataCode) {
                    case 1:
                        // With code 1, data is cast to boolean: true shows a toast and stops,
                        // false opens the course page with the captured course and class ids.
                        if ((boolean) response.getData()) {
                            ToastUtils.show("该课程已经下架，不能观看~");
                        } else {
                            CourseInfoActivity.toThis(getContext(), courseId, classId);
                        }
                        break;
                    case 14004:
                        // Code 14004 sends the user to login; any other code does nothing.
                        UserUtils.login(getContext());
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

}
