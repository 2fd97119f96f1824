/*
 * A one-argument callback that does one of two jobs, fixed by the constructor used and kept in
 * type. Built with the date-input constructor, it filters each new TextFieldValue, stores accepted
 * text, parses complete input through the CalendarModel, writes the validator's error text to a
 * state and reports UTC millis or null to onDateEntered. Built with the card constructor, it
 * forwards its eight stored values plus the incoming HeroQuestionsResponse to
 * VerticalCardViewHolder.bindAskPillContent. Each field holds a different kind of object per mode,
 * so invoke casts them back by type.
 */
package unnamed

import androidx.compose.material3.DateInputKt
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.response.HeroQuestionsResponse
import com.velvino.core.ui.adapters.VerticalCardViewHolder
import java.util.Locale
import kotlin.jvm.internal.Ref

class DateInputChangeHandler:(Any?) -> Any? {
    /**
     * Holds 0 after the date-input constructor and 1 after the card constructor; any value other
     * than 0 takes the card branch.
     */
    private val type: Int
    private val formatOrView: Any
    private val errorStateOrTitle: Any
    private val inputStateOrRef: Any
    private val onDateEnteredOrHolder: Any
    private val calendarModelOrApi: Any
    private val localeOrParentHolder: Any
    private val validatorOrItems: Any
    private val flags: Int
    constructor(composeView: ComposeView, title: String, objectRef: Ref.ObjectRef<*>, holder: VerticalCardViewHolder, source: Api, parentHolder: VerticalCardViewHolder, flags: Int, bundle: NewsItems) {
        this.type = 1
        this.formatOrView = composeView
        this.errorStateOrTitle = title
        this.inputStateOrRef = objectRef
        this.onDateEnteredOrHolder = holder
        this.calendarModelOrApi = source
        this.localeOrParentHolder = parentHolder
        this.flags = flags
        this.validatorOrItems = bundle
    }
    /**
     * In date-input mode, lastUserInputDate becomes the error-text state and selectedDateMillis
     * becomes the state that receives accepted TextFieldValue objects.
     */
    constructor(format: DateInputFormat,lastUserInputDate: MutableState<*>, onDateEntered:(Long?) -> Unit,calendarModel: CalendarModel,locale: Locale,dateValidator: DateInputValidator,patternLength: Int,selectedDateMillis: MutableState<*>) {
        type = 0
        this.formatOrView = format
        this.errorStateOrTitle = lastUserInputDate
        this.onDateEnteredOrHolder = onDateEntered
        this.calendarModelOrApi = calendarModel
        this.localeOrParentHolder = locale
        this.validatorOrItems = dateValidator
        this.flags = patternLength
        this.inputStateOrRef = selectedDateMillis
    }
    override fun invoke(p1: Any?): Any? {
        when(type){
            0 -> {
                val format = this.formatOrView as DateInputFormat
                val errorState = this.errorStateOrTitle as MutableState<Any?>
                val onDateEntered = this.onDateEnteredOrHolder as (Long?) -> Unit
                val locale = this.localeOrParentHolder as Locale
                val textFieldValue = p1 as TextFieldValue
                DateInputKt.a
                // Input is only accepted while it fits the pattern and holds digits only
                if (textFieldValue.text.length <= format.patternWithoutDelimiters.length && textFieldValue.text.all { Character.isDigit(it) }) {
                    (this.inputStateOrRef as MutableState<Any?>).value = textFieldValue
                    val inputText = textFieldValue.text.trim()
                    // After the length check above, a non-empty text that reaches the pattern
                    // length is a complete date: with an 8-character pattern, 7 digits take the
                    // else branch and 8 digits are parsed.
                    if (inputText.length != 0 && inputText.length >= format.patternWithoutDelimiters.length) {
                        val parsedDate = (calendarModelOrApi as CalendarModel).parse(inputText, format.patternWithoutDelimiters, locale)
                        // An empty error string means the parsed date passed validation, and the
                        // callback below relies on that.
                        errorState.value = (validatorOrItems as DateInputValidator).validate_XivgLIo(parsedDate, this.flags, locale)
                        // Millis are reported only when both parsing and validation succeed, so
                        // either failure yields null.
                        onDateEntered.invoke(if ((errorState.value as CharSequence).length == 0 && parsedDate != null) parsedDate.utcTimeMillis else null as Long?)
                    } else {
                        // Incomplete input clears any earlier error and withdraws a previously
                        // reported date.
                        errorState.value = ""
                        onDateEntered.invoke(null as Long?)
                    }
                }
                // Rejected input also returns here, leaving the stored text, the error and the
                // callback untouched.
                return Unit
            }
            else -> return VerticalCardViewHolder.bindAskPillContent(this.formatOrView as ComposeView,this.errorStateOrTitle as String,this.inputStateOrRef as Ref.ObjectRef<*>,this.onDateEnteredOrHolder as VerticalCardViewHolder,this.calendarModelOrApi as Api,this.localeOrParentHolder as VerticalCardViewHolder,this.flags,this.validatorOrItems as NewsItems,p1 as HeroQuestionsResponse)
        }
    }
}
