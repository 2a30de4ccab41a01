/*
 * Finds classes through the given class loader, looked up either by a Java class descriptor or by
 * a class id. Each class found is read into a Kotlin class result. Any missing name, class or
 * readable result yields null.
 */
package app.reflect

import caching.Cache
import finder.PlayerStateHolder
import metadata.ClassDescriptor
import names.ClassId
import versions.MetadataVersion

class ClassLoaderFinder(private val classLoader: ClassLoader) : PlayerStateHolder {
    private val cache = Cache()

    override fun findByJavaClass(javaClass: ClassDescriptor, metadataVersion: MetadataVersion): PlayerStateHolder.Result.Found? {
        val classId = javaClass.sourceName?.fqNameUnsafe?.fqName
            ?: return null

        val classFile = ClassLoaders.findClass(classLoader, classId)
            ?: return null

        return KotlinClass.read(classFile)?.let(PlayerStateHolder.Result::Found)
    }

    override fun findByClassId(classId: ClassId, metadataVersion: MetadataVersion): PlayerStateHolder.Result.Found? {
        // Nested classes use '$' in binary names, so the relative name Outer.Inner becomes
        // Outer$Inner.
        val relativeClassName = classId.relativeClassName.fqNameUnsafe.fqName.replace('.', '$')
        val fqName = classId.packageFqName

        // Root-package classes get no prefix; otherwise package com.ex with Outer$Inner gives
        // com.ex.Outer$Inner.
        val id = if (fqName.fqNameUnsafe.isRoot) relativeClassName else "$fqName.$relativeClassName"

        val classFile = ClassLoaders.findClass(classLoader, id) ?: return null

        // A null from the read passes through as no result.
        return KotlinClass.read(classFile)?.let(PlayerStateHolder.Result::Found)
    }
}
