/*
 * Last step of the generateCaption interceptor chain: it reads parameter 0 as the form and calls
 * the subclass's superforward method, which skips interception and so does not loop.
 */
package org.lansaren.d2p.ai;

import jakarta.interceptor.InvocationContext;

import java.util.function.BiFunction;

import org.jboss.resteasy.reactive.client.api.ClientMultipartForm;

public class AIServicesRestClient$$CDIWrapper_Subclass$$function$$1
implements BiFunction {
    @Override
    public Object apply(Object t, Object u) {
        ClientMultipartForm arg0 = (ClientMultipartForm)((InvocationContext)u).getParameters()[0];
        return ((AIServicesRestClient$$CDIWrapper_Subclass)t).generateCaption$$superforward(arg0);
    }
}
