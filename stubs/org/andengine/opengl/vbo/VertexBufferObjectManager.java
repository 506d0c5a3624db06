// Stand-in for AndEngine's VertexBufferObjectManager: no GPU here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
