/*
 * Names the annotation that makes FunctionAccessFilter.ExcludeAnnotated reject any function
 * carrying it.
 */
package app.descriptor

import Cb.c_2
import ab.o_2

val ANNOTATION_FQ_NAME: c_2 = o_2.a_2.z
