/*
 * Carries a list of ExercisesResponseEntity items between Android components as a Parcelable:
 * writeToParcel flattens the envelope and the list, and CREATOR rebuilds it through the protected
 * constructor.
 */
package com.elvavex.zrlpa.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RandomExamResponseEntity implements Parcelable {

    public int code;
    public String msg;
    public boolean success;
    public List<ExercisesResponseEntity> data;

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected RandomExamResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // success travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        success = in.readByte() != 0;
        // Uses ExercisesResponseEntity.CREATOR, so each list element is rebuilt by that class's
        // own parcel code.
        data = in.createTypedArrayList(ExercisesResponseEntity.CREATOR);
    }

    public static final Creator<RandomExamResponseEntity> CREATOR = new Creator<RandomExamResponseEntity>() {
        @Override
        public RandomExamResponseEntity createFromParcel(Parcel in) {
            return new RandomExamResponseEntity(in);
        }

        @Override
        public RandomExamResponseEntity[] newArray(int size) {
            return new RandomExamResponseEntity[size];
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
}
