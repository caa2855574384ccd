/*
 * Registers runtime synthetic beans with ArC. deploy_0 reads values that earlier startup tasks
 * left in the shared context and wraps each one through the recorder's createFunction. It stores
 * every wrapper under a new proxykey, then reads those wrappers back into a map keyed by bean
 * identifier. That map, with an empty map of active checks, goes to initRuntimeSupplierBeans, so
 * the tasks that put the source keys, such as proxykey67, proxykey81 and proxykey109, must run
 * before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the context before deploy_0 does any work.
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // One recorder instance serves all fifteen createFunction calls and the final
        // registration.
        ArcRecorder targetInstance = new ArcRecorder();
        // The raw command line arguments come from a fixed StartupContext key, not from a
        // proxykey.
        Object commandLineArgsFunction = targetInstance
                .createFunction((Supplier) context
                        .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        context.putValue("proxykey134", commandLineArgsFunction);
        Object basicAuthFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey60"));
        context.putValue("proxykey136", basicAuthFunction);
        Object httpBinderConfigFunction = targetInstance
                .createFunction((RuntimeValue) context.getValue("proxykey63"));
        context.putValue("proxykey137", httpBinderConfigFunction);
        // proxykey67 holds the executor from ThreadPoolSetup.createExecutor; it is passed with no
        // cast, so with static type Object the call binds to an overload accepting Object.
        Object scheduledExecutorFunction = targetInstance
                .createFunction(context.getValue("proxykey67"));
        context.putValue("proxykey138", scheduledExecutorFunction);
        Object executorServiceFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey72"));
        context.putValue("proxykey139", executorServiceFunction);
        Object vertxFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey74"));
        context.putValue("proxykey140", vertxFunction);
        Object eventLoopGroupFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey76"));
        context.putValue("proxykey141", eventLoopGroupFunction);
        Object otherEventLoopGroupFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey75"));
        context.putValue("proxykey142", otherEventLoopGroupFunction);
        // proxykey81 holds the managed executor from SmallRyeContextPropagationProcessor.build,
        // which was itself derived from proxykey67.
        Object managedExecutorFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey81"));
        context.putValue("proxykey143", managedExecutorFunction);
        Object routerFunction = targetInstance
                .createFunction((RuntimeValue) context.getValue("proxykey94"));
        context.putValue("proxykey144", routerFunction);
        Object mutinyRouterFunction = targetInstance
                .createFunction((RuntimeValue) context.getValue("proxykey95"));
        context.putValue("proxykey145", mutinyRouterFunction);
        Object runtimeInfoFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey105"));
        context.putValue("proxykey146", runtimeInfoFunction);
        // proxykey109 holds the auto security filter supplier from
        // SmallRyeOpenApiProcessor.registerAutoSecurityFilter.
        Object oasFilterFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey109"));
        context.putValue("proxykey147", oasFilterFunction);
        Object cacheManagerFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey125"));
        context.putValue("proxykey148", cacheManagerFunction);
        Object tlsRegistryFunction = targetInstance
                .createFunction((Supplier) context.getValue("proxykey130"));
        context.putValue("proxykey149", tlsRegistryFunction);
        // Synthetic bean identifiers mapped to their creator functions
        HashMap beanFunctions = new HashMap();
        // Each value is read back from a key written just above, so the map holds createFunction
        // results rather than raw sources; for example, proxykey137 holds the wrapper made from
        // proxykey63.
        Object httpBinderConfig = context.getValue("proxykey137");
        ((Map) beanFunctions).put(
                "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                httpBinderConfig);
        // The two EventLoopGroup identifiers differ in their suffix, so both entries survive: this
        // one wraps proxykey76, and the later one wraps proxykey75.
        Object eventLoopGroup = context.getValue("proxykey141");
        ((Map) beanFunctions).put(
                "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                eventLoopGroup);
        Object tlsRegistry = context.getValue("proxykey149");
        ((Map) beanFunctions).put(
                "io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                tlsRegistry);
        Object commandLineArgs = context.getValue("proxykey134");
        ((Map) beanFunctions).put(
                "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", commandLineArgs);
        Object router = context.getValue("proxykey144");
        ((Map) beanFunctions).put(
                "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", router);
        Object executorService = context.getValue("proxykey139");
        ((Map) beanFunctions).put(
                "java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                executorService);
        // The OASFilter entry traces back through proxykey147 to the supplier under proxykey109.
        Object oasFilter = context.getValue("proxykey147");
        ((Map) beanFunctions).put(
                "org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9",
                oasFilter);
        Object basicAuth = context.getValue("proxykey136");
        ((Map) beanFunctions).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                basicAuth);
        Object managedExecutor = context.getValue("proxykey143");
        ((Map) beanFunctions).put(
                "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                managedExecutor);
        Object otherEventLoopGroup = context.getValue("proxykey142");
        ((Map) beanFunctions).put(
                "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                otherEventLoopGroup);
        Object scheduledExecutor = context.getValue("proxykey138");
        ((Map) beanFunctions).put(
                "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                scheduledExecutor);
        Object cacheManager = context.getValue("proxykey148");
        ((Map) beanFunctions).put(
                "io_quarkus_cache_CacheManager_e2c6d2d7532b27210b7ce78f72696168da9c5c33",
                cacheManager);
        Object mutinyRouter = context.getValue("proxykey145");
        ((Map) beanFunctions).put(
                "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                mutinyRouter);
        Object runtimeInfo = context.getValue("proxykey146");
        ((Map) beanFunctions).put(
                "io_quarkus_jfr_runtime_runtime_QuarkusRuntimeInfo_b2ffc48aa62ad0e875a5796a4d1a4dfc4715649c",
                runtimeInfo);
        Object vertx = context.getValue("proxykey140");
        ((Map) beanFunctions).put(
                "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                vertx);
        // No active-check functions are supplied, so this map stays empty.
        HashMap checkActiveFunctions = new HashMap();
        // The fifteen identifiers put above are all distinct, so none replaces another in the
        // HashMap, and the order of the puts has no effect.
        targetInstance.initRuntimeSupplierBeans((Map) beanFunctions, (Map) checkActiveFunctions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
