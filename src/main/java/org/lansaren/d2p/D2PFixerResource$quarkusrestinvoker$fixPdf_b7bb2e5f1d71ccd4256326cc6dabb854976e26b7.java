/*
 * Adapts the generic endpoint-invoker call to D2PFixerResource.fixPdf by casting the target and
 * the two arguments.
 */
package org.lansaren.d2p;

import org.lansaren.d2p.model.ConversionProperties;
import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class D2PFixerResource$quarkusrestinvoker$fixPdf_b7bb2e5f1d71ccd4256326cc6dabb854976e26b7 implements EndpointInvoker {
    
    public D2PFixerResource$quarkusrestinvoker$fixPdf_b7bb2e5f1d71ccd4256326cc6dabb854976e26b7() {
    }
    
    public Object invoke(Object instance, Object[] parameters) {
        // Argument order is fixed: the uploaded PDF first, the JSON conversion properties second.
        return ((D2PFixerResource) instance).fixPdf((FileUpload) parameters[0],
                (ConversionProperties) parameters[1]);
    }
}
