/*
 * Bundles one ExtensionRegistryLite with typed GeneratedExtension handles, each keyed to a proto
 * message type. Code that reads those messages can then fetch annotation lists, and a property's
 * compile-time argument value, from a single object.
 */
package metadata.proto

import protobuf.ExtensionRegistryLite
import protobuf.GeneratedMessageLite.GeneratedExtension
import proto.Annotation
import proto.Class
import proto.Constructor
import proto.EnumEntry
import proto.Function
import proto.Property
import proto.Type
import proto.TypeParameter
import proto.ValueParameter

/**
 * packageFqName is a plain constructor parameter rather than a property, so it is not kept on the
 * instance. The class is open, so subclasses can be built with their own extension handles.
 */
open class AnnotationRegistry(
    val extensionRegistry: ExtensionRegistryLite,
    packageFqName: GeneratedExtension<*, *>,
    val constructorAnnotation: GeneratedExtension<Constructor, List<Annotation>>,
    val classAnnotation: GeneratedExtension<Class, List<Annotation>>,
    val functionAnnotation: GeneratedExtension<Function, List<Annotation>>,
    val propertyAnnotation: GeneratedExtension<Property, List<Annotation>>,
    val propertyGetterAnnotation: GeneratedExtension<Property, List<Annotation>>,
    val propertySetterAnnotation: GeneratedExtension<Property, List<Annotation>>,
    val enumEntryAnnotation: GeneratedExtension<EnumEntry, List<Annotation>>,
    val compileTimeValue: GeneratedExtension<Property, Annotation.Argument.Value>,
    val parameterAnnotation: GeneratedExtension<ValueParameter, List<Annotation>>,
    val typeAnnotation: GeneratedExtension<Type, List<Annotation>>,
    val typeParameterAnnotation: GeneratedExtension<TypeParameter, List<Annotation>>
)
