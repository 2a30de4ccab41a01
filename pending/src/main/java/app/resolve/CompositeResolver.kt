/*
 * Merges several ResolverExtension instances into one that forwards every call to each inner
 * resolver in list order. The getter methods build new lists from the resolvers' answers, the
 * collect methods share the caller's output container, and transformProperty passes one property
 * through all of them. ResolverExtension.EMPTY uses an empty list. With it, the getters return
 * empty lists, the collect methods leave the container as it was, and the property comes back
 * unchanged.
 */
package app.resolve

import descriptors.ClassDescriptor
import lazyjava.ResolveContext
import names.Name
import handler.PropertyDescriptor
import results.AdapterItemList

class CompositeResolver(private val inner: List<ResolverExtension>) : ResolverExtension {
    override fun transformProperty(thisDescriptor: ClassDescriptor, propertyDescriptor: PropertyDescriptor, c: ResolveContext): PropertyDescriptor {
        // Chains the resolvers: with [A, B], the result is B's transform of A's output, so the
        // list order affects the result.
        var result: PropertyDescriptor = propertyDescriptor
        inner.forEach { resolver ->
            result = resolver.transformProperty(thisDescriptor, result, c)
        }
        return result
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name> {
        // Adds each resolver's names to a new list in list order. Duplicates are kept.
        val functionNames = ArrayList<Name>()

        inner.forEach { resolver ->
            functionNames.addAll(resolver.getFunctionNames(thisDescriptor, c))
        }
        return functionNames
    }

    /**
     * Each resolver gets the same result container in turn. This method adds nothing to it itself.
     */
    override fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: AdapterItemList, c: ResolveContext) {
        inner.forEach { resolver ->
            resolver.collectFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun collectClassNames(thisDescriptor: ClassDescriptor, result: ArrayList<Name>, c: ResolveContext) {
        inner.forEach { resolver ->
            resolver.collectClassNames(thisDescriptor, result, c)
        }
    }

    override fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<PropertyDescriptor>, c: ResolveContext) {
        inner.forEach { resolver ->
            resolver.collectProperties(thisDescriptor, name, result, c)
        }
    }

    override fun collectStaticMethods(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<PropertyDescriptor>, c: ResolveContext) {
        inner.forEach { resolver ->
            resolver.collectStaticMethods(thisDescriptor, name, result, c)
        }
    }

    override fun getNestedClassNames(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name> {
        val nestedClassNames = ArrayList<Name>()
        inner.forEach { resolver ->
            nestedClassNames.addAll(resolver.getNestedClassNames(thisDescriptor, c))
        }
        return nestedClassNames
    }

    override fun getPropertyNames(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name> {
        val propertyNames = ArrayList<Name>()

        inner.forEach { resolver ->
            propertyNames.addAll(resolver.getPropertyNames(thisDescriptor, c))
        }
        return propertyNames
    }
}
