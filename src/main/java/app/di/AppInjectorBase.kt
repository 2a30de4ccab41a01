/*
 * Abstract Dagger injector builder for App, left for subclasses to complete.
 */
package app.di

import dagger.android.AndroidInjector
import zumba.com.syncplay.App

abstract class AppInjectorBase : AndroidInjector.Builder<App>()
