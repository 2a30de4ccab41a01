package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's arguments; a fragment without arguments throws (requireArguments). */
fun getRequiredArguments(fragment: Fragment): Bundle = fragment.requireArguments()
