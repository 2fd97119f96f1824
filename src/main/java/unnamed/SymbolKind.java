/*
 * A TypeKind whose type label is always the fixed string "symbol".
 */
package unnamed;

public final class SymbolKind extends TypeKind implements LabeledType {
    @Override
    public final String getTypeLabel() {
        return "symbol";
    }
}
