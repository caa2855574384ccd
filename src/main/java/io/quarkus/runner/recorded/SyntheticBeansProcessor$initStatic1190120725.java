/*
 * Registers static-init synthetic beans. deploy_0 wraps the values under proxykey101 and
 * proxykey111 through createFunction and stores the wrappers under proxykey132 and proxykey135. It
 * then builds a map of four bean identifiers and passes it, with an empty active-check map, to
 * initStaticSupplierBeans. proxykey111 is put by
 * SmallRyeOpenApiProcessor.registerAnnotatedUserDefinedRuntimeFilters, so that task must run
 * first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder targetInstance = new ArcRecorder();
        Object jacksonSupportFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey101"));
        context.putValue("proxykey132", jacksonSupportFunction);
        Object runtimeFiltersFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey111"));
        context.putValue("proxykey135", runtimeFiltersFunction);
        // Synthetic bean identifiers mapped to their creator functions
        HashMap beanFunctions = new HashMap();
        // This reads back proxykey135, the wrapper just stored, so the map holds the wrapped
        // filter holder, not the raw value from proxykey111.
        Object runtimeFilters = context.getValue("proxykey135");
        ((Map) beanFunctions).put(
                "io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94",
                runtimeFilters);
        // The validator and validator factory under proxykey123 and proxykey122 go into the map as
        // read, with no createFunction call in this task.
        Object validator = context.getValue("proxykey123");
        ((Map) beanFunctions).put(
                "jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62",
                validator);
        Object validatorFactory = context.getValue("proxykey122");
        ((Map) beanFunctions).put(
                "org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873",
                validatorFactory);
        Object jacksonSupport = context.getValue("proxykey132");
        ((Map) beanFunctions).put(
                "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                jacksonSupport);
        // No active-check functions are supplied, so this map stays empty.
        HashMap checkActiveFunctions = new HashMap();
        targetInstance.initStaticSupplierBeans((Map) beanFunctions, (Map) checkActiveFunctions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
