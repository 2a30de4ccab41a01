/*
 * One asset-links entry. Its target may be null, which gives a null name.
 */
package com.meldetor.auth.ipcservice.model

internal data class Section(

    val target: App?,
)
