@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.ui.node.LayoutNode
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import androidx.media3.extractor.text.webvtt.WebvttCueInfo

import com.google.common.collect.ComparisonChain
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.velvino.core.cricket.dto.MatchItemModel

import java.util.Comparator

import org.jsoup.nodes.Entities

/**
 * Each kind fixes the element type and ordering; comparing elements of another type throws
 * ClassCastException.
 */
class SortKeyComparator(val kind: Int) : Comparator<Any?> {
	override fun compare(p1: Any?, p2: Any?): Int {
		when (kind) {
			0 -> {
				val content = p1 as CampaignProto.ThickContent
				val content1 = p2 as CampaignProto.ThickContent
				// Test campaigns come first, the rest are ordered by priority
				return if (content.getIsTestCampaign() && !content1.getIsTestCampaign()) {
					-1
				} else if (!content1.getIsTestCampaign() || content.getIsTestCampaign()) {
					// Reached when both or neither are test campaigns; the lower priority value
					// sorts first.
					content.priority.value.compareTo(content1.priority.value)
				} else {
					1
				}
			}

			1 -> {
				val range = p1 as IntRange
				val range1 = p2 as IntRange
				// Orders by span width, narrowest first: 2..5 against 1..10 gives 3 - 9 = -6.
				return (range.last - range.first) -
						(range1.last - range1.first)
			}

			2 -> {
				val a = p1 as LayoutNode
				val b = p2 as LayoutNode
				val companion = LayoutNode
				// Lower zIndex first; equal zIndex falls back to placeOrder.
				return if (a.measurePassDelegate.zIndex == b.measurePassDelegate.zIndex) {
					a.placeOrder.compareTo(b.placeOrder).toInt()
				} else {
					val result = a.measurePassDelegate.zIndex.compareTo(
						b.measurePassDelegate.zIndex
					).toInt()
					result
				}
			}

			3 -> {
				val a = p1 as LazyLayoutMeasuredItem
				val b = p2 as LazyLayoutMeasuredItem
				return a.index.compareTo(b.index).toInt()
			}

			4 -> {
				val a = p1 as CacheSpan
				val b = p2 as CacheSpan
				val lastTouchTimestamp = a.lastTouchTimestamp
				val lastTouchTimestamp1 = b.lastTouchTimestamp
				// Least recently touched first; equal timestamps defer to CacheSpan's own
				// ordering.
				if (lastTouchTimestamp - lastTouchTimestamp1 == 0L) {
					return a.compareTo(b)
				}
				return if (lastTouchTimestamp < lastTouchTimestamp1) -1 else 1
			}

			5 -> {
				val a = p1 as SpanHolder
				val b = p2 as SpanHolder
				val start = a.start
				val start1 = b.start
				// Earlier start first; on equal starts the span with the larger end comes first.
				return if (start < start1) {
					-1
				} else if (start <= start1) {
					b.end.compareTo(a.end).toInt()
				} else {
					1
				}
			}

			6 -> {
				val a = p1 as Long
				val b = p2 as Long
				// Descending order.
				return b.compareTo(a).toInt()
			}

			7 -> {
				val a = p1 as MatchItemModel
				val b = p2 as MatchItemModel
				// Priorities are compared only when both are set; otherwise p1 is always placed
				// first.
				if (a.event_priority != null && b.event_priority != null) {
					return a.event_priority.compareTo(b.event_priority)
				}
				return -1
			}

			8 -> {
				val a = p1 as MatchItemModel
				val b = p2 as MatchItemModel
				// Same ordering as kind 7.
				if (a.event_priority != null && b.event_priority != null) {
					return a.event_priority.compareTo(b.event_priority)
				}
				return -1
			}

			9 -> {
				val a = p1 as Int
				val b = p2 as Int
				return a.compareTo(b).toInt()
			}

			10 -> {
				val a = p1 as FieldIndex
				val b = p2 as FieldIndex
				var result =
					a.indexState.sequenceNumber.compareTo(b.indexState.sequenceNumber).toInt()
				if (result == 0) {
					result = a.collectionGroup.compareTo(b.collectionGroup).toInt()
				}
				return result
			}

			11 -> {
				val a = p1 as MutationBatch
				val b = p2 as MutationBatch
				return a.batchId.compareTo(b.batchId).toInt()
			}

			12 -> {
				val a = p1 as CrashlyticsReport.CustomAttribute
				val b = p2 as CrashlyticsReport.CustomAttribute
				return a.key.compareTo(b.key).toInt()
			}

			13 -> {
				val a = p1 as IndexedEntry
				val b = p2 as IndexedEntry
				return a.index - b.index
			}

			14 -> {
				val a = p1 as IndexedEntry
				val b = p2 as IndexedEntry
				return a.value.compareTo(b.value).toInt()
			}

			15 -> {
				val a = p1 as SlowMotionData.Segment
				val b = p2 as SlowMotionData.Segment
				return ComparisonChain.start()
					.compare(a.startTimeMs, b.startTimeMs)
					.compare(a.endTimeMs, b.endTimeMs)
					.compare(a.speedDivisor, b.speedDivisor)
					.result()
			}

			16 -> {
				val a = p1 as TagSpan
				val b = p2 as TagSpan
				// Larger end first; ties fall to opening, then closing tag, ascending.
				var r = b.end.compareTo(a.end).toInt()
				if (r == 0 && (a.openingTag.compareTo(b.openingTag).also { r = it }) == 0) {
					r = a.closingTag.compareTo(b.closingTag).toInt()
				}
				return r
			}

			17 -> {
				val a = p1 as TagSpan
				val b = p2 as TagSpan
				// Larger start first; ties fall to opening, then closing tag, both descending.
				var r = b.start.compareTo(a.start).toInt()
				if (r == 0 && (b.openingTag.compareTo(a.openingTag).also { r = it }) == 0) {
					r = b.closingTag.compareTo(a.closingTag).toInt()
				}
				return r
			}

			18 -> {
				val a = p1 as FieldFilter
				val b = p2 as FieldFilter
				return a.field.compareTo(b.field).toInt()
			}

			19 -> {
				val a = p1 as Double
				val b = p2 as Double
				return a.compareTo(b)
			}

			20 -> {
				// The same reference is equal, and null sorts before any array.
				val a = p1 as ByteArray?
				val b = p2 as ByteArray?
				if (a === b) {
					return 0
				} else if (a == null) {
					return -1
				} else if (b == null) {
					return 1
				} else {
					// Bytes compare as signed values, so 0x80 (-128) sorts before 0x01; on an
					// equal prefix the shorter array comes first.
					val min = Math.min(a.size, b.size)
					var i = 0
					while (i < min) {
						val b1 = a[i].toInt()
						val b2 = b[i]
						if (b1 != b2.toInt()) {
							return b1 - b2
						}
						i++
					}
					return if (a.size != b.size) a.size - b.size else 0
				}
			}

			21 -> {
				// Natural order of p1; its compareTo must accept p2.
				return ((p1 as Comparable<Any?>).compareTo(p2))
			}

			22 -> {
				return OrderedItem.compare(p1 as OrderedItem, p2 as OrderedItem)
			}

			23 -> {
				val a = p1 as WebvttCueInfo
				val b = p2 as WebvttCueInfo
				return a.startTimeUs.compareTo(b.startTimeUs).toInt()
			}

			else -> {
				val a = p1 as String
				val b = p2 as String
				Entities.EscapeMode.xhtml
				// Longer strings first: "abc" before "ab".
				return b.length - a.length
			}
		}
	}
}
