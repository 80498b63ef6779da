/*
 * Represents a major as a Parcelable node that can hold child majors in majorList, forming a tree.
 * writeToParcel and the Parcel constructor walk that tree recursively through CREATOR. Only
 * majorId, majorName and majorList go into the parcel. majorAlias and majorGroupList stay in
 * memory only, so a copy rebuilt from a Parcel has them null.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MajorItemEntity implements Parcelable {
    public static final Creator<MajorItemEntity> CREATOR = new Creator<MajorItemEntity>() {
        @Override
        public MajorItemEntity createFromParcel(Parcel source) {
            return new MajorItemEntity(source);
        }

        @Override
        public MajorItemEntity[] newArray(int size) {
            return new MajorItemEntity[size];
        }
    };

    private int majorId;
    private String majorName;
    /**
     * Typed as Object, so any value can be stored here, and it is not written to the parcel.
     */
    private Object majorAlias;
    private List<MajorItemEntity> majorList;

    private List<MajorGroupEntity> majorGroupList;


    public MajorItemEntity() {

    }

    /**
     * Reads in the order writeToParcel writes: id, name, then the child list. The list is rebuilt
     * by calling CREATOR for each child, so nesting depth follows the data. A null list written by
     * writeTypedList comes back as null.
     */
    protected MajorItemEntity(Parcel in) {
        this.majorId = in.readInt();
        this.majorName = in.readString();
        this.majorList = in.createTypedArrayList(CREATOR);
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public Object getMajorAlias() {
        return majorAlias;
    }

    public void setMajorAlias(Object majorAlias) {
        this.majorAlias = majorAlias;
    }

    public List<MajorItemEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MajorItemEntity> majorList) {
        this.majorList = majorList;
    }

    public List<MajorGroupEntity> getMajorGroupList() {
        return majorGroupList;
    }

    public void setMajorGroupList(List<MajorGroupEntity> majorGroupList) {
        this.majorGroupList = majorGroupList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.majorId);
        dest.writeString(this.majorName);
        dest.writeTypedList(this.majorList);
    }
}
