/*
 * Checks how MessageFactoryList picks among the factories in its array. A helper builds factories
 * that accept a class and its subclasses and always return one fixed handler, so each test can see
 * which factory answered. The first test shows that the earliest supporting factory in array order
 * wins, and that supports is false when none accepts. The second shows createFor throwing
 * UnsupportedOperationException for such a class.
 */
package com.welravan.allformathdvideoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageFactoryListTest {
    /**
     * isAssignableFrom lets a factory for Number also accept Integer, which is how two factories
     * come to compete for one class.
     */
    private static MessageFactory factory(final Class supported, final MessageHandler handler) {
        return new MessageFactory() {
            @Override
            public boolean supports(Class msgClz) {
                return supported.isAssignableFrom(msgClz);
            }

            @Override
            public MessageHandler createFor(Class msgClz) {
                return handler;
            }
        };
    }

    @Test
    public void theFirstSupportingFactoryInArrayOrderCreatesTheHandler() {
        MessageHandler numbers = new MessageHandler() { };
        MessageHandler integers = new MessageHandler() { };
        MessageFactoryList list = new MessageFactoryList();
        list.factories = new MessageFactory[] {
                factory(String.class, new MessageHandler() { }),
                factory(Number.class, numbers),
                factory(Integer.class, integers)};

        // The Number and Integer factories both accept Integer, and the Number one comes first in
        // the array, so its handler is returned rather than the narrower one.
        assertSame(numbers, list.createFor(Integer.class));
        assertTrue(list.supports(Integer.class));
        // Object is a supertype of every supported class, not a subtype, so no factory accepts it.
        assertFalse(list.supports(Object.class));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void aClassNoFactorySupportsIsRejected() {
        MessageFactoryList list = new MessageFactoryList();
        list.factories = new MessageFactory[] {factory(String.class, new MessageHandler() { })};
        list.createFor(Integer.class);
    }
}
