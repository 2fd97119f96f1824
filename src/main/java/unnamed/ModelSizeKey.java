package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * A pool of reusable model and size combinations that avoids unnecessary allocations.
 */
public final class ModelSizeKey {

    /**
     * The pool is shared by every thread, so each poll and offer locks on the queue itself.
     */
    private static final Queue<ModelSizeKey> KEY_QUEUE = Util.createQueue(0);
    private int width;
    private int height;
    private Object model;

    /**
     * Keys are reused, so the caller should call {@link #recycle()} once the key is no longer
     * needed.
     *
     * @param width the requested width.
     * @param height the requested height.
     * @param model the model the key belongs to.
     *
     * @return a key taken from the pool, or a new one if the pool is empty.
     */
    public static ModelSizeKey obtain(int width, int height, Object model) {
        ModelSizeKey result;
        synchronized (KEY_QUEUE) {
            // Only the poll is locked. The fields below are set after release, on a key that no
            // other thread holds.
            result = KEY_QUEUE.poll();
        }
        if (result == null) {
            result = new ModelSizeKey();
        }
        result.width = width;
        result.height = height;
        result.model = model;
        return result;
    }

    /**
     * Frees this key to be reused as a new key.
     */
    public final void recycle() {
        synchronized (KEY_QUEUE) {
            // The model reference is not cleared, so a pooled key keeps its last model until it is
            // reused. The caller must not use the key after this call.
            KEY_QUEUE.offer(this);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ModelSizeKey) {
            ModelSizeKey other = (ModelSizeKey) o;
            // The model must be non-null for equals and hashCode.
            return this.width == other.width &&
                    this.height == other.height &&
                    this.model.equals(other.model);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals. For example, height 2 and width 3 give 31 * 2 + 3 = 65,
        // then 31 * 65 plus the model's hash.
        int result = height;
        result = 31 * result + width;
        result = 31 * result + model.hashCode();
        return result;
    }
}
