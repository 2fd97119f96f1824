package com.velvino.core.edition

import android.widget.RadioButton
import android.widget.RadioGroup
import com.velvino.core.config.model.Editions
import com.velvino.core.language.LanguageSelectionBottomSheet
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.PreferencesManager
import unnamed.EditionToggleListener

/**
 * The edition the reader picked (its abbreviation and name in preferences) and the two-edition
 * toggle of the settings list; a new edition takes effect when home starts again.
 */
object EditionManager {

    /**
     * Names the two buttons after the first two editions of the language config, checks the one
     * stored and listens for a switch.
     */
    fun initEditionToggle(edition1: RadioButton, edition2: RadioButton, toggle: RadioGroup, activity: BaseActivity) {
        val editions: List<Editions>? = PreferencesManager.getInstance(activity).languageConfig?.getEditions()
        if (editions == null || editions.size < 2) return
        edition1.text = editions[0].title
        edition2.text = editions[1].title
        toggle.setOnCheckedChangeListener(null)
        if (editions[1].abb.equals(PreferencesManager.getInstance(activity).editionAbb, ignoreCase = true)) {
            toggle.check(edition2.id)
        } else {
            toggle.check(edition1.id)
        }
        toggle.setOnCheckedChangeListener(EditionToggleListener(edition2, activity, edition1, editions))
    }

    fun changeEdition(activity: BaseActivity, edition: Editions) {
        PreferencesManager.getInstance(activity).setEditionAbb(edition.abb)
        PreferencesManager.getInstance(activity).setEditionName(edition.title)
    }

    /** Starts home again under the stored edition, as the edition sheet does. */
    fun applyEdition(activity: BaseActivity) {
        LanguageSelectionBottomSheet.restartHome(activity, PreferencesManager.getInstance(activity).editionAbb, false)
    }
}
