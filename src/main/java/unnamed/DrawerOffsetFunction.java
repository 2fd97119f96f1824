/*
 * Zero-argument function whose behavior depends on kind. Kind 0 computes how far a drawer is open
 * from its current offset, clamped to the range 0 to 1. Other kinds pass a view holder and a float
 * to a restoreCardRadius helper on the holder's class.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.ui.adapters.HorizontalCardItemViewHolder;
import com.velvino.core.ui.adapters.SliderSpecialCardPagerAdapter;

import kotlin.jvm.functions.Function0;

public final class DrawerOffsetFunction implements Function0 {
    public final int kind;
    public final float maxOffset;
    public final Object target;

    public DrawerOffsetFunction(float maxOffset, DrawerState state) {
        this.kind = 0;
        this.target = state;
        this.maxOffset = maxOffset;
    }

    public DrawerOffsetFunction(RecyclerView.ViewHolder holder, float radius, int kind) {
        this.kind = kind;
        this.target = holder;
        this.maxOffset = radius;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float maxOffset = this.maxOffset;
        Object target = this.target;
        switch (kind) {
            case 0:
                int i = DrawerKt.a;
                float f = ((DrawerState) target).requireOffset$material();
                // Maps the offset linearly: an offset equal to maxOffset gives 0 and an offset of
                // 0 gives 1. For example, maxOffset -300 with offset -150 gives (-150 + 300) / (0
                // + 300) = 0.5.
                float f2 = f - maxOffset;
                float f3 = 0.0f - maxOffset;
                float f4 = f2 / f3;
                // Clamp the open fraction to [0, 1]
                float f5 = (f4 < 0.0f ? 0.0f : f4);
                return f5 > 1.0f ? 1.0f : f5;

            case 1:
                // Kind 1 expects a HorizontalCardItemViewHolder target, and any kind other than 0
                // or 1 expects a SliderSpecialCardPagerAdapter.NewsViewHolder; the float is passed
                // as the radius.
                return HorizontalCardItemViewHolder.restoreCardRadius((HorizontalCardItemViewHolder) target, maxOffset);

            default:
                return SliderSpecialCardPagerAdapter.NewsViewHolder.restoreCardRadius((SliderSpecialCardPagerAdapter.NewsViewHolder) target, maxOffset);

        }
    }
}
