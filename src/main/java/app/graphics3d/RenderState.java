/*
 * Serializable base type for the state passed into rendering and projection calls.
 */
package app.graphics3d;

import java.io.Serializable;

public abstract class RenderState implements Serializable {

}
