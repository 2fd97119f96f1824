/*
 * Bundles integrated module info, the last integrated-modules sync version and app metadata into
 * one value.
 */
package com.moengage.core.internal.model.reports

import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.ModuleInfo

internal data class IntegratedModuleBatchMeta(
    val integratedModulesInfo: List<ModuleInfo>,
    val lastIntegratedModulesSyncVersion: Int,
    val appMeta: AppMeta
)
