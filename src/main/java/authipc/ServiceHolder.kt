package authipc

import android.content.Context
import app.modules.ApiModule
import com.meldetor.auth.ipcservice.Service
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the token service (AuthIpcService) reaches without injection: the app, set when the service is created, and
 * the client of the maker's Digital Asset Links list, served at the API's base URL (built anew for each app, as the
 * base URL is a setting).
 */
internal object ServiceHolder {

    var app: Context? = null
        set(value) {
            field = value
            service = lazy {
                Retrofit.Builder()
                    .baseUrl(ApiModule().baseUrl(value!!))
                    .client(OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Service::class.java)
            }
        }

    var service: Lazy<Service> = lazy { error("The token service has not been created") }
        private set
}
