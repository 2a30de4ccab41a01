/*
 * Retrofit API with one JSON GET for the well-known asset-links document, typed as Section
 * entries.
 */
package com.meldetor.auth.ipcservice

import Y9.t_2
import com.meldetor.auth.ipcservice.model.Section
import retrofit2.http.GET
import retrofit2.http.Headers

internal interface Service {

    @GET(".well-known/assetlinks.json")
    @Headers(value = ["Accept: application/json"])
    fun assetLinksJson(): t_2<List<Section>>
}
