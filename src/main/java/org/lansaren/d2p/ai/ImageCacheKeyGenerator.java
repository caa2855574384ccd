package org.lansaren.d2p.ai;

import io.quarkus.cache.CacheKeyGenerator;
import io.vertx.core.buffer.Buffer;

import jakarta.enterprise.context.ApplicationScoped;

import java.lang.reflect.Method;

/**
 * Keys the caption cache by the image itself: a Vert.x Buffer compares and hashes by its bytes,
 * so one picture is captioned once whatever its resource name, and different pictures never share
 * a key.
 */
@ApplicationScoped
public class ImageCacheKeyGenerator implements CacheKeyGenerator {

    /**
     * The index 1 relies on the parameter order of callServiceForCaption; if the parameters are
     * reordered, the cast to Buffer throws a ClassCastException.
     */
    @Override
    public Object generate(Method method, Object... methodParams) {
        // callServiceForCaption(String imageName, Buffer imageBuffer): the name is left out
        return (Buffer) methodParams[1];
    }
}
