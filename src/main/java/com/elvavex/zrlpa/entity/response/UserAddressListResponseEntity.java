/*
 * Holds a user's saved delivery addresses and lets them cross Android components as Parcelables.
 * The outer entity writes its envelope and then the DataBean list; each DataBean writes its own
 * seven fields, and both CREATOR objects rebuild instances through the protected Parcel
 * constructors, with the outer read handing each element to DataBean.CREATOR.
 */
package com.elvavex.zrlpa.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserAddressListResponseEntity implements Parcelable {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : [{"addressDetail":"","areaCode":16,"areaName":"石家庄","defaultFlag":true,"receiveAddressId":8,"receiveName":"","receivePhone":""},{"addressDetail":"","areaCode":12,"areaName":"邢台","defaultFlag":false,"receiveAddressId":6,"receiveName":"","receivePhone":""}]
     */

    public int code;
    public String msg;
    public boolean success;
    /**
     * When null, writeTypedList writes a -1 marker and createTypedArrayList reads it back as null,
     * so a missing list survives the round trip as null rather than empty.
     */
    public List<DataBean> data;

    /**
     * Reads code, msg, success and data in the same order writeToParcel writes them. Both methods must
     * change together.
     */
    protected UserAddressListResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        success = in.readByte() != 0;
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android looks this field up by the exact name CREATOR, so it must stay public static final
     * under that name.
     */
    public static final Creator<UserAddressListResponseEntity> CREATOR = new Creator<UserAddressListResponseEntity>() {
        @Override
        public UserAddressListResponseEntity createFromParcel(Parcel in) {
            return new UserAddressListResponseEntity(in);
        }

        @Override
        public UserAddressListResponseEntity[] newArray(int size) {
            return new UserAddressListResponseEntity[size];
        }
    };

    /**
     * 0 declares that no file descriptors are among the parcelled contents.
     */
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

    /**
     * Parcelable in its own right so the outer list can be written with writeTypedList and rebuilt
     * with createTypedArrayList.
     */
    public static class DataBean implements Parcelable {
        /**
         * addressDetail :
         * areaCode : 16
         * areaName : 石家庄
         * defaultFlag : true
         * receiveAddressId : 8
         * receiveName :
         * receivePhone :
         */

        public String addressDetail;
        public int areaCode;
        public String areaName;
        public boolean defaultFlag;
        public int receiveAddressId;
        public String receiveName;
        public String receivePhone;

        /**
         * Reads the seven fields in the same order writeToParcel writes them; adding a field means
         * adding it to both at the same position.
         */
        protected DataBean(Parcel in) {
            addressDetail = in.readString();
            areaCode = in.readInt();
            areaName = in.readString();
            // defaultFlag travels as a byte: true writes 1, and any non-zero byte reads back as
            // true.
            defaultFlag = in.readByte() != 0;
            receiveAddressId = in.readInt();
            receiveName = in.readString();
            receivePhone = in.readString();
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
            dest.writeString(addressDetail);
            dest.writeInt(areaCode);
            dest.writeString(areaName);
            dest.writeByte((byte) (defaultFlag ? 1 : 0));
            dest.writeInt(receiveAddressId);
            dest.writeString(receiveName);
            dest.writeString(receivePhone);
        }
    }
}
