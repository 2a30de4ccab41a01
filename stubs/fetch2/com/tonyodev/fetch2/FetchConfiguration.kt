// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): the settings a Fetch is built from.
package com.tonyodev.fetch2

import android.content.Context

class FetchConfiguration(val appContext: Context, val namespace: String) {

    class Builder(context: Context) {
        private val appContext = context.applicationContext
        private var namespace = "LibGlobalFetchLib"

        fun setNamespace(namespace: String): Builder = apply { this.namespace = namespace }

        fun build() = FetchConfiguration(appContext, namespace)
    }
}
