/*
 * Lists the severity levels a protocol entry can carry: Information, Warning or Error.
 */
package org.lansaren.d2p.protocol;

public enum D2PFixerProtocolLogLevel {

    Information,
    Warning,
    Error
}
