package com.dorvobex.purplesdk.sdkmodels.ai

/**
 * Reply of the AI content search; it is handed on unread.
 */
class PurpleAIResponseModel
