/*
 * Declares no fields, so Gson builds each subscriber entry as an empty object and keeps none of
 * its data.
 */
package com.pelderio.alsahabah.events.https.models.wrappers.eventlist;

public class Subscriber {
}
