/*
 * Queries the offline course areas for the selected major and passes them to the item fragment.
 * getAreaList builds a post body asking for page 1 with 20 areas and the major id saved in
 * preferences. It adds offlineType only for a specific class type. RxHttpConfig.post delivers the
 * reply to the EntityConsumer's success as a list of area entities.
 */
package com.zalnoza.component.function.home.presenter;

import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryFaceToFaceItemFragment;
import com.zalnoza.component.function.home.fragment.NewCategoryFaceToFaceFragment;
import com.zalnoza.component.function.home.model.CategoryFaceToFaceModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryFaceToFacePresenter extends BasePresenter<CategoryFaceToFaceItemFragment> {

    private final CategoryFaceToFaceModel model = new CategoryFaceToFaceModel();

    private Disposable mDisposable;

    public void getAreaList(NewCategoryFaceToFaceFragment.ClassType offlineType) {
        HashMap<String, Object> map = new HashMap<>();
        // ALL leaves the offlineType key out of the body entirely rather than sending a value for
        // it.
        if(offlineType != NewCategoryFaceToFaceFragment.ClassType.ALL){
            map.put("offlineType", offlineType.getValue());
        }
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        // Falls back to 0 when no major has been stored under pref_select_major_id.
        map.put("majorId", SPHelper.getInt("pref_select_major_id", 0));
        RxHttpConfig.post("/app/course/offline/query/area", new EntityConsumer<ArrayList<CategoryFaceToFaceAreaResponseEntity>>() {
            @Override
            public void success(ArrayList<CategoryFaceToFaceAreaResponseEntity> data) {
                // NewCategoryFaceToFaceFragment asks too but is no item page: only an item page lists the areas.
                if (mView instanceof CategoryFaceToFaceItemFragment) {
                    mView.configAreaData(data);
                }
            }
        }, map);
    }

    public void getData(Integer offlineType, int pageNum){

    }

    /**
     * Cancels whatever request mDisposable holds.
     */
    public void cancelNetwork(){
        RxHttpConfig.cancel(mDisposable);
    }

}
