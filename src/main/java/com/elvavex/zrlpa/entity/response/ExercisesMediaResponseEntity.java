/*
 * Carries one media file's fields and flattens them into an Android Parcel and back, so instances
 * can be placed in Intents or Bundles and rebuilt on the other side.
 */
package com.elvavex.zrlpa.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ExercisesMediaResponseEntity implements Parcelable {

    public String coverUrl;
    public int duration;
    public String fileKey;
    public String fileName;
    public String playAuth;
    public String playUrl;
    public int resourceFileId;
    public String videoId;

    /**
     * Reads fields in exactly the order writeToParcel writes them, strings and ints interleaved;
     * changing one side without the other shifts every later value.
     */
    protected ExercisesMediaResponseEntity(Parcel in) {
        coverUrl = in.readString();
        duration = in.readInt();
        fileKey = in.readString();
        fileName = in.readString();
        playAuth = in.readString();
        playUrl = in.readString();
        resourceFileId = in.readInt();
        videoId = in.readString();
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild an instance and
     * newArray to size typed arrays.
     */
    public static final Creator<ExercisesMediaResponseEntity> CREATOR = new Creator<ExercisesMediaResponseEntity>() {
        @Override
        public ExercisesMediaResponseEntity createFromParcel(Parcel in) {
            return new ExercisesMediaResponseEntity(in);
        }

        @Override
        public ExercisesMediaResponseEntity[] newArray(int size) {
            return new ExercisesMediaResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverUrl);
        dest.writeInt(duration);
        dest.writeString(fileKey);
        dest.writeString(fileName);
        dest.writeString(playAuth);
        dest.writeString(playUrl);
        dest.writeInt(resourceFileId);
        dest.writeString(videoId);
    }
}
