// Stand-in for the maker's media picker library (not served): the system document picker does the picking.
package com.galmenix.matisse.engine;

/**
 * How a picker would load its thumbnails. The picker here leaves the grid to the system's
 * document picker, which draws its own, so nothing is asked of an engine.
 */
public interface ImageEngine {
}
