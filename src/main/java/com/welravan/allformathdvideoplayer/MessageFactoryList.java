/*
 * Composite MessageFactory that delegates to the first entry in factories that reports support for
 * a message class, so array order decides which factory wins when several match.
 */
package com.welravan.allformathdvideoplayer;

public final class MessageFactoryList implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final MessageHandler createFor(Class msgClz) {
        for(MessageFactory factory : factories) {
            if(factory.supports(msgClz))
                return factory.createFor(msgClz);
        }
        // Reached when no factory matches; calling supports first avoids this exception.
        throw new UnsupportedOperationException("No factory is available for message type: " + msgClz.getName());
    }

    @Override
    public final boolean supports(Class msgClz) {
        for(MessageFactory factory : factories) {
            if(factory.supports(msgClz))
                return true;
        }
        return false;
    }
}
