/*
 * Pairs a wearable item type with health-index info fixed to IndexType.WEIGHT.
 */
package com.solbevio.wearable.model

import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType

data class WearableIndexBean(val itemType: WearableIndexType) : HealthIndicesInfo(indexType = IndexType.WEIGHT)
