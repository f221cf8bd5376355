/*
 * Declares an empty contract for the location feature's model layer, with no methods.
 */
package com.pelderio.alsahabah.location.contracts;

public interface Model {



}
