/*
 * Holds the choices of a question and moves them two ways: as a Parcelable together with Question,
 * and as JSON text through the nested Converter that greenDAO calls for Question's selection
 * column. Gson maps mode and selections by their field names, so renaming either field changes the
 * stored JSON and stops older rows from reading back.
 */
package org.yy.electrician.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * A question's choices. Stored in the question table as one JSON column (see Converter).
 */
public class Selection implements Parcelable {

    /** 1 单选 **/
    private int mode;
    /** 选项文字 (HTML), or a file:// image **/
    private List<String> selections;

    public Selection() {
    }

    /**
     * Reads mode and then the list, in the same order writeToParcel writes them.
     */
    protected Selection(Parcel in) {
        mode = in.readInt();
        selections = in.createStringArrayList();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<String> getSelections() {
        return selections;
    }

    public void setSelections(List<String> selections) {
        this.selections = selections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeStringList(selections);
    }

    public static final Creator<Selection> CREATOR = new Creator<Selection>() {
        @Override
        public Selection createFromParcel(Parcel in) {
            return new Selection(in);
        }

        @Override
        public Selection[] newArray(int size) {
            return new Selection[size];
        }
    };

    /**
     * greenDAO converter: a Selection is kept as JSON text; null stays null (true/false questions).
     */
    public static class Converter implements PropertyConverter<Selection, String> {
        /**
         * One Gson is reused for every row instead of one per conversion.
         */
        private static final Gson GSON = new Gson();

        @Override
        public Selection convertToEntityProperty(String databaseValue) {
            // Example: the text {"mode":1,"selections":["A","B"]} becomes a Selection with mode 1
            // and two choices.
            return databaseValue == null ? null : GSON.fromJson(databaseValue, Selection.class);
        }

        @Override
        public String convertToDatabaseValue(Selection entityProperty) {
            // Gson writes mode and selections as JSON text.
            return entityProperty == null ? null : GSON.toJson(entityProperty);
        }
    }
}
