/*
 * Chain link holding a fixed successor, which getNext returns; the key and the int go to
 * ChainLink.
 */
package unnamed;

public final class ChainLinkNode extends ChainLink {
  private final ChainLink next;

  public ChainLinkNode(Object key, int i, ChainLink chainLink) {
    super(key, i);
    this.next = chainLink;
  }

  @Override
  public final ChainNode getNext() {
    return this.next;
  }
}
