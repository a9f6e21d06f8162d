package extensions

import android.content.Context
import com.dorvobex.purplesdk.sdknums.PSSortOption

/** The list order as it is stored in the settings (the option's name). */
object SortOptionHelper {
    private val mixedCategories = setOf("All", "Favorites", "Recently Added")

    fun getSortKey(option: PSSortOption, context: Context): String = option.name

    fun getSortOption(key: String?, context: Context): PSSortOption =
        PSSortOption.values().firstOrNull { it.name == key } ?: PSSortOption.RECENTLY_ADDED

    fun toPreferenceValue(option: PSSortOption, context: Context): String = getSortKey(option, context)

    fun fromPreferenceValue(value: String?, context: Context): PSSortOption = getSortOption(value, context)

    /**
     * Lock badges show on the items of the lists that mix categories; inside one category the
     * category's own lock applies.
     */
    fun isLockedCategory(categoryId: String?): Boolean = categoryId == null || categoryId in mixedCategories
}
