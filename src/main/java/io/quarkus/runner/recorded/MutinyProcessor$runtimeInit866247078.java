/*
 * Sets up Mutiny's infrastructure from three objects that earlier startup tasks stored in the
 * StartupContext: an executor, the shutdown context and a context handler. deploy names the build
 * step and calls deploy_0. deploy_0 reads those values and passes them to
 * configureMutinyInfrastructure.
 */
package io.quarkus.runner.recorded;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ScheduledExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        MutinyInfrastructure infrastructure = new MutinyInfrastructure();
        // The values under proxykey67 and proxykey58 must have been put by earlier tasks, since
        // this task only reads them.
        Object executor = startupContext.getValue("proxykey67");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object contextHandler = startupContext.getValue("proxykey58");
        // Each raw value is cast to the type the method expects, so a wrong object under any of
        // the three keys fails with ClassCastException here.
        infrastructure.configureMutinyInfrastructure(
            (ScheduledExecutorService) executor,
            (ShutdownContext) shutdownContext,
            (ContextHandler) contextHandler
        );
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
