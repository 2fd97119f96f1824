/*
 * Adapts a LayoutInflaterFactory to LayoutInflater.Factory2 by forwarding both view-creation calls
 * to the delegate.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.LayoutInflaterFactory;

public final class LayoutInflaterFactoryWrapper implements LayoutInflater.Factory2 {
   public final LayoutInflaterFactory delegate;

   @Override
   public final View onCreateView(String name, Context context, AttributeSet attrs) {
      // The three-argument form has no parent view, so the delegate receives null as the parent.
      return this.delegate.onCreateView((View)null, name, context, attrs);
   }

   @Override
   public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      return this.delegate.onCreateView(parent, name, context, attrs);
   }

   @Override
   public final String toString() {
      Class<LayoutInflaterFactoryWrapper> type = LayoutInflaterFactoryWrapper.class;
      StringBuilder builder = new StringBuilder();
      // The result is the class name as written by appendClassName, then "{", the delegate's
      // string form and "}".
      StringBuilderUtil.appendClassName(type, builder, "{");
      return builder.append(this.delegate).append("}").toString();
   }

   public LayoutInflaterFactoryWrapper(LayoutInflaterFactory delegate) {
      super();
      this.delegate = delegate;
   }
}
