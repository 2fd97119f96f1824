package com.velvino.core.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velvino.core.R

/**
 * Its a Composable Methode to Implement Auto size Text
 * @param text Text to Be Shown
 * @param color To Change Color of the Text
 * @param maxSize Define Maximum FontSize
 * @param modifier Modifier for Composable
 * @param minSize Minimum Font size
 * @param family FontFamily needs to Be applied
 * @param weight Font weight
 */
@Composable
fun AutoSizeText(
    text: String,
    color: Color,
    maxSize: TextUnit,
    modifier: Modifier = Modifier,
    minSize: TextUnit = dimensionResource(R.dimen._10ssp).value.sp,
    maxLines:Int = 2,
    family: FontFamily? = null,
    weight: FontWeight? = null,
    align: TextAlign? = TextAlign.Start
) {
    // Define font size state.
    val fontSize = remember(text, maxSize) { mutableStateOf(maxSize) }
    // Define ready state.
    val readyToDraw = remember(text, maxSize) { mutableStateOf(false) }

    // While readyToDraw is false the text is laid out on one line without wrapping. After that,
    // softWrap and maxLines take effect. Both states reset to maxSize and false whenever text or
    // maxSize changes.
    Text(

        text = text,
        modifier = modifier,
        color = color,
        softWrap = readyToDraw.value,
        maxLines = if (!readyToDraw.value) 1 else maxLines,
        // As soon as text layout ready start checking if it still overflows on width.
        onTextLayout = remember(!readyToDraw.value, minSize, fontSize, readyToDraw) {
            // The flag is a remember key, so a new callback is built when readyToDraw flips.
            AutoSizeOnTextLayout(
                !readyToDraw.value, minSize, fontSize, readyToDraw
            )
        },
        style = TextStyle(fontSize = fontSize.value,fontWeight = weight, fontFamily = family, textAlign = align ?: TextAlign.Start),
    )
}
