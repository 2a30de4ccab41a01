package app.facebook.upload

import Q3.q_2
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import app.ui3.F_2
import app.ui3.L_2
import java.io.File
import java.io.FileNotFoundException

/**
 * Contains helper methods for creating a Request object to upload an image to
 * Facebook's Staging resource API.
 */
object StagingResourceRequests {

    /**
     * Creates a Request to upload an image to the staging resource.
     *
     * @param token       The access token to be used for the request.
     * @param imageUri    The uri specifying the local image file to upload.
     * Must be a file:// or content:// Uri
     * @param callback    The callback method to be called on completion.
     * @return The request object.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun buildStagingRequest(
        token: AccessToken?,
        imageUri: Uri,
        callback: L_2?
    ): GraphRequest {
        val stagingPath = imageUri.path
        val access = F_2.a

        val openedFile: ParcelFileDescriptor
        if ("file".equals(imageUri.scheme, ignoreCase = true) && stagingPath != null) {
            openedFile = ParcelFileDescriptor.open(File(stagingPath), ParcelFileDescriptor.MODE_READ_ONLY)
            val inputData = GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(openedFile)
            val params = Bundle(1)
            params.putParcelable("file", inputData)
            return GraphRequest(token, "me/staging_resources", params, q_2.POST, callback)

        } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
            val inputData = GraphRequest.ParcelableResourceWithMimeType<Uri>(imageUri)
            val params =  Bundle(1)
            params.putParcelable("file", inputData)
            return GraphRequest(token, "me/staging_resources", params, q_2.POST, callback)
        }
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
}
