package app.chain

import com.google.android.gms.tasks.Task

/** The input of a Tasks continuation in the user chain: the finished task. */
typealias ChainInput = Task<Any?>
