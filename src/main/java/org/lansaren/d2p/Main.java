/*
 * Starts the Quarkus application with the command-line arguments and runs until it exits.
 */
package org.lansaren.d2p;

import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.annotations.QuarkusMain;

@QuarkusMain
public class Main {
    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
