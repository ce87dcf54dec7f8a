/*
 * Runs a Play Integrity check from one shared instance: it gets a standard integrity token, posts
 * it with the key ID and bundle ID to a verification server through Retrofit, and saves it in
 * SharedPreferences when the server reports a 2xx status. init must run first to supply the
 * Application, project number, request hash and header interceptor. startIntegrityCheck then sets
 * the lateinit context, keyID and bundleId that every callback and retry reads. Failures feed two
 * retry counters, one for getting a token and one for verifying it, or set requestLimitReached,
 * after which startIntegrityCheck returns at once.
 */
package com.elrino.integrity

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import com.elrino.integrity.model.ElrinoToken
import com.elrino.integrity.model.DataModel
import com.elrino.integrity.model.Result
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityToken
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import com.google.gson.Gson

import interceptor.RequestInterceptor
import network.IntegrityApi
import text.util.TextLimiter

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class IntegrityChecker {
    private val logTag = "IntegrityCheck"

    /**
     * SharedPreferences key under which the verified token is stored as ElrinoToken JSON, inside
     * the "integrity_app" file.
     */
    private val tokenKey = "token_integrity"
    /**
     * Read each time sendTokenToServer builds its Retrofit instance, so a setBaseUrl call takes
     * effect on the next send.
     */
    private var baseUrl = "https://integrity-api.example/"
    /**
     * Counts failed attempts to obtain a token. Only the token-refresh branches of
     * handleServerError set it back to zero, so it persists across checks run by the singleton.
     */
    private var tokenRequestRetries = 0
    private val maxTokenRetries = 3
    /**
     * Counts verification retries through scheduleVerifyRetry; nothing in this class resets it, so
     * its budget is shared by every check the singleton runs.
     */
    private var verifyRetries = 0
    private val maxVerifyRetries = 3
    /**
     * Base step for both retry delays, which grow linearly: retry n waits 5000 * n ms, so 5 s, 10
     * s, then 15 s.
     */
    private val retryDelayMs = 5000
    private var forceRefresh = false
    private var integrityManager: StandardIntegrityManager? = null
    private var application: Application? = null
    /**
     * Set by the prepare task's success listener; requestIntegrityToken dereferences it with !!,
     * so that method must only run after the listener has fired.
     */
    private var tokenProvider: StandardIntegrityTokenProvider? = null
    /**
     * Supplied by init and added last to the OkHttp chain; sendTokenToServer throws through !! if
     * init was never called.
     */
    private var headerInterceptor: Interceptor? = null
    /**
     * Overwritten by init and passed to every PrepareIntegrityTokenRequest.
     */
    private var cloudProjectNumber = 10L
    private var requestHash = ""
    /**
     * Most recent token, whether loaded, freshly requested or saved; scheduleVerifyRetry resends
     * this value, so both paths set it before the first send.
     */
    private var token = ""
    /**
     * Assigned in startIntegrityCheck and used for analytics, Toasts and
     * Handler(context.mainLooper); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var showWarnings = true

    private lateinit var keyID: String
    private lateinit var bundleId: String

    companion object {
        @Volatile
        private var instance: IntegrityChecker? = null

        /**
         * Lazily creates the single instance under the class lock, so concurrent first calls get
         * the same object; all callers share its counters, token and configuration.
         */
        @Synchronized
        fun get(): IntegrityChecker {
            if (instance == null) {
                instance = IntegrityChecker()
            }

            return instance!!
        }
    }

    /**
     * Starts one token-acquisition attempt. Without an Application from init, it logs an analytics
     * event and returns without scheduling a retry. Otherwise it builds a new manager, prepares a
     * provider for the configured project and, on success, requests a token at once; failure goes
     * to handleErrorToken and so to the token retry counter.
     */
    private fun prepareTokenProvider(
        context: Context,
        keyId: String,
        bundleId: String
    ) {
        Log.i(logTag, "request getStandardTokenProvider")
        val app = application
        if (app == null){
            AnalyticsLogger.logEvent(context, "integrity_application_null")
            return
        }
        AnalyticsLogger.logEvent(context, "integrity_get_token")

        integrityManager = IntegrityManagerFactory.createStandard(app)

        val request = PrepareIntegrityTokenRequest.builder()
            .setCloudProjectNumber(cloudProjectNumber)
            .build()
        val integrityTokenProviderTask =
            integrityManager!!.prepareIntegrityToken(request)
        integrityTokenProviderTask
            .addOnSuccessListener { tokenProvider: StandardIntegrityTokenProvider ->
                this.tokenProvider = tokenProvider
                // The provider is stored first so requestIntegrityToken can dereference it.
                requestIntegrityToken(context, keyId, bundleId)
            }
            .addOnFailureListener { e: java.lang.Exception ->
                handleErrorToken(e)
            }
    }

    /**
     * Asks the prepared provider for a token bound to requestHash. On success the token is stored
     * before sending, so a later verify retry resends the same value. Failure shares
     * handleErrorToken with the prepare step.
     */
    private fun requestIntegrityToken(
        context: Context,
        keyId: String,
        bundleId: String
    ) {
        val integrityTokenResponse: Task<StandardIntegrityToken> =
            tokenProvider!!.request(
                StandardIntegrityTokenRequest.builder().setRequestHash(requestHash).build()
            )
        integrityTokenResponse
            .addOnSuccessListener { response: StandardIntegrityToken ->
                this.token = response.token()
                sendTokenToServer(context, keyId, bundleId, ElrinoToken(this.token))
            }
            .addOnFailureListener { e: java.lang.Exception ->
                handleErrorToken(e)
            }
    }

    /**
     * Records a token failure to analytics, then schedules a new attempt. Only a
     * StandardIntegrityException adds an integer error code and shows the error dialog.
     * count_error holds the count before scheduleTokenRetry increments it, so the first failure
     * reports 0. With a null exception the event carries an empty bundle.
     */
    private fun handleErrorToken(e: Exception?) {
        Log.e(logTag, "handleErrorToken:" + e?.message + " ")
        val bundle = Bundle()
        if (e is StandardIntegrityException){
            val code = e.errorCode
            bundle.putInt("error_code", code)
            showErrorWarning(context, bundleId, code)
        }
        e?.let {
            bundle.putInt("count_error", tokenRequestRetries)
            val msg = TextLimiter.truncate(e.message)
            bundle.putString("error_msg", msg)
        }
        AnalyticsLogger.logEventWithBundle(context, "integrity_get_token_error", bundle)
        scheduleTokenRetry()
    }

    /**
     * Increments before checking: at 2, the next failure makes it 3, still within the limit, and
     * schedules prepareTokenProvider after 15000 ms on the main looper. At 3, a failure makes it 4
     * and sets requestLimitReached instead. Each retry restarts from prepareTokenProvider with a
     * fresh manager and provider.
     */
    private fun scheduleTokenRetry() {
        tokenRequestRetries++
        if (tokenRequestRetries <= maxTokenRetries) {
            Handler(context.mainLooper).postDelayed(
                {
                    prepareTokenProvider(context, keyID, bundleId)
                },
                (retryDelayMs * tokenRequestRetries).toLong()
            )
        } else {
            requestLimitReached = true
            AnalyticsLogger.logEvent(context, "integrity_get_token_max_request")
        }
    }

    /**
     * Once true, startIntegrityCheck returns early. It is set by exhausted retries or terminal
     * server codes, and nothing in this class clears it.
     */
    private var requestLimitReached = false
    /**
     * When true, sendTokenToServer copies the token to the clipboard instead of contacting the
     * server, so no verification or saving happens.
     */
    private var copyTokenToClipboard = false

    /**
     * Builds a new OkHttp client and Retrofit service on every call, using the current baseUrl,
     * then posts the key ID, bundle ID and token for verification. Application interceptors run in
     * the order added: logging at BASIC level (request and response lines), then
     * RequestInterceptor, then the header interceptor from init.
     */
    private fun sendTokenToServer(
        context: Context,
        keyId: String,
        bundleId: String,
        token: ElrinoToken
    ) {
        AnalyticsLogger.logEvent(context, "integrity_send_token_to_server")
        Log.d(logTag, "send token to server")
        if (copyTokenToClipboard) {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", token.token)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "copy token success", Toast.LENGTH_SHORT).show()
        } else {
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            val client = OkHttpClient.Builder()
            client.addInterceptor(logInterceptor)
            client.readTimeout(20, TimeUnit.SECONDS)
            client.writeTimeout(30, TimeUnit.SECONDS)
            client.addInterceptor(RequestInterceptor())
            client.addInterceptor(headerInterceptor!!)
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiService = retrofit.create(
                IntegrityApi::class.java
            )
            val call = apiService.verifyToken(
                DataModel(keyId, bundleId, token.token)
            )
            call.enqueue(object : Callback<Result> {
                override fun onResponse(
                    call: Call<Result>,
                    response: Response<Result>
                ) {
                    Log.d(
                        logTag,
                        "verifyToken success -- response code:" + response.code() + " --- msg:" + response.message() + " "
                    )

                    // An HTTP 2xx still goes through handleResponseResult, which checks the
                    // statusCode inside the body separately.
                    if (response.isSuccessful) {
                        handleResponseResult(response.body(), token)
                    } else {
                        // Non-2xx bodies are parsed as Result to recover the server's errorCode. A
                        // missing or unparseable error body ends in the catch as "server-error",
                        // which handleServerError treats as a retryable verification failure.
                        try {
                            val resultType = ResultTypeToken()
                            val gson = Gson()
                            val result: Result = gson.fromJson(
                                response.errorBody()?.string(), resultType.type
                            )
                            handleServerError(context, result.errorCode, result.message, bundleId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            handleServerError(context, "server-error", e.message, bundleId)
                        }
                    }
                }

                // Network or I/O failures become "server-error", which reaches the else branch of
                // handleServerError and resends the same token.
                override fun onFailure(call: Call<Result>, t: Throwable) {
                    Log.d(logTag, "verifyToken onFailure: " + t.message)
                    handleServerError(context, "server-error", t.message, bundleId)

                }
            })
        }
    }

    /**
     * Logs the licensing and app recognition verdicts whenever the body has data, even when
     * statusCode is not 2xx. The body's statusCode, not the HTTP code, decides the outcome: 200 to
     * 299 saves the token, and anything else goes to handleServerError with the body's errorCode.
     * A null body is only logged and gets no retry.
     */
    private fun handleResponseResult(
        result: Result?,
        token: ElrinoToken
    ) {
        Log.d(logTag, "handleResponseResult: " + Gson().toJson(result))
        if (result != null) {
            result.data?.let {
                val bundle = Bundle()
                bundle.putString(
                    "account_details",
                    it.tokenPayloadExternal?.accountDetails?.appLicensingVerdict
                )
                bundle.putString(
                    "app_integrity",
                    it.tokenPayloadExternal?.appIntegrity?.appRecognitionVerdict
                )
                AnalyticsLogger.logEventWithBundle(
                    context,
                    "integrity_licensing_verdict",
                    bundle
                )
            }
            if (result.statusCode in 200..299) {
                AnalyticsLogger.logEvent(context, "integrity_verify_success")
                saveToken(token)
            } else {
                handleServerError(context, result.errorCode, result.message, bundleId)
            }
        } else {
            Log.e(logTag, "handleResponseResult: result null")
        }
    }

    /**
     * Logs the failure, then chooses a recovery by errorCode. Rate-limit, API-error and unknown
     * codes (including "server-error") resend the same token. Invalid-parameter, missing and
     * expired token codes fetch a new token. Unlicensed and configuration codes stop all further
     * checks.
     */
    fun handleServerError(
        context: Context,
        errorCode: String,
        message: String?,
        bundleId: String
    ) {
        Log.i(logTag, "handleErrorServer:$errorCode - $message")
        val bundle = Bundle()
        bundle.putString("error_code", errorCode)
        val msg = TextLimiter.truncate(message)
        bundle.putString("error_msg", msg)
        AnalyticsLogger.logEventWithBundle(context, "integrity_sever_result_error", bundle)
        when (errorCode) {
            "google-api.error" -> {
                scheduleVerifyRetry()
            }

            "google-api.invalid-paramters" -> {
                // If token retries are used up but verification retries remain, the token counter
                // is reset so a new attempt is allowed. For example, with 3 token retries and 1
                // verify retry it drops to 0, becomes 1, and retries after 5 s. verifyRetries is
                // not incremented here.
                if (tokenRequestRetries >= maxTokenRetries && verifyRetries < maxVerifyRetries) {
                    tokenRequestRetries = 0
                }
                scheduleTokenRetry()
            }

            "google-api.rate-limit-exceeded" -> {
                scheduleVerifyRetry()
            }
            "integrity-token.not-found" -> {
                // Same reset rule as for invalid parameters.
                if (tokenRequestRetries >= maxTokenRetries && verifyRetries < maxVerifyRetries) {
                    tokenRequestRetries = 0
                }
                scheduleTokenRetry()
            }
            "integrity-token.expired" -> {
                // Same reset rule as for invalid parameters.
                if (tokenRequestRetries >= maxTokenRetries && verifyRetries < maxVerifyRetries) {
                    tokenRequestRetries = 0
                }
                scheduleTokenRetry()
            }

            "integrity-token.unlicensed" -> {
                // Terminal: later startIntegrityCheck calls return early, and the dialog appears
                // only if showWarnings is true.
                requestLimitReached = true
                showUnlicensedWarning(context, bundleId, errorCode)
            }

            "google-credentials.invalid-format" -> {
                // Configuration errors stop all further checks and show only a short Toast with
                // the code.
                requestLimitReached = true
                Toast.makeText(
                    context,
                    "Config integrity error: $errorCode",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "api-key.not-found" -> {
                requestLimitReached = true
                Toast.makeText(
                    context,
                    "Config integrity error: $errorCode",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "api-key.not-active" -> {
                requestLimitReached = true
                Toast.makeText(
                    context,
                    "Config integrity error: $errorCode",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "bundleid.not-found" -> {
                requestLimitReached = true
                Toast.makeText(
                    context,
                    "Config integrity error: $errorCode",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                scheduleVerifyRetry()
            }
        }
    }

    /**
     * Resends this.token rather than a new one, after retryDelayMs times the updated count; the
     * second verify failure, for example, waits 10000 ms. The fourth failure sets
     * requestLimitReached instead.
     */
    private fun scheduleVerifyRetry() {
        verifyRetries++
        if (verifyRetries <= maxVerifyRetries) {
            Handler(context.mainLooper).postDelayed(
                {
                    sendTokenToServer(context, keyID, bundleId, ElrinoToken(token))
                }, (retryDelayMs * verifyRetries).toLong()
            )
        } else {
            requestLimitReached = true
            AnalyticsLogger.logEvent(context, "integrity_verify_token_max_request")
        }
    }

    /**
     * Reads the saved token JSON from the private "integrity_app" preferences. Without an
     * Application from init, it returns an ElrinoToken with empty text and leaves the validity
     * decision to isTokenValid.
     */
    private fun loadToken(): ElrinoToken{
        val app = application
        if (app != null) {
            val sharedPreferences = app.getSharedPreferences("integrity_app", Context.MODE_PRIVATE)
            val savedTokenJson = sharedPreferences.getString(tokenKey, "")
            return ElrinoToken.fromJson(savedTokenJson)
        }
        return ElrinoToken("")
    }

    /**
     * Updates the in-memory token and writes it as JSON; apply() changes memory at once and writes
     * to disk asynchronously. Without an Application, only the in-memory value changes.
     */
    private fun saveToken(token: ElrinoToken) {
        Log.i(logTag, "update token integrity")
        this.token = token.token
        application?.let {
            val sharedPreferences = it.getSharedPreferences("integrity_app", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString(tokenKey, token.toJson()).apply()
        }
    }

    /**
     * Returns the in-memory token, which is set as soon as a token is loaded or obtained, so it
     * may not yet have passed server verification.
     */
    fun getToken(): String {
        return token
    }

    /**
     * Read only at the start of startIntegrityCheck, so it affects the next check but not retries
     * already scheduled.
     */
    fun setForceRefresh(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
    }

    fun setShowWarnings(showWarnings: Boolean) {
        this.showWarnings = showWarnings
    }

    /**
     * Used for integrity API exceptions: passes an empty string code with the integer error code,
     * and logs an analytics event before the dialog only when showWarnings is true.
     */
    fun showErrorWarning(context: Context, bundleId: String, errorCode: Int) {
        if (showWarnings){
            AnalyticsLogger.logEvent(context, "integrity_show_warning")
            IntegrityWarningDialog(context, bundleId, "", errorCode).show()
        }
    }

    /**
     * Used for the unlicensed server code: passes the string code with 0 as the integer code.
     */
    fun showUnlicensedWarning(context: Context, bundleId: String, errorCode: String) {
        if (showWarnings){
            AnalyticsLogger.logEvent(context, "integrity_show_warning")
            IntegrityWarningDialog(context, bundleId, errorCode, 0).show()
        }
    }

    fun setBaseUrl(baseURL: String) {
        baseUrl = baseURL
    }

    /**
     * Only stores configuration and starts no check, so it must run before startIntegrityCheck.
     */
    fun init(
        application: Application,
        cloudProjectNumber: Long,
        requestHash: String,
        headerInterceptor: Interceptor,
        listener: IntegrityListener?,
        showWarnings: Boolean
    ){
        this.cloudProjectNumber = cloudProjectNumber
        this.requestHash = requestHash
        this.application = application
        this.headerInterceptor = headerInterceptor
        setShowWarnings(showWarnings)
    }

    /**
     * Entry point for a check. It assigns context, keyID and bundleId first because callbacks and
     * retries read them, then returns at once if an earlier check reached a terminal state. A
     * saved token that isTokenValid accepts is resent for verification unless forceRefresh is set;
     * otherwise a new token is requested. The catch covers only this synchronous work, while
     * failures in later callbacks go through the error handlers.
     */
    fun startIntegrityCheck(
        context: Context,
        keyID: String,
        bundleId: String
    ) {
        Log.i(logTag, "startCheckIntegrity")
        try {
            //prepare data
            this.context = context
            this.keyID = keyID
            this.bundleId = bundleId
            val token = loadToken()
            if (requestLimitReached) {
                Log.i(logTag, "check integrity is complete")
                return
            }
            if (token.isTokenValid() && !forceRefresh) {
                Log.i(logTag, "Old token is valid")
                this.token = token.token
                sendTokenToServer(context, keyID, bundleId, token)
            } else {
                prepareTokenProvider(context, keyID, bundleId)
            }
        } catch (e: Exception) {
            val bundle = Bundle()
            bundle.putString("error_msg", TextLimiter.truncate(e.message))
            AnalyticsLogger.logEventWithBundle(context, "integrity_error", bundle)
            e.printStackTrace()
        }
    }

}
