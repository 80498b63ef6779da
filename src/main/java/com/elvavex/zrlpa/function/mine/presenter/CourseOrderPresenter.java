/*
 * Logs a user action from the course order list: addUserAction builds a request entity whose
 * description joins the action and name, attaches the order id as extra data and passes it to the
 * base presenter's postUserAction.
 */
package com.elvavex.zrlpa.function.mine.presenter;

import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.function.mine.fragment.CourseOrderAllFragment;

import java.util.HashMap;
import java.util.Map;

public class CourseOrderPresenter extends BasePresenter<CourseOrderAllFragment> {
    public void addUserAction(String name, String action, String orderId){
        UserActionRequestEntity requestEntity = new UserActionRequestEntity();
        requestEntity.setTitle("订单列表");
        // The description is action, colon, name, so action "pay" with name "A" yields "pay:A".
        requestEntity.setDesc(action + ":" +name);
        Map<String,String> param = new HashMap<>();
        param.put("orderId",orderId);
        requestEntity.setExtData(param);
        super.postUserAction(requestEntity);
    }
}
