/*
 * Checks that an attribute filter and the value given for it fit the filter's data type, and
 * throws on the first problem found. validateFilter first checks the given value. For datetime it
 * runs the extract-type validator on the filter's value and second value, then isValidValue on the
 * given value. For double it parses a number, and for the two array types it wants a JSONArray.
 * Only after that passes does it check the filter's own conditions and, for absolute datetimes,
 * the filter's stored values. isValidValue serves both phases.
 */
package unnamed;

import com.moengage.datatype.extractType.DayMonthOfYearDataType;
import com.moengage.datatype.extractType.DayOfMonthDataType;
import com.moengage.datatype.extractType.DayOfWeekDataType;
import com.moengage.datatype.extractType.HourOfDayDataType;
import com.moengage.datatype.extractType.MonthOfYearDataType;
import com.moengage.evaluator.InvalidFieldValueException;
import com.moengage.evaluator.InvalidFilterException;
import com.moengage.util.DateFormatUtil;

import org.json.JSONArray;

public final class AttributeFilterValidator {
    private AttributeFilter attributeFilter;
    private Object filterValue;

    public AttributeFilterValidator(AttributeFilter attributeFilter, Object filterValue) {
        this.attributeFilter = attributeFilter;
        this.filterValue = filterValue;
    }

    /**
     * Accepts a value whose string form DateFormatUtil parses as a date, else one that parses as a
     * double, else any JSONArray. Example: "12.5" passes as a double, a JSONArray passes at the
     * last check if neither parse accepts its text, and "abc" fails. A null value throws
     * NullPointerException from toString.
     */
    public static boolean isValidValue(Object value) {
        if (DateFormatUtil.parseDate(value.toString(), null) != null) {
            return true;
        } try {
            Double.parseDouble(value.toString());
            return true;
        } catch (NumberFormatException e) {
            return value instanceof JSONArray;
        }
    }

    public void validateFilter() throws InvalidFilterException {
        boolean valid = false;
        // A null filterValue skips both this branch and the double branch, so it lands in the last
        // branch, where it counts as valid.
        if (attributeFilter.getDataType().equals("datetime") && filterValue != null) {
            // With an extract type, the filter's value and, when set, its second value must both
            // pass that type's validator with the filter's validation param. An extract type not
            // listed leaves valid false, and an empty extract type counts as valid.
            if (!attributeFilter.getExtractType().isEmpty()) {
                AttributeFilter filter = attributeFilter;
                String extractType = filter.getExtractType();
                switch(extractType){
                    case "time_of_the_day":
                        if (filter.getSecondValue() != null) {
                            valid = HourOfDayDataType.validate(filter.getValue(), filter.getValidationParam()) && HourOfDayDataType.validate(filter.getSecondValue(), filter.getValidationParam());
                        } else {
                            valid = HourOfDayDataType.validate(filter.getValue(), filter.getValidationParam());
                        }
                    break;
                    case "day_of_the_week":
                        if (filter.getSecondValue() != null) {
                            valid = DayOfWeekDataType.validate(filter.getValue(), filter.getValidationParam()) && DayOfWeekDataType.validate(filter.getSecondValue(), filter.getValidationParam());
                        } else {
                            valid = DayOfWeekDataType.validate(filter.getValue(), filter.getValidationParam());
                        }
                    break;
                    case "date_month_of_the_year":
                        if (filter.getSecondValue() != null) {
                            valid = DayMonthOfYearDataType.validate(filter.getValue(), filter.getValidationParam()) && DayMonthOfYearDataType.validate(filter.getSecondValue(), filter.getValidationParam());
                        } else {
                            valid = DayMonthOfYearDataType.validate(filter.getValue(), filter.getValidationParam());
                        }
                    break;
                    case "month_of_the_year":
                        if (filter.getSecondValue() != null) {
                            valid = MonthOfYearDataType.validate(filter.getValue(), filter.getValidationParam()) && MonthOfYearDataType.validate(filter.getSecondValue(), filter.getValidationParam());
                        } else {
                            valid = MonthOfYearDataType.validate(filter.getValue(), filter.getValidationParam());
                        }
                    break;
                    case "day_of_the_month":
                        if (filter.getSecondValue() != null) {
                            valid = DayOfMonthDataType.validate(filter.getValue(), filter.getValidationParam()) && DayOfMonthDataType.validate(filter.getSecondValue(), filter.getValidationParam());
                        } else {
                            valid = DayOfMonthDataType.validate(filter.getValue(), filter.getValidationParam());
                        }
                    break;
                }
            } else {
                valid = true;
            }
            // Passing the extract check is not enough: the given value must also pass
            // isValidValue.
            if (valid && isValidValue(filterValue)) {
                valid = true;
            } else {
                valid = false;
            }
        } else if ((attributeFilter.getDataType().equals("double"))&&(filterValue!=null)) {
            // Any exception from parsing, not only NumberFormatException, marks the value invalid;
            // "3" passes and "3a" fails.
            String value = filterValue.toString();
            try {
                Double.parseDouble(value);
                valid = true;
            } catch (Exception e) {
                valid = false;
            }
        } else {
            valid = true;
            // Only array_double and array_string restrict the value here, and a non-null value for
            // them must be a JSONArray; every other type passes.
            if (!this.attributeFilter.getDataType().equals("array_double")) {
                if (this.attributeFilter.getDataType().equals("array_string")) {
                    if (this.filterValue != null) {
                        valid = this.filterValue instanceof JSONArray;
                    } else {
                        valid = true;
                    }
                } else {
                    valid = true;
                }
            } else if (this.filterValue != null) {
                valid = this.filterValue instanceof JSONArray;
            } else {
                valid = true;
            }
        }

        // A bad value is reported before bad conditions, and with a different exception type.
        if (!valid) {
            throw new InvalidFieldValueException("Given input is not valid");
        } else if (this.attributeFilter.hasInvalidCondition()) {
            throw new InvalidFilterException("Provided condition filters are not valid");
        } else {
            // Absolute datetimes also need the filter's own value, and its second value if set, to
            // pass isValidValue; other value types skip this check.
            if (attributeFilter.getDataType().equals("datetime") && attributeFilter.getValueType().equals("absolute")) {
                valid = isValidValue(attributeFilter.getValue());
                if (attributeFilter.getSecondValue() != null) {
                    valid = valid && isValidValue(attributeFilter.getSecondValue());
                }
            } else {
                valid = true;
            }
            if (!valid) {
                throw new InvalidFilterException("Provided condition filters are not valid");
            }
        }
    }
}
