/*
 * Room entity for one programme of the guide. Its fields are private, so Room reads and writes
 * them through the matching getter and setter pairs, which only read or assign.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One guide entry of a channel; channelId is the channel's EPG id (or its stream id), times are milliseconds. */
@Entity(tableName = "EPGModelDescription", indices = {@Index("connectionId")})
public class EPGModelDescription {
    // While uid is 0, Room generates a new key on insert; a nonzero uid is kept as given.
    @PrimaryKey(autoGenerate = true)
    private long uid;
    // Indexed so that lookups and deletes by connection can use the index.
    private long connectionId;
    private String channelId;
    private String programmeTitle;
    private String programmeDesc;
    // startTime and endTime bound the programme. For example, a half-hour show starting at
    // 1,000,000 ms ends at 2,800,000 ms.
    private long startTime;
    private long endTime;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public long getConnectionId() { return connectionId; }
    public void setConnectionId(long connectionId) { this.connectionId = connectionId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getProgrammeTitle() { return programmeTitle; }
    public void setProgrammeTitle(String programmeTitle) { this.programmeTitle = programmeTitle; }
    public String getProgrammeDesc() { return programmeDesc; }
    public void setProgrammeDesc(String programmeDesc) { this.programmeDesc = programmeDesc; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
