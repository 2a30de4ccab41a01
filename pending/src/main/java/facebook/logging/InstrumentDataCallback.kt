/*
 * Removes the stored file only when the response has no error and its JSON body carries a true
 * "success" flag.
 */
package facebook.logging

import com.facebook.GraphRequest
import facebook.graph.GraphResponse
import org.json.JSONException

/**
 * Deletes the instrument data's file once the response reports success.
 */
class InstrumentDataCallback(
    private val instrumentData: InstrumentData
) : GraphRequest.b_2 {


    override fun b(response: GraphResponse) {
        try {
            if (response.error != null) {
                return
            }
            // A null body yields false; a missing or non-boolean "success" throws JSONException,
            // which is swallowed, so the file is kept.
            val isSuccess: Boolean = response.jsonObject?.getBoolean("success") ?: false
            if (isSuccess) {
                FacebookInstrumentUtility.deleteFile(instrumentData.fileName)
            }

        } catch (ignored: JSONException) {

        }
    }
}
