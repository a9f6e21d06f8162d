package com.dorvobex.purplesdk.sdkrequest.requests

import app.sync.AuthDataSource
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import kotlinx.coroutines.launch
import yd.a_2

/**
 * Parses an already fetched server response in the background and reports through the listeners
 * set by ParseDataBuilder.
 */
class PSParseDataRequest : a_2 {

    internal var hErrorListener: ((PSError) -> Unit)? = null
    internal var hSuccessListener: ((Int) -> Unit)? = null

    private val TAG = "PSParseDataRequest"

    /**
     * Resolved on first use, so creating the request alone does not touch the auth data source.
     */
    private val psAuthData: AuthDataSource by lazy(ParseDataAuthDataProvider(this))

    /**
     * A type other than 0 or 1, including null, starts nothing and calls neither listener.
     */
    private fun init(serverResponse: String?, appType: Int?) {
        // app types 0 and 1 take different parsing paths, others are ignored
        when (appType) {
            0 -> {
                val onCallback = ParseDataCompletionCallback(this@PSParseDataRequest)
                psAuthData.scope.launch { psAuthData.parseDataResponse(serverResponse, onCallback) }
            }
            1 -> {
                val onCallback = ParseDataResponseCallback(this@PSParseDataRequest)
                psAuthData.scope.launch { psAuthData.parseDataAuthorized(serverResponse, onCallback) }
            }
        }
    }

    /**
     * The no-arg constructor leaves response and app type null, so execute() on such a builder
     * then starts nothing.
     */
    class ParseDataBuilder() : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hResponse: String? = null
        private var hAppType: Int? = null

        /**
         * pass the data of the response in String and defined the AppTypes and assure you are passing it right
         * @param response [String]
         * @param appType [Int]
         * @constructor
         */
        constructor(response: String, appType: Int) : this() {
            this.hResponse = response
            this.hAppType = appType
        }

        /**
         * set response callback and receive data response successes
         * and return data types
         * @param listener function the have response params as [Int]
         * @return [ParseDataBuilder]
         */
        override fun onResponse(listener: (Int) -> Unit): ParseDataBuilder{
            this.hSuccessListener= listener
            return this
        }

        /**
         * set response callback and receive specific error cases
         * @param listener function the have response params as [PSError]
         * @return [ParseDataBuilder]
         */
        override fun onError(listener: (PSError) -> Unit): ParseDataBuilder{
            this.hErrorListener= listener
            return this
        }

        /**
         * Has no effect for parsing; returns the builder only to keep the chain.
         */
        override fun setAsDefaultProfile(): ParseDataBuilder {
            return this
        }

        /**
         * execute the parsing of the given response for the given app type
         */
        fun execute(){
            // A fresh request per call, so executing the same builder twice starts two independent
            // parses.
            val loginPsRequest = PSParseDataRequest()
            loginPsRequest.hSuccessListener = hSuccessListener
            loginPsRequest.hErrorListener = hErrorListener
            loginPsRequest.init(hResponse, this.hAppType)
        }
    }
}
