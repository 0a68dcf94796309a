/*
 * Sends each log message to every LogSink in the shared loggers list, after prefixing it with a
 * user id read from the encrypted preferences. The level helpers and the tagged variants all turn
 * their argument into a string and funnel it into log. The uploader sink is the only one whose
 * levels are remapped.
 */
package eventreport

import logging.upload.HydraLogger
import logging.upload.LogSink
import logging.upload.LogUploader

internal object Logger2 {


    /**
     * The log level - default is set to OFF.
     */
    var logLevel = LogLevel.OFF.intValue()
    var reportLevel = LogLevel.OFF.intValue()
    /**
     * Each message goes to every sink in this list, in list order; with an empty list a log call
     * delivers nothing.
     */
    val loggers = ArrayList<LogSink>()
    var fileSink: HydraLogger? = null
    var remoteSink: LogUploader? = null

    /**
     * userId stays empty until the encrypted preferences exist or when the read throws; in the
     * failing case each sink first gets an ERROR line, and the message is still delivered. With id
     * "abc", "hi" becomes "[abc] hi", otherwise "[] hi".
     */
    fun log(message: String, level: LogLevel) {
        var userId=""
        try {
            // Checking the flag first avoids touching the lateinit property before it is assigned,
            // which would throw.
            if (ReportUtils.isEncryptedSharedPrefsInitialized) {
                userId = ReportUtils.encryptedSharedPrefs.getString("CUID","") ?: ""
            }
        }catch (e:Exception){
            for (sink in loggers) sink.log("[${userId}] Shared Pref Helper not initialized$e", LogLevel.ERROR)
        }
        val formattedMessage = "[${userId}] ${message}"
        for (sink in loggers){
            when(sink){
                // The uploader receives VERBOSE messages as DEBUG.
                is LogUploader->{
                    if (level == LogLevel.VERBOSE) sink.log(formattedMessage,LogLevel.DEBUG) else sink.log(formattedMessage,level)
                }
                else->{
                    sink.log(formattedMessage, level)
                }
            }

        }
    }

    /**
     * A null message is logged as the text "null", because Any?.toString() returns that for null.
     */
    fun debug(message: Any?) {
        log(message.toString(), LogLevel.DEBUG)
    }

    fun error(message: Any?) {
        log(message.toString(), LogLevel.ERROR)
    }

    /**
     * JvmStatic lets Java callers write Logger2.verbose(...) without going through INSTANCE.
     */
    @JvmStatic
    fun verbose(message: Any?) {
        log(message.toString(), LogLevel.VERBOSE)
    }

    fun info(message: Any?) {
        log(message.toString(), LogLevel.INFO)
    }
    fun verboseTagged(suffix:String, message: Any?) {

        // The suffix is joined to the message with one space: suffix "Net" and message 5 give "Net
        // 5", logged as "[uid] Net 5"; a null message gives "Net null".
        log("$suffix $message", LogLevel.VERBOSE)
    }

    fun debugTagged(suffix:String, message: Any?) {

        log("$suffix $message", LogLevel.DEBUG)
    }
    fun errorTagged(suffix:String, message: Any?) {

        log("$suffix $message", LogLevel.ERROR)
    }
    fun infoTagged(suffix:String, message: Any?) {

        log("$suffix $message", LogLevel.INFO)
    }
}
