package com.garvatro.components.core

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.ComponentName

/** The flow's available payment methods, in the order they are offered, each with its component. */
typealias ComponentPairList = SnapshotStateList<Pair<ComponentName, PaymentMethodComponent>>
