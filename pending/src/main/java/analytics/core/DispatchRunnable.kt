/*
 * Runs one action on the target, chosen by kind. Kind 0 runs ActivityWorker.process under
 * CrashGuard, and kind 1 passes the target to AFj1mSDK.b. Kind 2 sends the target's PDF print
 * adapter, when present, to the system print service under the job name "<package> Document". Any
 * other kind calls p on a Toolbar.
 */
package analytics.core

import android.print.PrintAttributes
import android.print.PrintManager
import androidx.appcompat.widget.Toolbar
import com.appsflyer.internal.AFj1mSDK
import app.playlist.sheet.StringUtils
import crashguard.CrashGuard

class DispatchRunnable(private val target: Any, private val kind: Int) : Runnable {
	override fun run() {
		if (kind == 0) {
			val worker = target as ActivityWorker
			if (!CrashGuard.isCrashing(ActivityWorker::class.java)) {
				try {
					worker.process()
				} catch (th: Throwable) {
					CrashGuard.handleThrowable(ActivityWorker::class.java, th)
				}
			}
		}
		else if (kind == 1) AFj1mSDK.b(target as AFj1mSDK)
		else if (kind == 2) {
			target as com.bhuvaneshw.pdf.b_2
			val pdfPrintAdapter = target.a.pdfPrintAdapter
			if (pdfPrintAdapter != null) {
				(target.a.context.getSystemService("print") as PrintManager).print(
					StringUtils.concat(target.a.context.packageName, " Document"),
					pdfPrintAdapter, PrintAttributes.Builder().build()
				)
			}
		} else {
			(target as Toolbar).p()
		}
	}
}
