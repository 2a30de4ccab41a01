package com.meldetor.auth.ipcservice.model

import app.obtatra.KnownApp as App

internal data class Section(

    val target: App?,
)
