/*
 * Empty event type; subscribers react to its type alone, since it has no fields.
 */
package com.ralrevel.sjdt.event;

public class LocationPermissionEvent {
}
