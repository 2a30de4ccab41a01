/*
 * Injects SettingsFragment. Its child injector comes from the enclosing MainActivityInjector's
 * map, and its SettingsPresenter is built new each time with an in-app update helper over
 * ComponentHolder's global context.
 */
package app.di

import app.appupdate.InAppUpdateHelper
import app.component.ComponentHolder
import app.playcore.FlexibleAppUpdateManager
import settings.SettingsFragment
import settings.SettingsPresenter
import dagger.android.AndroidInjector

class MediaControllerInjector(val appComponent: AppComponent,
                              val mainSubcomponent: MainActivityInjector
) :
    AndroidInjector<SettingsFragment> {
    override fun inject(settingsFragment: SettingsFragment) {
        // A new dispatching injector on every call, keyed like the main activity's.
        settingsFragment.childFragmentInjector =
            mainSubcomponent.androidInjector()
        settingsFragment.presenter = SettingsPresenter(appComponent.configStore.get(),
            InAppUpdateHelper(FlexibleAppUpdateManager.create(ComponentHolder.component.context))
        )
        settingsFragment.analytics=appComponent.analytics.get()
        settingsFragment.host=appComponent.navigationController.get()
    }

}
