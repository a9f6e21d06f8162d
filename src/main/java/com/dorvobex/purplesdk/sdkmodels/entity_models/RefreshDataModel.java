/*
 * Room entity with private fields, mapped through its getter and setter pairs. Each row pairs a
 * connectionId and a stream type with an item count and a fetch time.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

/** When a connection's content of one stream type was last fetched, and how many items came. */
@Entity(tableName = "RefreshDataModel", indices = {@Index("connectionId")})
public class RefreshDataModel {
    @PrimaryKey(autoGenerate = true)
    private long uid;
    private long connectionId;
    // Defaults to LIVE, so a row built without setStreamType still carries a non-null type.
    private PSStreamType streamType = PSStreamType.LIVE;
    private int count;
    // Set to the wall-clock milliseconds when the object is constructed, so an inserted row
    // records its creation time unless setUpdated_at is called. When Room reads a row, the setter
    // replaces this value with the stored one.
    private long updated_at = System.currentTimeMillis();

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public long getConnectionId() { return connectionId; }
    public void setConnectionId(long connectionId) { this.connectionId = connectionId; }
    public PSStreamType getStreamType() { return streamType; }
    public void setStreamType(PSStreamType streamType) { this.streamType = streamType; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public long getUpdated_at() { return updated_at; }
    public void setUpdated_at(long updated_at) { this.updated_at = updated_at; }
}
