/*
 * Holds one protocol line: the module, severity, message, page description and element
 * description.
 */
package org.lansaren.d2p.protocol;

public record D2PFixerProtocolEntry(String module, D2PFixerProtocolLogLevel level, String message, String page, String element) {

}
