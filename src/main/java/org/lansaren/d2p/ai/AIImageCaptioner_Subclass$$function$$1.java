/*
 * Ends the interceptor chain for callServiceForCaption by calling the subclass's uncached base
 * method.
 */
package org.lansaren.d2p.ai;

public class AIImageCaptioner_Subclass$$function$$1 implements java.util.function.BiFunction {

    public AIImageCaptioner_Subclass$$function$$1() {
        super();
    }

    @Override
    public java.lang.Object apply(Object obj, Object obj1) {
        // Arguments are read from the invocation context, so any values the interceptor put there
        // are used. Index 0 is the image name and index 1 the buffer, matching the intercepted
        // method's order.
        java.lang.Object[] objectArray = ((jakarta.interceptor.InvocationContext) obj1).getParameters();
        return ((org.lansaren.d2p.ai.AIImageCaptioner_Subclass) obj).callServiceForCaption$$superforward(
                (java.lang.String) objectArray[0],
                (io.vertx.core.buffer.Buffer) objectArray[1]);
    }
}
