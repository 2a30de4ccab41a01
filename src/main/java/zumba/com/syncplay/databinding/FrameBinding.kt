package zumba.com.syncplay.databinding

/** The frame row's binding (app.binding.FrameBinding) under the name the landing screens import. */
typealias FrameBinding = app.binding.FrameBinding
