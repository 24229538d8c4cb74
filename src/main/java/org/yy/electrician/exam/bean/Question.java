/*
 * Holds one question of the bank as a greenDAO entity and as a Parcelable, so it can travel in an
 * Intent or Bundle. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds a question through that constructor. The choices live in a Selection, stored
 * through Selection.Converter as one text column.
 */
package org.yy.electrician.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 题目。 A row of the question bank; yourAnswer and practice_times hold the practice record.
 * type 0 单选题, 1 判断题 (no selection: sysAnswer 0 正确, 1 错误, answer "0" or "1").
 */
@Entity
public class Question implements Parcelable {

    /**
     * Null for a question not yet inserted. QuestionActivity loads a single question by this id
     * when it is started with localQId.
     */
    @Id(autoincrement = true)
    private Long _id;
    /** 服务器上的题目 id, used by comments and asks **/
    private String qid;
    /** 题干 (HTML) **/
    private String title;
    /** 答案, as shown **/
    private String answer;
    /** 正确选项的位置 **/
    private int sysAnswer;
    /** 所选位置, -1 none **/
    private int yourAnswer = -1;
    private int practice_times;
    /** 科目 (Subject.level) **/
    private int level;
    /**
     * QuestionActivity filters on this for practice types 0 and 1.
     */
    private int type;
    /** 历年真题 **/
    private boolean real;
    private String image;
    /** 解析 **/
    private String explain;
    @Convert(converter = Selection.Converter.class, columnType = String.class)
    private Selection selection;

    public Question() {
    }

    protected Question(Parcel in) {
        // readValue rather than readLong because _id may be null; it pairs with writeValue in
        // writeToParcel.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        qid = in.readString();
        title = in.readString();
        answer = in.readString();
        sysAnswer = in.readInt();
        yourAnswer = in.readInt();
        practice_times = in.readInt();
        level = in.readInt();
        type = in.readInt();
        // The boolean travels as an int, 1 for true, matching writeToParcel.
        real = in.readInt() == 1;
        image = in.readString();
        explain = in.readString();
        // Selection's class loader lets the Parcel find its CREATOR; a null written by
        // writeParcelable reads back as null, which covers true/false questions without choices.
        selection = in.readParcelable(Selection.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write must stay in the same place as its read in the Parcel constructor; a field
        // added to one and not the other shifts all later fields.
        dest.writeValue(_id);
        dest.writeString(qid);
        dest.writeString(title);
        dest.writeString(answer);
        dest.writeInt(sysAnswer);
        dest.writeInt(yourAnswer);
        dest.writeInt(practice_times);
        dest.writeInt(level);
        dest.writeInt(type);
        // Written as 1 or 0, since the constructor reads it back as an int.
        dest.writeInt(real ? 1 : 0);
        dest.writeString(image);
        dest.writeString(explain);
        dest.writeParcelable(selection, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild a Question from a Parcel, for example one
     * passed in an Intent extra.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getSysAnswer() {
        return sysAnswer;
    }

    public void setSysAnswer(int sysAnswer) {
        this.sysAnswer = sysAnswer;
    }

    public int getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(int yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getReal() {
        return real;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public Selection getSelection() {
        return selection;
    }

    public void setSelection(Selection selection) {
        this.selection = selection;
    }
}
