package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * THIS IS A GENERATED CLASS DO NOT EDIT
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1041640541 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] args = $quarkus$createArray();
        deploy_0(context,args);
    }
    public void deploy_0(StartupContext context,Object[] args)  {
        {
            ConsoleRuntimeConfig consoleRuntimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
            RuntimeValue<ConsoleRuntimeConfig> consoleRuntimeConfig$runtimeValue = new RuntimeValue(consoleRuntimeConfig);
            LoggingSetupRecorder recorder = new LoggingSetupRecorder(consoleRuntimeConfig$runtimeValue);
            LogRuntimeConfig runtimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
            LogBuildTimeConfig buildTimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
            DiscoveredLogComponents discoveredLogComponents = new DiscoveredLogComponents();
            discoveredLogComponents.setNameToFilterClass(Collections.emptyMap());
            Map nameToClasss = new LinkedHashMap();
            List runtimeResetables = new ArrayList();
            List runtimeMinimumLevels = new ArrayList();
            List runtimeMinimumNamespaceLevels = new ArrayList();
            List runtimeLogHandlers = new ArrayList();
            List runtimeIgnoredResetables = new ArrayList();
            List bannerChecklist = new ArrayList();
            boolean isLts = true;
            Object proxykey90$value = (Object)context.getValue("proxykey90");
            RuntimeValue bannerSupplier = (RuntimeValue)proxykey90$value;
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object proxykey103$value = (Object)recorder.initializeLogging(runtimeConfig,buildTimeConfig,discoveredLogComponents,nameToClasss,false,null,bannerChecklist,runtimeResetables,runtimeMinimumLevels,runtimeMinimumNamespaceLevels,runtimeIgnoredResetables,runtimeLogHandlers,bannerSupplier,launchMode,isLts);
            context.putValue("proxykey103",proxykey103$value);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        java.lang.Object[] args = new  java.lang.Object[] {
        };
        return args;
    }
}
