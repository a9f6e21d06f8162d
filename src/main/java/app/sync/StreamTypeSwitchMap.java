/*
 * Builds, once at class load, a table from PSStreamType ordinal to case number: SERIES gives 1,
 * VOD gives 2, others 0.
 */
package app.sync;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

public abstract class StreamTypeSwitchMap {
    // Maps PSStreamType ordinals to switch case indexes.
    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType;

    static {
        int[] mapping = new int[PSStreamType.values().length];
        // A constant absent at run time leaves its slot at 0 instead of failing class loading.
        try {
            mapping[PSStreamType.SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PSStreamType.VOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType = mapping;
    }
}
