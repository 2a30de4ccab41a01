/*
 * Fills a MusicListFragment's injector and presenter from the held component, which must be a
 * PlaybackSubcomponentImpl. The presenter gets whatever session the component's provider returns.
 */
package app.player.ui

import android.content.ComponentCallbacks
import app.di.PlaybackSubcomponentImpl
import app.music.MusicListFragment
import app.music.MusicPresenter

/**
 * Injects a [MusicListFragment] from the held component.
 */
class FragmentInjector(val component: Any) : dagger.android.a_2 {

    override fun b(callbacks: ComponentCallbacks) {
        // Any other ComponentCallbacks type fails this cast with a ClassCastException.
        val fragment = callbacks as MusicListFragment
        val component = this.component as PlaybackSubcomponentImpl

        fragment.injector = component.createInjector()
        fragment.presenter = MusicPresenter(component.sessionProvider.get())
    }
}
