/*
 * Injects HomeFragment from the enclosing MainActivityInjector, which supplies the child injector,
 * the activity's Resources and LayoutInflater, and its DeeplinkRouter; appComponent supplies the
 * app-wide objects.
 */
package app.di

import app.home.FeaturedPagerAdapter
import app.home.HomeFragment
import app.home.HomeViewModel
import app.imageloading.ImageLoader
import dagger.android.AndroidInjector

class ServiceMembersInjector(@JvmField val appComponent: AppComponent, @JvmField val mainSubcomponent: MainActivityInjector) :
    AndroidInjector<HomeFragment> {
    override fun inject(homeFragment: HomeFragment) {
        homeFragment.injector =
            mainSubcomponent.androidInjector()
        homeFragment.analytics = appComponent.analytics.get()
        // HomeViewModel and the pager adapter below get the same DoubleCheck Resources instance
        // from the parent injector.
        homeFragment.presenter = HomeViewModel(
            appComponent.homeRepository.get(),
            appComponent.playlistsDao.get(),
            appComponent.mainScheduler.get(),
            mainSubcomponent.resourcesProvider.get(),
            appComponent.analytics.get()
        )
        // This ImageLoader and the one given to the pager adapter are two separate instances over
        // one request manager.
        homeFragment.imageLoader = ImageLoader(appComponent.imageRequestManager.get())
        // Resolved without keeping the results
        appComponent.cacheProvider.get()
        appComponent.userPreferences.get()
        appComponent.workManager.get()
        appComponent.context.get()
        homeFragment.homeRouter = appComponent.navigationController.get()
        homeFragment.pagerAdapter = FeaturedPagerAdapter(
            mainSubcomponent.layoutInflaterProvider.get(), mainSubcomponent.resourcesProvider.get(),
            ImageLoader(appComponent.imageRequestManager.get())
        )
        // MainActivity's deepLinkManager comes from the same provider, so the activity and this
        // fragment hold one DeeplinkRouter.
        homeFragment.deepLinkManager = mainSubcomponent.viewModelProvider.get()
    }
}
