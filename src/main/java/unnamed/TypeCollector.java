/*
 * Reflective type visitor with two modes. Mode 0 walks every nested type (type arguments, owner,
 * array components, wildcard bounds) and fails as soon as it meets a type variable, using the
 * target TypeToken in the message. Any other mode stores a component type into the target
 * AtomicReference. visitClass stores only in mode 1, and visitParameterizedType stores nothing.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCollector extends TypeVisitor {
   /**
    * 0 selects the checking walk; other values take the default branches, except in visitClass,
    * which acts only for 1.
    */
   public final int mode;
   /**
    * A TypeToken in mode 0 and an AtomicReference otherwise; each method casts it for its mode
    * without checking.
    */
   public final Serializable target;

   public TypeCollector(Serializable target, int mode) {
      super();
      this.mode = mode;
      this.target = target;
   }

   @Override
   public void visitClass(Class type) {
      switch(this.mode) {
         // For a Class that is not an array, getComponentType returns null, so the reference is
         // set to null.
         case 1:
            ((AtomicReference)this.target).set(type.getComponentType());
            return;
         default:
            return;
      }
   }

   @Override
   public final void visitGenericArrayType(GenericArrayType type) {
      switch(this.mode) {
         case 0:
            // Recurses into the component so that a type variable inside an array type is still
            // found.
            this.visit(type.getGenericComponentType());
            break;
         default:
            ((AtomicReference)this.target).set(type.getGenericComponentType());
      }

   }

   @Override
   public void visitParameterizedType(ParameterizedType type) {
      switch(this.mode) {
         case 0:
            // Both the type arguments and the owner type are checked, so a variable in an
            // enclosing type is caught too.
            this.visit(type.getActualTypeArguments());
            this.visit(type.getOwnerType());
            return;
         default:
            return;
      }
   }

   @Override
   public final void visitTypeVariable(TypeVariable variable) {
      int mode = this.mode;
      Serializable target = this.target;
      switch(mode) {
         case 0:
            // Mode 0 stops the whole walk here; the target is cast to TypeToken only to build the
            // message.
            throw new IllegalArgumentException(TypeToken.b0((TypeToken)target) + "contains a type variable and is not safe for the operation");
         default:
            ((AtomicReference)target).set(ReflectTypes.componentSubtype(variable.getBounds()));
      }
   }

   @Override
   public final void visitWildcardType(WildcardType type) {
      switch(this.mode) {
         case 0:
            // Both bound lists are visited, so a type variable in either bound is rejected.
            this.visit(type.getLowerBounds());
            this.visit(type.getUpperBounds());
            break;
         default:
            ((AtomicReference)this.target).set(ReflectTypes.componentSubtype(type.getUpperBounds()));
      }

   }
}
