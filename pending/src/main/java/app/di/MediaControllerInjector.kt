package app.di

import app.appupdate.InAppUpdateHelper
import appupdate.AppUpdateModule
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import settings.SettingsFragment
import settings.SettingsPresenter
import dagger.android.AndroidInjector

/**
 * Injects SettingsFragment. The child injector comes from the hosting MainActivityInjector.
 */
class MediaControllerInjector(@JvmField val appComponent: AppComponent,
                              @JvmField val mainSubcomponent: MainActivityInjector
) :
    AndroidInjector<SettingsFragment> {
    override fun inject(settingsFragment: SettingsFragment) {
        settingsFragment.injector =
            mainSubcomponent.androidInjector()
        settingsFragment.presenter = SettingsPresenter(appComponent.configStore.get(),
            InAppUpdateHelper(AppUpdateManagerFactory.create(AppUpdateModule.component.context))
        )
        settingsFragment.analytics=appComponent.analytics.get()
        settingsFragment.host=appComponent.navigationController.get()
    }

}
