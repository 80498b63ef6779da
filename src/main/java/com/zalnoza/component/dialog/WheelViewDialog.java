/*
 * Builds a bottom-sheet picker whose content is chosen by an integer type code: fixed option
 * lists, lists parsed from JSON cached in shared preferences, a list of exam papers passed in, or
 * a three-level linked region picker. Callers use one of the static newBuilder overloads, which
 * set the type and any positions or data on a fresh builder and then call build(). The overridden
 * buildView inflates the layout, makes visible only the picker that its type fills, and wires the
 * confirm button. Year and category indexes returned by earlier pickers select which nested list
 * later pickers show. On confirm, the listener receives the selected text and an id whose meaning
 * depends on the type.
 */
package com.zalnoza.component.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnoza.component.event.CityEntity;
import com.zalnoza.component.helper.ParseHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.CourseBuyListResponse;
import com.elvavex.zrlpa.bean.response.CourseClassesSelectResponse;
import com.elvavex.zrlpa.bean.response.ExamRecordResponseBean;
import com.elvavex.zrlpa.common.StudentTypeConst;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent builder in which every setter returns this so calls chain; the stored fields are read
 * only inside buildView, so they must be set before the view is built.
 */
public class WheelViewDialog extends BaseBottomSheetBuilder {
    /**
     * Type codes decide both what buildView fills and how the confirm handler reports the choice;
     * each branch compares by value, so the codes must stay distinct.
     */
    public static final int WHEEL_CITY = 1;
    public static final int WHEEL_ORG_TYPE = 2;
    public static final int WHEEL_BUSINESS_TYPE = 3;
    public static final int WHEEL_WORK_TYPE = 4;
    public static final int WHEEL_EXAM_YEAR = 5;
    public static final int WHEEL_CHOOSE_COURSE_TYPE = 6;
    public static final int WHEEL_EXAM = 7;
    public static final int WHEEL_CHOOSE_COURSE = 8;
    public static final int WHEEL_BUY_CHOOSE_COURSE_YEAR = 9;
    public static final int WHEEL_BUY_CHOOSE_COURSE = 10;
    public static final int WHEEL_STUDENT_TYPE = 11;

    /**
     * Defaults to 0, which matches no branch: nothing is filled, and confirm reports two empty
     * strings.
     */
    private int wheelType;
    /**
     * Read only for WHEEL_EXAM; each entry's paper name becomes one row, in list order.
     */
    List<ExamRecordResponseBean.DataBean> dataBeans;
    /**
     * Zero-based index into the cached year list, read by WHEEL_BUY_CHOOSE_COURSE,
     * WHEEL_CHOOSE_COURSE_TYPE and WHEEL_CHOOSE_COURSE; it stays 0 when not set.
     */
    private int courseClassesYearPosition;
    /**
     * Zero-based index into the selected year's category list; only WHEEL_CHOOSE_COURSE reads it.
     */
    private int courseClassesTypePosition;

    /**
     * Leaves both positions at 0 and dataBeans null, which fits the fixed lists, the student
     * types, the region picker and the two year lists.
     */
    public static BaseBottomSheetDialog newBuilder(Activity activity, int wheelType, OnNoteSubmitClickListener listener) {
        BaseBottomSheetDialog dialog = new WheelViewDialog(activity)
                .setWheelType(wheelType)
                .setOnSubmitClick(listener)
                .build();
        return dialog;
    }

    /**
     * 包含课程年份位置、课程分类位置
     */
    public static BaseBottomSheetDialog newBuilder(Activity activity, int wheelType,int courseClassesYearPosition,int courseClassesTypePosition, OnNoteSubmitClickListener listener) {
        BaseBottomSheetDialog dialog = new WheelViewDialog(activity)
                .setWheelType(wheelType)
                .setDataCourseClassesYearPosition(courseClassesYearPosition)
                .setDataCourseClassesTypePosition(courseClassesTypePosition)
                .setOnSubmitClick(listener)
                .build();
        return dialog;
    }

    /**
     * 包含课程年份位置
     */
    public static BaseBottomSheetDialog newBuilder(Activity activity, int wheelType,int courseClassesYearPosition, OnNoteSubmitClickListener listener) {
        BaseBottomSheetDialog dialog = new WheelViewDialog(activity)
                .setWheelType(wheelType)
                .setDataCourseClassesYearPosition(courseClassesYearPosition)
                .setOnSubmitClick(listener)
                .build();
        return dialog;
    }

    /**
     * 模拟考试、考试题列表
     */
    public static BaseBottomSheetDialog newBuilder(Activity activity, int wheelType, List<ExamRecordResponseBean.DataBean> dataBeans, OnNoteSubmitClickListener listener) {
        BaseBottomSheetDialog dialog = new WheelViewDialog(activity)
                .setWheelType(wheelType)
                .setDataBeans(dataBeans)
                .setOnSubmitClick(listener)
                .build();
        return dialog;
    }

    /**
     * May stay null; the confirm handler checks for null before calling it.
     */
    private OnNoteSubmitClickListener onSubmitClick;

    public WheelViewDialog setOnSubmitClick(OnNoteSubmitClickListener onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
        return this;
    }

    public WheelViewDialog setWheelType(int wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public WheelViewDialog setDataBeans(List<ExamRecordResponseBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        return this;
    }

    public WheelViewDialog setDataCourseClassesYearPosition(int courseClassesYearPosition) {
        this.courseClassesYearPosition = courseClassesYearPosition;
        return this;
    }
    
    public WheelViewDialog setDataCourseClassesTypePosition(int courseClassesTypePosition) {
        this.courseClassesTypePosition = courseClassesTypePosition;
        return this;
    }

    public WheelViewDialog(Context context) {
        super(context);
    }

    @Override
    protected View buildView() {

        // Inflated without a parent; the layout holds the confirm button, the region picker and
        // the single wheel, and each branch below reveals only the one it fills.
        View bottomSheetView = LayoutInflater.from(mContext).inflate(R.layout.layout_wheel_view, null);

        // The dimension is resolved to pixels and the cast drops any fraction.
        this.setHeight((int) mContext.getResources().getDimension(R.dimen.dp_px_235));

        TextView tv_commit = bottomSheetView.findViewById(R.id.tv_commit);
        OptionsPickerView opv_city = bottomSheetView.findViewById(R.id.opv_city);
        WheelView wheelView = bottomSheetView.findViewById(R.id.org_wheel);

        // Copies every label from the constant array in order, so a row's position is also its
        // index in that array.
        if (wheelType == WHEEL_STUDENT_TYPE) {
            wheelView.setVisibility(View.VISIBLE);
            List<String> wheelItemBeans = new ArrayList<>();
           for (int i = 0; i < StudentTypeConst.studentTypeStr.length; i++) {
               wheelItemBeans.add(StudentTypeConst.studentTypeStr[i]);
           }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // Parses the cached purchased-course JSON; if the result is null or its data list is null
        // or empty, the view is returned at once, before the confirm handler is attached, leaving
        // the wheel visible but unfilled. Appending "" turns each year value into its string form.
        if (wheelType == WHEEL_BUY_CHOOSE_COURSE_YEAR) {
            wheelView.setVisibility(View.VISIBLE);
            CourseBuyListResponse response = GsonHelper.toBean(SPHelper.getString("pref_buy_course_classes_select", ""), CourseBuyListResponse.class);
            if (response == null) {
                return bottomSheetView;
            }
            if (response.getData() == null || response.getData().size() == 0) {
                return bottomSheetView;
            }
            List<String> wheelItemBeans = new ArrayList<>();
            List<CourseBuyListResponse.DataBean> beans = response.getData();
            for (int i = 0; i < beans.size(); i++) {
                wheelItemBeans.add(beans.get(i).getOutlineYear() + "");
            }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // Same cache as the purchase year list; the class names come from the year entry at
        // courseClassesYearPosition, so that index must lie within the data list. For example,
        // position 1 shows the classes of the second year entry.
        if (wheelType == WHEEL_BUY_CHOOSE_COURSE) {
            wheelView.setVisibility(View.VISIBLE);
            CourseBuyListResponse response = GsonHelper.toBean(SPHelper.getString("pref_buy_course_classes_select", ""), CourseBuyListResponse.class);
            if (response == null) {
                return bottomSheetView;
            }
            if (response.getData() == null || response.getData().size() == 0) {
                return bottomSheetView;
            }
            List<String> wheelItemBeans = new ArrayList<>();
            List<CourseBuyListResponse.DataBean.ClassListBean> beans = response.getData().get(courseClassesYearPosition).getClassList();
            for (int i = 0; i < beans.size(); i++) {
                wheelItemBeans.add(beans.get(i).getClassName());
            }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // Reads a separate cache key; the null and empty checks and the early return work as in
        // the purchase branches.
        if (wheelType == WHEEL_EXAM_YEAR) {
            wheelView.setVisibility(View.VISIBLE);
            CourseClassesSelectResponse response = GsonHelper.toBean(SPHelper.getString("pref_course_classes_select", ""), CourseClassesSelectResponse.class);
            if (response == null) {
                return bottomSheetView;
            }
            if (response.getData() == null || response.getData().size() == 0) {
                return bottomSheetView;
            }
            List<String> wheelItemBeans = new ArrayList<>();
            List<CourseClassesSelectResponse.DataBean> beans = response.getData();
            for (int i = 0; i < beans.size(); i++) {
                wheelItemBeans.add(beans.get(i).getOutlineYear() + "");
            }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // Lists the category names under the year entry at courseClassesYearPosition.
        if (wheelType == WHEEL_CHOOSE_COURSE_TYPE) {
            wheelView.setVisibility(View.VISIBLE);
            CourseClassesSelectResponse response = GsonHelper.toBean(SPHelper.getString("pref_course_classes_select", ""), CourseClassesSelectResponse.class);
            if (response == null) {
                return bottomSheetView;
            }
            if (response.getData() == null || response.getData().size() == 0) {
                return bottomSheetView;
            }
            List<String> wheelItemBeans = new ArrayList<>();
            List<CourseClassesSelectResponse.DataBean.CategoryListBean> beans = response.getData().get(courseClassesYearPosition).getCategoryList();
            for (int i = 0; i < beans.size(); i++) {
                wheelItemBeans.add(beans.get(i).getCourseCategoryName() + "");
            }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // A two-step lookup: year index, then category index. With year 0 and category 2, the rows
        // are the classes of the third category in the first year, so both indexes must be in
        // range.
        if (wheelType == WHEEL_CHOOSE_COURSE) {
            wheelView.setVisibility(View.VISIBLE);
            CourseClassesSelectResponse response = GsonHelper.toBean(SPHelper.getString("pref_course_classes_select", ""), CourseClassesSelectResponse.class);
            if (response == null) {
                return bottomSheetView;
            }
            if (response.getData() == null || response.getData().size() == 0) {
                return bottomSheetView;
            }
            List<String> wheelItemBeans = new ArrayList<>();
            List<CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean> beans = response.getData().get(courseClassesYearPosition).getCategoryList().get(courseClassesTypePosition).getClassList();
            for (int i = 0; i < beans.size(); i++) {
                wheelItemBeans.add(beans.get(i).getClassName() + "");
            }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // ParseHelper fills the three lists in place, and setLinkageData links the columns so that
        // each lower column follows the selection above it; the initial capacity of 1 only sizes
        // the backing arrays.
        if (wheelType == WHEEL_CITY) {
            opv_city.setVisibility(View.VISIBLE);
            ArrayList<CityEntity> option1Items = new ArrayList<>(1);
            ArrayList<List<CityEntity>> option2Items = new ArrayList<>(1);
            ArrayList<List<List<CityEntity>>> option3Items = new ArrayList<>(1);
            ParseHelper.initThreeLevelCityList(mContext,option1Items, option2Items, option3Items);
            opv_city.setLinkageData(option1Items, option2Items, option3Items);
            opv_city.setLineSpacing(15, true);
        }
        // A fixed list whose confirm reports only the text, with an empty id.
        if (wheelType == WHEEL_ORG_TYPE) {
            wheelView.setVisibility(View.VISIBLE);
            List<String> wheelItemBeans = new ArrayList<>();
            wheelItemBeans.add("零售企业");
            wheelItemBeans.add("连锁企业");
            wheelItemBeans.add("批发企业");
            wheelItemBeans.add("生产企业");
            wheelItemBeans.add("医疗机构");
            wheelItemBeans.add("互联网药品交易平台");
            wheelItemBeans.add("其他");
            wheelView.setData(wheelItemBeans);

            wheelView.setLineSpacing(20, true);
        }

        // A fixed list; like WHEEL_ORG_TYPE, it reports text only.
        if (wheelType == WHEEL_BUSINESS_TYPE) {
            wheelView.setVisibility(View.VISIBLE);
            List<String> wheelItemBeans = new ArrayList<>();
            wheelItemBeans.add("西药执业药师");
            wheelItemBeans.add("中药执业药师");
            wheelItemBeans.add("双证执业药师");
            wheelItemBeans.add("药学技术人员");
            wheelItemBeans.add("药师");
            wheelItemBeans.add("其他");
            wheelView.setData(wheelItemBeans);

            wheelView.setLineSpacing(20, true);
        }


        // A fixed list, reported as text only.
        if (wheelType == WHEEL_WORK_TYPE) {
            wheelView.setVisibility(View.VISIBLE);
            List<String> wheelItemBeans = new ArrayList<>();
            wheelItemBeans.add("企业代表");
            wheelItemBeans.add("企业法定代表人");
            wheelItemBeans.add("企业质量负责人");
            wheelItemBeans.add("企业质量管理部门负责人");
            wheelItemBeans.add("质量管理员");
            wheelItemBeans.add("验收人员");
            wheelItemBeans.add("养护人员");
            wheelItemBeans.add("购销人员");
            wheelItemBeans.add("企业负责人");
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // Rows are paper names in dataBeans order; confirm returns the name but not the index.
        if (wheelType == WHEEL_EXAM) {
            wheelView.setVisibility(View.VISIBLE);
            List<String> wheelItemBeans = new ArrayList<>();
            for (ExamRecordResponseBean.DataBean bean : dataBeans) {
                wheelItemBeans.add(bean.getPaperName());
            }
            wheelView.setData(wheelItemBeans);
            wheelView.setLineSpacing(20, true);
        }

        // Dismisses first when the dialog exists, then reads the picker views captured by this
        // lambda and passes the result to the listener.
        tv_commit.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // These stay empty for any type without a case below, so the listener never receives
            // null.
            String selectedItemData = "";
            String id = "";
            switch (wheelType) {
                case WHEEL_CITY:
                    // Joins the three levels' wheel texts with no separator; the id is the adcode
                    // of the third-level entry only.
                    selectedItemData = ((CityEntity) opv_city.getOpt1SelectedData()).getWheelText() + ((CityEntity) opv_city.getOpt2SelectedData()).getWheelText() + ((CityEntity) opv_city.getOpt3SelectedData()).getWheelText();
                    id = ((CityEntity) opv_city.getOpt3SelectedData()).getAdcode();
                    break;
                case WHEEL_EXAM_YEAR:
                case WHEEL_CHOOSE_COURSE_TYPE:
                case WHEEL_CHOOSE_COURSE:
                case WHEEL_BUY_CHOOSE_COURSE_YEAR:
                case WHEEL_BUY_CHOOSE_COURSE:
                case WHEEL_STUDENT_TYPE:
                    // The id is the zero-based row index as a string, for example "2" for the
                    // third row, which callers can pass back as a year or category position for
                    // the next picker.
                    selectedItemData = (String)wheelView.getSelectedItemData();
                    id = wheelView.getSelectedItemPosition()+"";
                    break;
                case WHEEL_EXAM:
                case WHEEL_BUSINESS_TYPE:
                case WHEEL_ORG_TYPE:
                case WHEEL_WORK_TYPE:
                    // No id is set for these types, so the listener gets the text and an empty id.
                    selectedItemData = (String)wheelView.getSelectedItemData();
                    break;
            }
            if (onSubmitClick != null) {
                onSubmitClick.onSubmitClick(selectedItemData, id);
            }
        });

        return bottomSheetView;
    }

    /**
     * Receives the text and the id described in the confirm handler; it is called once per confirm
     * click, after the dismiss.
     */
    public interface OnNoteSubmitClickListener {
        void onSubmitClick(String selectedItemData, String id);
    }
}
