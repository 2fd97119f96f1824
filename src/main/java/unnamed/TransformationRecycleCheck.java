/*
 * A Runnable that always throws IllegalStateException naming the Picasso Transformation by key():
 * kind 0 reports an input Bitmap returned after being recycled, any other kind an input mutated
 * without recycling the original.
 */
package unnamed;

import com.squareup.picasso.Transformation;

public final class TransformationRecycleCheck implements Runnable {
    public final int kind;
    public final Transformation transformation;

    public TransformationRecycleCheck(Transformation transformation, int kind) {
        this.kind = kind;
        this.transformation = transformation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("Transformation " + this.transformation.key() + " returned input Bitmap but recycled it.");
            default:
                throw new IllegalStateException("Transformation " + this.transformation.key() + " mutated input Bitmap but failed to recycle the original.");
        }
    }
}
