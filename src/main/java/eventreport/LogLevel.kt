package eventreport

/**
 * Log levels of the SDK's loggers. The int values are the ones HydraLogger switches on
 * (0 error ... 4 verbose); OFF matches none of them, so nothing is printed.
 */
enum class LogLevel(private val value: Int) {
    OFF(-1),
    ERROR(0),
    WARN(1),
    INFO(2),
    DEBUG(3),
    VERBOSE(4);

    fun intValue(): Int = value
}
