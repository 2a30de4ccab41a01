package dex

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Multidex support for the App's attachBaseContext. VMs from ART (version 2) on load all dex
 * files themselves, so install has nothing to do there.
 */
object DexInstaller {

    val vmSupportsMultidex: Boolean by lazy {
        val version = System.getProperty("java.vm.version")
        val major = version?.split('.')?.firstOrNull()?.toIntOrNull()
        major != null && major >= 2
    }

    fun install(context: Context, sourceApk: File, dataDir: File) {
        if (vmSupportsMultidex) return
        // Secondary dex extraction is not supported on this build: the app is built as one dex.
        Log.w("MultiDex", "Legacy VM: ${sourceApk.name} has no secondary dex files to install into ${dataDir.path}")
    }
}
