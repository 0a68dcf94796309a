/*
 * Records one stack frame as its declaring class, method name, optional file name and line number.
 * It has value equality over all four fields and a JSON form.
 */
package app.log.model

import org.json.JSONObject

class StackFrame(
    val declaringClass: String,
    val methodName: String,
    val fileName: String?,
    val lineNumber: Int
) : JsonSerializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackFrame) return false

        if (declaringClass != other.declaringClass) return false
        if (methodName != other.methodName) return false
        // Two frames that both lack a file name are equal on this field.
        if (fileName != other.fileName) return false
        if (lineNumber != other.lineNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = declaringClass.hashCode()
        result = 31 * result + methodName.hashCode()
        // A null file name adds 0, which matches how equals treats two nulls as equal.
        result = 31 * result + (fileName?.hashCode() ?: 0)
        // The line number is added as is, so negative values are allowed.
        result = 31 * result + lineNumber
        return result
    }

    override fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("declaringClass", declaringClass)
        data.put("methodName", methodName)
        // The "fileName" key is left out when null. The other three keys are always present.
        data.putOpt("fileName", fileName)
        data.put("lineNumber", lineNumber)
        return data
    }

    override fun toString(): String {
        return "StackTraceElement(declaringClass=$declaringClass, methodName=$methodName, fileName=$fileName, lineNumber=$lineNumber)"
    }
}
