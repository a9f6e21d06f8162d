package com.dorvobex.purplesdk.sdkmodels;

/**
 * One announcement of the config's announceArray; createdAt reads "yyyy-MM-dd HH:mm:ss".
 */
public class AppAnnounceModel {
    public String title;
    public String shortDescription;
    public String image;
    public String createdAt;

    public String getCreatedAt() { return createdAt; }
}
