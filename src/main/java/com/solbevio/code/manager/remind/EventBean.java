package com.solbevio.code.manager.remind;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One calendar reminder event, sent to RemindIntentService in an Intent extra list. remindTime is
 * "yyyy-MM-dd HH:mm:ss"; inAdvanceTime is the alert lead time in minutes; id is the app's own event
 * id (stored in the calendar row so the app can find its events again).
 */
public class EventBean implements Parcelable {

    private String id;
    private String title;
    private String description;
    private String eventLocation;
    private String remindTime;
    private String inAdvanceTime;

    /**
     * Reads the fields in the order writeToParcel writes them. A fresh, empty parcel gives an
     * event with every field null, which callers then fill through the setters.
     */
    public EventBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        eventLocation = in.readString();
        remindTime = in.readString();
        inAdvanceTime = in.readString();
    }

    public static final Creator<EventBean> CREATOR = new Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel in) {
            return new EventBean(in);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(eventLocation);
        dest.writeString(remindTime);
        dest.writeString(inAdvanceTime);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getInAdvanceTime() {
        return inAdvanceTime;
    }

    public void setInAdvanceTime(String inAdvanceTime) {
        this.inAdvanceTime = inAdvanceTime;
    }

    @Override
    public String toString() {
        return "EventBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", eventLocation='" + eventLocation + '\'' +
                ", remindTime='" + remindTime + '\'' +
                ", inAdvanceTime='" + inAdvanceTime + '\'' +
                '}';
    }
}
