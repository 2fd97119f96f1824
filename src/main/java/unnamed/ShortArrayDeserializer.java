/*
 * Deserializes JSON into short[] for Jackson. deserialize reads array elements one by one into
 * chunks from the context's PrimitiveArrayBuilder, which joins them into the final array. Input
 * that is not an array goes to the base class's handleNonArray instead. _concat joins two arrays,
 * and withResolved creates a copy that carries a new null provider and unwrap setting.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.std.PrimitiveArrayDeserializers;
import com.fasterxml.jackson.databind.util.PrimitiveArrayBuilder;

import java.io.IOException;
import java.util.Arrays;

public final class ShortArrayDeserializer extends PrimitiveArrayDeserializers {
   private static final long serialVersionUID = 1L;

   public ShortArrayDeserializer(PrimitiveArrayDeserializers base, NullValueProvider nuller, Boolean unwrapSingle) {
      super(base, nuller, unwrapSingle);
   }

   @Override
   public final Object handleSingleElementUnwrapped(JsonParser parser, DeserializationContext context) throws IOException {
      // A single unwrapped value becomes a one-element array.
      return new short[]{this._parseShortPrimitive(parser, context)};
   }

   @Override
   public final Object _concat(Object oldValue, Object newValue) {
      short[] first = (short[])oldValue;
      short[] second = (short[])newValue;
      int firstLength = first.length;
      int secondLength = second.length;
      // Example: for [1,2] and [3], the copy has length 3 with a trailing 0, and the second array
      // then fills from index 2, giving [1,2,3].
      first = Arrays.copyOf(first, firstLength + secondLength);
      System.arraycopy(second, 0, first, firstLength, secondLength);
      return first;
   }

   @Override
   public final Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      if (!parser.isExpectedStartArrayToken()) {
         return (short[])this.handleNonArray(parser, context);
      } else {
         PrimitiveArrayBuilder builder = context.getArrayBuilders().getShortBuilder();
         short[] chunk = (short[])builder.resetAndStart();
         int index = 0;

         try {
            JsonToken token;
            while((token = parser.nextToken()) != JsonToken.END_ARRAY) {
               short value;
               if (token != JsonToken.VALUE_NULL) {
                  value = this._parseShortPrimitive(parser, context);
               } else {
                  // When a null provider is set, a null token is skipped entirely: the value from
                  // getNullValue is dropped and nothing is stored.
                  NullValueProvider nuller = this._nuller;
                  if (nuller != null) {
                     nuller.getNullValue(context);
                     continue;
                  }

                  // With no provider, _verifyNullForPrimitive either rejects the null or lets it
                  // be stored as 0.
                  this._verifyNullForPrimitive(context);
                  value = 0;
               }

               // When the current chunk is full, it is handed to the builder, which returns a
               // fresh chunk, and index restarts at 0.
               if (index >= chunk.length) {
                  chunk = (short[])builder.appendCompletedChunk(chunk, index);
                  index = 0;
               }

               chunk[index++] = value;
            }
         } catch (Exception e) {
            // The reported position is the count of values in completed chunks plus those in the
            // current chunk.
            throw JsonMappingException.wrapWithPath(e, chunk, builder.bufferedSize() + index);
         }

         // Joins the completed chunks with the first index entries of the current chunk into one
         // array of exactly the element count.
         return (short[])builder.completeAndClearBuffer(chunk, index);
      }
   }

   public ShortArrayDeserializer(Class valueClass) {
      super(valueClass);
   }

   @Override
   public final Object _constructEmpty() {
      // Empty input gives a zero-length array rather than null.
      return new short[0];
   }

   @Override
   public final PrimitiveArrayDeserializers withResolved(NullValueProvider nuller, Boolean unwrapSingle) {
      return new ShortArrayDeserializer(this, nuller, unwrapSingle);
   }
}
