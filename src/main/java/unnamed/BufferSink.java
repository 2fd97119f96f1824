/*
 * Declares an indexed sink interface: buffer, value, release, position and update calls each take
 * an index, while flush, reset, resize and the getters act on the whole object. No implementation
 * or required call order is given here.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferSink {
   void setBuffer(int index, ByteBuffer buffer);

   void fillBuffer(int index, ByteBuffer buffer);

   void setValue(int index, int value);

   void select(int index);

   boolean isReady();

   void release(int index);

   void flush();

   int setRange(int start, int end);

   Object getHandle();

   int getCapacity();

   void resize(int width, int height);

   int query(int first, int second, int third);

   void update(int index, int offset, int size, int flags, int extra);

   void setPosition(int index, long start, long end);

   void reset();

   Object getSource();

   Object getTarget();

   void skip(int index);
}
