/*
 * Returns the ViewModel stored under a key, or creates one through the factory when the key is
 * empty or holds another class. Lookup, creation and storing all run under one lock, so concurrent
 * callers with the same key get the same instance. Creation extras copy the defaults and add the
 * key.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {
    private val lock = Any()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(lock) {
            var viewModel: ViewModel? = store[key]
            // isInstance is false for null, so a missing key falls through to creation; an entry
            // of another class is replaced by store.put below.
            if (modelClass.isInstance(viewModel)) {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
                return viewModel as T
            }

            // A fresh copy on each call, so adding the key never changes defaultExtras.
            val creationExtras = MutableCreationExtras(defaultExtras)
            creationExtras[ViewModelProvider.VIEW_MODEL_KEY] = key

            // Falls back to the older factory overloads when the newer ones are not implemented.
            viewModel = try {
                factory.create(modelClass, creationExtras)
            } catch (ignored: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, creationExtras)
                } catch (ignored: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }

            store.put(key, viewModel)
            return viewModel as T
        }
    }
}
