/*
 * Maps the app's data-bound layout resources to their binding classes, and maps back from tags and
 * variable ids. A layout resource id is first turned by INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 76. getDataBinder then picks one of two switch methods by that number, and the
 * chosen case checks the root view's tag before it builds the binding. getLayoutId goes the other
 * way, from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * names variable ids through InnerBrLookup. All tables are static and filled once, and they must
 * stay in step: a local number, a tag string and a resource id all describe the same layout.
 */
package com.elvavex.zrlpa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvavex.zrlpa.databinding.ActivityAuditionBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityBalanceNewBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityCoursePracticeAnalysisBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityCoursePracticeNewBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityCreateAttorneyBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityExercisesResultBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityFaceToFaceDetailBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityFaceToFaceDetailScrollBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityHomeworkBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityMyAttorneyBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityMyDiscountCouponBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityMyHistoryDiscountCouponBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityNewSkinBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityPlayerAuditionBindingImpl;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBindingImpl;
import com.elvavex.zrlpa.databinding.ActivitySetBaseUrlBindingImpl;
import com.elvavex.zrlpa.databinding.DialogOpenMapBindingImpl;
import com.elvavex.zrlpa.databinding.DialogPaySelectCouponBindingImpl;
import com.elvavex.zrlpa.databinding.DialogPaySuccessBindingImpl;
import com.elvavex.zrlpa.databinding.DialogRedressQuestionBindingImpl;
import com.elvavex.zrlpa.databinding.DialogSelectPayTypeBindingImpl;
import com.elvavex.zrlpa.databinding.DialogShareCopyBindingImpl;
import com.elvavex.zrlpa.databinding.DialogShareInviteBindingImpl;
import com.elvavex.zrlpa.databinding.DialogShareNoPlayBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentAnswerBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentCategoryCourseFaceToFaceItemBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentCategoryCourseFaceToFaceItemListBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentCategoryCourseFaceToFaceNewBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentExercisesBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentFaceToFaceCourseCatalogBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentFaceToFaceCourseInfoBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentFaceToFaceItemBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentHomeNewsBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentHomeworkCollectedBindingImpl;
import com.elvavex.zrlpa.databinding.FragmentPracticeQuestionsBindingImpl;
import com.elvavex.zrlpa.databinding.HeaderStudyResultBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAddErrImageBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAnswerCourseBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAnswerCourseItemBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAnswerCourseResourceExerciseBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAnswerCourseRootNodeProviderBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAnswerQuestionPaperBindingImpl;
import com.elvavex.zrlpa.databinding.ItemAuditionCommendBindingImpl;
import com.elvavex.zrlpa.databinding.ItemBaseUrlBindingImpl;
import com.elvavex.zrlpa.databinding.ItemCourseQuestionCollectedCourseNodeBindingImpl;
import com.elvavex.zrlpa.databinding.ItemCourseQuestionCollectedExerciseNodeBindingImpl;
import com.elvavex.zrlpa.databinding.ItemCourseQuestionCollectedPaperNodeBindingImpl;
import com.elvavex.zrlpa.databinding.ItemCourseQuestionCollectedResourceNodeBindingImpl;
import com.elvavex.zrlpa.databinding.ItemCourseQuestionCollectedRootNodeProviderBindingImpl;
import com.elvavex.zrlpa.databinding.ItemExercisesAnswerCardBindingImpl;
import com.elvavex.zrlpa.databinding.ItemExercisesOptionBindingImpl;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceAreaBindingImpl;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceBindingImpl;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceCatalogBindingImpl;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceTeacherBindingImpl;
import com.elvavex.zrlpa.databinding.ItemGradePointBindingImpl;
import com.elvavex.zrlpa.databinding.ItemHomeLiveListNewBindingImpl;
import com.elvavex.zrlpa.databinding.ItemHomeNewsBindingImpl;
import com.elvavex.zrlpa.databinding.ItemHomeworkCourseResourceExerciseBindingImpl;
import com.elvavex.zrlpa.databinding.ItemHomeworkQuestionPaperBindingImpl;
import com.elvavex.zrlpa.databinding.ItemHomeworkResourcesBindingImpl;
import com.elvavex.zrlpa.databinding.ItemMyCouponBindingImpl;
import com.elvavex.zrlpa.databinding.ItemNewsBindingImpl;
import com.elvavex.zrlpa.databinding.ItemNewsNewYearBindingImpl;
import com.elvavex.zrlpa.databinding.ItemPayCouponBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutCountDownBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutCourseInfoAddressBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutCourseInfoServerBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutEmptyListDataBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutEmptyListDataWhiteBgBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutExercisesAnswerBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutExercisesAnswerNewBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutHomeNewsBindingImpl;
import com.elvavex.zrlpa.databinding.LayoutHomeNewsNewYearBindingImpl;
import com.elvavex.zrlpa.databinding.UpgradeDialogBindingImpl;
import com.elvavex.zrlpa.databinding.ViewLiveToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings, tag lookups and
 * variable names. It has no instance fields, so every instance gives the same answers, and all its
 * lookups read static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 76 with no gaps, and 0 is never used as one. SparseIntArray.get
   * returns 0 for a key that was never put, so getDataBinder reads 0 as an id this class does not
   * handle. Numbers 1 to 50 are served by internalGetViewDataBinding0, and 51 to 76 by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYAUDITION = 1;

  /**
   * The numbers follow alphabetical order of the layout names. That order matters only for the
   * grouping at 50: a constant's value decides which switch method must hold its case.
   */
  private static final int LAYOUT_ACTIVITYBALANCENEW = 2;

  private static final int LAYOUT_ACTIVITYCOURSEPRACTICEANALYSIS = 3;

  private static final int LAYOUT_ACTIVITYCOURSEPRACTICENEW = 4;

  private static final int LAYOUT_ACTIVITYCREATEATTORNEY = 5;

  private static final int LAYOUT_ACTIVITYEXERCISESRESULT = 6;

  private static final int LAYOUT_ACTIVITYFACETOFACEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYFACETOFACEDETAILSCROLL = 8;

  private static final int LAYOUT_ACTIVITYHOMEWORK = 9;

  private static final int LAYOUT_ACTIVITYMYATTORNEY = 10;

  private static final int LAYOUT_ACTIVITYMYDISCOUNTCOUPON = 11;

  private static final int LAYOUT_ACTIVITYMYHISTORYDISCOUNTCOUPON = 12;

  private static final int LAYOUT_ACTIVITYNEWSKIN = 13;

  private static final int LAYOUT_ACTIVITYPLAYERAUDITION = 14;

  private static final int LAYOUT_ACTIVITYPRACTICEQUESTIONS = 15;

  private static final int LAYOUT_ACTIVITYSETBASEURL = 16;

  private static final int LAYOUT_DIALOGOPENMAP = 17;

  private static final int LAYOUT_DIALOGPAYSELECTCOUPON = 18;

  private static final int LAYOUT_DIALOGPAYSUCCESS = 19;

  private static final int LAYOUT_DIALOGREDRESSQUESTION = 20;

  private static final int LAYOUT_DIALOGSELECTPAYTYPE = 21;

  private static final int LAYOUT_DIALOGSHARECOPY = 22;

  private static final int LAYOUT_DIALOGSHAREINVITE = 23;

  private static final int LAYOUT_DIALOGSHARENOPLAY = 24;

  private static final int LAYOUT_FRAGMENTANSWER = 25;

  private static final int LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEM = 26;

  private static final int LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEMLIST = 27;

  private static final int LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACENEW = 28;

  private static final int LAYOUT_FRAGMENTEXERCISES = 29;

  private static final int LAYOUT_FRAGMENTFACETOFACECOURSECATALOG = 30;

  private static final int LAYOUT_FRAGMENTFACETOFACECOURSEINFO = 31;

  private static final int LAYOUT_FRAGMENTFACETOFACEITEM = 32;

  private static final int LAYOUT_FRAGMENTHOMENEWS = 33;

  private static final int LAYOUT_FRAGMENTHOMEWORKCOLLECTED = 34;

  private static final int LAYOUT_FRAGMENTPRACTICEQUESTIONS = 35;

  private static final int LAYOUT_HEADERSTUDYRESULT = 36;

  private static final int LAYOUT_ITEMADDERRIMAGE = 37;

  private static final int LAYOUT_ITEMANSWERCOURSE = 38;

  private static final int LAYOUT_ITEMANSWERCOURSEITEM = 39;

  private static final int LAYOUT_ITEMANSWERCOURSERESOURCEEXERCISE = 40;

  private static final int LAYOUT_ITEMANSWERCOURSEROOTNODEPROVIDER = 41;

  private static final int LAYOUT_ITEMANSWERQUESTIONPAPER = 42;

  private static final int LAYOUT_ITEMAUDITIONCOMMEND = 43;

  private static final int LAYOUT_ITEMBASEURL = 44;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDCOURSENODE = 45;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDEXERCISENODE = 46;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDPAPERNODE = 47;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDRESOURCENODE = 48;

  private static final int LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDROOTNODEPROVIDER = 49;

  /**
   * This is the last number in the first group. It gives (50 - 1) / 50 = 0 in getDataBinder, so
   * this layout is matched in internalGetViewDataBinding0, where its case ends that switch.
   */
  private static final int LAYOUT_ITEMEXERCISESANSWERCARD = 50;

  /**
   * This is the first number in the second group. It gives (51 - 1) / 50 = 1, so getDataBinder
   * sends it to internalGetViewDataBinding1. If a constant's value moves across the 50/51
   * boundary, its case must move to the other switch method as well, or that layout falls through
   * to null.
   */
  private static final int LAYOUT_ITEMEXERCISESOPTION = 51;

  private static final int LAYOUT_ITEMFACETOFACE = 52;

  private static final int LAYOUT_ITEMFACETOFACEAREA = 53;

  private static final int LAYOUT_ITEMFACETOFACECATALOG = 54;

  private static final int LAYOUT_ITEMFACETOFACETEACHER = 55;

  private static final int LAYOUT_ITEMGRADEPOINT = 56;

  private static final int LAYOUT_ITEMHOMELIVELISTNEW = 57;

  private static final int LAYOUT_ITEMHOMENEWS = 58;

  private static final int LAYOUT_ITEMHOMEWORKCOURSERESOURCEEXERCISE = 59;

  private static final int LAYOUT_ITEMHOMEWORKQUESTIONPAPER = 60;

  private static final int LAYOUT_ITEMHOMEWORKRESOURCES = 61;

  private static final int LAYOUT_ITEMMYCOUPON = 62;

  private static final int LAYOUT_ITEMNEWS = 63;

  private static final int LAYOUT_ITEMNEWSNEWYEAR = 64;

  private static final int LAYOUT_ITEMPAYCOUPON = 65;

  private static final int LAYOUT_LAYOUTCOUNTDOWN = 66;

  private static final int LAYOUT_LAYOUTCOURSEINFOADDRESS = 67;

  private static final int LAYOUT_LAYOUTCOURSEINFOSERVER = 68;

  private static final int LAYOUT_LAYOUTEMPTYLISTDATA = 69;

  private static final int LAYOUT_LAYOUTEMPTYLISTDATAWHITEBG = 70;

  private static final int LAYOUT_LAYOUTEXERCISESANSWER = 71;

  private static final int LAYOUT_LAYOUTEXERCISESANSWERNEW = 72;

  private static final int LAYOUT_LAYOUTHOMENEWS = 73;

  private static final int LAYOUT_LAYOUTHOMENEWSNEWYEAR = 74;

  private static final int LAYOUT_UPGRADEDIALOG = 75;

  /**
   * This is the highest local number: (76 - 1) / 50 = 1 keeps it in the second group. A further
   * layout numbered 77 would also land in internalGetViewDataBinding1. The value 76 given to the
   * two lookup tables is only a starting size and does not limit how many entries they can hold.
   */
  private static final int LAYOUT_VIEWLIVETOOLS = 76;

  /**
   * Turns R.layout resource ids into the dense local numbers above. The resource ids are assigned
   * by the Android build and are large, sparse integers, while the switch methods branch on the
   * small numbers 1 to 76. Reading an id that was never put here gives 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Each put links one resource id to its local constant. For example,
    // R.layout.activity_audition maps to 1, and getDataBinder computes (1 - 1) / 50 = 0 and
    // reaches the first case of internalGetViewDataBinding0. A layout that has a case and a tag
    // string but no put here would never reach its case, and getDataBinder would return null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audition, LAYOUT_ACTIVITYAUDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_new, LAYOUT_ACTIVITYBALANCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_practice_analysis, LAYOUT_ACTIVITYCOURSEPRACTICEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_practice_new, LAYOUT_ACTIVITYCOURSEPRACTICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_attorney, LAYOUT_ACTIVITYCREATEATTORNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercises_result, LAYOUT_ACTIVITYEXERCISESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_to_face_detail, LAYOUT_ACTIVITYFACETOFACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_to_face_detail_scroll, LAYOUT_ACTIVITYFACETOFACEDETAILSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_attorney, LAYOUT_ACTIVITYMYATTORNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_discount_coupon, LAYOUT_ACTIVITYMYDISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_history_discount_coupon, LAYOUT_ACTIVITYMYHISTORYDISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_skin, LAYOUT_ACTIVITYNEWSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_audition, LAYOUT_ACTIVITYPLAYERAUDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_questions, LAYOUT_ACTIVITYPRACTICEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_base_url, LAYOUT_ACTIVITYSETBASEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_map, LAYOUT_DIALOGOPENMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_select_coupon, LAYOUT_DIALOGPAYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success, LAYOUT_DIALOGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redress_question, LAYOUT_DIALOGREDRESSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pay_type, LAYOUT_DIALOGSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_copy, LAYOUT_DIALOGSHARECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_invite, LAYOUT_DIALOGSHAREINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_no_play, LAYOUT_DIALOGSHARENOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_course_face_to_face_item, LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_course_face_to_face_item_list, LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_course_face_to_face_new, LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercises, LAYOUT_FRAGMENTEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_to_face_course_catalog, LAYOUT_FRAGMENTFACETOFACECOURSECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_to_face_course_info, LAYOUT_FRAGMENTFACETOFACECOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_to_face_item, LAYOUT_FRAGMENTFACETOFACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news, LAYOUT_FRAGMENTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homework_collected, LAYOUT_FRAGMENTHOMEWORKCOLLECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_practice_questions, LAYOUT_FRAGMENTPRACTICEQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_study_result, LAYOUT_HEADERSTUDYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_err_image, LAYOUT_ITEMADDERRIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course, LAYOUT_ITEMANSWERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course_item, LAYOUT_ITEMANSWERCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course_resource_exercise, LAYOUT_ITEMANSWERCOURSERESOURCEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_course_root_node_provider, LAYOUT_ITEMANSWERCOURSEROOTNODEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_question_paper, LAYOUT_ITEMANSWERQUESTIONPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audition_commend, LAYOUT_ITEMAUDITIONCOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_url, LAYOUT_ITEMBASEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_course_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDCOURSENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_exercise_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDEXERCISENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_paper_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDPAPERNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_resource_node, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDRESOURCENODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_question_collected_root_node_provider, LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDROOTNODEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercises_answer_card, LAYOUT_ITEMEXERCISESANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercises_option, LAYOUT_ITEMEXERCISESOPTION);
    // item_face_to_face (52) is put before item_face_to_face_area (53), matching the numeric order
    // of the constants. The order of puts does not affect the lookup, since each key is stored on
    // its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face, LAYOUT_ITEMFACETOFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face_area, LAYOUT_ITEMFACETOFACEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face_catalog, LAYOUT_ITEMFACETOFACECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_to_face_teacher, LAYOUT_ITEMFACETOFACETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_point, LAYOUT_ITEMGRADEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live_list_new, LAYOUT_ITEMHOMELIVELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news, LAYOUT_ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_course_resource_exercise, LAYOUT_ITEMHOMEWORKCOURSERESOURCEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_question_paper, LAYOUT_ITEMHOMEWORKQUESTIONPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homework_resources, LAYOUT_ITEMHOMEWORKRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_coupon, LAYOUT_ITEMMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_new_year, LAYOUT_ITEMNEWSNEWYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_coupon, LAYOUT_ITEMPAYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_count_down, LAYOUT_LAYOUTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_info_address, LAYOUT_LAYOUTCOURSEINFOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_info_server, LAYOUT_LAYOUTCOURSEINFOSERVER);
    // The two empty-list layouts, 69 and 70, have separate resource ids and separate binding
    // classes. A view from one layout cannot be bound through the other's case, because each case
    // checks its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_data, LAYOUT_LAYOUTEMPTYLISTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list_data_white_bg, LAYOUT_LAYOUTEMPTYLISTDATAWHITEBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercises_answer, LAYOUT_LAYOUTEXERCISESANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exercises_answer_new, LAYOUT_LAYOUTEXERCISESANSWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news, LAYOUT_LAYOUTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_news_new_year, LAYOUT_LAYOUTHOMENEWSNEWYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_dialog, LAYOUT_UPGRADEDIALOG);
    // This ends a block that puts each constant from 1 to 76 exactly once, one per resource id. No
    // two layouts share a local number, and every number has a put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_tools, LAYOUT_VIEWLIVETOOLS);
  }

  /**
   * Handles local numbers 1 to 50. Each case compares its expected tag string with the root view's
   * tag. On a match it builds that layout's binding from the component and the view; on a mismatch
   * it throws IllegalArgumentException naming the layout and showing the tag it got. The method
   * keeps no state between calls, and each successful call builds a new binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAUDITION: {
        // The string literal sits on the left, so equals is called on a known String. A tag of
        // another type, such as an Integer, simply fails to match and leads to the throw below,
        // not to a ClassCastException. The comparison is exact: 'layout/activity_audition_0'
        // matches, but 'layout/activity_audition' does not.
        if ("layout/activity_audition_0".equals(tag)) {
          return new ActivityAuditionBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, keeps a view inflated from another layout from
        // being wrapped in this binding class. The message appends the received tag through string
        // concatenation, so a String tag shows as its text and any other object shows as its
        // toString.
        throw new IllegalArgumentException("The tag for activity_audition is invalid. Received: " + tag);
      }
      // Every case in both switch methods follows this same three-step pattern: compare the tag,
      // build the binding, or throw. The only things that change between cases are the tag string,
      // the binding class and the layout name in the message.
      case  LAYOUT_ACTIVITYBALANCENEW: {
        if ("layout/activity_balance_new_0".equals(tag)) {
          return new ActivityBalanceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEPRACTICEANALYSIS: {
        if ("layout/activity_course_practice_analysis_0".equals(tag)) {
          return new ActivityCoursePracticeAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_practice_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEPRACTICENEW: {
        if ("layout/activity_course_practice_new_0".equals(tag)) {
          return new ActivityCoursePracticeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_practice_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEATTORNEY: {
        if ("layout/activity_create_attorney_0".equals(tag)) {
          return new ActivityCreateAttorneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_attorney is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISESRESULT: {
        if ("layout/activity_exercises_result_0".equals(tag)) {
          return new ActivityExercisesResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercises_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACETOFACEDETAIL: {
        if ("layout/activity_face_to_face_detail_0".equals(tag)) {
          return new ActivityFaceToFaceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_to_face_detail is invalid. Received: " + tag);
      }
      // This case and the activity_face_to_face_detail case above it have different numbers and
      // different tags. equals compares whole strings, so the detail tag never satisfies this
      // scroll case, and the scroll tag never satisfies the detail case.
      case  LAYOUT_ACTIVITYFACETOFACEDETAILSCROLL: {
        if ("layout/activity_face_to_face_detail_scroll_0".equals(tag)) {
          return new ActivityFaceToFaceDetailScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_to_face_detail_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORK: {
        if ("layout/activity_homework_0".equals(tag)) {
          return new ActivityHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYATTORNEY: {
        if ("layout/activity_my_attorney_0".equals(tag)) {
          return new ActivityMyAttorneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_attorney is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDISCOUNTCOUPON: {
        if ("layout/activity_my_discount_coupon_0".equals(tag)) {
          return new ActivityMyDiscountCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_discount_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHISTORYDISCOUNTCOUPON: {
        if ("layout/activity_my_history_discount_coupon_0".equals(tag)) {
          return new ActivityMyHistoryDiscountCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_history_discount_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSKIN: {
        if ("layout/activity_new_skin_0".equals(tag)) {
          return new ActivityNewSkinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_skin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERAUDITION: {
        if ("layout/activity_player_audition_0".equals(tag)) {
          return new ActivityPlayerAuditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_audition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRACTICEQUESTIONS: {
        if ("layout/activity_practice_questions_0".equals(tag)) {
          return new ActivityPracticeQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practice_questions is invalid. Received: " + tag);
      }
      // Uses the same check as the other cases. A view tagged for any other layout but passed with
      // this layout's id throws here with its real tag in the message, which helps when the wrong
      // id is passed for an inflated view.
      case  LAYOUT_ACTIVITYSETBASEURL: {
        if ("layout/activity_set_base_url_0".equals(tag)) {
          return new ActivitySetBaseUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_base_url is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENMAP: {
        if ("layout/dialog_open_map_0".equals(tag)) {
          return new DialogOpenMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_map is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYSELECTCOUPON: {
        if ("layout/dialog_pay_select_coupon_0".equals(tag)) {
          return new DialogPaySelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYSUCCESS: {
        if ("layout/dialog_pay_success_0".equals(tag)) {
          return new DialogPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDRESSQUESTION: {
        if ("layout/dialog_redress_question_0".equals(tag)) {
          return new DialogRedressQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_redress_question is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPAYTYPE: {
        if ("layout/dialog_select_pay_type_0".equals(tag)) {
          return new DialogSelectPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARECOPY: {
        if ("layout/dialog_share_copy_0".equals(tag)) {
          return new DialogShareCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREINVITE: {
        if ("layout/dialog_share_invite_0".equals(tag)) {
          return new DialogShareInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARENOPLAY: {
        if ("layout/dialog_share_no_play_0".equals(tag)) {
          return new DialogShareNoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_no_play is invalid. Received: " + tag);
      }
      // The fragment layouts start here at 25 and run to 35. They sit in the first group because
      // their numbers are at most 50, not because they are fragments.
      case  LAYOUT_FRAGMENTANSWER: {
        if ("layout/fragment_answer_0".equals(tag)) {
          return new FragmentAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEM: {
        if ("layout/fragment_category_course_face_to_face_item_0".equals(tag)) {
          return new FragmentCategoryCourseFaceToFaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_course_face_to_face_item is invalid. Received: " + tag);
      }
      // The item_list layout is checked against its own tag, which is longer than the item tag
      // above it. A view tagged 'layout/fragment_category_course_face_to_face_item_0' passed with
      // this id therefore throws instead of being accepted.
      case  LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACEITEMLIST: {
        if ("layout/fragment_category_course_face_to_face_item_list_0".equals(tag)) {
          return new FragmentCategoryCourseFaceToFaceItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_course_face_to_face_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYCOURSEFACETOFACENEW: {
        if ("layout/fragment_category_course_face_to_face_new_0".equals(tag)) {
          return new FragmentCategoryCourseFaceToFaceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_course_face_to_face_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXERCISES: {
        if ("layout/fragment_exercises_0".equals(tag)) {
          return new FragmentExercisesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercises is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACETOFACECOURSECATALOG: {
        if ("layout/fragment_face_to_face_course_catalog_0".equals(tag)) {
          return new FragmentFaceToFaceCourseCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_to_face_course_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACETOFACECOURSEINFO: {
        if ("layout/fragment_face_to_face_course_info_0".equals(tag)) {
          return new FragmentFaceToFaceCourseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_to_face_course_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACETOFACEITEM: {
        if ("layout/fragment_face_to_face_item_0".equals(tag)) {
          return new FragmentFaceToFaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_to_face_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWS: {
        if ("layout/fragment_home_news_0".equals(tag)) {
          return new FragmentHomeNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWORKCOLLECTED: {
        if ("layout/fragment_homework_collected_0".equals(tag)) {
          return new FragmentHomeworkCollectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework_collected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICEQUESTIONS: {
        if ("layout/fragment_practice_questions_0".equals(tag)) {
          return new FragmentPracticeQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTUDYRESULT: {
        if ("layout/header_study_result_0".equals(tag)) {
          return new HeaderStudyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_study_result is invalid. Received: " + tag);
      }
      // From here on, item layouts fill numbers 37 to 65. The switch crosses into the second
      // method partway through this run, at 51.
      case  LAYOUT_ITEMADDERRIMAGE: {
        if ("layout/item_add_err_image_0".equals(tag)) {
          return new ItemAddErrImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_err_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERCOURSE: {
        if ("layout/item_answer_course_0".equals(tag)) {
          return new ItemAnswerCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERCOURSEITEM: {
        if ("layout/item_answer_course_item_0".equals(tag)) {
          return new ItemAnswerCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERCOURSERESOURCEEXERCISE: {
        if ("layout/item_answer_course_resource_exercise_0".equals(tag)) {
          return new ItemAnswerCourseResourceExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_course_resource_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERCOURSEROOTNODEPROVIDER: {
        if ("layout/item_answer_course_root_node_provider_0".equals(tag)) {
          return new ItemAnswerCourseRootNodeProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_course_root_node_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERQUESTIONPAPER: {
        if ("layout/item_answer_question_paper_0".equals(tag)) {
          return new ItemAnswerQuestionPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_question_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDITIONCOMMEND: {
        if ("layout/item_audition_commend_0".equals(tag)) {
          return new ItemAuditionCommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audition_commend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASEURL: {
        if ("layout/item_base_url_0".equals(tag)) {
          return new ItemBaseUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_url is invalid. Received: " + tag);
      }
      // The five item_course_question_collected layouts (45 to 49) share a long common prefix but
      // differ in their final word before '_0'. Each tag is matched only by its own case, so their
      // binding classes cannot be swapped.
      case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDCOURSENODE: {
        if ("layout/item_course_question_collected_course_node_0".equals(tag)) {
          return new ItemCourseQuestionCollectedCourseNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_question_collected_course_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDEXERCISENODE: {
        if ("layout/item_course_question_collected_exercise_node_0".equals(tag)) {
          return new ItemCourseQuestionCollectedExerciseNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_question_collected_exercise_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDPAPERNODE: {
        if ("layout/item_course_question_collected_paper_node_0".equals(tag)) {
          return new ItemCourseQuestionCollectedPaperNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_question_collected_paper_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDRESOURCENODE: {
        if ("layout/item_course_question_collected_resource_node_0".equals(tag)) {
          return new ItemCourseQuestionCollectedResourceNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_question_collected_resource_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEQUESTIONCOLLECTEDROOTNODEPROVIDER: {
        if ("layout/item_course_question_collected_root_node_provider_0".equals(tag)) {
          return new ItemCourseQuestionCollectedRootNodeProviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_question_collected_root_node_provider is invalid. Received: " + tag);
      }
      // This case handles local number 50, the last one served by this method. The next layout,
      // item_exercises_option with number 51, is matched only in internalGetViewDataBinding1.
      case  LAYOUT_ITEMEXERCISESANSWERCARD: {
        if ("layout/item_exercises_answer_card_0".equals(tag)) {
          return new ItemExercisesAnswerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercises_answer_card is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 1 to 50 to this
    // method, and each of those numbers has a case, so a call from getDataBinder either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles local numbers 51 to 76 in the same way as internalGetViewDataBinding0: tag check, then
   * build the binding or throw IllegalArgumentException. It holds 26 cases, one for each number
   * from 51 to 76, and returns null only for numbers outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMEXERCISESOPTION: {
        if ("layout/item_exercises_option_0".equals(tag)) {
          return new ItemExercisesOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exercises_option is invalid. Received: " + tag);
      }
      // item_face_to_face (52) and item_face_to_face_area (53) are separate cases. The shorter tag
      // 'layout/item_face_to_face_0' is not a match for the area case, because the strings are
      // compared in full.
      case  LAYOUT_ITEMFACETOFACE: {
        if ("layout/item_face_to_face_0".equals(tag)) {
          return new ItemFaceToFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_to_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACETOFACEAREA: {
        if ("layout/item_face_to_face_area_0".equals(tag)) {
          return new ItemFaceToFaceAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_to_face_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACETOFACECATALOG: {
        if ("layout/item_face_to_face_catalog_0".equals(tag)) {
          return new ItemFaceToFaceCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_to_face_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACETOFACETEACHER: {
        if ("layout/item_face_to_face_teacher_0".equals(tag)) {
          return new ItemFaceToFaceTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face_to_face_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRADEPOINT: {
        if ("layout/item_grade_point_0".equals(tag)) {
          return new ItemGradePointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELIVELISTNEW: {
        if ("layout/item_home_live_list_new_0".equals(tag)) {
          return new ItemHomeLiveListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_live_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENEWS: {
        if ("layout/item_home_news_0".equals(tag)) {
          return new ItemHomeNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORKCOURSERESOURCEEXERCISE: {
        if ("layout/item_homework_course_resource_exercise_0".equals(tag)) {
          return new ItemHomeworkCourseResourceExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homework_course_resource_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORKQUESTIONPAPER: {
        if ("layout/item_homework_question_paper_0".equals(tag)) {
          return new ItemHomeworkQuestionPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homework_question_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWORKRESOURCES: {
        if ("layout/item_homework_resources_0".equals(tag)) {
          return new ItemHomeworkResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homework_resources is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOUPON: {
        if ("layout/item_my_coupon_0".equals(tag)) {
          return new ItemMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_coupon is invalid. Received: " + tag);
      }
      // item_news (63) and item_news_new_year (64) have separate tags. For example, getDataBinder
      // with R.layout.item_news computes (63 - 1) / 50 = 1 and reaches this case, which accepts
      // only 'layout/item_news_0'.
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSNEWYEAR: {
        if ("layout/item_news_new_year_0".equals(tag)) {
          return new ItemNewsNewYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_new_year is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYCOUPON: {
        if ("layout/item_pay_coupon_0".equals(tag)) {
          return new ItemPayCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUNTDOWN: {
        if ("layout/layout_count_down_0".equals(tag)) {
          return new LayoutCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSEINFOADDRESS: {
        if ("layout/layout_course_info_address_0".equals(tag)) {
          return new LayoutCourseInfoAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_info_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSEINFOSERVER: {
        if ("layout/layout_course_info_server_0".equals(tag)) {
          return new LayoutCourseInfoServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_info_server is invalid. Received: " + tag);
      }
      // layout_empty_list_data (69) and its white_bg variant (70) are checked separately. A view
      // tagged for one of them but passed with the other's id throws instead of binding.
      case  LAYOUT_LAYOUTEMPTYLISTDATA: {
        if ("layout/layout_empty_list_data_0".equals(tag)) {
          return new LayoutEmptyListDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYLISTDATAWHITEBG: {
        if ("layout/layout_empty_list_data_white_bg_0".equals(tag)) {
          return new LayoutEmptyListDataWhiteBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list_data_white_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXERCISESANSWER: {
        if ("layout/layout_exercises_answer_0".equals(tag)) {
          return new LayoutExercisesAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exercises_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXERCISESANSWERNEW: {
        if ("layout/layout_exercises_answer_new_0".equals(tag)) {
          return new LayoutExercisesAnswerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exercises_answer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMENEWS: {
        if ("layout/layout_home_news_0".equals(tag)) {
          return new LayoutHomeNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMENEWSNEWYEAR: {
        if ("layout/layout_home_news_new_year_0".equals(tag)) {
          return new LayoutHomeNewsNewYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_news_new_year is invalid. Received: " + tag);
      }
      // Like any other layout numbered above 50, upgrade_dialog (75) is reached only through this
      // second method, whatever the layout is used for.
      case  LAYOUT_UPGRADEDIALOG: {
        if ("layout/upgrade_dialog_0".equals(tag)) {
          return new UpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_dialog is invalid. Received: " + tag);
      }
      // This handles local number 76, the last case in either switch. A new layout numbered 77 to
      // 100 would also need its case here, because getDataBinder sends those numbers to this
      // method.
      case  LAYOUT_VIEWLIVETOOLS: {
        if ("layout/view_live_tools_0".equals(tag)) {
          return new ViewLiveToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_tools is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. getDataBinder sends only 51 to 76
    // here, and each of those has a case, so through getDataBinder this line returns only for
    // numbers the tables never hold.
    return null;
  }

  /**
   * Builds the binding for a single inflated root view. It looks up the local number and returns
   * null for an unknown layout id without reading the view. For a known id it requires a non-null
   * tag, then hands off to the group method. For example, local number 53 gives (53 - 1) / 50 = 1
   * and goes to internalGetViewDataBinding1, while 50 gives 49 / 50 = 0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put. So a layout belonging to another
    // module, or an id that is not one of these layouts, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers, meaning layouts listed in INTERNAL_LAYOUT_ID_LOOKUP, go further.
    // Every other id skips the tag read and reaches the final null, which signals that this class
    // does not handle that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Rejecting a null tag here, before dispatch, means the group methods never see null. Their
      // IllegalArgumentException therefore always reports a real value. A view with no tag causes
      // a RuntimeException for any of the 76 known layouts, not just some of them.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int returnCode = (localizedLayoutId - 1) / 50;
      // With numbers 1 to 76, returnCode can only be 0 or 1, since (76 - 1) / 50 = 1. Numbers from
      // 101 upward would give 2, which has no case, so those would fall through to the null below.
      switch(returnCode) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids unknown to INTERNAL_LAYOUT_ID_LOOKUP, and for any group number
    // without a case. In both situations no binding is built and the view is left unchanged.
    return null;
  }

  /**
   * Variant for a layout that was inflated as several sibling root views. It reads the tag only
   * from the first view. A null or empty array returns null at once, before the lookup, so
   * views[0] is read only when at least one view is present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view form: an unknown id gives 0, which skips the tag
    // read and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a first view without a tag raises the same RuntimeException as in the
      // single-view form, even though no binding follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For every id this mapper knows, control therefore goes straight
      // to the null below once the tag check has passed. None of the 76 layouts here gets a
      // binding through the array form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag checks. It maps a tag string such as 'layout/item_news_0' to the
   * R.layout id it names, using InnerLayoutIdLookup. A null tag and an unknown tag both give 0,
   * the same value INTERNAL_LAYOUT_ID_LOOKUP returns for a missing id, so 0 means no layout in
   * both directions.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 straight away, without touching the map. Any non-null
    // string, including an empty one, goes on to the lookup.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integer values, and a missing key gives null. Unboxing that null
    // directly would throw NullPointerException, so the conditional below turns a miss into 0
    // before the value is unboxed to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup: 0 gives '_all' and 1 gives
   * 'data'. Any other id returns null, because that is what SparseArray.get returns for a missing
   * key, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two libraries, which cover layouts and variables that this class's own
   * tables do not list. Each call builds a new list holding new instances of exactly these two
   * mappers, always in this order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the list never grows during this method.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in a nested class. Java initialises a nested class on its first
   * active use, so this table is built the first time convertBrIdToString reads sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The starting capacity of 2 matches the two entries put below. Keys are variable ids and
     * values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named '_all' and id 1 is named 'data'. These are the only two ids this mapper can
      // turn into names, so convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId, and like InnerBrLookup it is loaded on
   * first use. Its keys are the same strings the switch cases compare against, and each maps to
   * the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into that layout's local number. For
   * example, 'layout/item_news_0' maps to R.layout.item_news, which maps to 63, which reaches the
   * case in internalGetViewDataBinding1 that accepts that same string.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(76) rounds its table up to 128 buckets, with a resize threshold of 96 under the
     * default load factor of 0.75. All 76 entries therefore fit without rehashing, and up to 20
     * more could be added before the table grows.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key has the 'layout/' prefix and the '_0' suffix exactly as in the switch cases.
      // Changing the string on one side but not the other would make getLayoutId and getDataBinder
      // disagree about the same tag.
      sKeys.put("layout/activity_audition_0", com.elvavex.zrlpa.R.layout.activity_audition);
      sKeys.put("layout/activity_balance_new_0", com.elvavex.zrlpa.R.layout.activity_balance_new);
      sKeys.put("layout/activity_course_practice_analysis_0", com.elvavex.zrlpa.R.layout.activity_course_practice_analysis);
      sKeys.put("layout/activity_course_practice_new_0", com.elvavex.zrlpa.R.layout.activity_course_practice_new);
      sKeys.put("layout/activity_create_attorney_0", com.elvavex.zrlpa.R.layout.activity_create_attorney);
      sKeys.put("layout/activity_exercises_result_0", com.elvavex.zrlpa.R.layout.activity_exercises_result);
      sKeys.put("layout/activity_face_to_face_detail_0", com.elvavex.zrlpa.R.layout.activity_face_to_face_detail);
      sKeys.put("layout/activity_face_to_face_detail_scroll_0", com.elvavex.zrlpa.R.layout.activity_face_to_face_detail_scroll);
      sKeys.put("layout/activity_homework_0", com.elvavex.zrlpa.R.layout.activity_homework);
      sKeys.put("layout/activity_my_attorney_0", com.elvavex.zrlpa.R.layout.activity_my_attorney);
      sKeys.put("layout/activity_my_discount_coupon_0", com.elvavex.zrlpa.R.layout.activity_my_discount_coupon);
      sKeys.put("layout/activity_my_history_discount_coupon_0", com.elvavex.zrlpa.R.layout.activity_my_history_discount_coupon);
      sKeys.put("layout/activity_new_skin_0", com.elvavex.zrlpa.R.layout.activity_new_skin);
      sKeys.put("layout/activity_player_audition_0", com.elvavex.zrlpa.R.layout.activity_player_audition);
      sKeys.put("layout/activity_practice_questions_0", com.elvavex.zrlpa.R.layout.activity_practice_questions);
      sKeys.put("layout/activity_set_base_url_0", com.elvavex.zrlpa.R.layout.activity_set_base_url);
      sKeys.put("layout/dialog_open_map_0", com.elvavex.zrlpa.R.layout.dialog_open_map);
      sKeys.put("layout/dialog_pay_select_coupon_0", com.elvavex.zrlpa.R.layout.dialog_pay_select_coupon);
      sKeys.put("layout/dialog_pay_success_0", com.elvavex.zrlpa.R.layout.dialog_pay_success);
      sKeys.put("layout/dialog_redress_question_0", com.elvavex.zrlpa.R.layout.dialog_redress_question);
      sKeys.put("layout/dialog_select_pay_type_0", com.elvavex.zrlpa.R.layout.dialog_select_pay_type);
      sKeys.put("layout/dialog_share_copy_0", com.elvavex.zrlpa.R.layout.dialog_share_copy);
      sKeys.put("layout/dialog_share_invite_0", com.elvavex.zrlpa.R.layout.dialog_share_invite);
      sKeys.put("layout/dialog_share_no_play_0", com.elvavex.zrlpa.R.layout.dialog_share_no_play);
      sKeys.put("layout/fragment_answer_0", com.elvavex.zrlpa.R.layout.fragment_answer);
      sKeys.put("layout/fragment_category_course_face_to_face_item_0", com.elvavex.zrlpa.R.layout.fragment_category_course_face_to_face_item);
      sKeys.put("layout/fragment_category_course_face_to_face_item_list_0", com.elvavex.zrlpa.R.layout.fragment_category_course_face_to_face_item_list);
      sKeys.put("layout/fragment_category_course_face_to_face_new_0", com.elvavex.zrlpa.R.layout.fragment_category_course_face_to_face_new);
      sKeys.put("layout/fragment_exercises_0", com.elvavex.zrlpa.R.layout.fragment_exercises);
      sKeys.put("layout/fragment_face_to_face_course_catalog_0", com.elvavex.zrlpa.R.layout.fragment_face_to_face_course_catalog);
      sKeys.put("layout/fragment_face_to_face_course_info_0", com.elvavex.zrlpa.R.layout.fragment_face_to_face_course_info);
      sKeys.put("layout/fragment_face_to_face_item_0", com.elvavex.zrlpa.R.layout.fragment_face_to_face_item);
      sKeys.put("layout/fragment_home_news_0", com.elvavex.zrlpa.R.layout.fragment_home_news);
      sKeys.put("layout/fragment_homework_collected_0", com.elvavex.zrlpa.R.layout.fragment_homework_collected);
      sKeys.put("layout/fragment_practice_questions_0", com.elvavex.zrlpa.R.layout.fragment_practice_questions);
      sKeys.put("layout/header_study_result_0", com.elvavex.zrlpa.R.layout.header_study_result);
      sKeys.put("layout/item_add_err_image_0", com.elvavex.zrlpa.R.layout.item_add_err_image);
      sKeys.put("layout/item_answer_course_0", com.elvavex.zrlpa.R.layout.item_answer_course);
      sKeys.put("layout/item_answer_course_item_0", com.elvavex.zrlpa.R.layout.item_answer_course_item);
      sKeys.put("layout/item_answer_course_resource_exercise_0", com.elvavex.zrlpa.R.layout.item_answer_course_resource_exercise);
      sKeys.put("layout/item_answer_course_root_node_provider_0", com.elvavex.zrlpa.R.layout.item_answer_course_root_node_provider);
      sKeys.put("layout/item_answer_question_paper_0", com.elvavex.zrlpa.R.layout.item_answer_question_paper);
      sKeys.put("layout/item_audition_commend_0", com.elvavex.zrlpa.R.layout.item_audition_commend);
      sKeys.put("layout/item_base_url_0", com.elvavex.zrlpa.R.layout.item_base_url);
      sKeys.put("layout/item_course_question_collected_course_node_0", com.elvavex.zrlpa.R.layout.item_course_question_collected_course_node);
      sKeys.put("layout/item_course_question_collected_exercise_node_0", com.elvavex.zrlpa.R.layout.item_course_question_collected_exercise_node);
      sKeys.put("layout/item_course_question_collected_paper_node_0", com.elvavex.zrlpa.R.layout.item_course_question_collected_paper_node);
      sKeys.put("layout/item_course_question_collected_resource_node_0", com.elvavex.zrlpa.R.layout.item_course_question_collected_resource_node);
      // The long item_course_question_collected keys differ only in their final word before '_0',
      // so each one still hashes to its own entry and maps to its own resource id.
      sKeys.put("layout/item_course_question_collected_root_node_provider_0", com.elvavex.zrlpa.R.layout.item_course_question_collected_root_node_provider);
      sKeys.put("layout/item_exercises_answer_card_0", com.elvavex.zrlpa.R.layout.item_exercises_answer_card);
      sKeys.put("layout/item_exercises_option_0", com.elvavex.zrlpa.R.layout.item_exercises_option);
      sKeys.put("layout/item_face_to_face_0", com.elvavex.zrlpa.R.layout.item_face_to_face);
      sKeys.put("layout/item_face_to_face_area_0", com.elvavex.zrlpa.R.layout.item_face_to_face_area);
      sKeys.put("layout/item_face_to_face_catalog_0", com.elvavex.zrlpa.R.layout.item_face_to_face_catalog);
      sKeys.put("layout/item_face_to_face_teacher_0", com.elvavex.zrlpa.R.layout.item_face_to_face_teacher);
      sKeys.put("layout/item_grade_point_0", com.elvavex.zrlpa.R.layout.item_grade_point);
      sKeys.put("layout/item_home_live_list_new_0", com.elvavex.zrlpa.R.layout.item_home_live_list_new);
      sKeys.put("layout/item_home_news_0", com.elvavex.zrlpa.R.layout.item_home_news);
      sKeys.put("layout/item_homework_course_resource_exercise_0", com.elvavex.zrlpa.R.layout.item_homework_course_resource_exercise);
      sKeys.put("layout/item_homework_question_paper_0", com.elvavex.zrlpa.R.layout.item_homework_question_paper);
      sKeys.put("layout/item_homework_resources_0", com.elvavex.zrlpa.R.layout.item_homework_resources);
      sKeys.put("layout/item_my_coupon_0", com.elvavex.zrlpa.R.layout.item_my_coupon);
      sKeys.put("layout/item_news_0", com.elvavex.zrlpa.R.layout.item_news);
      sKeys.put("layout/item_news_new_year_0", com.elvavex.zrlpa.R.layout.item_news_new_year);
      sKeys.put("layout/item_pay_coupon_0", com.elvavex.zrlpa.R.layout.item_pay_coupon);
      sKeys.put("layout/layout_count_down_0", com.elvavex.zrlpa.R.layout.layout_count_down);
      sKeys.put("layout/layout_course_info_address_0", com.elvavex.zrlpa.R.layout.layout_course_info_address);
      sKeys.put("layout/layout_course_info_server_0", com.elvavex.zrlpa.R.layout.layout_course_info_server);
      sKeys.put("layout/layout_empty_list_data_0", com.elvavex.zrlpa.R.layout.layout_empty_list_data);
      sKeys.put("layout/layout_empty_list_data_white_bg_0", com.elvavex.zrlpa.R.layout.layout_empty_list_data_white_bg);
      sKeys.put("layout/layout_exercises_answer_0", com.elvavex.zrlpa.R.layout.layout_exercises_answer);
      sKeys.put("layout/layout_exercises_answer_new_0", com.elvavex.zrlpa.R.layout.layout_exercises_answer_new);
      sKeys.put("layout/layout_home_news_0", com.elvavex.zrlpa.R.layout.layout_home_news);
      sKeys.put("layout/layout_home_news_new_year_0", com.elvavex.zrlpa.R.layout.layout_home_news_new_year);
      sKeys.put("layout/upgrade_dialog_0", com.elvavex.zrlpa.R.layout.upgrade_dialog);
      // This ends the table with 76 keys, one for each local number. Every layout handled by
      // getDataBinder can be found here by its tag, and no tag maps to two resource ids.
      sKeys.put("layout/view_live_tools_0", com.elvavex.zrlpa.R.layout.view_live_tools);
    }
  }
}
