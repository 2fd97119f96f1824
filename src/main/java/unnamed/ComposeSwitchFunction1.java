/*
 * Packs many small one-argument lambdas into one Function1, and the kind fixed at construction
 * picks which body invoke runs. Each branch casts its argument to the type it expects, so a value
 * of another type throws ClassCastException before the branch does anything. The branches include
 * callbacks that do nothing and return Unit, checks that accept every drawer or pointer value,
 * clearing a database table, building and releasing embedded Android views, a keyframe setup,
 * semantics setters and a fallback for corrupted DataStore data. Any kind above 28 falls through
 * to the button-role branch.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerValue;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Velocity;
import androidx.datastore.core.CorruptionException;
import androidx.media3.ui.PlayerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.window.embedding.EmbeddingBackend;

import com.google.firebase.sessions.settings.SessionConfigsSerializer;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.db.roomdatabase.EdataDao_Impl;
import com.velvino.core.ui.compose.FeaturedWidgetScreenKt;
import com.velvino.core.ui.compose.events.EventsCardWidgetKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class ComposeSwitchFunction1 implements Function1 {
    // Selects which lambda body invoke() runs
    public final int kind;

    /**
     * kind is not range-checked: the values 0 to 28 each pick their own branch, and any other
     * value, negatives included, runs the default branch.
     */
    public ComposeSwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0: {
                Offset offset = (Offset) it;
                return Unit.INSTANCE;
            }
            case 1: {
                Velocity velocity = (Velocity) it;
                return Unit.INSTANCE;
            }
            // Cases 2 through 6 return TRUE whatever the input, so every pointer type and every
            // drawer value is accepted; only the cast can make them fail.
            case 2: {
                PointerType type = (PointerType) it;
                DraggableElement.Companion companion = DraggableElement.Companion;
                return Boolean.TRUE;
            }
            case 3: {
                DrawerValue value = (DrawerValue) it;
                int ignored = DrawerKt.a;
                return Boolean.TRUE;
            }
            case 4: {
                BottomDrawerValue value = (BottomDrawerValue) it;
                int ignored = DrawerKt.a;
                return Boolean.TRUE;
            }
            case 5: {
                androidx.compose.material3.DrawerValue value = (androidx.compose.material3.DrawerValue) it;
                DrawerState.Companion companion = DrawerState.Companion;
                return Boolean.TRUE;
            }
            case 6: {
                DrawerValue value = (DrawerValue) it;
                androidx.compose.material.DrawerState.Companion companion = androidx.compose.material.DrawerState.Companion;
                return Boolean.TRUE;
            }
            case 7: {
                // Unboxes the input as a Float, and a null throws NullPointerException. The result
                // is the input scaled by the drawer positional threshold, so doubling the input
                // doubles the result.
                float floatValue = ((Float) it).floatValue();
                DrawerState.Companion companion = DrawerState.Companion;
                return Float.valueOf(NavigationDrawerKt.DrawerPositionalThreshold * floatValue);
            }
            case 8: {
                SQLiteConnection db = (SQLiteConnection) it;
                EdataDao_Impl.Companion companion = EdataDao_Impl.Companion;
                // Removes every row of requesturl_table in one statement on the connection the
                // caller supplies; this branch opens no transaction of its own.
                SQLiteStatement statement = db.prepare("DELETE FROM requesturl_table");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Cases 9 and 10 hand back the backend unchanged.
                EmbeddingBackend backend = (EmbeddingBackend) it;
                return backend;
            }
            case 10: {
                EmbeddingBackend backend = (EmbeddingBackend) it;
                return backend;
            }
            case 11: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                return Unit.INSTANCE;
            }
            case 12: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                return Unit.INSTANCE;
            }
            case 13: {
                Context context = (Context) it;
                int ignored = EventsCardWidgetKt.initMarker;
                // Builds a new PlayerView on each call and attaches no player to it.
                PlayerView playerView = new PlayerView(context);
                // Hides the built-in playback controls.
                playerView.setUseController(false);
                playerView.setResizeMode(4);
                // Colour 0 is fully transparent in ARGB, so the shutter and the background draw
                // nothing over what lies behind the view.
                playerView.setShutterBackgroundColor(0);
                playerView.setBackgroundColor(0);
                return playerView;
            }
            case 14: {
                PlayerView playerView = (PlayerView) it;
                int ignored = EventsCardWidgetKt.initMarker;
                // Detaching leaves the view without a player reference; the player itself is not
                // released here.
                playerView.setPlayer(null);
                return Unit.INSTANCE;
            }
            case 15: {
                NewsItems newsItems = (NewsItems) it;
                int ignored = EventsCardWidgetKt.initMarker;
                return Unit.INSTANCE;
            }
            case 16: {
                NewsItems newsItems = (NewsItems) it;
                int ignored = EventsCardWidgetKt.initMarker;
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineContext.Element element = (CoroutineContext.Element) it;
                // Keeps the element only when it is an executor-backed dispatcher; every other
                // context element maps to null.
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case 18: {
                KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) it;
                // The timeline spans 1600 ms: the value is 0 at 0 ms, reaches 1 by 600 ms, holds 1
                // until 1000 ms and returns to 0 at 1600 ms.
                keyframes.setDurationMillis(1600);
                keyframes.at(Float.valueOf(0.0f), 0);
                keyframes.at(Float.valueOf(1.0f), 600);
                keyframes.at(Float.valueOf(1.0f), 1000);
                keyframes.at(Float.valueOf(0.0f), 1600);
                return Unit.INSTANCE;
            }
            case 19: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) it;
                return Unit.INSTANCE;
            }
            case 20: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) it;
                int ignored = ExposedDropdownMenuPopup_androidKt.a;
                // Marks the node as a popup in the semantics tree that accessibility services
                // read.
                SemanticsPropertiesKt.popup(semantics);
                return Unit.INSTANCE;
            }
            case 21: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                return Unit.INSTANCE;
            }
            case 22: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                return Unit.INSTANCE;
            }
            case 23: {
                NewsItems newsItems = (NewsItems) it;
                int ignored = FeaturedWidgetScreenKt.initMarker;
                return Unit.INSTANCE;
            }
            case 24: {
                DrawScope drawScope = (DrawScope) it;
                int ignored = FeaturedWidgetScreenKt.initMarker;
                return Unit.INSTANCE;
            }
            case 25: {
                Context context = (Context) it;
                int ignored = FeaturedWidgetScreenKt.initMarker;
                // Creates a fresh layout on every call and sets its orientation and layout params
                // before returning it, so the caller receives it fully configured.
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(1);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                return linearLayout;
            }
            case 26: {
                ((Long) it).longValue();
                return Unit.INSTANCE;
            }
            case 27: {
                CorruptionException exception = (CorruptionException) it;
                // Logs the corruption with its exception and returns the serializer's default
                // value in place of the unreadable data, so reading settings goes on with defaults
                // instead of failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return SessionConfigsSerializer.INSTANCE.getDefaultValue();
            }
            case 28: {
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                return Unit.INSTANCE;
            }
            default: {
                // Handles kind 29 and every value not listed above, and gives the node the Button
                // semantic role.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) it;
                int ignored = FloatingActionButtonKt.a;
                SemanticsPropertiesKt.setRole_kuIjeqM(semantics, Role.Companion.getButton_o7Vup1c());
                return Unit.INSTANCE;
            }
        }
    }
}
