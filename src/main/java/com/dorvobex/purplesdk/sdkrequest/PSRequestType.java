/*
 * Lists the kinds of request the SDK can issue, one constant each, and exposes them as an
 * immutable Kotlin entries list for callers that iterate over every kind.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PSRequestType {
    LOGIN,
    FETCH_DATA,
    GET_DESCRIPTION,
    GET_TMDB_INFO,
    SEARCH_TMDB,
    SEARCH_OMDB,
    TMDB_ACTOR_SEARCH,
    ACTORS_MOVIES_AND_SERIES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PSRequestType> getEntries() {
        return $ENTRIES;
    }
}
