/*
 * One key-value entry of a hash trie keyed by gRPC Context keys; put returns new nodes and never
 * changes this one, so existing references keep seeing the old entry.
 */
package unnamed;

import io.grpc.Context;

public final class LeafNode implements TrieNode {

	@Override
	public final TrieNode put(int hash, Object newKey, int depth, Object newValue) {
		int hashCode = this.key.hashCode();
		// Different hashes split into an IndexedNode at this depth; the same key by identity gets
		// a replacement leaf; another key with an equal hash becomes a CollisionNode holding both,
		// the existing entry first.
		if (hashCode != hash) {
			return IndexedNode.combine(new LeafNode(newKey, newValue), hash, this, hashCode, depth);
		}
		Object existingKey = this.key;
		if (existingKey == newKey) {
			return new LeafNode(newKey, newValue);
		}
		Object[] values = {this.value, newValue};
		Object[] keys = {existingKey, newKey};
		return new CollisionNode(keys, values);
	}

	@Override
	public final Object get(Context.Key key, int hash, int depth) {
		Object ownKey = this.key;
		// Keys match by reference, not equals, so a distinct but equal key object returns null.
		if (ownKey == key) {
			return this.value;
		}
		return null;
	}

	@Override
	public final int size() {
		return 1;
	}

	@Override
	public final String toString() {
		return String.format("Leaf(key=%s value=%s)", this.key, this.value);
	}

	private final Object key;
	private final Object value;

	public LeafNode(Object key, Object value) {
		this.key = key;
		this.value = value;
	}
}
