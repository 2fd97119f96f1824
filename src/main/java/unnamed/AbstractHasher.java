/*
 * Implements Hasher by breaking every multi-byte value into single putByte_2 calls, low byte
 * first, and relies on putByte_2 and putBytes_2, which this class does not define, for the byte
 * writes themselves. Each PrimitiveSink method forwards to its _2 counterpart, so both entry
 * points feed the same bytes. Booleans become 1 or 0, and floats and doubles are hashed through
 * their raw bit patterns.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.charset.Charset;

/**
 * An abstract {@link Hasher}. Multi-byte primitives are written one byte at a time, low byte
 * first.
 */
public abstract class AbstractHasher implements Hasher {
  @Override
  public final Hasher putBoolean_2(boolean b) {
    return putByte_2(b ? (byte) 1 : (byte) 0);
  }

  @Override
  public final Hasher putDouble_2(double d) {
    // Raw bits keep distinct NaN patterns distinct, so two NaNs with different payloads can hash
    // differently.
    return putLong_2(Double.doubleToRawLongBits(d));
  }

  @Override
  public final Hasher putFloat_2(float f) {
    return putInt_2(Float.floatToRawIntBits(f));
  }

  @Override
  public final Hasher putUnencodedChars_2(CharSequence charSequence) {
    // Each char adds two bytes and no length is written, so "ab" hashes as bytes 0x61, 0x00, 0x62,
    // 0x00.
    for (int i = 0, len = charSequence.length(); i < len; i++) {
      putChar_2(charSequence.charAt(i));
    }
    return this;
  }

  @Override
  public Hasher putString_2(CharSequence charSequence, Charset charset) {
    // The same text in different charsets yields different bytes and so different hashes.
    return putBytes_4(charSequence.toString().getBytes(charset));
  }

  @Override
  public Hasher putBytes_4(byte[] b) {
    return putBytes_2(b, 0, b.length);
  }

  @Override
  public Hasher putShort_2(short s) {
    putByte_2((byte) s);
    putByte_2((byte) (s >>> 8));
    return this;
  }

  @Override
  public Hasher putInt_2(int i) {
    putByte_2((byte) i);
    putByte_2((byte) (i >>> 8));
    putByte_2((byte) (i >>> 16));
    putByte_2((byte) (i >>> 24));
    return this;
  }

  @Override
  public Hasher putLong_2(long l) {
    // Shifts of 0, 8, ..., 56 give eight bytes, lowest first; 0x0102 gives 0x02, 0x01, then six
    // zero bytes.
    for (int i = 0; i < 64; i += 8) {
      putByte_2((byte) (l >>> i));
    }
    return this;
  }

  @Override
  public Hasher putChar_2(char c) {
    putByte_2((byte) c);
    putByte_2((byte) (c >>> 8));
    return this;
  }

  @Override
  public final <T extends Object> Hasher putObject(T instance, Funnel<? super T> funnel) {
    // The funnel writes its fields straight into this hasher, and this is returned so calls can be
    // chained.
    funnel.funnel(instance, this);
    return this;
  }

  @Override
  public final PrimitiveSink putBoolean(boolean b) {
    return putByte_2(b ? (byte) 1 : (byte) 0);
  }

  @Override
  public PrimitiveSink putBytes(byte[] b) {
    return putBytes_4(b);
  }

  @Override
  public final PrimitiveSink putDouble(double d) {
    return putDouble_2(d);
  }

  @Override
  public final PrimitiveSink putFloat(float f) {
    return putFloat_2(f);
  }

  @Override
  public PrimitiveSink putChar(char c) {
    return putChar_2(c);
  }

  @Override
  public PrimitiveSink putShort(short s) {
    return putShort_2(s);
  }

  @Override
  public PrimitiveSink putString(CharSequence c, Charset charset) {
    return putString_2(c, charset);
  }

  @Override
  public PrimitiveSink putLong(long l) {
    return putLong_2(l);
  }

  @Override
  public final PrimitiveSink putUnencodedChars(CharSequence c) {
    return putUnencodedChars_2(c);
  }

  @Override
  public PrimitiveSink putInt(int i) {
    return putInt_2(i);
  }
}
