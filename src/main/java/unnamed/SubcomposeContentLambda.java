/*
 * Two-mode function object used inside a subcompose layout. Mode 0 subcomposes content for a flow
 * line under its integer index, wrapping a FlowLineContentLambda in a composable lambda; mode 1
 * passes the scope, a Boolean and an Integer to k.b and returns its result.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcomposeContentLambda implements Function2 {

    public final int mode;
    public final SubcomposeMeasureScope measureScope;
    public final k flowLayout;

    /**
     * Argument order picks the mode: k first gives mode 1, scope first gives mode 0.
     */
    public SubcomposeContentLambda(k kVar, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.mode = 1;
        this.flowLayout = kVar;
        this.measureScope = subcomposeMeasureScope;
    }

    public SubcomposeContentLambda(SubcomposeMeasureScope subcomposeMeasureScope, k kVar) {
        this.mode = 0;
        this.measureScope = subcomposeMeasureScope;
        this.flowLayout = kVar;
    }

    @Override
    public final Object invoke(Object composer, Object any) {
        SubcomposeMeasureScope this_SubcomposeLayout = this.measureScope;
        k flowLayoutData = this.flowLayout;
        switch (this.mode) {
            case 0:
                // In mode 0 the first argument is the line index, used both as the subcompose slot
                // key and inside the content lambda.
                Integer index = (Integer) composer;
                int i = index;
                FlowLineInfo flowLineInfo = (FlowLineInfo) any;
                return this_SubcomposeLayout.subcompose(index, (Function2<? super Composer, ? super Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-195060736, true, new FlowLineContentLambda(flowLayoutData, i, flowLineInfo, 2)));
            default:
                return k.b(flowLayoutData, this_SubcomposeLayout, (Boolean) composer, (Integer) any);
        }
    }
}
