/*
 * Stores items for replay as a singly linked list of AtomicReference nodes. The list starts at a
 * head sentinel that sits just before the oldest kept item. The kind chosen at construction
 * selects Node or MaxSizeNode links, and most methods switch on it with identical branches. add
 * appends at the tail and trims the oldest item once size exceeds limit. onError and complete
 * truncate the head and then set done. The two replay methods walk from a subscription's saved
 * index towards the tail, emitting up to the requested count.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;

public final class ReplayBuffer4 implements ReplayStorage {
  /**
   * Upper bound on the number of items kept after the head; kind 1 checks that it is positive.
   */
  public final int limit;
  /**
   * Number of items linked after the head, kept at most limit by add when limit is positive.
   */
  public int size;
  /**
   * Sentinel whose successor is the oldest kept item; replay emits only successors, never the
   * head's own value.
   */
  public volatile AtomicReference head;
  public AtomicReference tail;
  public volatile boolean done;
  public Throwable error;
  public final int kind;

  // kind 1 links MaxSizeNode items and requires a positive limit; any other kind links Node items
  public ReplayBuffer4(int limit, int kind) {
    this.kind = kind;
    switch(this.kind) {
      case 1:
        // verifyPositive throws for a zero or negative limit.
        this.limit = ObjectHelper.verifyPositive(limit, "maxSize");
        this.head = this.tail = new MaxSizeNode(null);
        return;
      default:
        this.limit = limit;
        // Other kinds accept any limit; with limit 0 each add moves head onto the new node, so
        // nothing is left to replay and only getValue sees the item.
        this.head = this.tail = new Node(null);
        return;
    }
  }

  @Override
  public final void add(Object value) {
    switch(this.kind) {
      case 0: {
        Node newNode = new Node(value);
        Node tail = (Node)this.tail;
        this.tail = newNode;
        ++this.size;
        // The new node is linked only after tail and size are updated; set is a volatile write, so
        // a replay reading node.get sees a fully built node.
        tail.set(newNode);

        Node head = (Node)this.head;
        int count = this.size;
        int limit = this.limit;
        // At most one item is trimmed per add. For example, with limit 2, adding a, b, c raises
        // size to 3, so size drops back to 2 and head moves to the node holding a, leaving b and c
        // replayable.
        if(count > limit) {
          this.size = count - 1;
          this.head = (Node)head.get();
        }
        break;
      }
      default: {
        MaxSizeNode newNode = new MaxSizeNode(value);
        MaxSizeNode tail = (MaxSizeNode)this.tail;
        this.tail = newNode;
        ++this.size;
        tail.set(newNode);

        MaxSizeNode head = (MaxSizeNode)this.head;
        int count = this.size;
        int limit = this.limit;
        if(count > limit) {
          this.size = count - 1;
          this.head = (MaxSizeNode)head.get();
        }
        break;
      }
    }
  }

  @Override
  public final void onError(Throwable error) {
    switch(this.kind) {
      case 0:
        // error is written before the volatile done, so a replay that reads done as true also sees
        // this error.
        this.error = error;
        this.truncate();
        this.done = true;
        break;
      default:
        this.error = error;
        this.truncate();
        this.done = true;
        break;
    }
  }

  // replaces a head that still holds a value with an empty one so the value can be collected
  @Override
  public final void truncate() {
    switch(this.kind) {
        case 0: {
            Node oldHead = (Node)this.head;
            if(oldHead.value != null) {
                Node newHead = new Node(null);
                // lazySet links the new sentinel to the same first item; the later volatile write
                // of head publishes the link.
                newHead.lazySet(oldHead.get());
                this.head = newHead;
            }
            return;
        }
        default: {
            MaxSizeNode oldHead = (MaxSizeNode)this.head;
            if(oldHead.value != null) {
                MaxSizeNode newHead = new MaxSizeNode(null);
                newHead.lazySet(oldHead.get());
                this.head = newHead;
            }
            return;
        }
    }
  }

  @Override
  public final void complete() {
    switch(this.kind) {
      case 0:
        // error stays null here, which replay turns into onComplete.
        this.truncate();
        this.done = true;
        break;
      default:
        this.truncate();
        this.done = true;
        break;
    }
  }

  @Override
  public final Object[] toArray(Object[] array) {
    switch(this.kind) {
      case 0: {
        Node node = (Node)this.head;
        AtomicReference cursor = node;
        // A first pass counts the nodes after head, then a second pass copies exactly that many,
        // so items added between the passes are left out.
        int count = 0;
        while(true) {
          cursor = (Node)cursor.get();
          if(cursor == null) {
            break;
          }

          ++count;
        }

        if(array.length < count) {
          array = (Object[])ComposeDebugTracer.newArray(count, array);
        }

        for(int i = 0; i < count; ++i) {
          node = (Node)node.get();
          array[i] = node.value;
        }

        // A slot just past the last item is nulled when the array is larger; for example, a
        // length-5 array holding 3 items gets null at index 3.
        if(array.length > count) {
          array[count] = null;
        }

        return array;
      }
      default: {
        MaxSizeNode node = (MaxSizeNode)this.head;
        AtomicReference cursor = node;
        int count = 0;
        while(true) {
          cursor = (MaxSizeNode)cursor.get();
          if(cursor == null) {
            break;
          }

          ++count;
        }

        if(array.length < count) {
          array = (Object[])ComposeDebugTracer.newArray(count, array);
        }

        for(int i = 0; i < count; ++i) {
          node = (MaxSizeNode)node.get();
          array[i] = node.value;
        }

        if(array.length > count) {
          array[count] = null;
        }

        return array;
      }
    }
  }

  @Override
  public void replayUnbounded(MaxSizeNodeSubscription subscription) {
    // getAndIncrement serves as a work-in-progress counter: a caller that finds it nonzero only
    // records a missed call, and the loop already running repeats its pass until
    // addAndGet(-missed) reaches 0.
    if(subscription.getAndIncrement() != 0) {
      return;
    }

    Subscriber s = subscription.downstream;
    AtomicReference node = (MaxSizeNode)subscription.index;
    // A null index means nothing has been emitted to this subscriber yet, so replay starts at the
    // current head; otherwise it resumes after the last node emitted.
    if(node == null) {
      node = (MaxSizeNode)this.head;
    }

    long emitted = subscription.emitted;
    int missed = 1;
    while(true) {
      long requested = subscription.requested.get();
      while(true) {
        boolean empty;
        // A pass stops once emitted reaches the requested total; for example, requested 3 with
        // emitted 1 allows two more onNext calls.
        if(emitted == requested) {
          break;
        }

        if(subscription.cancelled) {
          subscription.index = null;
          return;
        }

        // done is read before the next link: done is set only after the last add, so done followed
        // by no next node means the stream has truly ended.
        boolean d = this.done;
        MaxSizeNode next = (MaxSizeNode)node.get();
        if(next == null) {
          empty = true;
        }
        else {
          empty = false;
        }

        if(d && empty) {
          subscription.index = null;
          // Clearing index and setting cancelled before signalling ends replay for this subscriber
          // permanently.
          subscription.cancelled = true;
          Throwable throwable = this.error;
          if(throwable == null) {
            s.onComplete();
            return;
          }
          s.onError(throwable);
          return;
        }

        if(empty) {
          break;
        }

        s.onNext(next.value);
        node = next;
        ++emitted;
      }

      if(emitted == requested) {
        if(subscription.cancelled) {
          subscription.index = null;
          return;
        }

        // With demand used up, a finished buffer whose items have all been sent still terminates
        // without waiting for another request.
        if(this.done && node.get() == null) {
          break;
        }
      }

      // Progress is saved before the counter is released, so the next drain resumes from this node
      // and count.
      subscription.index = node;
      subscription.emitted = emitted;
      missed = subscription.addAndGet(-missed);
      if(missed == 0) {
        return;
      }
    }

    subscription.index = null;
    subscription.cancelled = true;
    Throwable throwable1 = this.error;
    if(throwable1 == null) {
      s.onComplete();
      return;
    }

    s.onError(throwable1);
  }

  @Override
  public void replayBounded(NodeSubscription subscription) {
    // Same drain as replayUnbounded, walking Node links instead of MaxSizeNode links.
    if(subscription.getAndIncrement() != 0) {
      return;
    }

    Subscriber s = subscription.downstream;
    AtomicReference node = (Node)subscription.index;
    if(node == null) {
      node = (Node)this.head;
    }

    long emitted = subscription.emitted;
    int missed = 1;
    while(true) {
      long requested = subscription.requested.get();
      while(true) {
        boolean empty;
        if(emitted == requested) {
          break;
        }

        if(subscription.cancelled) {
          subscription.index = null;
          return;
        }

        boolean d = this.done;
        Node next = (Node)node.get();
        if(next == null) {
          empty = true;
        }
        else {
          empty = false;
        }

        if(d && empty) {
          subscription.index = null;
          subscription.cancelled = true;
          Throwable throwable = this.error;
          if(throwable == null) {
            s.onComplete();
            return;
          }

          s.onError(throwable);
          return;
        }

        if(empty) {
          break;
        }

        s.onNext(next.value);
        node = next;
        ++emitted;
      }

      if(emitted == requested) {
        if(subscription.cancelled) {
          subscription.index = null;
          return;
        }

        if(this.done && node.get() == null) {
          break;
        }
      }

      subscription.index = node;
      subscription.emitted = emitted;
      missed = subscription.addAndGet(-missed);
      if(missed == 0) {
        return;
      }
    }

    subscription.index = null;
    subscription.cancelled = true;
    Throwable throwable1 = this.error;
    if(throwable1 == null) {
      s.onComplete();
      return;
    }

    s.onError(throwable1);
  }

  @Override
  public final Throwable getError() {
    int v = this.kind;
    switch(v) {
      case 0:
        return this.error;
      default:
        return this.error;
    }
  }

  @Override
  public final Object getValue() {
    int kind = this.kind;
    switch(kind) {
      case 0: {
        Node node = (Node)this.head;
        // Walks to the last node; when nothing follows the head, the head's own value is returned.
        while(true) {
          Node next = (Node)node.get();
          if(next != null) {
            node = next;
          }
          else {
            break;
          }
        }

        return node.value;
      }
      default: {
        MaxSizeNode node = (MaxSizeNode)this.head;
        while(true) {
          MaxSizeNode next = (MaxSizeNode)node.get();
          if(next != null) {
            node = next;
          }
          else {
            break;
          }
        }

        return node.value;
      }
    }
  }

  @Override
  public final boolean isDone() {
    switch(this.kind) {
      case 0:
        return this.done;
      default:
        return this.done;
    }
  }

  // counts the nodes after the head, capped at Integer.MAX_VALUE
  @Override
  public final int size() {
    int result = 0;
    switch(this.kind) {
      case 0: {
        AtomicReference node = (Node)this.head;
        // Unlike the size field, this walks the whole list, so its cost grows with the number of
        // kept items.
        while(result != 0x7FFFFFFF) {
          node = (Node)node.get();
          if(node != null) {
            ++result;
            continue;
          }

          return result;
        }

        return result;
      }
      default: {
        AtomicReference node = (MaxSizeNode)this.head;
        while(result != 0x7FFFFFFF) {
          node = (MaxSizeNode)node.get();
          if(node != null) {
            ++result;
            continue;
          }

          return result;
        }

        return result;
      }
    }
  }
}
