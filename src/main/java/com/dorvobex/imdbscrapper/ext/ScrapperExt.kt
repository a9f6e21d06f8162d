/*
 * String helpers that pull title ids, season and episode parts, and leading list numbers out of
 * scraped text.
 */
package com.dorvobex.imdbscrapper.ext

fun extractImdbIdFromTitle(url: String?): String? {
    val regex = Regex("/title/(tt\\d+)/")
    return regex.find(url ?: "")?.groupValues?.get(1)
}



fun parseSeasonEpisodeTitle(input: String): Triple<String, String, String> {
    val regex = """S(\d+)\.E(\d+)\s*∙\s*(.+)""".toRegex()
    // The whole string must match, e.g. "S1.E3 ∙ Pilot" gives ("1", "3", "Pilot"); anything else
    // gives three empty strings.
    val match = regex.matchEntire(input)

    return if (match != null && match.groupValues.size == 4) {
        Triple(
            match.groupValues[1],
            match.groupValues[2],
            match.groupValues[3]
        )
    } else {
        Triple("", "", "")
    }
}

fun String.removeLeadingNumber(): String {
    return Regex("^\\d+\\.\\s*").replace(this, "")
}
