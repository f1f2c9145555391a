package com.garrilix.common.network

import com.garrilix.common.R
import com.garrilix.common.app.App
import com.google.gson.Gson
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * Runs one call to the app's server and hands its outcome, parsed into the bean type, to a
 * ResultCallback on the scope's (main) thread. A non-null "result" of the answer takes precedence
 * over "data". A cancelled scope drops the answer.
 */
class NetworkCallbacks {

    interface ResultCallback<T> {
        /** serverError: the server refused the call (errCode is its status); else HTTP or network (-1). */
        fun onError(serverError: Boolean, errCode: Int, errMsg: String)

        fun onSuccess(bean: T?, status: Int, msg: String?)
    }

    fun <T> send(scope: CoroutineScope, call: Call<QdResponse>, type: Class<T>, callback: ResultCallback<T>) {
        scope.launch {
            val response = try {
                call.awaitResponse()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback.onError(false, -1, App.context.getString(R.string.network_error))
                return@launch
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                callback.onError(false, response.code(), response.message())
                return@launch
            }
            if (!body.isSuccess) {
                callback.onError(true, body.status, body.msg ?: "")
                return@launch
            }
            val bean = try {
                (body.result ?: body.data)?.let { gson.fromJson(gson.toJson(it), type) }
            } catch (e: RuntimeException) {
                callback.onError(true, body.status, e.message ?: "")
                return@launch
            }
            callback.onSuccess(bean, body.status, body.msg)
        }
    }

    private companion object {
        val gson = Gson()
    }
}
