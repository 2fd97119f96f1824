/*
 * A keyed chain node with a fixed key, hash and final next link. Its value is always
 * SentinelValue.VALUE, not a stored value.
 */
package unnamed;

public final class SentinelNode extends KeyedChainNode {
    private final KeyedChainNode next;

    public SentinelNode(Object key, int hash, KeyedChainNode next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public final ChainNode getNext() {
        return this.next;
    }

    @Override
    public final Object getValue() {
        return SentinelValue.VALUE;
    }
}
