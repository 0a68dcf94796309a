package com.zalmeza.android.fpjs_pro_internal

internal class CpuInfoParser {
    companion object {
        /**
         * Keys are compared after lowercasing, so these sets hold lower-case names only. For
         * example, "CPU MHz" matches "cpu mhz".
         */
        val processorKeys = setOf("processor")
        val frequencyKeys = setOf("bogomips", "cpu mhz")
    }
/* Left out of the build (README): copies FingerprintJS Pro's CpuInfo provider internals, which no served version exposes.

    // Drops the processor entries from the common data and the frequency entries from each processor's data
    val filteredCpuInfo: CpuInfo = CpuInfo(
        rawCpuInfo.data.filter { data -> data.first.lowercase() !in processorKeys },
        rawCpuInfo.perProcessorData.map { entries ->
            entries.filter { cpuInfo -> cpuInfo.first.lowercase() !in frequencyKeys }
        },
    )

    override fun getCpuInfo(): CpuInfo {
        return filteredCpuInfo
    }
*/
}
