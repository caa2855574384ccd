/*
 * Factory that builds the HTTP client, casting its two untyped arguments to a web target and a
 * provider list.
 */
package org.lansaren.d2p.ai;

import jakarta.ws.rs.client.WebTarget;

import java.util.List;
import java.util.function.BiFunction;

public class AIServicesRestClient$$QuarkusRestClientInterfaceCreator
implements BiFunction {
    @Override
    public Object apply(Object ignoredBaseTarget, Object ignoredProviderInstances) {
        return new AIServicesRestClient$$QuarkusRestClientInterface((WebTarget)ignoredBaseTarget, (List)ignoredProviderInstances);
    }
}
