/*
 * Carries the recommended schools, each with an id, name, address and selection mark, between
 * screens inside an Intent using Android's Parcelable. Writing and reading go field by field in
 * one fixed order: the outer object first, then the typed list of schools, each school through its
 * own CREATOR.
 */
package com.elvavex.zrlpa.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of /app/resource/school/drainage: the branch schools recommended for the user's city. It
 * travels to RegisterInformationActivity as a Parcelable extra.
 */
public class RegisterInformationResponseEntity implements Parcelable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Parcelable {
        public int schoolId;
        public String schoolName;
        public String address;
        /** Marked on the screen, not by the server. */
        public boolean isSelected;

        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: int, string, string, byte. Changing one
         * side without the other misreads every later field.
         */
        protected DataBean(Parcel in) {
            schoolId = in.readInt();
            schoolName = in.readString();
            address = in.readString();
            // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            isSelected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(schoolId);
            dest.writeString(schoolName);
            dest.writeString(address);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static field by the name CREATOR when it rebuilds a DataBean,
         * including for each element of the outer typed list.
         */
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
    }

    public RegisterInformationResponseEntity() {
    }

    protected RegisterInformationResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // readTypedList fills an existing list, so one is created first. If null was written, data
        // comes back as an empty list, not null.
        data = new ArrayList<>();
        in.readTypedList(data, DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Each school is written with its own writeToParcel, and the constructor reads it back
        // through DataBean.CREATOR.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterInformationResponseEntity> CREATOR = new Creator<RegisterInformationResponseEntity>() {
        @Override
        public RegisterInformationResponseEntity createFromParcel(Parcel in) {
            return new RegisterInformationResponseEntity(in);
        }

        @Override
        public RegisterInformationResponseEntity[] newArray(int size) {
            return new RegisterInformationResponseEntity[size];
        }
    };
}
