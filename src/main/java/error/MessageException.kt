/*
 * Replaces MalformedInputException's length-based message with caller text, length 0.
 */
package error

import java.nio.charset.MalformedInputException

class MessageException(override val message:String) : MalformedInputException(0) {

}
