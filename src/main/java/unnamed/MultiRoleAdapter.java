/*
 * One class implementing many single-method callbacks, where the int kind chosen at construction
 * selects the behaviour inside each role: character tests, transition listener dispatch, easing
 * curves and rectangle inclusion. Each role reads its own range of kind values and sends the rest
 * to a default branch, so one kind value means different things in different roles. Static helpers
 * throw exceptions, some with a built message, and several callbacks ignore kind.
 */
package unnamed;

import android.text.Editable;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.transition.Transition;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.core.Transaction;
import com.velvino.core.profile.UserProfileFragment;
import com.velvino.core.utils.LogUtils;

import kotlin.KotlinNothingValueException;

import org.jsoup.internal.StringUtil;
import org.jsoup.parser.TokenQueue;

public final class MultiRoleAdapter implements TextInclusionStrategy, TextInputLayout.LengthCounter, CharPredicate, Continuation, Interpolator, androidx.transition.o, Transformer, TransportScheduleCallback, OnFailureListener {
    /**
     * Ranges used: 0 to 7 in matches, 0 to 2 in isIncluded, 10 to 15 in getInterpolation and 17 to
     * 20 in b; values outside a role's range get its default branch.
     */
    public final int kind;

    public MultiRoleAdapter(int i) {
        this.kind = i;
    }
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The message joins the arguments with no separators, in the order thisObj, i2, i, i3,
     * channels.
     */
    public static void throwIllegalArgument(Object thisObj, int i, Object i2, Object i3, int channels) {
        String sb = "" + thisObj + i2 + i + i3 + channels;
        throw new IllegalArgumentException(sb);
    }
    public static void throwUnsupported(Object MapObj, String str) {
        throw new UnsupportedOperationException(new StringBuilder().append(str).append(MapObj).toString());
    }
    /**
     * Finishes a message the caller started and throws it as IllegalArgumentException, so it never
     * returns; a builder holding "5" with str1 10 gives "5 is less than minimum 10.".
     */
    public static void appendLessThanMessage(Object str1, StringBuilder stringBuilder) {
        stringBuilder.append((Object)" is less than minimum ");
        stringBuilder.append(str1);
        stringBuilder.append('.');
        String sb = stringBuilder.toString();
        throw new IllegalArgumentException(sb);
    }
    public static void throwIllegalArgumentMessage(String error) {
        throw new IllegalArgumentException(error);
    }
    public static void throwKotlinNothing() {
        throw new KotlinNothingValueException();
    }
    @Override
    public final boolean matches(char c) {
        // Kinds 0 to 5 and any unlisted kind test for whitespace; 6 defers to TokenQueue.b and 7
        // accepts hex digits.
        switch (this.kind) {
            case 0: {
                return StringUtil.isWhitespace(c);
            }
            case 1: {
                return StringUtil.isWhitespace(c);
            }
            case 2: {
                return StringUtil.isWhitespace(c);
            }
            case 3: {
                return StringUtil.isWhitespace(c);
            }
            case 4: {
                return StringUtil.isWhitespace(c);
            }
            case 5: {
                return StringUtil.isWhitespace(c);
            }
            case 6: {
                return TokenQueue.b(c);
            }
            case 7: {
                return StringUtil.isHexDigit(c);
            }
        }
        return StringUtil.isWhitespace(c);
    }

    @Override
    public Object apply(Object o) {
        // Casts the input to byte[]; any other input type throws ClassCastException.
        return (byte[]) o;
    }


    @Override
    public void b(Transition.TransitionListener listener, Transition transition, boolean z) {
        // Kinds 17 and 18 pass the boolean flag to start and end; cancel, pause and resume take
        // only the transition, with resume as the default.
        switch(this.kind){
            case 17:
                listener.onTransitionStart(transition,z);
                return;
            case 18:
                listener.onTransitionEnd(transition,z);
                return;
            case 19:
                listener.onTransitionCancel(transition);
                return;
            case 20:
                listener.onTransitionPause(transition);
                return;
            default:
                listener.onTransitionResume(transition);
                return;
        }
    }

    @Override
    public int countLength(Editable editable) {
        int countLength =  TextInputLayout.BOX_BACKGROUND_NONE;
        // A null Editable counts as length 0.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public float getInterpolation(float f) {
        double interpolation;
        switch (this.kind) {
            // Kinds 10 to 15 map to the standard, accelerate, decelerate, linear, anticipate and
            // overshoot curves, and any other kind uses a fixed spline; the double result is
            // narrowed to float.
            case 10:
                interpolation = Easing.getInterpolator("standard").get(f);
                break;
            case 11:
                interpolation = Easing.getInterpolator("accelerate").get(f);
                break;
            case 12:
                interpolation = Easing.getInterpolator("decelerate").get(f);
                break;
            case 13:
                interpolation = Easing.getInterpolator("linear").get(f);
                break;
            case 14:
                interpolation = Easing.getInterpolator("anticipate").get(f);
                break;
            case 15:
                interpolation = Easing.getInterpolator("overshoot").get(f);
                break;
            default:
                interpolation = Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
                break;
        }
        return (float) interpolation;
    }


    @Override
    public void onSchedule(Exception exc) {
    }

    @Override
    public void onFailure(Exception exc) {
        UserProfileFragment.Companion companion = UserProfileFragment.Companion;
        // Logs a debug message and does nothing else with the failure.
        LogUtils.LOGD("OTP Dialog", "SMS - Failed to start retriever");
    }
    @Override
    public Object then(Task task) {
        int transactionValue = Transaction.a;
        // Turns the task's outcome into a new completed task: success gives a null result, and
        // failure carries the same exception.
        return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
    }
    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.kind) {
            // Kind 0 and the default include a rectangle when its center lies in the second one,
            // and kind 1 needs any overlap. Kind 2 needs full containment in a non-empty second
            // rectangle, so (1,1)-(3,3) inside (0,0)-(4,4) is included, but not the other way
            // round.
            case 0:
                return rect2.contains_k_4lQ0M(rect.getCenter_F1C5BW0());
            case 1:
                return rect.overlaps(rect2);
            case 2:
                return !rect2.isEmpty() && rect.getLeft() >= rect2.getLeft() && rect.getRight() <= rect2.getRight() && rect.getTop() >= rect2.getTop() && rect.getBottom() <= rect2.getBottom();
            default:
                return rect2.contains_k_4lQ0M(rect.getCenter_F1C5BW0());
        }
    }
}
