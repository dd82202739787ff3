/*
 * Carries one goods evaluation: comment text, comment type, reviewer identity and avatar, a
 * numeric score, and the goods' image and name. It implements Parcelable so it can be passed
 * between Android components in a Bundle or Intent. writeToParcel and the Parcel constructor form
 * a pair that must stay in step, and CREATOR is how Android rebuilds instances on the receiving
 * side. The getters and setters only read and write the private fields, with no checks.
 */
package com.vellevo.wjshop.ui.home.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateDto implements Parcelable {

    /**
     * "comment": "很给力，各方面都很美丽。",
     * "commentType": "0",
     * "evalGoodsId": "fb93627d37a442a47a4cd57786f48c1c",
     * "evaluateTime",
     * "gevalFrommemberAvatar": "812e55ba59a773136406fc8587fd742b.jpg",
     * "gevalFrommemberid": "04d456d363390612b80f453bb7c1fc23",
     * "gevalFrommembername",
     * "gevalScore": -5,
     * "goodsImage": "6023b3cdd3c24fd1a09803e9514edc3e.png",
     * "goodsName"**/

    private String comment;
    private String commentType;
    private String evalGoodsId;
    private String evaluateTime;
    private String gevalFrommemberAvatar;
    private String gevalFrommemberid;
    private String gevalFrommembername;
    private int gevalScore;
    private String goodsImage;
    private String goodsName;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getEvalGoodsId() {
        return evalGoodsId;
    }

    public void setEvalGoodsId(String evalGoodsId) {
        this.evalGoodsId = evalGoodsId;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getGevalFrommemberAvatar() {
        return gevalFrommemberAvatar;
    }

    public void setGevalFrommemberAvatar(String gevalFrommemberAvatar) {
        this.gevalFrommemberAvatar = gevalFrommemberAvatar;
    }

    public String getGevalFrommemberid() {
        return gevalFrommemberid;
    }

    public void setGevalFrommemberid(String gevalFrommemberid) {
        this.gevalFrommemberid = gevalFrommemberid;
    }

    public String getGevalFrommembername() {
        return gevalFrommembername;
    }

    public void setGevalFrommembername(String gevalFrommembername) {
        this.gevalFrommembername = gevalFrommembername;
    }

    public int getGevalScore() {
        return gevalScore;
    }

    public void setGevalScore(int gevalScore) {
        this.gevalScore = gevalScore;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns 0 because the parcel holds only strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings and the int score in a fixed order. The Parcel constructor reads
     * them back in that same order, so a field added, removed or moved here must change there too,
     * or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        dest.writeString(this.commentType);
        dest.writeString(this.evalGoodsId);
        dest.writeString(this.evaluateTime);
        dest.writeString(this.gevalFrommemberAvatar);
        dest.writeString(this.gevalFrommemberid);
        dest.writeString(this.gevalFrommembername);
        dest.writeInt(this.gevalScore);
        dest.writeString(this.goodsImage);
        dest.writeString(this.goodsName);
    }

    /**
     * Leaves every string null and gevalScore at 0 until the setters fill them.
     */
    public EvaluateDto() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Only CREATOR and subclasses
     * call it.
     */
    protected EvaluateDto(Parcel in) {
        this.comment = in.readString();
        this.commentType = in.readString();
        this.evalGoodsId = in.readString();
        this.evaluateTime = in.readString();
        this.gevalFrommemberAvatar = in.readString();
        this.gevalFrommemberid = in.readString();
        this.gevalFrommembername = in.readString();
        this.gevalScore = in.readInt();
        this.goodsImage = in.readString();
        this.goodsName = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild an EvaluateDto from a Parcel, and to
     * size typed arrays through newArray.
     */
    public static final Parcelable.Creator<EvaluateDto> CREATOR = new Parcelable.Creator<EvaluateDto>() {
        @Override
        public EvaluateDto createFromParcel(Parcel source) {
            return new EvaluateDto(source);
        }

        @Override
        public EvaluateDto[] newArray(int size) {
            return new EvaluateDto[size];
        }
    };
}
