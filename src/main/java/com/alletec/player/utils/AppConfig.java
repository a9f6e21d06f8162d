/*
 * Keeps fixed player names, time formats and YouTube package names as constants, plus a few
 * mutable statics that every screen shares: the stream type being browsed and the display size.
 * AppData.updateDisplaySize writes the size. setStreamType or Constants.streamType changes the
 * type. Both are plain static fields, so a reader sees whatever value was last written.
 */
package com.alletec.player.utils;

import android.os.Build;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** App-wide settings: player names, time formats, the stream type being browsed, the display size. */
public class AppConfig {
    public static final String nativePlayerName = "Native Player";
    public static final String builtinExoPlayerName = "Exo Player";
    /**
     * Points at the Exo name, so both constants hold the same text.
     */
    public static final String builtinPlayerName = builtinExoPlayerName;
    public static final String purplePlayerName = "App Player";
    public static final String defaultPlayerName = "Default Player";
    /** The player a setting falls back to; also the tag the ad player is given. */
    public static final String platformTag = defaultPlayerName;
    public static final String timeFormat12H = "hh:mm a";
    public static final String timeFormat24H = "HH:mm";
    /**
     * Read once when the class loads, so a later change of the device's zone does not show up
     * here.
     */
    public static final String timeZoneId = TimeZone.getDefault().getID();
    public static final List<String> youtubePackages = Arrays.asList(
            "com.google.android.youtube.tv", "com.google.android.youtube", "com.amazon.firetv.youtube");

    public static PSStreamType streamType = PSStreamType.LIVE;
    /**
     * Both stay 0 until the display size has been measured.
     */
    public static int displayWidth = 0;
    public static int displayHeight = 0;

    public static PSStreamType getStreamType() {
        return streamType;
    }

    public static void setStreamType(PSStreamType type) {
        streamType = type;
    }

    public static String getPlatformTag() {
        return platformTag;
    }

    public static String getBuiltinExoPlayerName() {
        return builtinExoPlayerName;
    }

    /** The default of the daily refresh switches. */
    public static boolean getDefault() {
        return false;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public static String getDeviceId() {
        // This is the device model name, so two devices of the same model report the same id.
        return Build.MODEL;
    }

    /**
     * Each option pairs a language code with the name written in that language;
     * AppData.getLanguageList turns them into list entries in this order.
     */
    public enum LanguageOption {
        LANGUAGE_ENGLISH("en", "English"),
        LANGUAGE_SPANISH("es", "Español"),
        LANGUAGE_FRENCH("fr", "Français"),
        LANGUAGE_GERMAN("de", "Deutsch"),
        LANGUAGE_PORTUGUESE("pt", "Português"),
        LANGUAGE_ARABIC("ar", "العربية");

        private final String languageCode;
        private final String languageName;

        LanguageOption(String languageCode, String languageName) {
            this.languageCode = languageCode;
            this.languageName = languageName;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getLanguageName() {
            return languageName;
        }
    }
}
