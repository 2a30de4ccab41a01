package app.resolve

import descriptors.ClassDescriptor
import lazyjava.ResolveContext
import names.Name
import handler.PropertyDescriptor
import results.AdapterItemList

/**
 * A [ResolverExtension] is responsible for providing
 * members for a [ClassDescriptor]. It allows for
 * extending the list of members of an class.
 */
interface ResolverExtension {

    /**
     * Transform the property as it's computed/resolved.
     *
     * @param thisDescriptor The current class descriptor.
     * @param propertyDescriptor The current property descriptor (when called by resolvers).
     * @param c The current [ResolveContext] for the function to be computed/resolved.
     * @return The transformed property descriptor.
     */
    fun transformProperty(thisDescriptor: ClassDescriptor, propertyDescriptor: PropertyDescriptor, c: ResolveContext): PropertyDescriptor
    /**
     * Collects the set of function names of the [ClassDescriptor].
     *
     * @param thisDescriptor The current class descriptor.
     * @param c The current [ResolveContext] for the function to be computed/resolved.
     * @return The list of function names.
     */
    fun getFunctionNames(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name>
    /**
     * Collects the functions of the given [ClassDescriptor] matching the specified name.
     *
     * @param thisDescriptor The current class descriptor.
     * @param name The name of the function to collect.
     * @param result The output adapter item list for the function.
     * @param c The current [ResolveContext] for the function to be computed/resolved.
     */
    fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: AdapterItemList, c: ResolveContext)

    /**
     * Collects the list of class names for the [ClassDescriptor].
     *
     * @param thisDescriptor The current class descriptor.
     * @param result The output list of class names.
     * @param c The current [ResolveContext] for the function to be computed/resolved.
     */
    fun collectClassNames(thisDescriptor: ClassDescriptor, result: ArrayList<Name>, c: ResolveContext)

    /**
     * Collects the list of properties of the given [ClassDescriptor] matching the specified name.
     *
     * @param thisDescriptor The current class descriptor.
     * @param name The name of the property to collect.
     * @param result The output list for the property.
     * @param c The current [ResolveContext] for the property to be computed/resolved.
     */
    fun collectProperties(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<PropertyDescriptor>, c: ResolveContext)

    /**
     * Collects the list of static method of the given [ClassDescriptor] matching the specified name.
     *
     * @param thisDescriptor The current class descriptor.
     * @param name The name of the static method to collect.
     * @param result The output list for the static method.
     * @param c The current [ResolveContext] for the static method to be computed/resolved.
     */
    fun collectStaticMethods(thisDescriptor: ClassDescriptor, name: Name, result: ArrayList<PropertyDescriptor>, c: ResolveContext)

    /**
     * Collects the nested class names for the [ClassDescriptor].
     *
     * @param thisDescriptor The current class descriptor.
     * @param c The current [ResolveContext] for the list of nested classes to be computed/resolved.
     * @return The list of [Name]s for nested classes.
     */
    fun getNestedClassNames(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name>

    /**
     * Collects the property names for the [ClassDescriptor].
     *
     * @param thisDescriptor The current class descriptor.
     * @param c The current [ResolveContext] for the list of properties to be computed/resolved.
     * @return The list of [Name]s for properties.
     */
    fun getPropertyNames(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name>

    companion object {
        /**
         * The empty [ResolverExtension].
         */
        @JvmField
        val EMPTY: CompositeResolver = CompositeResolver(emptyList())
    }
}
