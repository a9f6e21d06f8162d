package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Reply of the cloud plan list; it is handed on unread.
 */
class GetPlansListResponse
