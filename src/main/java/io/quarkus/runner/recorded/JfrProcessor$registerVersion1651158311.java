/*
 * Reads the JFR runtime configuration at startup and builds an application information supplier
 * from the fixed list of enabled feature names. The result is published under proxykey105 for
 * later tasks. deploy names the build step and then calls deploy_0, which does all of the work.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jfr.runtime.JfrRecorder;
import io.quarkus.jfr.runtime.config.JfrRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class JfrProcessor$registerVersion1651158311 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JfrProcessor.registerVersion");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // The configuration is looked up at run time through the SmallRyeConfig mapping under the
        // quarkus.jfr prefix, not fixed in advance, so values set at launch take effect.
        JfrRuntimeConfig config = (JfrRuntimeConfig) (((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(JfrRuntimeConfig.class, "quarkus.jfr"));
        RuntimeValue configValue = new RuntimeValue(config);
        JfrRecorder recorder = new JfrRecorder(
            configValue
        );
        // Holds exactly the 16 feature names added below, so the initial capacity of 16 fits them
        // without resizing.
        List features = new ArrayList(
            16
        );
        features.add(
            "cache"
        );
        features.add(
            "jfr"
        );
        features.add(
            "rest-client"
        );
        features.add(
            "micrometer"
        );
        features.add(
            "rest"
        );
        features.add(
            "vertx"
        );
        features.add(
            "hibernate-validator"
        );
        features.add(
            "smallrye-health"
        );
        features.add(
            "awt"
        );
        features.add(
            "smallrye-openapi"
        );
        features.add(
            "cdi"
        );
        features.add(
            "rest-jackson"
        );
        features.add(
            "rest-client-jackson"
        );
        features.add(
            "pdfbox"
        );
        features.add(
            "smallrye-context-propagation"
        );
        features.add(
            "smallrye-fault-tolerance"
        );
        // The version string literal and the feature list are passed together, and the recorder
        // returns the supplier object that describes the application.
        Object infoSupplier = recorder.quarkusInfoSupplier("3.27.2", features);
        // Stored under proxykey105 so any task that needs the information supplier can fetch it by
        // that key.
        startupContext.putValue("proxykey105", infoSupplier);
    }

    public Object[] $quarkus$createArray() {
        Object[] returnValue = new Object[] {};
        return returnValue;
    }
}
