/*
 * One message of a feedback thread: the thread id (fid), the text, its pictures (replyImage),
 * the times, and who wrote it (rtype "client" for the user, "admin" for support, with adminid).
 * Parcelable, so a thread's replies can be passed to the detail screen in an Intent.
 */
package com.solbevio.code.bean.myquestion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply record can be filled in two ways: through the no-argument constructor and its setters,
 * or from a Parcel. For the Parcel path, writeToParcel writes all ten fields in a fixed order, and
 * the protected Parcel constructor reads them back in that same order. Android rebuilds single
 * replies and reply arrays through the CREATOR field. No field is validated on either path, so a
 * null string or any rtype value passes through unchanged.
 */
public class FeedbackReplyEntity implements Parcelable {

    private long id;
    private long fid;
    private String content;
    private String ua;
    private long ts;
    private long nts;
    private String rtype;
    private long adminid;
    private String auid;
    private String replyImage;

    public FeedbackReplyEntity() {
    }

    /**
     * The order here is long, long, string, string, long, long, string, long, string, string, and
     * it must match writeToParcel exactly. A single mismatch shifts every later field and can
     * throw on a type mismatch.
     */
    protected FeedbackReplyEntity(Parcel in) {
        id = in.readLong();
        fid = in.readLong();
        content = in.readString();
        ua = in.readString();
        ts = in.readLong();
        nts = in.readLong();
        rtype = in.readString();
        adminid = in.readLong();
        auid = in.readString();
        replyImage = in.readString();
    }

    /**
     * Any field added, removed or reordered here needs the same change in the Parcel constructor
     * above. Otherwise replies read back from an Intent carry wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(fid);
        dest.writeString(content);
        dest.writeString(ua);
        dest.writeLong(ts);
        dest.writeLong(nts);
        dest.writeString(rtype);
        dest.writeLong(adminid);
        dest.writeString(auid);
        dest.writeString(replyImage);
    }

    /**
     * Returning 0 tells Android that the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the creator through a public static field named CREATOR, so renaming this
     * field breaks unparcelling.
     */
    public static final Creator<FeedbackReplyEntity> CREATOR = new Creator<FeedbackReplyEntity>() {
        @Override
        public FeedbackReplyEntity createFromParcel(Parcel in) {
            return new FeedbackReplyEntity(in);
        }

        // The returned array holds only nulls; Android fills it element by element through
        // createFromParcel.
        @Override
        public FeedbackReplyEntity[] newArray(int size) {
            return new FeedbackReplyEntity[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public long getNts() {
        return nts;
    }

    public void setNts(long nts) {
        this.nts = nts;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public long getAdminid() {
        return adminid;
    }

    public void setAdminid(long adminid) {
        this.adminid = adminid;
    }

    public String getAuid() {
        return auid;
    }

    public void setAuid(String auid) {
        this.auid = auid;
    }

    public String getReplyImage() {
        return replyImage;
    }

    public void setReplyImage(String replyImage) {
        this.replyImage = replyImage;
    }
}
