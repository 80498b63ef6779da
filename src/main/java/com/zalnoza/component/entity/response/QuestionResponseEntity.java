/*
 * Carries a response through an Android Parcel: the envelope holds code, msg, success and one
 * DataBean, and DataBean holds three typed lists of chapter, examination and library entries. Each
 * level writes its own fields in writeToParcel and reads them back in the same order in its Parcel
 * constructor, handing nested values to the matching CREATOR. Booleans travel as single bytes, 1
 * or 0. The order of writes and reads is the only format, so any added field must go into both
 * methods at the same position.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionResponseEntity implements Parcelable {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    /**
     * The only constructor reads from a Parcel, taking code, data, msg and success in the order
     * writeToParcel writes them.
     */
    protected QuestionResponseEntity(Parcel in) {
        code = in.readInt();
        // writeParcelable records the class name before the contents, and passing DataBean's class
        // loader lets readParcelable find that class when unparcelling. A null data is written as
        // a null marker and read back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
        msg = in.readString();
        // Any nonzero byte reads as true. writeToParcel writes only 1 for true and 0 for false, so
        // true becomes 1 and reads back as true.
        success = in.readByte() != 0;
    }

    public static final Creator<QuestionResponseEntity> CREATOR = new Creator<QuestionResponseEntity>() {
        @Override
        public QuestionResponseEntity createFromParcel(Parcel in) {
            return new QuestionResponseEntity(in);
        }

        @Override
        public QuestionResponseEntity[] newArray(int size) {
            return new QuestionResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeParcelable(data, flags);
        dest.writeString(msg);
        dest.writeByte((byte) (success ? 1 : 0));
    }

    /**
     * Returns 0 because no field is a file descriptor, and the same holds for every nested type
     * here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The envelope writes this nested Parcelable through writeParcelable. Its three lists keep the
     * order chapters, examinations, libraries in both directions.
     */
    public static class DataBean implements Parcelable {
        public List<ChapterListBean> chapterList;
        public List<ExaminationListBean> examinationList;
        public List<LibraryListBean> libraryList;

        protected DataBean(Parcel in) {
            // Each list is rebuilt with its element type's CREATOR. A list written as null reads
            // back as null, while an empty list reads back empty.
            chapterList = in.createTypedArrayList(ChapterListBean.CREATOR);
            examinationList = in.createTypedArrayList(ExaminationListBean.CREATOR);
            libraryList = in.createTypedArrayList(LibraryListBean.CREATOR);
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(chapterList);
            dest.writeTypedList(examinationList);
            dest.writeTypedList(libraryList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static class ChapterListBean implements Parcelable {

            public int chapterId;
            public String chapterName;
            public int doneQuestionNum;
            public int doneSectionNum;
            public int questionNum;
            public int sectionNum;

            /**
             * Fields are read as chapterId, chapterName, doneSectionNum, questionNum,
             * doneQuestionNum, sectionNum, which differs from the declaration order. Only the
             * match with writeToParcel matters, so keep both in step when reordering.
             */
            protected ChapterListBean(Parcel in) {
                chapterId = in.readInt();
                chapterName = in.readString();
                doneSectionNum = in.readInt();
                questionNum = in.readInt();
                doneQuestionNum = in.readInt();
                sectionNum = in.readInt();
            }

            public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
                @Override
                public ChapterListBean createFromParcel(Parcel in) {
                    return new ChapterListBean(in);
                }

                @Override
                public ChapterListBean[] newArray(int size) {
                    return new ChapterListBean[size];
                }
            };

            /**
             * Mirrors the constructor's order. Parcel stores no field names, so swapping two int
             * writes here without swapping the reads would silently put, say, questionNum's value
             * into doneSectionNum.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(chapterId);
                dest.writeString(chapterName);
                dest.writeInt(doneSectionNum);
                dest.writeInt(questionNum);
                dest.writeInt(doneQuestionNum);
                dest.writeInt(sectionNum);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        public static class ExaminationListBean implements Parcelable {

            public boolean buyFlag;
            public boolean completeExamFlag;
            public int examNum;
            public int examinationId;
            public String examinationName;
            /**
             * Both prices are doubles, written with writeDouble and read with readDouble, so their
             * exact bits survive the parcel round trip.
             */
            public double sellPrice;
            public double crossPrice;
            public int sellType;

            /**
             * The two flag bytes come first, then the ints, the name, the two doubles and
             * sellType, matching writeToParcel one for one.
             */
            protected ExaminationListBean(Parcel in) {
                buyFlag = in.readByte() != 0;
                completeExamFlag = in.readByte() != 0;
                examNum = in.readInt();
                examinationId = in.readInt();
                examinationName = in.readString();
                sellPrice = in.readDouble();
                crossPrice = in.readDouble();
                sellType = in.readInt();
            }

            public static final Creator<ExaminationListBean> CREATOR = new Creator<ExaminationListBean>() {
                @Override
                public ExaminationListBean createFromParcel(Parcel in) {
                    return new ExaminationListBean(in);
                }

                @Override
                public ExaminationListBean[] newArray(int size) {
                    return new ExaminationListBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (buyFlag ? 1 : 0));
                dest.writeByte((byte) (completeExamFlag ? 1 : 0));
                dest.writeInt(examNum);
                dest.writeInt(examinationId);
                dest.writeString(examinationName);
                dest.writeDouble(sellPrice);
                dest.writeDouble(crossPrice);
                dest.writeInt(sellType);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        public static class LibraryListBean implements Parcelable {

            public boolean buyFlag;
            public int doneUnitNum;
            public int libraryId;
            public String libraryName;
            public int recordNumber;
            public double sellPrice;
            public double crossPrice;
            public int sellType;
            public int unitNum;

            /**
             * crossPrice is written and read right after sellPrice, so it keeps its value across
             * a round trip.
             */
            protected LibraryListBean(Parcel in) {
                // Order: buyFlag, libraryId, libraryName, recordNumber, sellPrice, crossPrice,
                // sellType, unitNum, doneUnitNum. This must match writeToParcel.
                buyFlag = in.readByte() != 0;
                libraryId = in.readInt();
                libraryName = in.readString();
                recordNumber = in.readInt();
                sellPrice = in.readDouble();
                crossPrice = in.readDouble();
                sellType = in.readInt();
                unitNum = in.readInt();
                doneUnitNum = in.readInt();
            }

            /**
             * DataBean's constructor uses this through createTypedArrayList to rebuild each
             * library entry.
             */
            public static final Creator<LibraryListBean> CREATOR = new Creator<LibraryListBean>() {
                @Override
                public LibraryListBean createFromParcel(Parcel in) {
                    return new LibraryListBean(in);
                }

                @Override
                public LibraryListBean[] newArray(int size) {
                    return new LibraryListBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // buyFlag goes out as one byte, 1 for true and 0 for false, which the constructor
                // turns back into a boolean with != 0.
                dest.writeByte((byte) (buyFlag ? 1 : 0));
                dest.writeInt(libraryId);
                dest.writeString(libraryName);
                dest.writeInt(recordNumber);
                dest.writeDouble(sellPrice);
                dest.writeDouble(crossPrice);
                dest.writeInt(sellType);
                dest.writeInt(unitNum);
                dest.writeInt(doneUnitNum);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
