/*
 * Factory that wraps Java elements in source elements that expose the member they were built from.
 */
package app.reflect

import media.player.api.MediaFactory
import media.player.api.MediaSource
import members.JavaMember
import metadata.JavaElement
import sources.SourceFile

object JavaSourceElementFactory : MediaFactory {
    class JavaSourceElement(private val javaElement: JavaMember) : MediaSource {
        override fun getJavaElement(): JavaMember = javaElement

        override fun bindNoSource() {
            // Only reads the constant; no file backs this element.
            SourceFile.NO_SOURCE_FILE
        }

        override fun toString() = JavaSourceElement::class.java.name + ": $javaElement"
    }

    /**
     * The cast means every element passed in must be a JavaMember; any other kind throws
     * ClassCastException.
     */
    override fun createSourceElement(javaElement: JavaElement): JavaSourceElement =
        JavaSourceElement(javaElement as JavaMember)
}
