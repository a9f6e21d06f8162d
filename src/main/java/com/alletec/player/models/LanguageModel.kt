/*
 * Pairs a language code with its display name; either may be null.
 */
package com.alletec.player.models

data class LanguageModel(val languageCode: String?, val languageName: String?)
