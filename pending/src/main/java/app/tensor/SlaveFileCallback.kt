package app.tensor

import app.download.Downloader
import java.io.File

/**
 * Stores the downloaded file and [owner] on [slave] and runs the slave's callback.
 *
 * @param slave Receives the file and holds the callback to run.
 * @param owner The owner set on the slave.
 */
class SlaveFileCallback(
  val slave: SlaveTask.Slave,
  val owner: Owner
) : Downloader.Callback {
  override fun onDownloaded(file: File) {
    // The file was downloaded. Set the new owner, store a reference and execute the task
    // callback.
    slave.let {
      // Owner and file are set before the callback runs, so it can read both. With no callback,
      // nothing runs.
      it.owner = owner
      it.file = file
      it.callback?.run()
    }
  }
}
