package app.download

import java.io.File

/** Told when UriDownloadTask has written the downloaded content to its file. */
interface DownloadCallback {
    fun onFileReady(file: File)
}
