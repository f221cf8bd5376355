package com.pelderio.alsahabah.promotions.https.models.wrappers;

/**
 * A promotion of the "super" group: the same fields as a local one.
 */
public class Super extends Local {
}
