/*
 * Lets a two-way data binding hear about each date change on a calendar, with the delegate running
 * before the binding listener.
 */
package unnamed;

import android.widget.CalendarView;

import androidx.databinding.InverseBindingListener;

/**
 * A CalendarView.OnDateChangeListener wrapper that forwards to an optional delegate and then
 * notifies an {@link InverseBindingListener}.
 */
public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
  public final CalendarView.OnDateChangeListener delegate;
  public final InverseBindingListener bindingListener;

  public CalendarDateChangeListener(
      CalendarView.OnDateChangeListener delegate,
      InverseBindingListener bindingListener) {
    this.delegate = delegate;
    this.bindingListener = bindingListener;
  }

  @Override
  public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
    CalendarView.OnDateChangeListener delegate = this.delegate;
    // A null delegate is allowed, and the binding listener is still notified.
    if (delegate != null) {
      delegate.onSelectedDayChange(view, year, month, dayOfMonth);
    }
    // This runs on every change, after the delegate, so a null binding listener would throw here.
    bindingListener.onChange();
  }
}
