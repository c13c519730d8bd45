/*
 * Separate event type that reuses the base result fields, so subscribers can tell panorama results
 * apart.
 */
package com.ralrevel.sjdt.event;

public class PanoramaEvent extends BaseMessageEvent {
}
