/*
 * Abstract Parcelable base that declares nothing of its own, so subclasses must supply
 * describeContents and writeToParcel.
 */
package com.my.iptv.player.pojo;

import android.os.Parcelable;

public abstract class BaseModel implements Parcelable {


}
