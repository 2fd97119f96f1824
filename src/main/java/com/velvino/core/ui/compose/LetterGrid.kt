/*
 * Draws a horizontal row of fixed-height letter tiles from a snapshot list, where a null entry
 * leaves an empty, non-clickable gap of the same size. Each tile reports its layout position
 * through a callback built from the animation state and its index. Taps go through a callback
 * built from the haptic feedback, the click handler and the index.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velvino.core.R

import unnamed.GridClickCallback
import unnamed.GridPositionCallback

@Composable
internal fun LetterGrid(
  list: SnapshotStateList<Char?>,
  backgroundColor: Color,
  state: JumbleAnimationState,
  onItemClick: (Int) -> Unit
) {
  val haptic = LocalHapticFeedback.current
  // Width shrinks as the word gets longer: 7 letters give 35dp tiles, 8 give 30dp, and 9 or more
  // give 25dp. With the 6dp spacer, 8 tiles take 8 × 36 = 288dp.
  val boxwidth = when {
    list.size <= 7 -> 35.dp
    list.size == 8 -> 30.dp
    else -> 25.dp
  }

  Row(
    modifier = Modifier.wrapContentWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    list.indices.forEach { index ->
      val letter = list[index]
      val isBlank = letter == null

      // Keyed on state and index, so the callback object is rebuilt only when one of them changes,
      // not on every recomposition.
      val positionCallback = remember(state, index) {
        GridPositionCallback(state, index, 1)
      }

      // Remembered per loop position. It is passed with a null indication, so taps show no ripple.
      val interactionSource = remember { MutableInteractionSource() }

      // Also keyed on onItemClick, so a new lambda from the caller gives a new callback carrying
      // the same index.
      val clickCallback = remember(haptic, onItemClick, index) {
        GridClickCallback(haptic, onItemClick, index, 1)
      }

      Box(
        modifier = Modifier
          .size(width = boxwidth, height = 40.dp)
          .background(
            color = if (isBlank) Color.Transparent else backgroundColor,
            shape = RoundedCornerShape(8.dp)
          )
          .onGloballyPositioned(positionCallback)
          .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = !isBlank,
            onClick = clickCallback
          ),
        contentAlignment = Alignment.Center
      ) {
        // Blank tiles keep their size and spacing, so the other letters do not shift when a slot
        // empties.
        if (!isBlank) {
          Text(
            text = letter.toString().uppercase(),
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold))
          )
        }
      }

      // Added after every tile, including the last, so the row ends with 6dp of extra width.
      Spacer(modifier = Modifier.width(6.dp))
    }
  }
}
