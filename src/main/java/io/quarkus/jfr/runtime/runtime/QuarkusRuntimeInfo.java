/*
 * Four accessors: version, profiles and imageMode as strings, features as a list.
 */
package io.quarkus.jfr.runtime.runtime;

import java.util.List;

public interface QuarkusRuntimeInfo {

    String version();

    String profiles();

    List<String> features();

    String imageMode();

}
