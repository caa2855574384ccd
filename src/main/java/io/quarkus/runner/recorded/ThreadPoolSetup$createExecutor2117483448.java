/*
 * Creates the main executor at startup. deploy_0 reads the thread pool config mapping, builds an
 * ExecutorRecorder over it and calls setupRunTime with the shutdown context, NORMAL launch mode,
 * the thread factory from proxykey49 and the context handler from proxykey58. The result goes
 * under proxykey67, which the context propagation build task and
 * SyntheticBeansProcessor.initRuntime read, so this task must run before both.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        Object threadPoolConfig = ((SmallRyeConfig) ConfigProvider
                .getConfig()).getConfigMapping(ThreadPoolConfig.class,
                        "quarkus.thread-pool");
        RuntimeValue threadPoolConfigValue = new RuntimeValue(threadPoolConfig);
        ExecutorRecorder targetInstance = new ExecutorRecorder(threadPoolConfigValue);
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf throws IllegalArgumentException for a name that is not in the enum; the name is
        // fixed as NORMAL, so no other launch mode is chosen here.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey49");
        Object contextHandler = context.getValue("proxykey58");
        // The Object values are cast to the parameter types at the call, so a mismatched context
        // entry fails with ClassCastException before setupRunTime runs.
        Object executor = targetInstance.setupRunTime(
                (ShutdownContext) shutdownContext, launchMode, (ThreadFactory) threadFactory,
                (ContextHandler) contextHandler);
        context.putValue("proxykey67", executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
