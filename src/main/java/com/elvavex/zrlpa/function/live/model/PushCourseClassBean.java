/*
 * Carries the display data for one pushed product: its identity, prices, counts, lecturer details
 * and exam type, each kept as a mutable field behind a getter and setter. Five int constants give
 * the codes 1 to 5 for product kinds. The two price getters turn a null into zero, and a static
 * helper maps an exam type code to its display label. The other accessors simply store or return
 * their field.
 */
package com.elvavex.zrlpa.function.live.model;

import java.math.BigDecimal;
import java.util.List;

public class PushCourseClassBean {
  /**
   * 课程系列
   */
  public final static int VIDEO = 1;

  /**
   * 精品直播
   */
  public final static int LIVE = 2;

  /**
   * 精品班
   */
  public final static int COURSE_CLASS = 3;

  /**
   * 模考系列
   */
  public final static int EXAMINATION = 4;

  /**
   * 题库系列
   */
  public final static int LIBRARY = 5;

  private int saleType;
  /**
   * 推送对象所属
   */
  private int belongType;
  private int outlineYear;
  /**
   * 商品ID
   */
  private int productId;

  private String productName;
  /**
   * May hold null. getProductPrice reports that as zero, so read this field directly only when
   * null must be told apart from a zero price.
   */
  private BigDecimal productPrice;
  /**
   * 播放量
   */
  private int recordNum;
  /**
   * 商品图片url
   */
  private String productPicUrl;
  /**
   * 购买量
   */
  private int boughtNum;
  private String productDesc;
  /**
   * 精品班、系列课讲师
   */
  private List<TearcherBean> lecturerVOList;
  /**
   * 精品直播讲师
   */
  private String lecturerName;
  /**
   * 精品直播讲师头像
   */
  private String lecturerHeadPic;
  /**
   * 模考类型，见 getExaminationTypeStr
   */
  private int examinationType;
  /**
   * 计划小班列表中系列课讲数
   */
  private int unitNum;

  /**
   * 是否已购买
   */
  private boolean buyFlag;

  /**
   * Null is allowed here too. getCrossPrice turns it into zero, the same way as the product price.
   */
  private BigDecimal crossPrice;

  /**
   * Kept as raw text; nothing in this class parses or checks its format.
   */
  private String beginTime;

  private int lessonNum;

  private int classCourseType;

  public int getSaleType() {
    return saleType;
  }

  public void setSaleType(int saleType) {
    this.saleType = saleType;
  }

  public int getBelongType() {
    return belongType;
  }

  public void setBelongType(int belongType) {
    this.belongType = belongType;
  }

  public int getOutlineYear() {
    return outlineYear;
  }

  public void setOutlineYear(int outlineYear) {
    this.outlineYear = outlineYear;
  }

  public String getProductDesc() {
    return productDesc;
  }

  public void setProductDesc(String productDesc) {
    this.productDesc = productDesc;
  }

  public int getProductId() {
    return productId;
  }

  public void setProductId(int productId) {
    this.productId = productId;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getProductPicUrl() {
    return productPicUrl;
  }

  public void setProductPicUrl(String productPicUrl) {
    this.productPicUrl = productPicUrl;
  }

  public BigDecimal getProductPrice() {
    // Builds a new zero BigDecimal when the field is null, so a price that was never set reads as
    // 0 rather than null while the stored field stays null.
    return productPrice==null?new BigDecimal(0):productPrice;
  }

  public void setProductPrice(BigDecimal productPrice) {
    this.productPrice = productPrice;
  }

  public int getRecordNum() {
    return recordNum;
  }

  public void setRecordNum(int recordNum) {
    this.recordNum = recordNum;
  }

  public int getBoughtNum() {
    return boughtNum;
  }

  public void setBoughtNum(int boughtNum) {
    this.boughtNum = boughtNum;
  }

  /**
   * Returns the stored list itself, which is null if it was never set.
   */
  public List<TearcherBean> getLecturerVOList() {
    return lecturerVOList;
  }

  public void setLecturerVOList(List<TearcherBean> lecturerVOList) {
    this.lecturerVOList = lecturerVOList;
  }

  public String getLecturerName() {
    return lecturerName;
  }

  public void setLecturerName(String lecturerName) {
    this.lecturerName = lecturerName;
  }

  public String getLecturerHeadPic() {
    return lecturerHeadPic;
  }

  public void setLecturerHeadPic(String lecturerHeadPic) {
    this.lecturerHeadPic = lecturerHeadPic;
  }

  public int getExaminationType() {
    return examinationType;
  }

  public void setExaminationType(int examinationType) {
    this.examinationType = examinationType;
  }

  /**
   * Static, so it takes the code as an argument, as in
   * getExaminationTypeStr(bean.getExaminationType()). Codes 1 to 6 each map to a fixed label. Any
   * other value, such as 0 or 7, matches no case, and with no default branch the method returns an
   * empty string.
   */
  public static String getExaminationTypeStr(int examinationType) {
    String typeStr = "";
    switch (examinationType) {
      case 1:
        typeStr = "机考试题";
        break;
      case 2:
        typeStr = "笔试模拟";
        break;
      case 3:
        typeStr = "阶段测试";
        break;
      case 4:
        typeStr = "历年真题";
        break;
      case 5:
        typeStr = "考前押题";
        break;
      case 6:
        typeStr = "预测评估";
        break;
    }
    return typeStr;
  }

  /**
   * Boxes the int field, so the result is never null and an unset count reads as 0.
   */
  public Integer getUnitNum() {
    return unitNum;
  }

  /**
   * Unboxes its argument into the int field, so passing null throws NullPointerException.
   */
  public void setUnitNum(Integer unitNum) {
    this.unitNum = unitNum;
  }

  /**
   * False until set, since the field is a primitive boolean.
   */
  public boolean isBuyFlag() {
    return buyFlag;
  }

  public void setBuyFlag(boolean buyFlag) {
    this.buyFlag = buyFlag;
  }

  public BigDecimal getCrossPrice() {
    return crossPrice==null?new BigDecimal(0):crossPrice;
  }

  public void setCrossPrice(BigDecimal crossPrice) {
    this.crossPrice = crossPrice;
  }

  public String getBeginTime() {
    return beginTime;
  }

  public void setBeginTime(String beginTime) {
    this.beginTime = beginTime;
  }

  public int getLessonNum() {
    return lessonNum;
  }

  public void setLessonNum(int lessonNum) {
    this.lessonNum = lessonNum;
  }

  public int getClassCourseType() {
    return classCourseType;
  }

  public void setClassCourseType(int classCourseType) {
    this.classCourseType = classCourseType;
  }
}
