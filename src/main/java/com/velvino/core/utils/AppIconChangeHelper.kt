/*
 * Switches the launcher icon back to the default activity alias, and picks a language- or
 * edition-specific icon for an ImageView. changeAppIcon only forwards to setDefaultIcon.
 * setDefaultIcon reads the PackageManager state of the default alias and the seven other aliases
 * before it writes anything, so a repeat call writes nothing once the default is the only enabled
 * alias. changeAppIconAccordingToLang reads the edition and language from PreferencesManager and
 * resolves a drawable by name at runtime, falling back to a resource passed in by the caller.
 */
package com.velvino.core.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.velvino.core.R
import unnamed.AdLogger

class AppIconChangeHelper{
    companion object {
         const val APP_ICON_CHANGE_DELAY = 0L
        private const val DEFAULT_ALIAS = "com.velvino.core.ui.HomeActivityDefaultAlias"

        private val NON_DEFAULT_ALIASES = arrayOf(
            "com.velvino.core.ui.HomeActivityCloneDefaultAlias",
            "com.velvino.core.ui.HomeActivityHindiAlias",
            "com.velvino.core.ui.HomeActivityMrAlias",
            "com.velvino.core.ui.HomeActivityMpAlias",
            "com.velvino.core.ui.HomeActivityRjAlias",
            "com.velvino.core.ui.HomeActivityWorldAlias",
            "com.velvino.core.ui.HomeActivityProfitAlias"
        )

        fun changeAppIcon(mContext: Context?, selLanguage: String) {
            setDefaultIcon(mContext)
        }

        fun changeAppIconAccordingToLang(
            context: Context,
            appIcon: ImageView,
            drawableResName: String,
            defaultIcon: Int,
            isSplashLogo: Boolean
        ) {
            val selectedLanguage: String = PreferencesManager.getInstance(context).language
            // The "int" edition wins over any language, and isSplashLogo only picks between the
            // two international drawables. With another edition and an empty language, the view is
            // left unchanged.
            if (PreferencesManager.getInstance(context).editionAbb == "int") {
                if (isSplashLogo) {
                    appIcon.setImageResource(R.drawable.logo_intl)
                } else {
                    appIcon.setImageResource(R.drawable.ic_launcher_intl)
                }
            } else if (!TextUtils.isEmpty(selectedLanguage)) {
                val localizedName = AdLogger.localizedName(drawableResName, selectedLanguage)
                // With a null defType, getIdentifier needs the type inside the name, such as
                // "drawable/name". It returns 0 when nothing matches, which selects defaultIcon.
                val drawableRes = context.resources.getIdentifier(localizedName, null, context.packageName)
                if (drawableRes == 0) {
                    appIcon.setImageResource(defaultIcon)
                } else {
                    appIcon.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
                }
            }
        }

        // Enables the default launcher alias and resets all other aliases when needed
        fun setDefaultIcon(mContext: Context?) {
            if (mContext == null) return

            try {
                val pm = mContext.packageManager

                // GET_DISABLED_COMPONENTS lets a disabled alias still count as declared. Any
                // lookup failure is treated as the alias being absent, so nothing is changed.
                val defaultAliasExists = try {
                    val packageInfo = pm.getPackageInfo(
                        mContext.packageName,
                        PackageManager.GET_ACTIVITIES or PackageManager.GET_DISABLED_COMPONENTS
                    )
                    packageInfo.activities?.any { it.name == DEFAULT_ALIAS } == true
                } catch (e: Exception) {
                    false
                }

                if (!defaultAliasExists) return

                // A component never set at runtime reports COMPONENT_ENABLED_STATE_DEFAULT, which
                // also counts as disabled here, so a fresh install goes on to the writes below.
                val defaultAliasDisabled = pm.getComponentEnabledSetting(
                    ComponentName(mContext, DEFAULT_ALIAS)
                ) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED

                val otherAliasEnabled = NON_DEFAULT_ALIASES.any {
                    pm.getComponentEnabledSetting(ComponentName(mContext, it)) ==
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                }

                // Writes happen only when the default alias is not explicitly enabled or some
                // other alias is; otherwise the icon is already in the wanted state.
                if (!defaultAliasDisabled && !otherAliasEnabled) return

                pm.setComponentEnabledSetting(
                    ComponentName(mContext, DEFAULT_ALIAS),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                // Other aliases go back to DEFAULT, which means the enabled state the manifest
                // declares, rather than being forced off. DONT_KILL_APP keeps the running process
                // alive.
                for (alias in NON_DEFAULT_ALIASES) {
                    pm.setComponentEnabledSetting(
                        ComponentName(mContext, alias),
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                        PackageManager.DONT_KILL_APP
                    )
                }

                // The preference flag is cleared only after every component write succeeds,
                // because an exception from any of them jumps straight to the catch.
                PreferencesManager.getInstance(mContext).setAppIconChange(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
