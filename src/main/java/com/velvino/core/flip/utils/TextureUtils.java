/*
 * Offers static helpers: a null-or-destroyed check for Texture, degree-to-radian conversion, and
 * copying float or short arrays into direct buffers in native byte order, rewound to position 0 so
 * a reader starts at the first element.
 */
package com.velvino.core.flip.utils;

import com.velvino.core.flip.controller.Texture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureUtils {
    public static boolean isValidTexture(Texture t)
    {
        return  ( t != null && !t.isDestroyed());
    }
    /**
     * Example: 90 degrees gives about 1.5708 radians.
     */
    public static float d2r(float degrees)
    {
        return (float)Math.PI * degrees / 180.0f;
    }

    public static FloatBuffer toFloatBuffer(float[] arr)
    {
        ByteBuffer byteBuff = ByteBuffer.allocateDirect(arr.length * 4); //4 bytes per float
        byteBuff.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = byteBuff.asFloatBuffer();
        // put leaves the position at the end of the data, which is why the rewind that follows is
        // needed.
        buffer.put(arr);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static ShortBuffer toShortBuffer(short[] arr)
    {
        ByteBuffer byteBuff = ByteBuffer.allocateDirect(arr.length * 2);
        byteBuff.order(ByteOrder.nativeOrder());
        ShortBuffer buffer = byteBuff.asShortBuffer();
        buffer.put(arr);
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
