package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext startupContext, final Object[] parameters) {
        final BlockingOperationRecorder BlockingOperationControlBuildStep_blockingOP_BlockingOperationRecorder = new BlockingOperationRecorder();
        // Capacity 1 matches the single element added below. If the context entry is absent,
        // whatever getValue returns is still added.
        final java.lang.Object java_util_List = new java.util.ArrayList(1);
        final Object io_vertx_core_impl_WorkerPool = startupContext.getValue("proxykey52");
        ((java.util.List) java_util_List).add(io_vertx_core_impl_WorkerPool);
        BlockingOperationControlBuildStep_blockingOP_BlockingOperationRecorder.control((java.util.List) java_util_List);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
