@file:OptIn(InternalSerializationApi::class)
// Calls library-internal helpers (isInterface, canonicalId).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.widget.FrameLayout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.role
import androidx.media3.ui.PlayerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.firebase.firestore.pipeline.Ordering
import com.ralnodor.ndtvauto.auto.settings.SettingsDestination
import com.velvino.core.subscription.data.SubscriptionStatus
import com.velvino.core.utils.UiUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlin.reflect.KClass
import kotlinx.serialization.serializerOrNull

/**
 * Selects its behaviour by id. Each branch casts p1 to the type that branch expects, so a
 * mismatched argument throws ClassCastException. Ids with no branch return 1.0F.
 */
class MultiCaseFunction1(val id: Int) : Function1<Any?, Any?> {
  public operator override fun invoke(p1: Any?): Any? {
    when (id) {
      0 -> {
        return (p1 as IndexedValue<*>).value
      }
      1 -> {
        return p1 == null
      }
      2 -> {
        return Unit
      }
      3 -> {
        return Unit
      }
      4 -> {
        // Interfaces without a generated serializer fall back to PolymorphicSerializer. Any other
        // class without one yields null.
        return (p1 as KClass<*>).serializerOrNull() ?: if (p1.isInterface()) PolymorphicSerializer(p1) else null
      }
      5 -> {
        // Same lookup as id 4, with the result made nullable. A missing serializer stays null
        // through ?. and is never wrapped.
        return ((p1 as KClass<*>).serializerOrNull() ?: if (p1.isInterface()) PolymorphicSerializer(p1) else null)?.nullable
      }
      6 -> {
        val category: String = p1 as String
        return when {
          // First matching key wins. An unknown key falls back to SettingsDestination.List instead
          // of failing.
          category == SettingsDestination.OpenSourceLicenses.key -> SettingsDestination.OpenSourceLicenses
          category == SettingsDestination.Terms.key -> SettingsDestination.Terms
          category == SettingsDestination.Privacy.key -> SettingsDestination.Privacy
          else -> SettingsDestination.List
        }
      }
      7 -> {
        return true
      }
      8 -> {
        return true
      }
      9 -> {
        UiUtil.showToastS(p1 as String)
        return Unit
      }
      10 -> {
        return Unit
      }
      11 -> {
        val container = p1 as FrameLayout
        // Only the child at index 1 is inspected. If there is no such child, or it is not a
        // PlayerView, the safe cast gives null and nothing is released.
        container.getChildAt(1).let { v ->
          val pv = v as? PlayerView
          pv?.player?.let { p ->
            p.stop()
            p.release()
          }
          pv?.player = null
        }
        return Unit
      }
      12 -> {
        return Unit
      }
      13 -> {
        return (p1 as Ordering).canonicalId()
      }
      14 -> {
        return Unit
      }
      // Ids 15 to 17 all mark the node with the Button role for accessibility.
      15 -> {
        (p1 as SemanticsPropertyReceiver).role = Role.Button
        return Unit
      }
      16 -> {
        (p1 as SemanticsPropertyReceiver).role = Role.Button
        return Unit
      }
      17 -> {
        (p1 as SemanticsPropertyReceiver).role = Role.Button
        return Unit
      }
      18 -> {
        // Id 18 only casts, so a non-String CharSequence throws here. Ids 19 to 21 accept any
        // CharSequence.
        return p1 as String
      }
      19 -> {
        return (p1 as CharSequence).toString()
      }
      20 -> {
        return (p1 as CharSequence).toString()
      }
      21 -> {
        return (p1 as CharSequence).toString()
      }
      22 -> {
        val _connection = p1 as SQLiteConnection
        // Removes every row. use closes the statement even if step throws.
        _connection.prepare(sql = "DELETE FROM subscriptions").use { _stmt ->
          _stmt.step()
        }
        return Unit
      }
      23 -> {
        val _connection = p1 as SQLiteConnection
        return _connection.prepare(sql = "SELECT * FROM subscriptions").use { _stmt ->
          val _columnIndexOfPrimaryKey: Int = getColumnIndexOrThrow(_stmt, "primaryKey")
          val _columnIndexOfSubscriptionStatusJson: Int = getColumnIndexOrThrow(_stmt, "subscriptionStatusJson")
          val _columnIndexOfSubAlreadyOwned: Int = getColumnIndexOrThrow(_stmt, "subAlreadyOwned")
          val _columnIndexOfIsLocalPurchase: Int = getColumnIndexOrThrow(_stmt, "isLocalPurchase")
          val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
          val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
          val _columnIndexOfIsEntitlementActive: Int = getColumnIndexOrThrow(_stmt, "isEntitlementActive")
          val _columnIndexOfWillRenew: Int = getColumnIndexOrThrow(_stmt, "willRenew")
          val _columnIndexOfActiveUntilMillisec: Int = getColumnIndexOrThrow(_stmt, "activeUntilMillisec")
          val _columnIndexOfIsFreeTrial: Int = getColumnIndexOrThrow(_stmt, "isFreeTrial")
          val _columnIndexOfIsGracePeriod: Int = getColumnIndexOrThrow(_stmt, "isGracePeriod")
          val _columnIndexOfIsAccountHold: Int = getColumnIndexOrThrow(_stmt, "isAccountHold")
          val _result: MutableList<SubscriptionStatus> = mutableListOf()
          // step returns false after the last row, so an empty table gives an empty list.
          while (_stmt.step()) {
            val _item: SubscriptionStatus = SubscriptionStatus()
            val _tmpPrimaryKey: Int
            // Narrowing to Int keeps only the low 32 bits. For example, 4294967297 reads back as
            // 1.
            _tmpPrimaryKey = _stmt.getLong(index = _columnIndexOfPrimaryKey).toInt()
            _item.primaryKey = _tmpPrimaryKey
            val _tmpSubscriptionStatusJson: String?
            if (_stmt.isNull(index = _columnIndexOfSubscriptionStatusJson)) {
              _tmpSubscriptionStatusJson = null
            } else {
              _tmpSubscriptionStatusJson = _stmt.getText(index = _columnIndexOfSubscriptionStatusJson)
            }
            _item.subscriptionStatusJson = _tmpSubscriptionStatusJson
            val _tmpSubAlreadyOwned: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(index = _columnIndexOfSubAlreadyOwned).toInt()
            // Flags are stored as integers, and any nonzero value reads as true.
            _tmpSubAlreadyOwned = _tmp != 0
            _item.subAlreadyOwned = _tmpSubAlreadyOwned
            val _tmpIsLocalPurchase: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(index = _columnIndexOfIsLocalPurchase).toInt()
            _tmpIsLocalPurchase = _tmp_1 != 0
            _item.isLocalPurchase = _tmpIsLocalPurchase
            val _tmpSku: String?
            if (_stmt.isNull(index = _columnIndexOfSku)) {
              _tmpSku = null
            } else {
              _tmpSku = _stmt.getText(index = _columnIndexOfSku)
            }
            _item.sku = _tmpSku
            val _tmpPurchaseToken: String?
            if (_stmt.isNull(index = _columnIndexOfPurchaseToken)) {
              _tmpPurchaseToken = null
            } else {
              _tmpPurchaseToken = _stmt.getText(index = _columnIndexOfPurchaseToken)
            }
            _item.purchaseToken = _tmpPurchaseToken
            val _tmpIsEntitlementActive: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(index = _columnIndexOfIsEntitlementActive).toInt()
            _tmpIsEntitlementActive = _tmp_2 != 0
            _item.isEntitlementActive = _tmpIsEntitlementActive
            val _tmpWillRenew: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(index = _columnIndexOfWillRenew).toInt()
            _tmpWillRenew = _tmp_3 != 0
            _item.willRenew = _tmpWillRenew
            val _tmpActiveUntilMillisec: Long?
            if (_stmt.isNull(index = _columnIndexOfActiveUntilMillisec)) {
              _tmpActiveUntilMillisec = null
            } else {
              // Kept as Long, so the timestamp is not narrowed like the flags and key.
              _tmpActiveUntilMillisec = _stmt.getLong(index = _columnIndexOfActiveUntilMillisec)
            }
            _item.activeUntilMillisec = _tmpActiveUntilMillisec
            val _tmpIsFreeTrial: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(index = _columnIndexOfIsFreeTrial).toInt()
            _tmpIsFreeTrial = _tmp_4 != 0
            _item.isFreeTrial = _tmpIsFreeTrial
            val _tmpIsGracePeriod: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(index = _columnIndexOfIsGracePeriod).toInt()
            _tmpIsGracePeriod = _tmp_5 != 0
            _item.isGracePeriod = _tmpIsGracePeriod
            val _tmpIsAccountHold: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(index = _columnIndexOfIsAccountHold).toInt()
            _tmpIsAccountHold = _tmp_6 != 0
            _item.isAccountHold = _tmpIsAccountHold
            _result.add(element = _item)
          }
          _result
        }
      }
      24 -> {
        (p1 as SemanticsPropertyReceiver).isContainer = true
        return Unit
      }
      25 -> {
        (p1 as SemanticsPropertyReceiver).isContainer = true
        return Unit
      }
      26 -> {
        return Unit
      }
      27 -> {
        return Unit
      }
      28 -> {
        return Unit
      }
    }
    // Any id without its own branch ends here.
    return 1.0F
  }
}
