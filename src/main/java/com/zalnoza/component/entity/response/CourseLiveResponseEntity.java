/*
 * Carries a live-course response through Android Parcels at three nested levels: the envelope,
 * category DataBeans and ResourceListBeans. At each level writeToParcel writes fields in a fixed
 * order, and the protected Parcel constructor, reached through the class's CREATOR, reads them
 * back in that same order. Lists are written with writeTypedList and rebuilt with
 * createTypedArrayList using the element class's CREATOR, which is how the levels chain together.
 * The only constructors take a Parcel, so outside code gets instances from a CREATOR rather than
 * by calling new.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseLiveResponseEntity implements Parcelable {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a field on one side without the other misaligns every later read.
     */
    protected CourseLiveResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        success = in.readByte() != 0;
        // Pairs with writeTypedList: a null list comes back null, an empty list comes back as an
        // empty ArrayList, and each element is rebuilt by DataBean.CREATOR.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Must be a public static field named exactly CREATOR so the Android framework can find it
     * when unparcelling this class.
     */
    public static final Creator<CourseLiveResponseEntity> CREATOR = new Creator<CourseLiveResponseEntity>() {
        @Override
        public CourseLiveResponseEntity createFromParcel(Parcel in) {
            return new CourseLiveResponseEntity(in);
        }

        @Override
        public CourseLiveResponseEntity[] newArray(int size) {
            return new CourseLiveResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(data);
    }

    public static class DataBean implements Parcelable {

        public String categoryName;
        public List<ResourceListBean> resourceList;

        /**
         * Reads categoryName first and then the resource list, the same order writeToParcel uses.
         */
        protected DataBean(Parcel in) {
            categoryName = in.readString();
            resourceList = in.createTypedArrayList(ResourceListBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryName);
            dest.writeTypedList(resourceList);
        }

        public static class ResourceListBean implements Parcelable {

            public int resourceId;
            public String resourceTitle;
            public String lecturerHeadPic;
            public String lecturerName;
            public String liveStartTime;
            public int courseId;
            public boolean courseBuyFlag;
            public int powerType;
            public boolean remindFlag;
            public int viewerNum;
            public int courseLiveType;

            /**
             * Fields are read in the order writeToParcel below writes them, which differs from
             * their declaration order, so both methods must be changed together.
             */
            protected ResourceListBean(Parcel in) {
                courseBuyFlag = in.readByte() != 0;
                courseId = in.readInt();
                courseLiveType = in.readInt();
                lecturerHeadPic = in.readString();
                lecturerName = in.readString();
                liveStartTime = in.readString();
                powerType = in.readInt();
                remindFlag = in.readByte() != 0;
                resourceId = in.readInt();
                resourceTitle = in.readString();
                viewerNum = in.readInt();
            }

            public static final Creator<ResourceListBean> CREATOR = new Creator<ResourceListBean>() {
                @Override
                public ResourceListBean createFromParcel(Parcel in) {
                    return new ResourceListBean(in);
                }

                @Override
                public ResourceListBean[] newArray(int size) {
                    return new ResourceListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Both flags go out as 1 or 0 bytes to match the != 0 reads in the constructor.
                dest.writeByte((byte) (courseBuyFlag ? 1 : 0));
                dest.writeInt(courseId);
                dest.writeInt(courseLiveType);
                dest.writeString(lecturerHeadPic);
                dest.writeString(lecturerName);
                dest.writeString(liveStartTime);
                dest.writeInt(powerType);
                dest.writeByte((byte) (remindFlag ? 1 : 0));
                dest.writeInt(resourceId);
                dest.writeString(resourceTitle);
                dest.writeInt(viewerNum);
            }
        }
    }
}
