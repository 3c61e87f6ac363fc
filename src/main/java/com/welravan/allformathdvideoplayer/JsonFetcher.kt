/*
 * Performs one HTTPS GET against the endpoint's URL and reports through callbacks. A 200 body is
 * read, parsed as a JSON object and passed to onSuccess, while any other status or any exception
 * goes to onError as a message. Caller headers are set after Accept, so a header with the same
 * name replaces it.
 */
package com.welravan.allformathdvideoplayer

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.LinkedHashMap
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class JsonFetcher(
    private val endpoint: JsonEndpoint,
    private val headers: LinkedHashMap<String, String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onError: suspend (String) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val connection = endpoint.url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }

            val responseCode = connection.responseCode
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val response = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) response.append(line)
                reader.close()
                inputStream.close()
                // A malformed body makes JSONObject throw, and the catch below turns that into an
                // onError call.
                onSuccess(JSONObject(response.toString()))
            } else {
                onError("Bad response code: $responseCode")
            }
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        }
    }
}
