/*
 * Draws the settings screen from the view model's state: the destination key picks either a web
 * page or the settings list. The list's rows call back to navigate, to retry loading voices or to
 * open the voice dialog. The dialog's open flag lives in SettingsScreen, and the list changes it
 * only through callbacks, while a chosen voice goes to the view model. The licence page builds its
 * HTML from raw resources when the build has them.
 */
package com.ralnodor.ndtvauto.auto.settings

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The Settings screen: the list, or the page of [destination] (a [SettingsDestination] key); the
 * voice choice opens as a dialog over the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    destination: String,
    onBack: () -> Unit,
    onNavigate: (SettingsDestination) -> Unit,
    viewModel: SettingsViewModel = viewModel(),
) {
    // Each new state from the view model recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps the flag across recompositions but not across a configuration change.
    val voiceDialog = remember { mutableStateOf(false) }
    // A key that cannot be restored falls back to the list.
    val page = SettingsDestination.Saver.restore(destination) ?: SettingsDestination.List
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(page.screenName) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        val modifier = Modifier.padding(padding)
        when (page) {
            // The URL is read once, when the WebView is created; see WebPage.
            SettingsDestination.Terms -> WebPage(modifier) { it.loadUrl(uiState.termsUrl.orEmpty()) }
            SettingsDestination.Privacy -> WebPage(modifier) { it.loadUrl(uiState.privacyUrl.orEmpty()) }
            SettingsDestination.OpenSourceLicenses -> {
                val context = LocalContext.current
                // The resources are read once while this page stays in the composition.
                val html = remember { loadOssLicensesHtml(context) }
                if (html != null) {
                    // With no base URL, the HTML is treated as a standalone page.
                    WebPage(modifier) { it.loadDataWithBaseURL(null, html, "text/html", "utf-8", null) }
                } else {
                    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("Open-source notices are unavailable in this build.")
                    }
                }
            }
            SettingsDestination.List -> SettingsList(
                uiState,
                { voiceDialog.value = true },
                { voiceDialog.value = false },
                { voiceDialog.value = !voiceDialog.value },
                onNavigate,
                viewModel::retryVoices,
                modifier,
            )
        }
    }
    // The dialog needs both the open flag and loaded voices, so while voices load or after an
    // error it stays hidden even when the flag is set.
    val voices = (uiState.voicesState as? VoicesState.Ready)?.voices
    if (voiceDialog.value && voices != null) {
        AlertDialog(
            onDismissRequest = { voiceDialog.value = false },
            confirmButton = { TextButton(onClick = { voiceDialog.value = false }) { Text("Close") } },
            title = { Text("Voice") },
            text = {
                Column {
                    voices.forEach { voice ->
                        ListItem(
                            headlineContent = { Text(voice.name) },
                            leadingContent = {
                                RadioButton(selected = voice.id == uiState.selectedVoiceId, onClick = null)
                            },
                            modifier = Modifier.clickable {
                                // The choice goes to the view model and the dialog closes; the
                                // radio mark follows once the state carries the new
                                // selectedVoiceId.
                                viewModel.setVoice(voice.id)
                                voiceDialog.value = false
                            },
                        )
                    }
                }
            },
        )
    }
}

/**
 * The rows of the Settings list: voice, the documents, version and the audio disclaimer.
 */
@Composable
fun SettingsList(
    uiState: SettingsUiState,
    onShowDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onToggleDialog: () -> Unit,
    onNavigate: (SettingsDestination) -> Unit,
    onRetryVoices: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null when the voices are not ready or none has the selected id, in which case the row shows
    // Default.
    val voiceName = (uiState.voicesState as? VoicesState.Ready)?.voices
        ?.firstOrNull { it.id == uiState.selectedVoiceId }?.name
    LazyColumn(modifier) {
        item {
            when (uiState.voicesState) {
                is VoicesState.Ready -> Row("Voice", voiceName ?: "Default", onToggleDialog)
                // While the voices load, a tap on the voice row closes the dialog instead of
                // opening it.
                VoicesState.Loading -> Row("Voice", "Loading…", onDismissDialog)
                VoicesState.Error -> Row("Voice", "Couldn't load the voices. Tap to retry.", onRetryVoices)
            }
        }
        // The three document rows take their titles from screenName, without a leading "Settings:
        // " when it has one.
        items(listOf(SettingsDestination.Terms, SettingsDestination.Privacy, SettingsDestination.OpenSourceLicenses)) { dest ->
            Row(dest.screenName.removePrefix("Settings: "), null) { onNavigate(dest) }
        }
        item { Row("Version", uiState.appVersion, null) }
        // The disclaimer row appears only when the state has text for it.
        uiState.disclaimerText?.let { text -> item { Row("Disclaimer", text, null) } }
    }
}

@Composable
private fun Row(title: String, detail: String?, onClick: (() -> Unit)?) {
    // A null detail leaves out the supporting line, and a null onClick leaves the row unclickable.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = detail?.let { { Text(it) } },
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    )
    HorizontalDivider()
}

@Composable
private fun WebPage(modifier: Modifier, load: (WebView) -> Unit) {
    // The factory runs only when the WebView is created, so load runs once, and a later
    // recomposition with a new URL does not reload the page.
    AndroidView(factory = { WebView(it).also(load) }, modifier = modifier.fillMaxSize())
}

/**
 * The licence notices as HTML, from the raw resources third_party_license_metadata and
 * third_party_licenses; null when the build carries none.
 */
private fun loadOssLicensesHtml(context: Context): String? {
    val res = context.resources
    val metadataId = res.getIdentifier("third_party_license_metadata", "raw", context.packageName)
    val licensesId = res.getIdentifier("third_party_licenses", "raw", context.packageName)
    // getIdentifier gives 0 for a missing resource; without both resources the result is null and
    // the screen shows its unavailable text.
    if (metadataId == 0 || licensesId == 0) return null
    return OssLicensesHtmlBuilder.build(
        res.openRawResource(metadataId).bufferedReader().readText(),
        res.openRawResource(licensesId).readBytes(),
    )
}
