/*
 * Chains several MessageInfoFactory instances and asks each one in the order given. The first
 * factory whose isSupported accepts the class produces the MessageInfo, so earlier factories take
 * priority when more than one supports a type.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    private MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // This is reached only when no factory supports cls, which includes an empty factory
        // array. The error is reported and null is returned to the caller.
        ErrorReporter.reportError("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        // Uses the same first-match scan as messageInfoFor, so messageInfoFor falls back to
        // reporting an error exactly when this returns false.
        for (MessageInfoFactory messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
